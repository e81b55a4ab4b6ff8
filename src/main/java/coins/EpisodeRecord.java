/*
 * Plain mutable record of one episode, with a getter and setter per field. The constructor starts
 * every string field as an empty string and leaves numbers at zero and both flags false, and EMPTY
 * is one shared instance built that way. EpisodeRecordUpdateAdapter reads these getters to fill
 * its update statement.
 */
package coins;

public final class EpisodeRecord {
   public static final Companion Companion = new Companion();
   /**
    * One instance shared by all users; because the setters are public, a change made through them
    * shows up everywhere it is used.
    */
   public static final EpisodeRecord EMPTY = new EpisodeRecord();
   private int coin;
   private String coverUrl;
   private String dramaCover;
   private String dramaId;
   private String dramaName;
   private long duration;
   private String id;
   private boolean like;
   private int likeCount;
   private long playTs;
   private long played;
   private int serialNo;
   /**
    * The update adapter stores unlock and like as 1 for true and 0 for false.
    */
   private boolean unlock;
   private String videoUrl;

   /**
    * Strings start empty rather than null; a setter can still store null, which the update adapter
    * then binds as SQL NULL.
    */
   public EpisodeRecord() {
      this.id = "";
      this.dramaId = "";
      this.dramaName = "";
      this.dramaCover = "";
      this.coverUrl = "";
      this.videoUrl = "";
   }

   public final int getCoin() {
      return this.coin;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }

   public final String getDramaCover() {
      return this.dramaCover;
   }

   public final String getDramaId() {
      return this.dramaId;
   }

   public final String getDramaName() {
      return this.dramaName;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final String getId() {
      return this.id;
   }

   public final boolean getLike() {
      return this.like;
   }

   public final int getLikeCount() {
      return this.likeCount;
   }

   public final long getPlayTs() {
      return this.playTs;
   }

   public final long getPlayed() {
      return this.played;
   }

   public final int getSerialNo() {
      return this.serialNo;
   }

   public final boolean getUnlock() {
      return this.unlock;
   }

   public final String getVideoUrl() {
      return this.videoUrl;
   }

   public final void setCoin(int coin) {
      this.coin = coin;
   }

   public final void setCoverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
   }

   public final void setDramaCover(String dramaCover) {
      this.dramaCover = dramaCover;
   }

   public final void setDramaId(String dramaId) {
      this.dramaId = dramaId;
   }

   public final void setDramaName(String dramaName) {
      this.dramaName = dramaName;
   }

   public final void setDuration(long duration) {
      this.duration = duration;
   }

   /**
    * The id is also the key the update adapter matches on, so changing it makes that update target
    * a different row.
    */
   public final void setId(String id) {
      this.id = id;
   }

   public final void setLike(boolean like) {
      this.like = like;
   }

   public final void setLikeCount(int likeCount) {
      this.likeCount = likeCount;
   }

   public final void setPlayTs(long playTs) {
      this.playTs = playTs;
   }

   public final void setPlayed(long played) {
      this.played = played;
   }

   public final void setSerialNo(int serialNo) {
      this.serialNo = serialNo;
   }

   public final void setUnlock(boolean unlock) {
      this.unlock = unlock;
   }

   public final void setVideoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
   }

   public static final class Companion {
   }
}
