/*
 * Exposes a status bar view, a Material TabLayout and a ViewPager2 from the inflated layout, each
 * looked up once by id from the root in the constructor.
 */
package com.wellano.plane.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wellano.plane.R;

// Binding for res/layout/fragment_course.xml.
public class FragmentCourseBinding extends ViewDataBinding {
    public final View statusBarCourse;
    /**
     * The binding does not connect this TabLayout to videoPager; whoever uses the binding has to
     * link them.
     */
    public final TabLayout tablayout;
    public final ViewPager2 videoPager;

    public FragmentCourseBinding(View root) {
        super(root);
        statusBarCourse = root.findViewById(R.id.status_bar_course);
        tablayout = root.findViewById(R.id.tablayout);
        videoPager = root.findViewById(R.id.video_pager);
    }
}
