package d4;

import android.content.Context;

import coil.transform.Transformation;

/** The image request builder (imaging.ImageRequest.Builder) with R8's names: b() crossfade, d() transformations. */
public final class ImageRequest {
    public static class Builder extends imaging.ImageRequest.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder b() {
            crossfade();
            return this;
        }

        public Builder d(Transformation... transformations) {
            transformations(transformations);
            return this;
        }
    }
}
