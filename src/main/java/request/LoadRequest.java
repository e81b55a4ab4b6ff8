package request;

import android.content.Context;

/** The image request builder (imaging.ImageRequest.Builder) under this name. */
public final class LoadRequest {
    public static final class Builder extends imaging.ImageRequest.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
