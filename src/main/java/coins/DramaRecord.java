/*
 * Mutable holder for one drama_record row, with one field per column that the DAO's adapters bind
 * and its queries read back. String fields start as empty strings, and numbers and flags start at
 * zero and false, so a fresh instance is a blank row. EMPTY and LOADING are two such blank
 * instances that can be told apart only by reference. String setters reject null, while numeric
 * and flag setters accept any value.
 */
package coins;

import kotlin.jvm.internal.Intrinsics;

public final class DramaRecord {
    public static final Companion Companion = new Companion();
    /**
     * EMPTY and LOADING are shared and mutable, so a setter called on either one changes it for
     * every holder of that reference.
     */
    public static final DramaRecord EMPTY = new DramaRecord();
    public static final DramaRecord LOADING = new DramaRecord();
    /**
     * Stored as 1 or 0 in auto_unlock; autoUnlockDramas selects only rows where it is 1.
     */
    private boolean autoUnlock;
    private String bannerUrl = "";
    private String coverUrl = "";
    private String description = "";
    /**
     * These three counts map to free_episodes, now_episodes and total_episodes; nothing here
     * checks that free or now stays within total.
     */
    private int episodesFree;
    private int episodesNow;
    private int episodesTotal;
    private String id = "";
    private String name = "";
    private int played;
    /**
     * Stored as 1 or 0 in the star column; starredDramas selects only rows where it is 1.
     */
    private boolean star;
    /**
     * DramaRecordDaoImpl.setStar moves this by one on each call and mirrors the change to the
     * remote counter.
     */
    private int starCount;
    /**
     * Sort key of starredDramas, newest (largest) first.
     */
    private long starTs;
    /**
     * Sort key of autoUnlockDramas, largest first.
     */
    private long unlockTs;

    public final boolean getAutoUnlock() {
        return this.autoUnlock;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getEpisodesFree() {
        return this.episodesFree;
    }

    public final int getEpisodesNow() {
        return this.episodesNow;
    }

    public final int getEpisodesTotal() {
        return this.episodesTotal;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPlayed() {
        return this.played;
    }

    public final boolean getStar() {
        return this.star;
    }

    public final int getStarCount() {
        return this.starCount;
    }

    public final long getStarTs() {
        return this.starTs;
    }

    public final long getUnlockTs() {
        return this.unlockTs;
    }

    public final void setAutoUnlock(boolean autoUnlock) {
        this.autoUnlock = autoUnlock;
    }

    public final void setBannerUrl(String bannerUrl) {
        // checkNotNullParameter throws on a null argument, so this and the other string fields
        // never become null through their setters.
        Intrinsics.checkNotNullParameter(bannerUrl, "<set-?>");
        this.bannerUrl = bannerUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        Intrinsics.checkNotNullParameter(coverUrl, "<set-?>");
        this.coverUrl = coverUrl;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setEpisodesFree(int episodesFree) {
        this.episodesFree = episodesFree;
    }

    public final void setEpisodesNow(int episodesNow) {
        this.episodesNow = episodesNow;
    }

    public final void setEpisodesTotal(int episodesTotal) {
        this.episodesTotal = episodesTotal;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPlayed(int played) {
        this.played = played;
    }

    public final void setStar(boolean star) {
        this.star = star;
    }

    public final void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public final void setStarTs(long starTs) {
        this.starTs = starTs;
    }

    public final void setUnlockTs(long unlockTs) {
        this.unlockTs = unlockTs;
    }

    @Override
    public String toString() {
        // The text labelled star= shows starCount, not the star flag; played, starTs, autoUnlock
        // and unlockTs are left out.
        return "Drama(id=" + this.id + ", name=" + this.name + ", desc=" + this.description + ", cover=" + this.coverUrl + ", banner=" + this.bannerUrl + ", free=" + this.episodesFree + ", now=" + this.episodesNow + ", total=" + this.episodesTotal + ", star=" + this.starCount;
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
    }
}
