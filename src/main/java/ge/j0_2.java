package ge;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under another name: b is IO. */
public final class j0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
