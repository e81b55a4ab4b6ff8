// Stand-in: the billing library's internal immutable list; p() copies a list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class w3_2 {
    public static <T> List<T> p(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
