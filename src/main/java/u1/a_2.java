package u1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** ViewBinding under the short name and member (b = getRoot) that the shrunk bindings implement. */
public interface a_2 extends ViewBinding {
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
