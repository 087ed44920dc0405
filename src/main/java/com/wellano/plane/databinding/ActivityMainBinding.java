/*
 * Exposes the layout's ViewPager2 and Material BottomNavigationView, found once by id in the root
 * view when the binding is constructed. Either one is null if its id is missing.
 */
package com.wellano.plane.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.plane.R;

// Binding for res/layout/activity_main.xml.
public class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public final BottomNavigationView bnv;

    public ActivityMainBinding(View root) {
        super(root);
        pager = root.findViewById(R.id.pager);
        bnv = root.findViewById(R.id.bnv);
    }
}
