/*
 * Mutable reference box for an object shared and changed across closures.
 */
package runtime;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
