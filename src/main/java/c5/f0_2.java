package c5;

import com.facebook.internal.Utility;

/** Facebook's Utility under its shrunk name: x tells whether data processing is restricted. */
public final class f0_2 {
    public static final f0_2 a = new f0_2();

    public static boolean x() {
        return Utility.isDataProcessingRestricted();
    }
}
