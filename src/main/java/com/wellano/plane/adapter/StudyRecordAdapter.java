/*
 * Supplies a ViewPager2 with three study-record fragments, kept by position in a static sparse
 * array and returned from createFragment.
 */
package com.wellano.plane.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.ui.fragment.RecordOneFragment;
import com.wellano.plane.ui.fragment.RecordThreeFragment;
import com.wellano.plane.ui.fragment.RecordTwoFragment;

public class StudyRecordAdapter extends FragmentStateAdapter {

    public static int ONE = 0;
    public static int TWO = 1;
    public static int THREE = 2;

    /**
     * Shared by all instances because it is static; each new adapter puts fresh fragments under
     * keys 0, 1 and 2, replacing the earlier ones.
     */
    private static final SparseArray<BaseFragment> arr = new SparseArray<>();


    public StudyRecordAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        arr.put(ONE,new RecordOneFragment());
        arr.put(TWO,new RecordTwoFragment());
        arr.put(THREE,new RecordThreeFragment());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return arr.get(position);
    }

    @Override
    public int getItemCount() {
        // Equals 3 after construction, which limits the pager to positions 0 through 2.
        return arr.size();
    }
}
