/*
 * A mutable holder for one Cursor that both constructors leave null; the ViewBindings argument is
 * ignored.
 */
package app.dynamite;

import android.database.Cursor;

import androidx.viewbinding.ViewBindings;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(ViewBindings viewBindings) {}
}
