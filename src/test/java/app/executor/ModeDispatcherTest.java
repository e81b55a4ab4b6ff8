/*
 * Drives the app.executor ModeDispatcher, whose int picks the interface it serves. Modes 4 and 6
 * are Media3 bundle factories, for metadata and for a rating kind. Mode 0 is both a codec score
 * provider and a cursor step, 22 is a function that fails, and 18 is a Facebook feature callback.
 * Each test builds the dispatcher with one mode and calls it through that interface only; static
 * SDK state it touches is restored afterwards.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.runtime.MediaCodecRanking;
import app.runtime.MediaMetadataInfo;

@RunWith(RobolectricTestRunner.class)
public class ModeDispatcherTest {

    @Test
    public void restoresMetadataFromItsMedia3BundleAndRejectsAnotherRatingKind() {
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle("Episode 1").setArtist("Cast")
                .setTrackNumber(3).setUserRating(new HeartRating(true)).setIsPlayable(true).build();
        // A round trip through toBundle and mode 4 must give metadata equal to the original,
        // including the nested heart rating and the track number.
        assertEquals(metadata, ((MediaMetadataInfo) new ModeDispatcher(4).fromBundle(metadata.toBundle())).metadata);
        // Mode 6 rejects a HeartRating bundle with IllegalArgumentException, so that mode accepts
        // only bundles of another rating kind.
        assertThrows(IllegalArgumentException.class, () -> new ModeDispatcher(6).fromBundle(new HeartRating(true).toBundle()));
    }

    @Test
    public void ranksPlatformDecodersFirst() {
        MediaCodecRanking.ScoreProvider ranking = new ModeDispatcher(0);
        // Both the Codec2 and the OMX raw decoder names score 1, ahead of the MTK decoder's 0.
        assertEquals(1, ranking.getScore(decoder("c2.android.raw.decoder")));
        assertEquals(1, ranking.getScore(decoder("OMX.google.raw.decoder")));
        // The MTK decoder ranks last only below API 26.
        assertEquals(0, ranking.getScore(decoder("OMX.MTK.AUDIO.DECODER.RAW")));
    }

    private static MediaCodecInfo decoder(String name) {
        // Only the name differs between calls, with null capabilities and the same software-only
        // flags, so the scores above depend on the name alone.
        return MediaCodecInfo.newInstance(name, MimeTypes.AUDIO_RAW, MimeTypes.AUDIO_RAW, null, false, true, false, false, false);
    }

    @Test
    public void cursorStepReadsTheFirstLongOrNothing() {
        // A one-column cursor holding a single long row is enough for the mode 0 step to read.
        MatrixCursor cursor = new MatrixCursor(new String[]{"next_request_ms"});
        cursor.addRow(new Object[]{42L});
        // tryWithCursor passes the cursor to the step, which reads the first row's long; here that
        // is 42.
        assertEquals(42L, SQLiteEventStore.tryWithCursor(cursor, new ModeDispatcher(0)));
        // An empty cursor gives null rather than an exception or zero.
        assertNull(SQLiteEventStore.tryWithCursor(new MatrixCursor(new String[]{"next_request_ms"}), new ModeDispatcher(0)));
        // Mode 22 throws SynchronizationException even for a null argument, so it never looks at
        // its input before failing.
        assertThrows(SynchronizationException.class, () -> new ModeDispatcher(22).apply(null));
    }

    @Test
    public void featureCallbackSetsItsSdkFlagOnlyWhenEnabled() {
        FeatureManager.Callback callback = new ModeDispatcher(18);
        // The flag is static, so its value is saved and restored in finally to keep other tests
        // unaffected.
        boolean before = FacebookFeatureState.sdkFeatureEnabled;
        FacebookFeatureState.sdkFeatureEnabled = false;
        try {
            // A false result leaves the flag off; only the later true result turns it on.
            callback.onCompleted(false);
            assertFalse(FacebookFeatureState.sdkFeatureEnabled);
            callback.onCompleted(true);
            assertTrue(FacebookFeatureState.sdkFeatureEnabled);
        } finally {
            FacebookFeatureState.sdkFeatureEnabled = before;
        }
    }
}
