package app.main2;

import androidx.lifecycle.u_2;

/**
 * The LiveData of this package's view models: androidx's MutableLiveData with the short member
 * names (k sets, l posts, d reads) that their code calls.
 */
public class MutableLiveData<T> extends u_2<T> {

    public MutableLiveData() {
        super();
    }

    public MutableLiveData(T value) {
        super(value);
    }
}
