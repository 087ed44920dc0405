/*
 * Shows a fixed vertical list of fourteen design course topics and opens DetailsActivity for the
 * tapped one. Row position links the two tables kept here: list supplies each row's image and
 * title, and map turns the same position into the video_type string sent to the details screen.
 * initListen attaches its listener to the adapter that initView creates, so initView must run
 * first.
 */
package com.wellano.plane.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellano.plane.R;
import com.wellano.plane.adapter.RecordOneAdapter;
import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.bean.RecodeResponse;
import com.wellano.plane.databinding.FragmentRecordOneBinding;
import com.wellano.plane.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordOneFragment extends BaseFragment {
    private RecordOneAdapter adapter;
    private FragmentRecordOneBinding binding;
    /**
     * Row data, filled once by initList and emptied in onDestroy.
     */
    private ArrayList<RecodeResponse> list = new ArrayList<>();
    /**
     * Maps row position to video type. Key n belongs to the nth item added in initList, so
     * reordering or inserting rows means updating both tables together.
     */
    private Map<Integer, String> map = new HashMap<>();

    @Override
    protected void initBinding() {
        binding = (FragmentRecordOneBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // map.get returns null for a position without an entry, and that null would be
                // passed as video_type.
                startActivity(new Intent(requireActivity(),DetailsActivity.class).putExtra("video_type",map.get(position)));
            }

        });
    }

    @Override
    protected void initView() {
        initAdapter();

        initMap();

    }

    private void initMap() {
        // Keys 0 to 13 match the fourteen rows of list one to one.
        map.put(0, "1824");
        map.put(1, "1828");
        map.put(2, "1831");
        map.put(3, "1830");
        map.put(4, "1829");
        map.put(5, "1825");
        map.put(6, "1826");
        map.put(7, "1827");
        map.put(8, "156122");
        map.put(9, "156123");
        map.put(10, "156124");
        map.put(11, "156125");
        map.put(12, "156126");
        map.put(13, "156127");
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvOne.setLayoutManager(linearLayoutManager);
        // The list must be filled before the adapter is built from it, since the adapter receives
        // this same list object.
        initList();
        adapter = new RecordOneAdapter(R.layout.item_record_one, list);
        binding.rvOne.setAdapter(adapter);
    }

    private void initList() {

        // The two trailing zeros are the same for every row.
        list.add(new RecodeResponse(R.drawable.one, "店铺装修", 0,0));

        list.add(new RecodeResponse(R.drawable.two, "海报设计", 0,0));

        list.add(new RecodeResponse(R.drawable.three, "室内设计", 0,0));

        list.add(new RecodeResponse(R.drawable.four, "品牌Logo", 0,0));

        list.add(new RecodeResponse(R.drawable.five, "电商设计", 0,0));

        list.add(new RecodeResponse(R.drawable.picture1, "平面设计基本功修炼", 0,0));

        list.add(new RecodeResponse(R.drawable.picture2, "平面设计能力拔高篇", 0,0));

        list.add(new RecodeResponse(R.drawable.picture3, "平面设计重点突破篇", 0,0));

        list.add(new RecodeResponse(R.drawable.pmsj10, "从PS的界面和工作区开始", 0,0));

        list.add(new RecodeResponse(R.drawable.pmsj11, "图层与组的关系", 0,0));
        list.add(new RecodeResponse(R.drawable.pmsj12, "最基础的修图工具", 0,0));
        list.add(new RecodeResponse(R.drawable.pmsj13, "基础的修图工具", 0,0));
        list.add(new RecodeResponse(R.drawable.pmsj14, "最常用的抠图工具", 0,0));
        list.add(new RecodeResponse(R.drawable.pmsj15, "钢笔的使用方法", 0,0));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the row data when the fragment is destroyed; the adapter was built on this same
        // list object.
        list.clear();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_one;
    }

    @Override
    protected void initStatusBarHeight() {
    }
}
