package androidx.lifecycle;

/**
 * MutableLiveData under the short name that the shrunk code uses, with its short member names:
 * k sets the value, l posts it from any thread, d reads it.
 */
public class u_2<T> extends MutableLiveData<T> {

    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public void l(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }
}
