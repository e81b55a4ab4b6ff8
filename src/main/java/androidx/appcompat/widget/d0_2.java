package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** AppCompatTextView under the name R8 gave it; ViewFactoryKt makes its text views as this. */
public class d0_2 extends AppCompatTextView {
    public d0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
