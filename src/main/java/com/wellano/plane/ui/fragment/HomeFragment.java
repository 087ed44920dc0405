/*
 * Builds a home screen with an image banner, a vertical list filled from a video request, and
 * shortcut views that open detail or membership screens. initView creates the banner, the adapter
 * over the shared list, and a skeleton overlay. initData then requests page one of one video type,
 * appends up to three rows of the reply to that list, and hides the skeleton after a short delay.
 * Each shortcut sends users who are not logged in to the login flow. Otherwise it opens
 * DetailsActivity with a fixed video_type extra, or VipActivity when paying is switched on and the
 * user is not a VIP. setBannerList can replace the banner images with ones fetched by ad code.
 */
package com.wellano.plane.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.wellano.plane.R;
import com.wellano.plane.adapter.HomeAdapter;
import com.wellano.plane.api.AppService;
import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.bean.VideoResponse;
import com.wellano.plane.config.InitAdConfig;
import com.wellano.plane.databinding.FragmentHomeBinding;
import com.wellano.plane.ui.activity.DetailsActivity;
import com.wellano.plane.ui.activity.VipActivity;
import com.wellano.plane.util.LoginUtils;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;
import com.wellano.plane.util.newutil.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.request.RequestGetAdList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeFragment extends BaseFragment {

    /**
     * Created in initAdapter over list, and it must exist before initListen registers the item
     * click on it.
     */
    private HomeAdapter adapter;
    private FragmentHomeBinding binding;
    /**
     * Set by initSk; both request callbacks hide it, so it has to exist before a reply arrives.
     */
    private ViewSkeletonScreen skeletonScreen;
    private Banner banner;
    /**
     * Backing data for HomeAdapter. getData appends to this same object and then notifies the
     * adapter, so assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<VideoResponse.Row> list = new ArrayList<>();
    /**
     * Page number sent with the video request; it starts at 1.
     */
    private int currentPage = 1;

    /**
     * Ad materials from the last ad response that held any; each such response replaces this list
     * rather than merging into it.
     */
    private List<AdMaterialBean> bannerList = new ArrayList<>();
    /**
     * Typed as Object so that a drawable resource id can serve as a banner source before any ad
     * URLs arrive.
     */
    private List<Object> imageUrlData = new ArrayList<>();
    private List<VideoResponse.Row> freeList = new ArrayList<>();

    @Override
    protected void initStatusBarHeight() {
        // requireActivity throws if the fragment is not attached, so this runs only while it has a
        // host.
        binding.statusBarHome.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(requireActivity());
    }

    @Override
    protected void initBinding() {
        // The cast is valid only while getLayoutId returns fragment_home.
        binding = (FragmentHomeBinding) dataBinding;
    }

    @Override
    protected void initListen() {
       // Every shortcut handler below uses the same gate. A user who is not logged in gets the
       // login flow and stops there. With the pay flag on, a non-VIP user goes to VipActivity.
       // Everyone else opens DetailsActivity with that handler's video_type.
       binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1831"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1831"));
                }
            }
        });

        binding.llEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1830"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1830"));
                }
            }
        });
        // Every list row opens the same video type whatever its position, and it is the type that
        // initData loads.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1829"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1829"));
                }
            }
        });

        binding.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1824"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1824"));
                }
            }
        });

        binding.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1828"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1828"));
                }
            }
        });
        binding.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1831"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1831"));
                }
            }
        });
        binding.tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        startActivity(new Intent(requireActivity(), DetailsActivity.class).
                                putExtra("video_type", "1830"));
                    } else {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(requireActivity(), DetailsActivity.class).
                            putExtra("video_type", "1830"));
                }
            }
        });
        // This handler has no pay check, so any logged-in user goes straight to the details
        // screen.
        binding.llFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ResponseUtils.isLogin()) {
                    new LoginUtils(requireActivity()).authLogin();
                    return;
                }
                startActivity(new Intent(requireActivity(), DetailsActivity.class).
                        putExtra("video_type", "156123"));
            }
        });
    }

    @Override
    protected void initData() {
        getData("1829", currentPage);
    }

    private void getData(String videoType, int current) {
        // Each call builds a new client and Retrofit instance, with request and response bodies
        // logged.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor);
        // The base URL is read from the app_video_url preference, with a built-in default when it
        // is unset. Retrofit rejects a base URL whose path does not end in a slash, so a stored
        // value must keep it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SPUtils.getInstance().getString("app_video_url", "https://videos.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        AppService service = retrofit.create(AppService.class);
        Call<VideoResponse> call = service.getVideoData(videoType, current);
        // Retrofit runs the call in the background and on Android delivers these callbacks on the
        // main thread, so they can touch the adapter and views directly.
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                // body() is null for a non-2xx status; then nothing is added, but the adapter is
                // still notified and the skeleton still hides.
                VideoResponse videoResponse = response.body();
                if (videoResponse != null) {
                    // Only rows at index 0 to 2 are copied, keeping title and up-vote count. A
                    // 10-row reply adds 3 rows and a 2-row reply adds both. Rows are appended, so
                    // another call would grow the list further.
                    for (int i = 0; i < videoResponse.getRows().size(); i++) {
                        if (i < 3) {
                            list.add(new VideoResponse.Row(videoResponse.getRows().get(i).getTitle(), videoResponse.getRows().get(i).getUpVote()));
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // The skeleton hides 800 ms after a reply, compared with 500 ms after a failure.
                new Handler().postDelayed(() -> skeletonScreen.hide(), 800);
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable throwable) {
                new Handler().postDelayed(() -> skeletonScreen.hide(), 500);
                // Network failures show a short toast, and the list keeps whatever it already
                // held.
                ToastUtils.showShort("网络不佳,请稍后重试!");
            }
        });
    }

    @Override
    protected void initView() {
        initBanner();
        initAdapter();
        initSk();
    }

    private void initBanner() {
        banner = binding.banner;
        // Falls back to one local drawable so the banner has an image before any ads load.
        if (imageUrlData == null || imageUrlData.size() == 0) {
            imageUrlData.add(R.drawable.banner);
        }
        binding.banner.setBannerStyle(1);
        binding.banner.setImageLoader(new GlideImageLoader());
        banner.setImages(imageUrlData);
        banner.setBannerAnimation(Transformer.Default);
        // The banner rotates every 2000 ms. start() comes last, after the loader, images and
        // animation are set.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.start();
    }


    /**
     * 获取广告素材
     */
    public void setBannerList(String adCode) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(adCode);
            // Every ad request carries the fixed app id "plane" along with the caller's ad code.
            reqGetAdListBean.setAppId("plane");
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The wrapper is stripped from the raw text before the success check and the
                    // JSON parse both read it.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespAdBean bean = new Gson().fromJson(response, RespAdBean.class);
                        // A reply counts only when its code is the string "0" and it has data. An
                        // empty material list leaves the banner unchanged.
                        if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                            AdBean adBean = bean.getData();
                            if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                bannerList = adBean.getDataList();
                                List<String> imageUrlDataTemp = new ArrayList<>();
                                for (AdMaterialBean adMaterialBean : bannerList) {
                                    // The banner shows each material's cover image in list order,
                                    // so banner position i matches bannerList index i.
                                    imageUrlDataTemp.add(adMaterialBean.getCoverImage());
                                }
                                banner.update(imageUrlDataTemp);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are printed and otherwise
            // dropped.
            e.printStackTrace();
        }
    }

    private void initSk() {
        // The shimmer skeleton covers binding.sv at once, with a 1000 ms shimmer cycle, until a
        // getData callback hides it.
        skeletonScreen = Skeleton.bind(binding.sv)
                .load(R.layout.view_skeleton)
                .duration(1000)
                .color(R.color.shimmer_color)
                .show();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvHome.setLayoutManager(manager);
        // getData adds rows to this same list and then calls notifyDataSetChanged on this adapter.
        adapter = new HomeAdapter(R.layout.item_home, list);
        binding.rvHome.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
