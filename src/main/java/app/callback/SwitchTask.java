/*
 * Packs several unrelated deferred actions into one Runnable: kind picks a branch in run, and
 * target, argument and extra are cast to the types that branch needs. The branches cover media
 * source event forwarding, video input format reports, database query logging, a
 * once-per-application ping recorded in shared preferences, login code exchange with result
 * reporting, execution through a delegate executor, config update delivery and call callback
 * delivery. Nothing is checked at construction, so a wrong object for a kind fails with a
 * ClassCastException only when run executes.
 */
package app.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import androidx.media3.exoplayer.DecoderReuseEvaluation;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.concurrent.CompletingRunnable;
import com.google.firebase.concurrent.DelegatingScheduledFuture;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import http.DefaultCallAdapterFactory;
import app.executor.DelegatingScheduledExecutorService;
import retrofit2.Response;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.login.LoginClient;
import androidx.media3.common.Format;
import room.InterceptorDatabase;
import room.InterceptorProgram;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.io.IOException;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

public final class SwitchTask implements Runnable {

    public final Object target;
    public final Object argument;
    public final Object extra;
    /**
     * Values 0 to 8 have their own branches; every other value, negative or larger, takes the call
     * callback branch.
     */
    public final int kind;

    public SwitchTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MediaSourceList.ForwardingEventListener forwarder = (MediaSourceList.ForwardingEventListener) target;
                Pair pair = (Pair) argument;
                MediaLoadData loadData = (MediaLoadData) extra;
                // The Integer in pair.first is unboxed to the window index, so a null there throws
                // NullPointerException before the listener is reached.
                forwarder.mediaSourceList.eventListener.onDownstreamFormatChanged(
                        (Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadData);
                break;
            }
            case 1: {
                MediaSourceList.ForwardingEventListener forwarder = (MediaSourceList.ForwardingEventListener) target;
                Pair pair = (Pair) argument;
                Exception exception = (Exception) extra;
                // The exception is passed through as it is, for the same index and period pair as
                // the branch above.
                forwarder.mediaSourceList.eventListener.onDrmSessionManagerError(
                        (Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, exception);
                break;
            }
            case 2: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                Format format = (Format) argument;
                DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) extra;
                // Dereferences the dispatcher, so a null target fails here before the listener
                // lookup.
                dispatcher.getClass();
                VideoRendererEventListener listener = dispatcher.listener;
                // With no listener set, the task ends with a NullPointerException instead of
                // skipping the report.
                if (listener == null) {
                    throw null;
                }
                listener.onVideoInputFormatChanged(format, decoderReuseEvaluation);
                break;
            }
            case 3: {
                InterceptorDatabase database = (InterceptorDatabase) target;
                SupportSQLiteQuery query = (SupportSQLiteQuery) argument;
                InterceptorProgram queryInterceptorProgram = (InterceptorProgram) extra;
                // Each check throws, naming its parameter, if that argument is null, so all three
                // are verified before the query callback runs.
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                // The SQL text and the interceptor's cached bind arguments are read when the task
                // runs, not when it was created.
                database.queryCallback.onQuery(query.getSql(), queryInterceptorProgram.bindArgsCache);
                break;
            }
            case 4: {
                Context context = (Context) target;
                String preferencesName = (String) argument;
                String packageName = (String) extra;
                // If the crash shield has flagged the manager class, the whole branch is skipped;
                // otherwise any throwable inside goes to the shield instead of escaping run.
                if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(context, "$context");
                        SharedPreferences prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
                        // The key is the prefix followed directly by the package name, e.g.
                        // com.example gives pingForOnDevicecom.example.
                        String key = Intrinsics.stringPlus("pingForOnDevice", packageName);
                        // A missing key reads as 0.
                        long pingTime = prefs.getLong(key, 0L);
                        // The install event is sent only once per application id.
                        if (pingTime == 0L) {
                            // Sending has its own shield and catch, so a failed send is absorbed
                            // here and the timestamp below is still stored.
                            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                                try {
                                    Intrinsics.checkNotNullParameter(packageName, "applicationId");
                                    RemoteServiceWrapper.sendInstallEvent(packageName);
                                } catch (Throwable th) {
                                    CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper.class);
                                }
                            }
                            // Storing the current time makes the key non-zero, so later runs for
                            // the same package skip the send.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(key, System.currentTimeMillis());
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a run right after this one already sees the
                            // key.
                            editor.apply();
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, OnDeviceProcessingManager.class);
                    }
                    break;
                }
                break;
            }
            case 5: {
                WebLoginHandler handler = (WebLoginHandler) target;
                LoginClient.Request request = (LoginClient.Request) argument;
                Bundle values = (Bundle) extra;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(values, "$values");
                try {
                    // If exchangeCode throws SdkException, onComplete is not reached here. Success
                    // reports the values with no error, and failure reports no values with the
                    // exception, so exactly one of the two is passed.
                    handler.exchangeCode(values, request);
                    handler.onComplete(
                            request,
                            values,
                            null
                    );
                } catch (SdkException exception) {
                    handler.onComplete(request, null, exception);
                }
                break;
            }
            case 6: {
                NativeLoginHandler handler = (NativeLoginHandler) target;
                LoginClient.Request request = (LoginClient.Request) argument;
                Bundle extras = (Bundle) extra;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(extras, "$extras");
                try {
                    handler.exchangeCode(extras, request);
                    // The bundle goes to the OK handler only after the exchange returns without
                    // throwing.
                    handler.handleResultOk(extras, request);
                } catch (ServiceException serviceException) {
                    // ServiceException is caught before SdkException, so its structured error
                    // type, message and code reach the error handler. Any other SdkException
                    // passes only its message, with null type and code.
                    RequestError requestError = serviceException.requestError;
                    handler.handleResultError(
                            request,
                            requestError.errorType,
                            requestError.getErrorMessage(),
                            String.valueOf(requestError.errorCode)
                    );
                } catch (SdkException exception) {
                    handler.handleResultError(request, null, exception.getMessage(), null);
                }
                break;
            }
            case 7: {
                DelegatingScheduledExecutorService executor = (DelegatingScheduledExecutorService) target;
                Runnable command = (Runnable) argument;
                DelegatingScheduledFuture.Completer completer = (DelegatingScheduledFuture.Completer) extra;
                // Dereferences the executor, so a null target fails before the delegate is used.
                executor.getClass();
                // The command runs on the delegate executor, wrapped with the completer, rather
                // than on the thread that ran this task.
                executor.delegate.execute(new CompletingRunnable(command, completer));
                break;
            }
            case 8: {
                BiConsumer listener = (BiConsumer) target;
                String parameterKey = (String) argument;
                ConfigContainer container = (ConfigContainer) extra;
                // The key and container go straight to the listener, on whatever thread runs this
                // task.
                listener.accept(parameterKey, container);
                break;
            }
            default: {
                DefaultCallAdapterFactory.ExecutorCallbackCall.DelegateCallback delegateCallback =
                        (DefaultCallAdapterFactory.ExecutorCallbackCall.DelegateCallback) target;
                Callback callback = (Callback) argument;
                Response response = (Response) extra;
                DefaultCallAdapterFactory.ExecutorCallbackCall call = delegateCallback.executorCall;
                // Cancellation is checked when the callback is delivered. A call canceled after
                // its response arrived but before this task ran reports an IOException with
                // message Canceled instead of the response.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                break;
            }
        }
    }
}
