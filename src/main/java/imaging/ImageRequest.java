package imaging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.size.SizeResolver;
import coil.transform.Transformation;

/**
 * A Coil 2 image request under the names the app's image loads use: it holds the built
 * coil.request.ImageRequest, which ImageRequestQueue hands to Coil's image loader.
 */
public final class ImageRequest {
    public final coil.request.ImageRequest request;

    ImageRequest(coil.request.ImageRequest request) {
        this.request = request;
    }

    /** Collects what the callers set and builds it with Coil's own builder. */
    public static class Builder {
        public Object data;
        public SizeResolver sizeResolver;
        // Coil's builder resolves these itself; the callers only clear them.
        public Object resolvedLifecycle;
        public Object resolvedSizeResolver;
        public int resolvedScale;
        public int placeholderResId;
        public Drawable placeholderDrawable;
        private final coil.request.ImageRequest.Builder builder;

        public Builder(Context context) {
            builder = new coil.request.ImageRequest.Builder(context);
        }

        public Builder target(ImageView view) {
            builder.target(view);
            return this;
        }

        public Builder crossfade() {
            builder.crossfade(true);
            return this;
        }

        public Builder transformations(Transformation... transformations) {
            builder.transformations(transformations);
            return this;
        }

        public void resetResolved() {
        }

        public ImageRequest build() {
            builder.data(data);
            if (sizeResolver != null) {
                builder.size(sizeResolver);
            }
            if (placeholderDrawable != null) {
                builder.placeholder(placeholderDrawable);
            } else if (placeholderResId != 0) {
                builder.placeholder(placeholderResId);
            }
            return new ImageRequest(builder.build());
        }
    }
}
