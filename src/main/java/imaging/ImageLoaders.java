package imaging;

import android.content.Context;

/** Coil's imageLoader(context) under this name. */
public final class ImageLoaders {
    public static ImageRequestQueue fromContext(Context context) {
        return new ImageRequestQueue(context);
    }
}
