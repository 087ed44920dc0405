/*
 * Holds the layout's only RecyclerView, taken from the root by a single id lookup in the
 * constructor. The binding configures nothing on it.
 */
package com.wellano.plane.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;

// Binding for res/layout/fragment_record_two.xml.
public class FragmentRecordTwoBinding extends ViewDataBinding {
    public final RecyclerView rvTwo;

    public FragmentRecordTwoBinding(View root) {
        super(root);
        rvTwo = root.findViewById(R.id.rv_two);
    }
}
