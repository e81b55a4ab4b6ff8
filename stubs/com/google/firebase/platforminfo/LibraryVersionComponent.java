package sb;

import android.content.Context;

/** Firebase's LibraryVersionComponent, as far as its version extractor is named here. */
public final class f_2 {

    /** Reads a library's version from the app's context. */
    public interface a_2 {
        String f(Context context);
    }
}
