package c5;

import com.facebook.internal.Validate;

import java.util.Collection;

/** Facebook's Validate under its shrunk name: c requires a non-empty batch without nulls. */
public final class g0_2 {
    public static void c(Collection<?> requests) {
        Validate.notEmptyAndContainsNoNulls(requests, "requests");
    }
}
