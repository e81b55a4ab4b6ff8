package androidx.lifecycle;

/** MutableLiveData under its R8 name: d = getValue, j = setValue, k = postValue. */
public class v_2<T> extends MutableLiveData<T> {
    public v_2() {
    }

    public v_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }
}
