package r4;

import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

/** Facebook's RestrictiveDataManager under its shrunk name: b tells whether it is on, a() turns it on. */
public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;

    public void a() {
        RestrictiveDataManager.enable();
    }
}
