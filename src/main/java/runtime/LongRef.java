/*
 * Mutable long box for a value shared and changed across closures.
 */
package runtime;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
