/*
 * Shows a vertical list of saved course records, each built from flags, string sets and totals
 * stored in the "db" SharedPreferences file, and opens a detail screen when one is tapped. Each
 * time the fragment resumes, onResume reads a flag, a set and a total for each numbered key and
 * adds a row only where the flag is true. onPause empties the list and re-arms isFirst, so the
 * rows are rebuilt from storage on the next resume. The click listener maps a row's title text
 * back to a fixed video_type value for DetailsActivity, so each title used in onResume must also
 * appear in the switch.
 */
package com.wellano.plane.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellano.plane.R;
import com.wellano.plane.SfApp;
import com.wellano.plane.adapter.RecordTwoAdapter;
import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.bean.RecodeTwoResponse;
import com.wellano.plane.databinding.FragmentRecordTwoBinding;
import com.wellano.plane.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Fragment whose rows are rebuilt from SharedPreferences on every resume and cleared on every
 * pause.
 */
public class RecordTwoFragment extends BaseFragment {

    /**
     * Set in initBinding by casting the base class's dataBinding, so it is null until that call.
     */
    private FragmentRecordTwoBinding binding;
    /**
     * Created in initAdapter and used by initListen, onResume and onPause, so initView must run
     * before any of them.
     */
    private RecordTwoAdapter adapter;


    @Override
    protected void initBinding() {
        // The cast only succeeds if the inflated layout is fragment_record_two, the id returned by
        // getLayoutId.
        binding = (FragmentRecordTwoBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        // Needs adapter to be non-null, so it depends on initAdapter having run first.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Chooses the target from the title TextView inside the clicked row, not from list
                // data; a title with no matching case leaves the click with no effect.
                switch (((TextView) view.findViewById(R.id.tv_title)).getText().toString()) {
                    case "店铺装修":
                        // Each case starts the same activity and differs only in the video_type
                        // extra, which is passed as a string.
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1824"));
                        break;
                    case "海报设计":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1828"));
                        break;
                    case "室内设计":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1831"));
                        break;
                    case "品牌Logo":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1830"));
                        break;
                    case "电商设计":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1829"));
                        break;
                    case "平面设计基本功修炼":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1825"));
                        break;
                    case "平面设计能力拔高篇":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1826"));
                        break;
                    case "平面设计重点突破篇":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1827"));
                        break;
                    case "从PS的界面和工作区开始":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156122"));
                        break;
                    case "图层与组的关系":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156123"));
                        break;
                    case "最基础的修图工具":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156124"));
                        break;
                    case "基础的修图工具":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156125"));
                        break;
                    case "最常用的抠图工具":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156126"));
                        break;
                    case "钢笔的使用方法":
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156127"));
                        break;
                }
            }
        });
    }

    /**
     * Left empty on purpose of the override; nothing here adjusts for the status bar.
     */
    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    protected void initView() {
        // Attaches the list and adapter; listeners and data loading rely on the adapter this
        // creates.
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvTwo.setLayoutManager(manager);
        // The adapter holds the same list instance that onResume fills and onPause clears, so
        // notifyDataSetChanged is enough to refresh it.
        adapter = new RecordTwoAdapter(R.layout.item_record_two,list);
        binding.rvTwo.setAdapter(adapter);
        // Shown by the adapter whenever list is empty, for example when no flag is set or after
        // onPause clears it.
        adapter.setEmptyView(R.layout.study_empty);

    }

    @Override
    protected void initData() {

    }

    /**
     * Backing rows for the adapter; only ever mutated in place so the adapter keeps seeing it.
     */
    private ArrayList<RecodeTwoResponse> list = new ArrayList<>();
    /**
     * True means the next onResume must rebuild list from storage; onPause sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Each set mirrors one stored "listN" string set, and its size becomes the done count for row
     * N. The sets are never cleared, so they keep every string loaded while the fragment lives.
     */
    private Set<String> positionList1 = new HashSet<>();
    private Set<String>  positionList2 = new HashSet<>();
    private Set<String> positionList3 = new HashSet<>();
    private Set<String>  positionList4 = new HashSet<>();
    private Set<String> positionList5 = new HashSet<>();
    private Set<String>  positionList6 = new HashSet<>();
    private Set<String> positionList7 = new HashSet<>();
    private Set<String>  positionList8 = new HashSet<>();
    private Set<String> positionList10 = new HashSet<>();
    private Set<String>  positionList11 = new HashSet<>();
    private Set<String> positionList12 = new HashSet<>();
    private Set<String>  positionList13 = new HashSet<>();
    private Set<String> positionList14 = new HashSet<>();
    private Set<String>  positionList15 = new HashSet<>();

    /**
     * Merges the stored set for key into positionList and returns that same set, so callers can
     * assign the result back to the field.
     */
    private Set<String> getSharedPreferencesValue(
            String key,
            Set<String> positionList) {
        // Throws NullPointerException if the fragment is not attached to an activity when this
        // runs.
        Set<String> stored = Objects.requireNonNull(getActivity())
                .getSharedPreferences("db", Context.MODE_PRIVATE)
                .getStringSet(key, null);
        // A missing key yields null, in which case positionList is returned unchanged.
        if (stored != null) {
            positionList.addAll(stored);
        }
        // For example, if positionList holds {"1"} and storage holds {"1","3"}, the returned set
        // is {"1","3"} with size 2.
        return positionList;
    }

    /**
     * Reads the stored total for a row, defaulting to 0 when the key was never written.
     */
    private int getMaxTotal(
            String key
    ){
        // Like getSharedPreferencesValue, this requires an attached activity or it throws.
        return Objects.requireNonNull(getActivity())
                .getSharedPreferences("db", Context.MODE_PRIVATE)
                .getInt(key,0);
    }

    /**
     * Builds the rows only once per resume cycle; isFirst prevents a second build until onPause
     * clears the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without this guard a repeated onResume would append duplicate rows to list.
        if (isFirst) {

            // Flags are read through SfApp.context, while sets and totals go through the activity;
            // both open the same "db" file name.
            boolean add1 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add1", false);
            boolean add2 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add2", false);
            boolean add3 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add3", false);
            boolean add4 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add4", false);
            boolean add5 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add5", false);
            boolean add6 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add6", false);
            boolean add7 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add7", false);
            boolean add8 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add8", false);
            boolean add10 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add10", false);
            boolean add11 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add11", false);
            boolean add12 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add12", false);
            boolean add13 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add13", false);
            boolean add14 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add14", false);
            boolean add15 = SfApp.context.getSharedPreferences("db", Context.MODE_PRIVATE).getBoolean("add15", false);
            // Each listN, totalN and addN share the same suffix, so all three keys must be written
            // together for a row to show consistent numbers.
            positionList1=  getSharedPreferencesValue("list1",positionList1);
            int total1 = getMaxTotal("total1");
            positionList2=  getSharedPreferencesValue("list2",positionList2);
            int total2 = getMaxTotal("total2");
            positionList3=  getSharedPreferencesValue("list3",positionList3);
            int total3 = getMaxTotal("total3");
            positionList4=  getSharedPreferencesValue("list4",positionList4);
            int total4 = getMaxTotal("total4");
            positionList5=  getSharedPreferencesValue("list5",positionList5);
            int total5 = getMaxTotal("total5");
            positionList6=  getSharedPreferencesValue("list6",positionList6);
            int total6 = getMaxTotal("total6");
            positionList7=  getSharedPreferencesValue("list7",positionList7);
            int total7 = getMaxTotal("total7");
            positionList8=  getSharedPreferencesValue("list8",positionList8);
            int total8 = getMaxTotal("total8");
            positionList10=  getSharedPreferencesValue("list10",positionList10);
            int total10 = getMaxTotal("total10");
            positionList11=  getSharedPreferencesValue("list11",positionList11);
            int total11 = getMaxTotal("total11");
            positionList12=  getSharedPreferencesValue("list12",positionList12);
            int total12 = getMaxTotal("total12");
            positionList13=  getSharedPreferencesValue("list13",positionList13);
            int total13 = getMaxTotal("total13");
            positionList14=  getSharedPreferencesValue("list14",positionList14);
            int total14 = getMaxTotal("total14");
            positionList15=  getSharedPreferencesValue("list15",positionList15);
            int total15 = getMaxTotal("total15");

            // Rows are added in fixed key order, so on-screen order follows the numbering, not
            // when items were stored. Example: add3 true, list3 = {"0","2"} and total3 = 5 give
            // the 室内设计 row a count of 2 and a total of 5.
            if (add1) {
                list.add(new RecodeTwoResponse(R.drawable.one, "店铺装修",positionList1.size(),total1));
            }
            if (add2) {
                list.add(new RecodeTwoResponse(R.drawable.two, "海报设计",positionList2.size(),total2));
            }
            if (add3) {
                list.add(new RecodeTwoResponse(R.drawable.three, "室内设计",positionList3.size(),total3));
            }
            if (add4) {
                list.add(new RecodeTwoResponse(R.drawable.four, "品牌Logo",positionList4.size(),total4));
            }
            if (add5) {
                list.add(new RecodeTwoResponse(R.drawable.five, "电商设计",positionList5.size(),total5));
            }
            if (add6) {
                list.add(new RecodeTwoResponse(R.drawable.picture1, "平面设计基本功修炼",positionList6.size(),total6));
            }
            if (add7) {
                list.add(new RecodeTwoResponse(R.drawable.picture2, "平面设计能力拔高篇",positionList7.size(),total7));
            }
            if (add8) {
                list.add(new RecodeTwoResponse(R.drawable.picture3, "平面设计重点突破篇",positionList8.size(),total8));
            }
            if (add10) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj10, "从PS的界面和工作区开始",positionList10.size(),total10));
            }
            if (add11) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj11, "图层与组的关系",positionList11.size(),total11));
            }
            if (add12) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj12, "最基础的修图工具",positionList12.size(),total12));
            }
            if (add13) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj13, "基础的修图工具",positionList13.size(),total13));
            }
            if (add14) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj14, "最常用的抠图工具",positionList14.size(),total14));
            }
            if (add15) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj15, "钢笔的使用方法",positionList15.size(),total15));
            }


            // One full refresh after all rows are added, since the list may have gone from empty
            // to several rows.
            adapter.notifyDataSetChanged();
            // Cleared only after the list is rebuilt, so the next onResume skips the build until
            // onPause runs.
            isFirst = false;
        }

    }

    /**
     * Clears the rows so the next resume shows fresh stored values instead of stale ones.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The adapter shares this list, so clearing it and notifying switches the view to the
        // empty layout.
        list.clear();
        adapter.notifyDataSetChanged();
        // Re-arms onResume to rebuild the list from SharedPreferences.
        isFirst = true;

    }
    /**
     * Layout inflated by the base class; must match the FragmentRecordTwoBinding cast in
     * initBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_two;
    }

}
