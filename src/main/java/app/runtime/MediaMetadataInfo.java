/*
 * Builds a media3 MediaMetadata from a plain holder whose fields are all nullable, and names the
 * Bundle keys for each metadata field. The caller fills a Builder and passes it to the
 * constructor, which copies every field onto MediaMetadata.Builder in one chain and keeps only the
 * built result. Reassigning a Builder field afterwards does not change metadata.
 */
package app.runtime;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;

/** media3's MediaMetadata (kept in metadata), built from a Builder's values; the KEY_ values are its Bundle keys. */
public final class MediaMetadataInfo implements Bundleable {
    /**
     * Each key is its index in radix 36 by Util.intToStringMaxRadix, so 10 gives "a" and 32 gives
     * "w"; no key here uses index 7, and KEY_EXTRAS sits apart at 1000.
     */
    public static final String KEY_TITLE = Util.intToStringMaxRadix(0), KEY_ARTIST = Util.intToStringMaxRadix(1),
            KEY_ALBUM_TITLE = Util.intToStringMaxRadix(2), KEY_ALBUM_ARTIST = Util.intToStringMaxRadix(3), KEY_DISPLAY_TITLE = Util.intToStringMaxRadix(4),
            KEY_SUBTITLE = Util.intToStringMaxRadix(5), KEY_DESCRIPTION = Util.intToStringMaxRadix(6), KEY_USER_RATING = Util.intToStringMaxRadix(8),
            KEY_OVERALL_RATING = Util.intToStringMaxRadix(9), KEY_ARTWORK_DATA = Util.intToStringMaxRadix(10), KEY_ARTWORK_URI = Util.intToStringMaxRadix(11),
            KEY_TRACK_NUMBER = Util.intToStringMaxRadix(12), KEY_TOTAL_TRACK_COUNT = Util.intToStringMaxRadix(13), KEY_FOLDER_TYPE = Util.intToStringMaxRadix(14),
            KEY_IS_PLAYABLE = Util.intToStringMaxRadix(15), KEY_RECORDING_YEAR = Util.intToStringMaxRadix(16), KEY_RECORDING_MONTH = Util.intToStringMaxRadix(17),
            KEY_RECORDING_DAY = Util.intToStringMaxRadix(18), KEY_RELEASE_YEAR = Util.intToStringMaxRadix(19), KEY_RELEASE_MONTH = Util.intToStringMaxRadix(20),
            KEY_RELEASE_DAY = Util.intToStringMaxRadix(21), KEY_WRITER = Util.intToStringMaxRadix(22), KEY_COMPOSER = Util.intToStringMaxRadix(23),
            KEY_CONDUCTOR = Util.intToStringMaxRadix(24), KEY_DISC_NUMBER = Util.intToStringMaxRadix(25), KEY_TOTAL_DISC_COUNT = Util.intToStringMaxRadix(26),
            KEY_GENRE = Util.intToStringMaxRadix(27), KEY_COMPILATION = Util.intToStringMaxRadix(28), KEY_ARTWORK_DATA_TYPE = Util.intToStringMaxRadix(29),
            KEY_STATION = Util.intToStringMaxRadix(30), KEY_MEDIA_TYPE = Util.intToStringMaxRadix(31), KEY_IS_BROWSABLE = Util.intToStringMaxRadix(32),
            KEY_EXTRAS = Util.intToStringMaxRadix(1000);

    public final MediaMetadata metadata;

    /**
     * A null field stays null in the chain, which leaves that value unset on the built metadata;
     * the builder argument itself must not be null.
     */
    public MediaMetadataInfo(Builder builder) {
        metadata = new MediaMetadata.Builder()
                .setTitle(builder.title).setArtist(builder.artist).setAlbumTitle(builder.albumTitle).setAlbumArtist(builder.albumArtist)
                .setDisplayTitle(builder.displayTitle).setSubtitle(builder.subtitle).setDescription(builder.description)
                .setUserRating(builder.userRating == null ? null : builder.userRating.rating)
                .setOverallRating(builder.overallRating == null ? null : builder.overallRating.rating)
                .setArtworkData(builder.artworkData, builder.artworkDataType).setArtworkUri(builder.artworkUri)
                .setTrackNumber(builder.trackNumber).setTotalTrackCount(builder.totalTrackCount).setFolderType(builder.folderType)
                .setIsBrowsable(builder.isBrowsable).setIsPlayable(builder.isPlayable)
                .setRecordingYear(builder.recordingYear).setRecordingMonth(builder.recordingMonth).setRecordingDay(builder.recordingDay)
                .setReleaseYear(builder.releaseYear).setReleaseMonth(builder.releaseMonth).setReleaseDay(builder.releaseDay)
                .setWriter(builder.writer).setComposer(builder.composer).setConductor(builder.conductor)
                .setDiscNumber(builder.discNumber).setTotalDiscCount(builder.totalDiscCount).setGenre(builder.genre).setCompilation(builder.compilation)
                .setStation(builder.station).setMediaType(builder.mediaType).setExtras(builder.extras)
                .build();
    }

    /** The metadata's values in the order of its keys: texts, ratings, artwork, numbers, flags, extras. */
    public static final class Builder {
        /**
         * Every field is a reference type, so null means the value was never given; with
         * primitives, 0 or false could not be told apart from a real value.
         */
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description;
        /**
         * Held as RatingInfo wrappers; the constructor reads only their rating field.
         */
        public RatingInfo userRating, overallRating;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public Integer trackNumber, totalTrackCount, folderType;
        public Boolean isBrowsable, isPlayable;
        public Integer recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay;
        public CharSequence writer, composer, conductor;
        public Integer discNumber, totalDiscCount;
        public CharSequence genre, compilation, station;
        public Integer mediaType;
        public Bundle extras;
    }
}
