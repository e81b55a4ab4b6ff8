/*
 * Drives the app.runtime ModeDispatcher in two roles. Modes 2 and 3 are Media3 bundle factories
 * that wrap a restored Format in StreamFormat and a MediaItem in MediaEntry. Modes 28 and 29 are
 * Crashlytics report readers that build a value from a JsonReader positioned before one object.
 * Results are checked by equality with the values the inputs were built from.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.common.C;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.reports.ReportJsonParser;
import app.reports.model.BinaryImage;

@RunWith(RobolectricTestRunner.class)
public class ModeDispatcherTest {

    @Test
    public void restoresFormatsAndMediaItemsFromTheirMedia3Bundles() {
        // Initialization data and color info are included so the round trip also covers the nested
        // byte arrays and the nested color bundle.
        Format format = new Format.Builder().setId("v1").setSampleMimeType(MimeTypes.VIDEO_H264)
                .setWidth(720).setHeight(1280).setFrameRate(30f)
                .setInitializationData(Arrays.asList(new byte[]{1, 2}, new byte[]{3}))
                .setColorInfo(new ColorInfo.Builder().setColorSpace(C.COLOR_SPACE_BT709)
                        .setColorRange(C.COLOR_RANGE_LIMITED).setColorTransfer(C.COLOR_TRANSFER_SDR).build())
                .build();
        Bundleable.Factory formats = new ModeDispatcher(2);
        assertEquals(format, ((StreamFormat) formats.fromBundle(format.toBundle())).getFormat());

        // Clipping, media metadata and request metadata each travel as nested bundles, so all
        // three must survive for the items to be equal.
        MediaItem item = new MediaItem.Builder().setMediaId("episode-1")
                .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(1000).build())
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("Episode 1").build())
                .setRequestMetadata(new MediaItem.RequestMetadata.Builder().setSearchQuery("love").build())
                .build();
        assertEquals(item, ((MediaEntry) new ModeDispatcher(3).fromBundle(item.toBundle())).getItem());
    }

    @Test
    public void readsCrashlyticsBinaryImagesAndNamesMissingBuildIdProperties() throws Exception {
        // The JSON carries the uuid Base64-encoded, without line wraps, and the reader must decode
        // it back to the plain text "uuid-1".
        String uuid = Base64.encodeToString("uuid-1".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ReportJsonParser.ObjectReader images = new ModeDispatcher(28);
        // Expected fields follow the JSON: name, size, decoded uuid, base address. The unknown
        // "other" array is skipped without error.
        assertEquals(new BinaryImage("libapp.so", 4096, "uuid-1", 16), images.read(json(
                "{\"name\":\"libapp.so\",\"size\":4096,\"uuid\":\"" + uuid + "\",\"baseAddress\":16,\"other\":[1]}")));

        // An object lacking both required fields fails with one exception naming both, library
        // name before build id.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new ModeDispatcher(29).read(json("{\"arch\":\"arm64-v8a\"}")));
        assertEquals("Missing required properties: libraryName buildId", missing.getMessage());
    }

    /**
     * Each call wraps the text in a new reader positioned before the top-level object.
     */
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }
}
