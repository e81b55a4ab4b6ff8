/*
 * Robolectric tests that run the app's analytics against a local StatsServer. Before each test,
 * start() points the stats.server property at a new server, clears stats.encrypt, and initialises
 * MMKV and Analytics with the device-id manager reset. Each test then logs events through
 * Analytics, the HTTP interceptors, a crash or a banner tap, and polls the server's recorded
 * events and batches. The tests share the static LogTracker batch size and the system properties,
 * which stop() restores. Events are matched by id and by a time no earlier than since.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.logstats.LogTracker;
import app.logstats.StatsLogger;
import com.braletor.movie.BannerView;
import com.braletor.movie.TestSupport;
import deviceid.YaidManager;
import logserver.EventEntry;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemClock;
import statsserver.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    /**
     * Property values from before the tests; stop() puts them back so that later code sees them
     * unchanged.
     */
    private final String server0 = System.getProperty("stats.server");
    private final String encrypt0 = System.getProperty("stats.encrypt");
    /** Events logged before this test (queued by earlier ones) are not its own. */
    private long since;
    private StatsServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // Taken first, so events logged while this test starts up still count as its own.
        since = System.currentTimeMillis();
        server = new StatsServer(0);
        System.setProperty("stats.server", server.url());
        // Cleared so that each test starts with the default encoding; the first test sets it to
        // false for its plain batch.
        System.clearProperty("stats.encrypt");
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // Reset so that Analytics.init builds the device-id manager afresh instead of reusing one
        // from an earlier test.
        YaidManager.instance = null;
        Analytics.init(app);
    }

    @After
    public void stop() {
        server.stop();
        restore("stats.server", server0);
        restore("stats.encrypt", encrypt0);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, about ten seconds in all, then asserts once more so
        // that a timeout fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private Map<String, Object> awaitEvent(String eventId) throws InterruptedException {
        await(() -> find(eventId) != null);
        // The condition has already found the event, so this second lookup returns it.
        return find(eventId);
    }

    private Map<String, Object> find(String eventId) {
        // Locked on the list while iterating, because the server can record new events while the
        // test polls.
        synchronized (server.events) {
            for (Map<String, Object> event : server.events) {
                // Both the id and the time must match. For example, a homepage_banner_click queued
                // by the previous test, with a time before since, is skipped.
                if (eventId.equals(event.get("event_id")) && ((Number) event.get("time")).longValue() >= since) {
                    return event;
                }
            }
        }
        return null;
    }

    /** The batch that carried this test's eventId (not one an earlier test queued), once it has come. */
    private Map<String, String> awaitBatch(String eventId) throws Exception {
        Map<String, Object> event = awaitEvent(eventId);
        synchronized (server.batches) {
            for (Map<String, String> batch : server.batches) {
                // A batch is found by whether the events decoded from it include the very event
                // map found above.
                if (StatsServer.batch(batch).contains(event)) {
                    return batch;
                }
            }
        }
        // Fails with the event id as the message when no recorded batch holds the event.
        throw new AssertionError(eventId);
    }

    /** The event ids in a batch, as the server reads them. */
    private static List<Object> ids(Map<String, String> batch) throws Exception {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> event : StatsServer.batch(batch)) {
            ids.add(event.get("event_id"));
        }
        return ids;
    }

    @Test
    public void eventsReachTheServerAsOneEncryptedOrPlainBatch() throws Exception {
        // The second event fills the batch, so both are queued when it goes.
        LogTracker.config.config.maxBatchSize = 1000;
        Analytics.track("homepage_banner_click", "1#d1");
        LogTracker.config.config.maxBatchSize = 1;
        Analytics.track("iap_video_unlock", "d1#e2");
        // Found by the first id, then checked for the second, which shows that both events went in
        // one batch.
        Map<String, String> encrypted = awaitBatch("homepage_banner_click");
        assertEquals("1#d1", find("homepage_banner_click").get("value"));
        assertEquals("d1#e2", find("iap_video_unlock").get("value"));
        assertTrue(ids(encrypted).contains("iap_video_unlock"));
        assertEquals("0", encrypted.get("encode"));

        // From here the batches are plain; the same raise-then-lower batch size sends the next
        // pair of events together.
        System.setProperty("stats.encrypt", "false");
        LogTracker.config.config.maxBatchSize = 1000;
        Analytics.track("video_view_end", "d1#e2#60");
        LogTracker.config.config.maxBatchSize = 1;
        Analytics.track("video_Initial_buffer_time", "300#d1#e2#60");
        Map<String, String> plain = awaitBatch("video_view_end");
        assertEquals("d1#e2#60", find("video_view_end").get("value"));
        assertTrue(ids(plain).contains("video_Initial_buffer_time"));
        assertEquals("batchLog", plain.get("method"));
        // A plain batch names its method and gives a count that must equal the number of events
        // decoded from it.
        assertEquals(String.valueOf(ids(plain).size()), plain.get("count"));
    }

    @Test
    public void apiCallEventCarriesItsResultAndLeavesTheErrorBody() throws Exception {
        // A batch size of 1 lets each event go out on its own, so awaitEvent does not wait for a
        // fuller batch.
        LogTracker.config.config.maxBatchSize = 1;
        // The interceptor logs one yd_api_call event per request, with the request's api header as
        // its api field.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiStatInterceptor()).build();
        FormBody form = new FormBody.Builder().add("productId", "coins_100").add("imei", "i-1").add("yuid", "u1").build();
        try (Response ok = client.newCall(new Request.Builder().url(server.url() + "/yaid/create").header("api", "vip_verify_google").post(form).build()).execute()) {
            assertTrue(ok.body().string().startsWith("yaid="));
        }
        assertEquals("Succeed", awaitEvent("yd_api_call").get("result"));
        assertEquals("vip_verify_google", find("yd_api_call").get("api"));

        // Cleared so that the next awaitEvent can only find the failed call's event, not the
        // earlier success.
        server.events.clear();
        try (Response missing = client.newCall(new Request.Builder().url(server.url() + "/verify").header("api", "vip_verify_google").post(form).build()).execute()) {
            assertEquals("not found", missing.body().string());
        }
        Map<String, Object> event = awaitEvent("yd_api_call");
        assertEquals("Failed", event.get("result"));
        String trace = (String) event.get("trace");
        assertTrue(trace, trace.contains("404_127.0.0.1_not found") && trace.contains("coins_100"));
        assertFalse(trace, trace.contains("i-1"));
    }

    @Test
    public void commonParametersJoinAFormOrARelayMultipartAndLeaveOtherBodies() throws Exception {
        List<Request> sent = new ArrayList<>();
        // A fixed device model makes the model parameter predictable.
        ShadowBuild.setModel("Pixel 8");
        // Records each request as it leaves CommonParamsInterceptor. Requests to an interocrrelay
        // host get a made-up 200 and never reach the network; the others go on to the local
        // server.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CommonParamsInterceptor()).addInterceptor(chain -> {
            sent.add(chain.request());
            if (chain.request().url().host().contains("interocrrelay")) {
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create("", null)).build();
            }
            return chain.proceed(chain.request());
        }).build();
        client.newCall(new Request.Builder().url(server.url() + "/verify").post(new FormBody.Builder().add("productId", "coins 100").build()).build()).execute().close();
        client.newCall(new Request.Builder().url(server.url() + "/verify").post(RequestBody.create("note", MediaType.get("text/plain"))).build()).execute().close();
        client.newCall(new Request.Builder().url("http://interocrrelay.example/ocr").post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("image", "a").build()).build()).execute().close();
        FormBody form = (FormBody) sent.get(0).body();
        // The common parameters come first in the form: keyfrom at 0, minidrama at 1 and the model
        // at 2. The caller's productId ends up at 4 with its space intact.
        assertEquals("keyfrom", form.name(0));
        assertEquals("minidrama", form.value(1));
        assertEquals("Pixel 8", form.value(2));
        assertEquals("productId", form.name(4));
        assertEquals("coins 100", form.value(4));
        // A text/plain body passes through with its own content type and is not turned into a
        // form.
        assertEquals("text/plain; charset=utf-8", sent.get(1).body().contentType().toString());
        // In the relay multipart, part 3 is the model field; its body is written into a Buffer to
        // read the text back.
        MultipartBody.Part model = ((MultipartBody) sent.get(2).body()).part(3);
        Buffer text = new Buffer();
        model.body().writeTo(text);
        assertTrue(model.headers().get("Content-Disposition").contains("\"model\""));
        assertEquals("Pixel 8", text.readUtf8());
    }

    @Test
    public void crashIsLoggedThenHandedToThePreviousHandler() throws Exception {
        LogTracker.config.config.maxBatchSize = 1;
        List<Throwable> handed = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Cleared before the default handler is replaced, so the installer that runs on the next
        // idle takes the collecting lambda below as the previous handler.
        StatsLogger.previousHandler = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handed.add(error));
        try {
            // the installer runs when the main thread goes idle after its work
            new Handler(Looper.getMainLooper()).post(() -> { });
            shadowOf(Looper.getMainLooper()).idle();
            // An event pending before the crash; after the crash has been handled, pendingEvents
            // must be empty.
            StatsLogger.pendingEvents.put("watch", new EventEntry());
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            // Waits for the thread to die, so the uncaught handler has already run.
            crashing.join();
            String text = (String) awaitEvent("sdk_app_crashed").get("event_text");
            assertTrue(text, text.contains("boom"));
            assertEquals("boom", handed.get(0).getMessage());
            assertTrue(StatsLogger.pendingEvents.isEmpty());
        } finally {
            // Puts the JVM-wide handler back for the tests that follow.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void deviceIdComesFromTheServerAndIsKeptAcrossStarts() throws Exception {
        // The first start asks the server for an id at /yaid/create and stores the creation time
        // in preferences named after the package.
        await(() -> !YaidManager.getInstance().getYaid().isEmpty());
        String id = YaidManager.getInstance().getYaid();
        assertEquals("/yaid/create", server.yaidCalls.get(0));
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getString("YDSTATS_YAID_CREATE_TIME", "").isEmpty());

        // the two clocks run on together, so the boot time read at the next start differs by a few milliseconds
        YaidManager first = YaidManager.getInstance();
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.elapsedRealtime() - first.bootTime - 3));
        // A second start with the manager reset must keep the stored id and the last boot time.
        YaidManager.instance = null;
        Analytics.init(app);
        assertEquals(id, YaidManager.getInstance().getYaid());
        assertEquals(first.lastBootTime, YaidManager.getInstance().lastBootTime);
        // After the restart the manager contacts /yaid/update, and the server must still have seen
        // only one create call.
        await(() -> server.yaidCalls.contains("/yaid/update"));
        assertEquals(1, server.yaidCalls.stream().filter("/yaid/create"::equals).count());
        assertEquals(id, YaidManager.getInstance().getYaid());
    }

    @Test
    public void aBannerTapOnHomeSendsItsClickEvent() throws Exception {
        LogTracker.config.config.maxBatchSize = 1;
        // Launches the app through TestSupport and searches the activity's decor view.
        View root = TestSupport.launch().get().getWindow().getDecorView();
        // Waits until the home screen shows the banner title from the server's data.
        assertTrue(TestSupport.waitUntil(() -> TestSupport.shown(root).contains("The Heir Returns")));
        // Clicks the first visible BannerView; its event must carry 1#d1, the same value the first
        // test logs by hand.
        TestSupport.views(root).stream().filter(v -> v instanceof BannerView && v.isShown()).findFirst().get().performClick();
        assertEquals("1#d1", awaitEvent("homepage_banner_click").get("value"));
    }
}
