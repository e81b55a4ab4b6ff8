/*
 * Exercises SwitchTask, a runnable whose trailing integer picks which of many unrelated callbacks
 * it performs, and a Retrofit callback wrapper. Each test builds the objects for one tag and runs
 * the task, either directly or by posting it to the main looper. What reaches the callback is
 * recorded in the shared seen list. Tags 0 to 2 forward a media format, a DRM error and a video
 * format. Tag 3 reports a Room query and tag 4 stamps a preference. Tags 5 and 6 end a login, tag
 * 7 runs a scheduled command and tag 8 hands a config value to a listener.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.concurrent.DelegatingScheduledFuture;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import http.DefaultCallAdapterFactory;
import app.executor.DelegatingScheduledExecutorService;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import room.InterceptorDatabase;
import room.InterceptorProgram;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {
    private final List<String> seen = new ArrayList<>();

    @Test
    public void postedFormatAndDrmErrorEventsReachTheirListeners() {
        ExoPlayer exo = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        exo.addAnalyticsListener(new AnalyticsListener() {
            @Override public void onDownstreamFormatChanged(EventTime t, MediaLoadData data) { seen.add("format " + data.trackFormat.sampleMimeType); }
            @Override public void onDrmSessionManagerError(EventTime t, Exception e) { seen.add("drm " + e.getMessage()); }
        });
        MediaSourceList.ForwardingEventListener forwarder = new MediaSourceList.ForwardingEventListener(new MediaSourceList(exo.getAnalyticsCollector()));
        Format avc = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build();
        VideoEventDispatcher dispatcher = new VideoEventDispatcher(new VideoRendererEventListener() {
            @Override public void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) { seen.add("video " + format.sampleMimeType); }
        });
        Handler handler = new Handler(Looper.getMainLooper());
        // Tag 0 with a MediaLoadData forwards a downstream format change, so the analytics
        // listener sees the H.264 sample MIME type, video/avc.
        handler.post(new SwitchTask(forwarder, Pair.create(0, null), new MediaLoadData(C.DATA_TYPE_MEDIA, C.TRACK_TYPE_VIDEO, avc, 0, null, 0, 0), 0));
        // Tag 1 with an Exception forwards a DRM session manager error that carries its message.
        handler.post(new SwitchTask(forwarder, Pair.create(0, null), new Exception("no license"), 1));
        // Tag 2 sends the format to the dispatcher's video listener as an input format change; the
        // listener does not read the decoder reuse evaluation.
        handler.post(new SwitchTask(dispatcher, avc, null, 2));
        // The three tasks run, in post order, only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        exo.release();
        assertEquals(Arrays.asList("format video/avc", "drm no license", "video video/avc"), seen);
    }

    @Test
    public void roomQueryCallbackGetsTheSqlAndItsArguments() {
        // The query callback receives the SQL text and the bound argument list, which the lambda
        // joins with a space.
        InterceptorDatabase db = new InterceptorDatabase((sql, args) -> seen.add(sql + " " + args));
        InterceptorProgram program = new InterceptorProgram();
        // The value 7 in the program's bound argument cache is what appears as [7] after the SQL.
        program.bindArgsCache.add(7L);
        new SwitchTask(db, new SimpleSQLiteQuery("SELECT * FROM drama_record WHERE id = ?"), program, 3).run();
        assertEquals(Collections.singletonList("SELECT * FROM drama_record WHERE id = ? [7]"), seen);
    }

    @Test
    public void installPingIsStampedOncePerApplication() {
        Context context = RuntimeEnvironment.getApplication();
        // Tag 4 writes a timestamp into the preference file named by the second argument, under a
        // key made of a fixed prefix followed by the package name given.
        new SwitchTask(context, "ondevice", "com.drama.movie.love", 4).run();
        SharedPreferences prefs = context.getSharedPreferences("ondevice", 0);
        long first = prefs.getLong("pingForOnDevicecom.drama.movie.love", 0);
        assertNotEquals(0, first);
        // A second run with the same arguments must leave the stored time unchanged, so the value
        // is written only when none exists yet.
        new SwitchTask(context, "ondevice", "com.drama.movie.love", 4).run();
        assertEquals(first, prefs.getLong("pingForOnDevicecom.drama.movie.love", 0));
    }

    @Test
    public void loginWithoutACodeReportsTheExchangeError() {
        LoginClient client = new LoginClient(new Fragment());
        // Neither the request nor the empty Bundle passed below holds an authorization code.
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, Collections.emptySet(), DefaultAudience.FRIENDS, "rerequest", "app", "auth");
        WebLoginHandler web = new WebLoginHandler(client) {
            @Override public AccessTokenSource getTokenSource() { return AccessTokenSource.WEB_VIEW; }
            @Override public String getNameForLogging() { return "web"; }
            @Override public int describeContents() { return 0; }
            @Override public int tryAuthorize(LoginClient.Request r) { return 0; }
            @Override public void onComplete(LoginClient.Request r, Bundle values, FacebookException e) { seen.add("web " + values + " " + e.getMessage()); }
        };
        NativeLoginHandler nativeApp = new NativeLoginHandler(client) {
            @Override public String getNameForLogging() { return "native"; }
            @Override public int describeContents() { return 0; }
            @Override public int tryAuthorize(LoginClient.Request r) { return 0; }
            @Override public void handleResultError(LoginClient.Request r, String error, String message, String code) { seen.add("native " + error + " " + message); }
        };
        // Tag 5 ends the web login by calling onComplete with null values and an exception whose
        // message reports the missing code.
        new SwitchTask(web, request, new Bundle(), 5).run();
        // Tag 6 reports the same missing code through handleResultError, with a null error string.
        new SwitchTask(nativeApp, request, new Bundle(), 6).run();
        assertEquals(Arrays.asList("web null No code param found from the request", "native null No code param found from the request"), seen);
    }

    @Test
    public void scheduledCommandCompletesItsFuture() throws Exception {
        DelegatingScheduledExecutorService executor = new DelegatingScheduledExecutorService(Executors.newSingleThreadExecutor(), Executors.newSingleThreadScheduledExecutor());
        DelegatingScheduledFuture<Object> done = new DelegatingScheduledFuture<>();
        // Tag 7 runs the command and completes the future through its completer; success leaves a
        // null result.
        new SwitchTask(executor, (Runnable) () -> seen.add("ran"), done.completer, 7).run();
        assertEquals(null, done.get());
        DelegatingScheduledFuture<Object> failed = new DelegatingScheduledFuture<>();
        // When the command throws, the future fails and get wraps the thrown exception in an
        // ExecutionException whose cause keeps the message.
        new SwitchTask(executor, (Runnable) () -> { throw new IllegalStateException("boom"); }, failed.completer, 7).run();
        try {
            failed.get();
        } catch (ExecutionException e) {
            seen.add(e.getCause().getMessage());
        }
        assertEquals(Arrays.asList("ran", "boom"), seen);
    }

    @Test
    public void remoteConfigReadReachesItsListener() {
        ConfigContainer config = new ConfigContainer(new JSONObject(), 5);
        BiConsumer<String, ConfigContainer> listener = (key, c) -> seen.add(key + " " + c.fetchTime);
        // Tag 8 passes the key and the container to the listener, which prints the container's
        // fetch time, 5, taken from its constructor.
        new SwitchTask(listener, "coin_price", config, 8).run();
        assertEquals(Collections.singletonList("coin_price 5"), seen);
    }

    interface Api {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    @Test
    public void retrofitResponsesReachTheCallbackUnlessCancelled() {
        Call<ResponseBody> call = new Retrofit.Builder().baseUrl("http://localhost/").client(new OkHttpClient()).build().create(Api.class).ping();
        // Runnable::run as the callback executor makes delivery inline, so each result is in seen
        // before the next line runs.
        DefaultCallAdapterFactory.ExecutorCallbackCall<ResponseBody> executorCall = new DefaultCallAdapterFactory.ExecutorCallbackCall<>(Runnable::run, call);
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override public void onResponse(Call<ResponseBody> c, Response<ResponseBody> r) { seen.add("response " + r.code()); }
            @Override public void onFailure(Call<ResponseBody> c, Throwable t) { seen.add("failure " + t.getMessage()); }
        };
        DefaultCallAdapterFactory.ExecutorCallbackCall.DelegateCallback<ResponseBody> delegate = new DefaultCallAdapterFactory.ExecutorCallbackCall.DelegateCallback<>(executorCall, callback);
        // A successful response with a null body is delivered as it is, with code 200.
        delegate.onResponse(call, Response.success(null));
        // After cancel, the same kind of response comes out as a failure with the message
        // Canceled, so cancellation is checked when the response is delivered.
        call.cancel();
        delegate.onResponse(call, Response.success(null));
        assertEquals(Arrays.asList("response 200", "failure Canceled"), seen);
    }
}
