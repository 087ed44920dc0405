/*
 * Wraps one RecyclerView, looked up by id in the root when the binding is built. Its adapter and
 * layout manager are left to the code using the binding.
 */
package com.wellano.plane.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;

// Binding for res/layout/fragment_record_three.xml.
public class FragmentRecordThreeBinding extends ViewDataBinding {
    public final RecyclerView rvThree;

    public FragmentRecordThreeBinding(View root) {
        super(root);
        rvThree = root.findViewById(R.id.rv_three);
    }
}
