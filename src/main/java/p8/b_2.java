package p8;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Material's MaterialAlertDialogBuilder under its R8 name: c is the dialog's background, d() applies it. */
public class b_2 extends MaterialAlertDialogBuilder {
    public Drawable c;

    public b_2(Context context) {
        super(context);
    }

    public b_2 d() {
        setBackground(c);
        return this;
    }
}
