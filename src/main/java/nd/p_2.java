package nd;

import java.util.List;

/** kotlin.collections.EmptyList under another name (v = INSTANCE). */
public final class p_2 {
    public static final List v = kotlin.collections.EmptyList.INSTANCE;
}
