package imaging;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

/** Coil's image loader of the app, taking the requests that ImageRequest builds. */
public class ImageRequestQueue {
    private final ImageLoader loader;

    public ImageRequestQueue(Context context) {
        loader = Coil.imageLoader(context);
    }

    public void enqueue(ImageRequest request) {
        loader.enqueue(request.request);
    }
}
