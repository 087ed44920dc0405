/*
 * Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served).
 * A binding holds the root view of its layout; the hand-written subclasses in
 * com.wellano.plane.databinding look up their fields from it.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
