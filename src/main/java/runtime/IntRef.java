/*
 * Mutable int box for a value shared and changed across closures.
 */
package runtime;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
