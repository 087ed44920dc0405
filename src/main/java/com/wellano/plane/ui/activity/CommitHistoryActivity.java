/*
 * Lists the device's past feedback submissions in a RecyclerView. initView builds the adapter over
 * commitList, and initData sends one paged request keyed by the device UUID and the user token.
 * The response callback parses the JSON. On the first page it records the total and page count and
 * replaces the list contents; on later pages it appends rows through the adapter. commitList is
 * the adapter's backing list, so it is cleared and refilled rather than reassigned.
 */
package com.wellano.plane.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.wellano.plane.R;
import com.wellano.plane.adapter.CommitAdapter;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivityCommitHistoryBinding;
import com.wellano.plane.util.DeviceUuidFactory;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class CommitHistoryActivity extends BaseActivity {

    private ActivityCommitHistoryBinding binding;
    /**
     * Backing list handed to CommitAdapter in initCommitAdapter; the response handler mutates this
     * same instance so the adapter sees every change.
     */
    private ArrayList commitList=new ArrayList();
    /**
     * Holds the rows of the latest first-page response; later pages are appended to it as well.
     */
    private ArrayList dataList=new ArrayList();
    private CommitAdapter commitAdapter;
    private int pageSize=10;//条数
    private int pageIndex=1;//页码
    private int total=0;//总数
    private int totalPage=1;//总页数
    private boolean loadFlag=true;
    private boolean showMore=true;//显示更多


    @Override
    protected void getBinding() {
        binding=(ActivityCommitHistoryBinding) dataBinding;
    }

    @Override
    protected void initData() {
        getHistoryData();
    }

    @Override
    protected void initListen() {
        binding.ivCommitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Page size and page index go out as strings, with app id "plane" and the device UUID as imei.
     * Network errors are only logged, and an exception thrown while building or sending the
     * request is swallowed, so the list stays empty and the empty view shows.
     */
    private void getHistoryData() {
        try{
            ReqFeedBackList reqFeedBackList=new ReqFeedBackList();
            reqFeedBackList.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            reqFeedBackList.setPageSize(String.valueOf(pageSize));
            reqFeedBackList.setPageIndex(String.valueOf(pageIndex));
            reqFeedBackList.setAppId("plane");
            reqFeedBackList.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.getData(reqFeedBackList, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response= ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:"+response);
                    if(ResponseUtils.isSuccess(response)){
                        Gson gson=new Gson();
                        RespFeedBackListBean bean=gson.fromJson(response, RespFeedBackListBean.class);
                        // Only code "0" is handled; any other code is logged and leaves the list
                        // untouched.
                        if(bean!=null&& "0".equals(bean.getCode())){
                            // The total is read only for page 1 so later pages don't recompute it;
                            // parseInt needs a numeric string here.
                            if(EmptyUtils.isNotEmpty(bean.getTotal())&&pageIndex==1){
                                total=Integer.parseInt(bean.getTotal());
                                //返回数据的总页数
                                totalPage=(total/pageSize)+((total%pageSize>0)?1:0);
                                Log.d(TAG, "返回 -total :"+total);
                                Log.d(TAG, "返回 -totalPage :"+totalPage);
                            }
                            loadFlag=true;
                            if(bean.getRows()!=null&&bean.getRows().size()>0){
                                // First page: the rows replace commitList's contents via clear and
                                // addAll, then the whole adapter is redrawn.
                                if(pageIndex==1){
                                    dataList= (ArrayList) bean.getRows();
                                    commitList.clear();
                                    commitList.addAll(dataList);
                                    commitAdapter.notifyDataSetChanged();
                                }else{
                                    // Later pages: rows are appended to dataList and, through
                                    // addData, to the adapter's own list.
                                    dataList.addAll(bean.getRows());
                                    commitAdapter.addData(bean.getRows());
                                }
                            }
                        }else{
                            Log.d(TAG, "onResponse: eeeeeeeeeeeeeeeeeeeeeee");
                        }
                    }
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    protected void initView() {
        initCommitAdapter();

    }

    private void initCommitAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvCommit.setLayoutManager(linearLayoutManager);
        commitAdapter=new CommitAdapter(R.layout.item_commit, commitList);
        binding.rvCommit.setAdapter(commitAdapter);
        // Shown whenever commitList has no rows, including before the response arrives and after
        // any failed request.
        commitAdapter.setEmptyView(R.layout.message_empty_layout);
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarCommit.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_history;
    }
}
