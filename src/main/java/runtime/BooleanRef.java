/*
 * Mutable boolean box that lets callbacks share and update one flag.
 */
package runtime;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
