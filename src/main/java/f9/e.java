package f9;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.tabs.TabLayout;

/** Material's TabLayout under its R8 name; f is its colour list of normal and selected tab text. */
public class e extends TabLayout {
    public e(Context context) {
        super(context);
    }

    public static ColorStateList f(int normalColor, int selectedColor) {
        return new ColorStateList(new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET}, new int[]{selectedColor, normalColor});
    }
}
