// Coil's ImageLoader under an invented name: b = enqueue.
package u3;

import coil.request.ImageRequest;

public class g_2 {
    private final coil.ImageLoader loader;

    g_2(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public void b(ImageRequest request) {
        loader.enqueue(request);
    }

    public void b(imaging.ImageRequest request) {
        b(request.request);
    }
}
