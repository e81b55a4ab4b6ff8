// Coil's Coil under an invented name: imageLoader of a context.
package u3;

import android.content.Context;

public final class Coil {
    public static ImageLoader imageLoader(Context context) {
        return new ImageLoader(coil.Coil.imageLoader(context));
    }
}
