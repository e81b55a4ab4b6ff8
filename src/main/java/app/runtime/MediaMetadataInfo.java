package app.runtime;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;

/** media3's MediaMetadata (kept in metadata), built from a_2's values; e0 to K0 are its Bundle keys. */
public final class MediaMetadataInfo implements BundleStorable {
    public static final String e0 = Util.intToStringMaxRadix(0), f0 = Util.intToStringMaxRadix(1),
            g0 = Util.intToStringMaxRadix(2), h0 = Util.intToStringMaxRadix(3), i0 = Util.intToStringMaxRadix(4),
            j0 = Util.intToStringMaxRadix(5), k0 = Util.intToStringMaxRadix(6), l0 = Util.intToStringMaxRadix(8),
            m0 = Util.intToStringMaxRadix(9), n0 = Util.intToStringMaxRadix(10), o0 = Util.intToStringMaxRadix(11),
            p0 = Util.intToStringMaxRadix(12), q0 = Util.intToStringMaxRadix(13), r0 = Util.intToStringMaxRadix(14),
            s0 = Util.intToStringMaxRadix(15), t0 = Util.intToStringMaxRadix(16), u0 = Util.intToStringMaxRadix(17),
            v0 = Util.intToStringMaxRadix(18), w0 = Util.intToStringMaxRadix(19), x0 = Util.intToStringMaxRadix(20),
            y0 = Util.intToStringMaxRadix(21), z0 = Util.intToStringMaxRadix(22), A0 = Util.intToStringMaxRadix(23),
            B0 = Util.intToStringMaxRadix(24), C0 = Util.intToStringMaxRadix(25), D0 = Util.intToStringMaxRadix(26),
            E0 = Util.intToStringMaxRadix(27), F0 = Util.intToStringMaxRadix(28), G0 = Util.intToStringMaxRadix(29),
            H0 = Util.intToStringMaxRadix(30), I0 = Util.intToStringMaxRadix(31), J0 = Util.intToStringMaxRadix(32),
            K0 = Util.intToStringMaxRadix(1000);

    public final MediaMetadata metadata;

    public MediaMetadataInfo(a_2 b) {
        metadata = new MediaMetadata.Builder()
                .setTitle(b.a).setArtist(b.b).setAlbumTitle(b.c).setAlbumArtist(b.d)
                .setDisplayTitle(b.e).setSubtitle(b.f).setDescription(b.g)
                .setUserRating(b.h == null ? null : b.h.rating)
                .setOverallRating(b.i == null ? null : b.i.rating)
                .setArtworkData(b.j, b.k).setArtworkUri(b.l)
                .setTrackNumber(b.m).setTotalTrackCount(b.n).setFolderType(b.o)
                .setIsBrowsable(b.p).setIsPlayable(b.q)
                .setRecordingYear(b.r).setRecordingMonth(b.s).setRecordingDay(b.t)
                .setReleaseYear(b.u).setReleaseMonth(b.v).setReleaseDay(b.w)
                .setWriter(b.x).setComposer(b.y).setConductor(b.z)
                .setDiscNumber(b.A).setTotalDiscCount(b.B).setGenre(b.C).setCompilation(b.D)
                .setStation(b.E).setMediaType(b.F).setExtras(b.G)
                .build();
    }

    /** The metadata's values in the order of its keys: texts, ratings, artwork, numbers, flags, extras. */
    public static final class a_2 {
        public CharSequence a, b, c, d, e, f, g;
        public RatingInfo h, i;
        public byte[] j;
        public Integer k;
        public Uri l;
        public Integer m, n, o;
        public Boolean p, q;
        public Integer r, s, t, u, v, w;
        public CharSequence x, y, z;
        public Integer A, B;
        public CharSequence C, D, E;
        public Integer F;
        public Bundle G;
    }
}
