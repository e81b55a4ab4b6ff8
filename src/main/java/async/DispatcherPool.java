package async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under another name: background is IO. */
public final class DispatcherPool {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
