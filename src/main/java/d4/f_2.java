package d4;

import android.content.Context;
import android.widget.ImageView;

/** Coil's ImageRequest under its R8 name; a_2 is the builder: field c the data, c() the target, a() build. */
public final class f_2 {
    public static final class a_2 extends ImageRequest.Builder {
        public Object c;

        public a_2(Context context) {
            super(context);
        }

        public a_2 c(ImageView view) {
            target(view);
            return this;
        }

        public coil.request.ImageRequest a() {
            data = c;
            return build().request;
        }
    }
}
