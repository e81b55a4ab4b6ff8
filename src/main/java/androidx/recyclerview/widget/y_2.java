package androidx.recyclerview.widget;

/** ListUpdateCallback under its R8 name: a = onMoved, b = onInserted, c = onRemoved, d = onChanged. */
public interface y_2 extends ListUpdateCallback {
    void a(int fromPosition, int toPosition);

    void b(int position, int count);

    void c(int position, int count);

    void d(int position, int count, Object payload);

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        a(fromPosition, toPosition);
    }

    @Override
    default void onInserted(int position, int count) {
        b(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        c(position, count);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        d(position, count, payload);
    }
}
