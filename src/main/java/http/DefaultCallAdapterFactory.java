/*
 * Wraps a Retrofit call so that the results of enqueue are delivered through an executor.
 * ExecutorCallbackCall forwards the other Call methods unchanged to its delegate. Only enqueue
 * adds a step: it gives the delegate a DelegateCallback, which posts the response or failure to
 * callbackExecutor before the user's callback sees it.
 */
package http;

import java.io.IOException;
import java.util.concurrent.Executor;

import app.callback.SwitchTask;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Retrofit's default call adapter as its callback step uses it: a call whose callbacks run on an executor. */
public final class DefaultCallAdapterFactory {

    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // The DelegateCallback keeps this wrapper, so the user's callback receives the
            // wrapper, not the delegate.
            delegate.enqueue(new DelegateCallback<>(this, callback));
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Response<T> execute() throws IOException {
            // Runs on the caller's thread; the executor plays no part in a synchronous call.
            return delegate.execute();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The clone wraps a clone of the delegate, which has not been executed yet, and keeps
            // the same executor.
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        /** Hands the delegate's outcome to the callback on the callback executor. */
        public static final class DelegateCallback<T> implements Callback<T> {
            public final ExecutorCallbackCall<T> executorCall;
            private final Callback<T> callback;

            public DelegateCallback(ExecutorCallbackCall<T> call, Callback<T> callback) {
                this.executorCall = call;
                this.callback = callback;
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The response reaches the callback through a SwitchTask on the callback executor,
                // not on the delegate's thread.
                executorCall.callbackExecutor.execute(new SwitchTask(this, callback, response, 9));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Failures are reported with executorCall, so the callback sees the same Call it
                // was enqueued on.
                executorCall.callbackExecutor.execute(() -> callback.onFailure(executorCall, t));
            }
        }
    }
}
