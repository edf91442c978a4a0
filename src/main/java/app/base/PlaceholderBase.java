/*
 * Final subclass of f_2 whose constructor passes only nulls and zero.
 */
package app.base;

import y6.f_2;

public final class PlaceholderBase extends f_2 {
    protected PlaceholderBase() {
        super(null, null, 0, null, null, null);
    }
}
