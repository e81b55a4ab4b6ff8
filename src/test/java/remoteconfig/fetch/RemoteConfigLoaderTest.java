/*
 * Checks that fetch-and-activate against a local HTTP server copies the fetched config into the
 * active cache. A later 503 reply must fail the task with that status code and leave the active
 * values as they were. The server handler reads a shared status array on each request, so the test
 * changes the reply between calls without restarting it.
 */
package remoteconfig.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {

    @Test
    public void fetchActivatesThenFailsOnAServerErrorWithoutActivating() throws Exception {
        // A one-element array lets the handler lambda see the status change made later; a plain
        // local would have to be effectively final.
        int[] status = {200};
        // Port 0 lets the system pick a free port, which is read back from the server address when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The error reply carries a different value, so an error body that got activated would
            // show as unavailable in the final check.
            byte[] body = ("{\"welcome\":\"" + (status[0] == 200 ? "hello" : "unavailable") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0);
            // A zero minimum interval keeps the second fetch from being held back by the interval,
            // so it reaches the server and sees the 503.
            prefs.edit().putLong("minimum_fetch_interval_in_seconds", 0).commit();
            ConfigCacheClient fetched = new ConfigCacheClient();
            ConfigCacheClient active = new ConfigCacheClient();
            ConfigFetchHandler handler = new ConfigFetchHandler(DirectExecutor.INSTANCE, fetched, new ConfigMetadataClient(prefs),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            RemoteConfigLoader loader = new RemoteConfigLoader(RuntimeEnvironment.getApplication(), null, null,
                    DirectExecutor.INSTANCE, new ConfigCacheClient(), active, fetched, handler, null);

            // getResult is read straight after each call, which relies on the tasks having
            // finished by then with DirectExecutor.INSTANCE.
            assertTrue(loader.fetchAndActivate().getResult());
            assertEquals("hello", active.get().getResult().configs.getString("welcome"));

            status[0] = 503;
            assertEquals(503, ((HttpStatusException) loader.fetchAndActivate().getException()).statusCode);
            assertEquals("hello", active.get().getResult().configs.getString("welcome"));
        } finally {
            // Runs in finally, so the port and server thread are released even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
