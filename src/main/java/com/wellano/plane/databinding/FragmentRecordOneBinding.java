/*
 * Exposes the layout's single RecyclerView, found once by id in the root during construction. The
 * binding sets no adapter on it.
 */
package com.wellano.plane.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;

// Binding for res/layout/fragment_record_one.xml.
public class FragmentRecordOneBinding extends ViewDataBinding {
    public final RecyclerView rvOne;

    public FragmentRecordOneBinding(View root) {
        super(root);
        rvOne = root.findViewById(R.id.rv_one);
    }
}
