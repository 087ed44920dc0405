/*
 * Shows a course screen whose tab strip and ViewPager2 stay in step. initView adds tabs from the
 * labels in arr, gives the pager a StudyRecordAdapter, then links the two with a TabLayoutMediator
 * that names each tab from the same array.
 */
package com.wellano.plane.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wellano.plane.R;
import com.wellano.plane.adapter.StudyRecordAdapter;
import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.databinding.FragmentCourseBinding;
import com.wellano.plane.util.StatusBarUtils;

import java.util.Objects;

public class CourseFragment extends BaseFragment {
    private FragmentCourseBinding binding;
    private String[] arr = new String[]{"全部课程", "正在学习", "学习完成"};


    @Override
    protected void initStatusBarHeight() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        binding.statusBarCourse.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(activity);
    }

    @Override
    protected void initBinding() {
        // This cast holds only while getLayoutId returns fragment_course.
        binding = (FragmentCourseBinding) dataBinding;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The adapter must be set before bindTabAndPager2 runs, because TabLayoutMediator.attach
        // throws when the pager has no adapter.
        initTablayout();
        initPager2();
        bindTabAndPager2();
    }

    private void bindTabAndPager2() {
        // On attach the mediator rebuilds the tabs from the adapter's pages and indexes arr by
        // position, so the adapter must not report more pages than arr holds.
        new TabLayoutMediator(binding.tablayout, binding.videoPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(arr[position]);
            }
        }).attach();
    }

    private void initPager2() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        binding.videoPager.setAdapter(new StudyRecordAdapter(activity));
        // With three pages and a limit of three, every page stays alive once created.
        binding.videoPager.setOffscreenPageLimit(arr.length);
    }

    private void initTablayout() {
        for (int i = 0, mCount = arr.length; i < mCount; i++) {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(arr[i]));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }
}
