package androidx.recyclerview.widget;

/** DiffUtil under its R8 name; e is ItemCallback: a = areContentsTheSame, b = areItemsTheSame, c = getChangePayload. */
public final class s {
    public abstract static class e extends DiffUtil.ItemCallback<Object> {
        public abstract boolean a(Object oldItem, Object newItem);

        public abstract boolean b(Object oldItem, Object newItem);

        public Object c(Object oldItem, Object newItem) {
            return null;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, Object newItem) {
            return c(oldItem, newItem);
        }
    }
}
