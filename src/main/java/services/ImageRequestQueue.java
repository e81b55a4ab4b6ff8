package services;

import android.content.Context;

/** Coil's image loader of the app (imaging.ImageRequestQueue) under this name. */
public final class ImageRequestQueue extends imaging.ImageRequestQueue {
    public ImageRequestQueue(Context context) {
        super(context);
    }
}
