/*
 * Immutable record of a coin transaction: id, type, coin amount, purchase sku and token, episode
 * id, user and device ids and timestamp, plus a mutable episode attached later through setEpisode.
 * Factory.create stamps a new top-up with the current user, device and time, while the shorter
 * constructors fill every field with empty or zero values. EMPTY and LOADING use types -1 and -2,
 * outside the three transaction types, as marker values.
 */
package app.movie.ui;

import com.google.firebase.auth.FirebaseAuth;

import app.ui.view.DeviceInfo;
import coins.EpisodeRecord;
import kotlin.jvm.internal.Intrinsics;

public final class CoinOrder {
    public static final Factory Companion = new Factory();
    static final CoinOrder EMPTY = new CoinOrder(-1);
    static final CoinOrder LOADING = new CoinOrder(-2);
    public static final int TYPE_BONUS = 1;
    public static final int TYPE_CONSUME = 2;
    public static final int TYPE_TOPUP = 0;
    private final int coin;
    private final String deviceId;
    /**
     * Not set by any constructor, so it stays null until setEpisode is called.
     */
    private EpisodeRecord episode;
    private final String episodeId;
    private final String id;
    private final String sku;
    private final long time;
    private final String token;
    private final int type;
    private final String uid;

    public static final class Factory {
        /**
         * Builds a top-up order, stamped with the current user id, device id and time;
         * uid is null when no user is signed in.
         */
        public static CoinOrder create(String id, int coin, String sku, String token) {
            String uid = FirebaseAuth.getInstance().getUid();
            long currentTimeMillis = System.currentTimeMillis();
            return new CoinOrder(id, TYPE_TOPUP, coin, sku, token, null, uid, DeviceInfo.deviceId.getValue(), currentTimeMillis);
        }
    }

    /**
     * Firebase's class mapping, used through CoinOrderTypeIndicator, needs a public no-argument
     * constructor; this one yields a top-up with empty id and device id and time 0.
     */
    public CoinOrder() {
        this(TYPE_TOPUP);
    }

    public CoinOrder(int type) {
        // Empty strings satisfy the non-null checks on id and deviceId; sku, token, episodeId and
        // uid stay null.
        this("", type, 0, null, null, null, null, "", 0L);
    }

    public CoinOrder(String id, int type, int coin, String sku, String token, String episodeId, String uid, String deviceId, long time) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.id = id;
        this.type = type;
        this.coin = coin;
        this.sku = sku;
        this.token = token;
        this.episodeId = episodeId;
        this.uid = uid;
        this.deviceId = deviceId;
        this.time = time;
    }

    public final int getCoin() {
        return this.coin;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final EpisodeRecord getEpisode() {
        return this.episode;
    }

    public final String getEpisodeId() {
        return this.episodeId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getSku() {
        return this.sku;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getType() {
        return this.type;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setEpisode(EpisodeRecord episodeRecord) {
        this.episode = episodeRecord;
    }
}
