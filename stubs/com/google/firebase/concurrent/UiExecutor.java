package aa;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Firebase's UiExecutor: runs each task on the main thread. */
public enum p_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
