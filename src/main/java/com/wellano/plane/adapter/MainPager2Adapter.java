/*
 * Feeds a ViewPager2 three fragments for the home, course and personal pages, stored by position
 * in a static sparse array.
 */
package com.wellano.plane.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.ui.fragment.HomeFragment;
import com.wellano.plane.ui.fragment.MyFragment;
import com.wellano.plane.ui.fragment.CourseFragment;

public class MainPager2Adapter  extends FragmentStateAdapter {

    public static int ONE = 0;
    public static int TWO = 1;
    public static int THREE = 2;

    /**
     * Static, so every adapter instance shares it; each constructor call replaces the three
     * entries with new fragment objects.
     */
    private static final SparseArray<BaseFragment> arr = new SparseArray<>();

    public MainPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        arr.put(ONE,new HomeFragment());
        arr.put(TWO,new CourseFragment());
        arr.put(THREE,new MyFragment());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Returns the stored instance rather than building a new one, so valid positions are 0 to
        // 2, matching ONE, TWO and THREE.
        return arr.get(position);
    }

    @Override
    public int getItemCount() {
        // Three once the constructor has run.
        return arr.size();
    }
}
