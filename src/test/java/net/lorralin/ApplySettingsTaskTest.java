/*
 * Runs one settings-apply task against a connection that has a stream and a writer backed by an
 * in-memory buffer. It then checks that the received settings are merged over the earlier peer
 * settings, that the stream's write window grows by the change in initial window size, that an
 * acknowledgement is written and that the listener is called.
 */
package net.lorralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.internal.http2.Http2Writer;
import okio.Buffer;
import org.junit.Test;

public class ApplySettingsTaskTest {

    @Test
    public void peerSettingsAreMergedAckedAndStreamWindowsGrow() throws Exception {
        Buffer sink = new Buffer();
        CountDownLatch listenerCalled = new CountDownLatch(1);
        Http2Connection connection = new Http2Connection("test", new Http2Writer(sink, false), (c, s) -> {
            listenerCalled.countDown();
            return Unit.INSTANCE;
        });
        connection.setPeerSettings(new Settings(new okhttp3.internal.http2.Settings().set(okhttp3.internal.http2.Settings.MAX_CONCURRENT_STREAMS, 100)));
        Http2Stream stream = new Http2Stream(65535);
        connection.getStreams().put(3, stream);
        // If the earlier initial window is the HTTP/2 default of 65535, the change is 100, so the
        // stream's write window goes from 65535 to 65535 + 100 = 65635.
        Settings received = new Settings(new okhttp3.internal.http2.Settings().set(okhttp3.internal.http2.Settings.INITIAL_WINDOW_SIZE, 65635));

        new ApplySettingsTask("apply", connection.new Reader(), received).runOnce();

        // The received frame does not set the concurrent-stream limit, so the 100 set earlier must
        // survive the merge.
        assertEquals(100, connection.getPeerSettings().getValues().getMaxConcurrentStreams());
        assertEquals(65635, connection.getPeerSettings().windowSize());
        assertEquals(65635, stream.getWriteWindow());
        // A SETTINGS frame with the ACK flag and no payload.
        assertEquals("000000040100000000", sink.readByteString().hex());
        // The latch and its five-second wait allow the listener to run on another thread after
        // runOnce returns.
        assertTrue(listenerCalled.await(5, TimeUnit.SECONDS));
    }
}
