/*
 * Builds a vertical list of course entries from flags, string sets and totals stored in the "db"
 * shared preferences, and opens DetailsActivity with a per-title "video_type" extra when an entry
 * is tapped. initAdapter binds the RecyclerView to the shared list field, and onResume fills that
 * list once per visible period, guarded by isFirst. onStop clears the list and resets isFirst, so
 * each return to the foreground rebuilds the entries from storage. Item clicks are dispatched on
 * the title text shown in the row, not on the row position.
 */
package com.wellano.plane.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellano.plane.R;
import com.wellano.plane.SfApp;
import com.wellano.plane.adapter.RecordTwoAdapter;
import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.bean.RecodeTwoResponse;
import com.wellano.plane.databinding.FragmentRecordThreeBinding;
import com.wellano.plane.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RecordThreeFragment extends BaseFragment {

    private FragmentRecordThreeBinding binding;
    /**
     * Created in initAdapter, which runs from initView, and used in initListen and onResume, so it
     * must exist before either of those runs.
     */
    private RecordTwoAdapter adapter;
    /**
     * Backing data handed to the adapter; onResume appends to it and onStop empties it, so it
     * holds only the entries from the latest rebuild.
     */
    private ArrayList<RecodeTwoResponse> list = new ArrayList<>();

    /**
     * True when the list must be rebuilt on the next onResume; it starts true, onStop sets it back
     * to true and onResume sets it false after filling the list.
     */
    private boolean isFirst = true;
    /**
     * Each positionListN gathers the stored string set "listN" with addAll and is never cleared,
     * so across several onResume calls it holds the union of every set read since the fragment was
     * created; its size is the first count shown for entry N.
     */
    private Set<String> positionList1 = new HashSet<>();
    private Set<String> positionList2 = new HashSet<>();
    private Set<String> positionList3 = new HashSet<>();
    private Set<String> positionList4 = new HashSet<>();
    private Set<String> positionList5 = new HashSet<>();
    private Set<String> positionList6 = new HashSet<>();
    private Set<String> positionList7 = new HashSet<>();
    private Set<String> positionList8 = new HashSet<>();


    /**
     * Same role as positionList1 to positionList8, for the keys "list10" to "list15".
     */
    private Set<String> positionList10 = new HashSet<>();
    private Set<String> positionList11 = new HashSet<>();
    private Set<String> positionList12 = new HashSet<>();
    private Set<String> positionList13 = new HashSet<>();
    private Set<String> positionList14 = new HashSet<>();
    private Set<String> positionList15 = new HashSet<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_three;
    }

    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBinding() {
        // The base class supplies dataBinding; the cast assumes getLayoutId's layout produces a
        // FragmentRecordThreeBinding.
        binding = (FragmentRecordThreeBinding) dataBinding;
    }

    @Override
    protected void initView() {
        initAdapter();
    }


    @Override
    protected void initListen() {
        // Registers the click handler on the adapter, so initView must already have created it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the title from the tapped row's tv_title view and uses that text to pick
                // the extra; a title matching no case starts nothing.
                TextView tvTitle = view.findViewById(R.id.tv_title);
                String s = tvTitle.getText().toString();
                // Because the match is on text, the order in which onResume adds entries does not
                // affect which "video_type" is sent.
                switch (s) {
                    case "店铺装修": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1824"));
                        break;
                    }
                    case "海报设计": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1828"));
                        break;
                    }
                    case "平面设计基本功修炼": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1825"));
                        break;
                    }
                    case "平面设计能力拔高篇": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1826"));
                        break;
                    }
                    case "平面设计重点突破篇": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1827"));
                        break;
                    }
                    case "电商设计": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1829"));
                        break;
                    }
                    case "品牌Logo": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1830"));
                        break;
                    }
                    case "室内设计": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "1831"));
                        break;
                    }

                    // The six cases below cover the entries that onResume builds from keys 10 to
                    // 15.
                    case "从PS的界面和工作区开始": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156122"));
                        break;
                    }
                    case "图层与组的关系": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156123"));
                        break;
                    }
                    case "最基础的修图工具": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156124"));
                        break;
                    }
                    case "最常用的抠图工具": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156126"));
                        break;
                    }
                    case "基础的修图工具": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156125"));
                        break;
                    }
                    case "钢笔的使用方法": {
                        startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("video_type", "156127"));
                        break;
                    }
                }

            }
        });

    }


    private void initAdapter() {
        // A vertical LinearLayoutManager gives one entry per row in insertion order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvThree.setLayoutManager(linearLayoutManager);

        // Passes the list field, so later changes to list followed by a notify call are what the
        // adapter shows.
        adapter = new RecordTwoAdapter(R.layout.item_record_two, list);
        binding.rvThree.setAdapter(adapter);
        // The study_empty layout appears while list has no entries, for example when no stored
        // entry passes the checks in onResume.
        adapter.setEmptyView(R.layout.study_empty);


    }


    /**
     * Empties the list and resets isFirst so the next onResume builds it again; without the clear,
     * every resume would append a second copy of each entry.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (list.size() > 0) {
            list.clear();
        }
        isFirst = true;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only once per start/stop cycle; a resume that follows a pause without a stop keeps
        // the entries already built.
        if (isFirst) {

            // Each flag "addN" defaults to false, so an entry whose flag was never stored is not
            // shown.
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


            // SfApp.context and requireActivity both open the file named "db" in MODE_PRIVATE, so
            // all reads in this method come from the same store.
            SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            // A missing key gives null, and null is later treated as "not shown"; only a non-null
            // set is merged into positionList1.
            Set<String> list1 = sharedPreferences.getStringSet("list1", null);
            if (list1 != null) {
                positionList1.addAll(list1);
            }
            // "totalN" defaults to 0; it is shown as the second count and compared with the size
            // of the freshly read set.
            int total1 = sharedPreferences.getInt("total1", 0);
            SharedPreferences sharedPreferences2 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list2 = sharedPreferences2.getStringSet("list2", null);
            if (list2 != null) {
                positionList2.addAll(list2);
            }
            int total2 = sharedPreferences2.getInt("total2", 0);
            SharedPreferences sharedPreferences3 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list3 = sharedPreferences3.getStringSet("list3", null);
            if (list3 != null) {
                positionList3.addAll(list3);
            }
            int total3 = sharedPreferences3.getInt("total3", 0);
            SharedPreferences sharedPreferences4 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list4 = sharedPreferences4.getStringSet("list4", null);
            if (list4 != null) {
                positionList4.addAll(list4);
            }
            int total4 = sharedPreferences4.getInt("total4", 0);
            SharedPreferences sharedPreferences5 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list5 = sharedPreferences5.getStringSet("list5", null);
            if (list5 != null) {
                positionList5.addAll(list5);
            }
            int total5 = sharedPreferences5.getInt("total5", 0);
            SharedPreferences sharedPreferences6 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list6 = sharedPreferences6.getStringSet("list6", null);
            if (list6 != null) {
                positionList6.addAll(list6);
            }
            int total6 = sharedPreferences6.getInt("total6", 0);
            SharedPreferences sharedPreferences7 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list7 = sharedPreferences7.getStringSet("list7", null);
            if (list7 != null) {
                positionList7.addAll(list7);
            }
            int total7 = sharedPreferences7.getInt("total7", 0);
            SharedPreferences sharedPreferences8 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list8 = sharedPreferences8.getStringSet("list8", null);
            if (list8 != null) {
                positionList8.addAll(list8);
            }
            int total8 = sharedPreferences8.getInt("total8", 0);


            // Keys 10 to 15 repeat the same read pattern as keys 1 to 8.
            SharedPreferences sharedPreferences10 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list10 = sharedPreferences10.getStringSet("list10", null);
            if (list10 != null) {
                positionList10.addAll(list10);
            }
            int total10 = sharedPreferences10.getInt("total10", 0);
            SharedPreferences sharedPreferences11 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list11 = sharedPreferences11.getStringSet("list11", null);
            if (list11 != null) {
                positionList11.addAll(list11);
            }
            int total11 = sharedPreferences11.getInt("total11", 0);
            SharedPreferences sharedPreferences12 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list12 = sharedPreferences12.getStringSet("list12", null);
            if (list12 != null) {
                positionList12.addAll(list12);
            }
            int total12 = sharedPreferences12.getInt("total12", 0);
            SharedPreferences sharedPreferences13 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list13 = sharedPreferences13.getStringSet("list13", null);
            if (list13 != null) {
                positionList13.addAll(list13);
            }
            int total13 = sharedPreferences13.getInt("total13", 0);
            SharedPreferences sharedPreferences14 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list14 = sharedPreferences14.getStringSet("list14", null);
            if (list14 != null) {
                positionList14.addAll(list14);
            }
            int total14 = sharedPreferences14.getInt("total14", 0);
            SharedPreferences sharedPreferences15 = requireActivity().getSharedPreferences("db", Context.MODE_PRIVATE);
            Set<String> list15 = sharedPreferences15.getStringSet("list15", null);
            if (list15 != null) {
                positionList15.addAll(list15);
            }
            int total15 = sharedPreferences15.getInt("total15", 0);


            // An entry is added only if its flag is true, its stored set exists and that set's
            // size equals the stored total. Example: add4 true, list4 {"0","2","5"} and total4 3
            // add "品牌Logo" with 3 of 3; with total4 4 it is skipped. A stored empty set with total
            // 0 passes, giving 0 of 0.
            if (add1 && list1 != null && list1.size() == total1) {
                // The first count is the size of the accumulated positionList1, not of list1, so
                // it can exceed total1 if earlier reads held other strings.
                list.add(new RecodeTwoResponse(R.drawable.one, "店铺装修", positionList1.size(), total1));
            }

            // Entries are appended in key order, so the list always shows them from 1 through 15,
            // skipping those that fail their check.
            if (add2 && list2 != null && list2.size() == total2) {
                list.add(new RecodeTwoResponse(R.drawable.two, "海报设计", positionList2.size(), total2));
            }
            if (add3 && list3 != null && list3.size() == total3) {
                // Key 3 carries the title "室内设计", which the click handler maps by its text, not by
                // this key number.
                list.add(new RecodeTwoResponse(R.drawable.three, "室内设计", positionList3.size(), total3));
            }
            if (add4 && list4 != null && list4.size() == total4) {
                list.add(new RecodeTwoResponse(R.drawable.four, "品牌Logo", positionList4.size(), total4));
            }
            if (add5 && list5 != null && list5.size() == total5) {
                list.add(new RecodeTwoResponse(R.drawable.five, "电商设计", positionList5.size(), total5));
            }
            if (add6 && list6 != null && list6.size() == total6) {
                list.add(new RecodeTwoResponse(R.drawable.picture1, "平面设计基本功修炼", positionList6.size(), total6));
            }
            if (add7 && list7 != null && list7.size() == total7) {
                list.add(new RecodeTwoResponse(R.drawable.picture2, "平面设计能力拔高篇", positionList7.size(), total7));
            }
            if (add8 && list8 != null && list8.size() == total8) {
                list.add(new RecodeTwoResponse(R.drawable.picture3, "平面设计重点突破篇", positionList8.size(), total8));
            }


            // Checks for keys 10 to 15 work exactly as the one for key 1.
            if (add10 && list10 != null && list10.size() == total10) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj10, "从PS的界面和工作区开始", positionList10.size(), total10));
            }
            if (add11 && list11 != null && list11.size() == total11) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj11, "图层与组的关系", positionList11.size(), total11));
            }
            if (add12 && list12 != null && list12.size() == total12) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj12, "最基础的修图工具", positionList12.size(), total12));
            }
            if (add13 && list13 != null && list13.size() == total13) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj13, "基础的修图工具", positionList13.size(), total13));
            }
            if (add14 && list14 != null && list14.size() == total14) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj14, "最常用的抠图工具", positionList14.size(), total14));
            }
            if (add15 && list15 != null && list15.size() == total15) {
                list.add(new RecodeTwoResponse(R.drawable.pmsj15, "钢笔的使用方法", positionList15.size(), total15));
            }
            // Refreshes the RecyclerView after all entries are appended, so rows are redrawn once
            // rather than per addition.
            adapter.notifyDataSetChanged();
            // Blocks further rebuilds until onStop sets the flag again, which prevents duplicate
            // rows on repeated resumes.
            isFirst = false;
        }
    }
}
