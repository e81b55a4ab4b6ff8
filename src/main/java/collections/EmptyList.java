package collections;

import java.util.List;

/** kotlin.collections.EmptyList under another name. */
public final class EmptyList {
    public static final List<Object> INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
