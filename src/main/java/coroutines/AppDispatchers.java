package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under another name: background is IO. */
public final class AppDispatchers {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
