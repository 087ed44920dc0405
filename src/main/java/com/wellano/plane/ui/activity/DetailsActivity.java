/*
 * Shows one video series, chosen by the "video_type" extra. It loads the episode list, plays the
 * selected episode in the embedded VideoView and lets the user join the series for study. For the
 * 18xx ids, rows come page by page from a Retrofit service; for the 1561xx ids they come from
 * RequestGetVideo. Both paths append to videoList and titleList in step, so index i in each refers
 * to the same episode. Joining sets an addN flag in the "db" SharedPreferences. While that flag is
 * set, clicked row positions collect in positionListN, are saved in onDestroy and are restored on
 * the next visit.
 */
package com.wellano.plane.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.wellano.plane.R;
import com.wellano.plane.SfApp;
import com.wellano.plane.adapter.DetailsAdapter;
import com.wellano.plane.api.AppService;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.bean.DetailsResponse;
import com.wellano.plane.bean.VideoResponse;
import com.wellano.plane.databinding.ActivityDetailBinding;
import com.wellano.plane.util.BilibiliUtil;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqVideoExtBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * initView must run before initListen and before initData. initListen registers listeners on
 * adapter, and the load callbacks write into adapter and dk, and initAdapter and initDkPlayer
 * create both of them. Every per-id step is a switch on videoId with one case per supported id
 * string.
 */
public class DetailsActivity extends BaseActivity {

    /**
     * Holds the selection state the list draws: one DetailsResponse per loaded row, with a
     * selected flag and the title. It is handed to the DetailsAdapter constructor, and every
     * change here is followed by notifyDataSetChanged to redraw. Selection moves by replacing
     * elements with new DetailsResponse objects, and the row-click loop leaves exactly one element
     * set to true.
     */
    private final ArrayList<DetailsResponse> titleList = new ArrayList<>();
    /**
     * Holds the server rows, appended batch after batch in the same order as titleList, so a click
     * at position i plays element i. Its size is what the load-more listener compares with totalN.
     */
    private final ArrayList<VideoResponse.Row> videoList = new ArrayList<>();
    private ActivityDetailBinding binding;
    private String videoId;
    private DetailsAdapter adapter;

    /**
     * Passed unchanged to every upBiliDate call, together with videoList and dk; this class puts
     * no entries into it itself.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Created once in initDkPlayer. The play overlay and playVideo both hand it the row list, the
     * map, the player and a row index.
     */
    private BilibiliUtil bilibiliUtil;
    /**
     * Page number for the paged 18xx service, starting at 1 for the first request. For those ids
     * the load-more listener raises it before asking, and getDataMore lowers it again on failure.
     * After each finished request it therefore equals the last page that arrived.
     */
    private int currentPage = 1;

    /**
     * Alias for binding.vvDkDetail, set in initDkPlayer. onPause, onResume and onDestroy call it
     * without a null check, so initView has to have run first.
     */
    private VideoView dk;

    //记录已加入学习后点击过的位置
    private Set<String> positionList1 = new HashSet<>();
    private Set<String> positionList2 = new HashSet<>();
    private Set<String> positionList3 = new HashSet<>();
    private Set<String> positionList4 = new HashSet<>();
    private Set<String> positionList5 = new HashSet<>();
    private Set<String> positionList6 = new HashSet<>();
    private Set<String> positionList7 = new HashSet<>();
    private Set<String> positionList8 = new HashSet<>();
    private Set<String> positionList10 = new HashSet<>();
    private Set<String> positionList11 = new HashSet<>();
    private Set<String> positionList12 = new HashSet<>();
    private Set<String> positionList13 = new HashSet<>();
    private Set<String> positionList14 = new HashSet<>();
    private Set<String> positionList15 = new HashSet<>();


    /**
     * Each number N ties one id to totalN, positionListN and the preference keys addN, listN and
     * totalN. The pairs are: 1824 is 1, 1828 is 2, 1831 is 3, 1830 is 4, 1829 is 5, 1825 is 6,
     * 1826 is 7, 1827 is 8, and 156122 through 156127 are 10 through 15; no id uses 9. totalN
     * holds the server's total row count for that id. It stays 0 until the first batch arrives,
     * and with 0 the load-more check videoList.size() < totalN is false, so it ends paging.
     */
    private int total1 = 0;
    private int total2 = 0;
    private int total3 = 0;
    private int total4 = 0;
    private int total5 = 0;
    private int total6 = 0;
    private int total7 = 0;
    private int total8 = 0;
    private int total10 = 0;
    private int total11 = 0;
    private int total12 = 0;
    private int total13 = 0;
    private int total14 = 0;
    private int total15 = 0;




    /**
     * Holds the latest slide of tvAddStudy. animationIn and animationOut each replace it with a
     * new animator and start it at once.
     */
    private ObjectAnimator animator;


    /**
     * Index of the selected row in titleList and videoList; it stays 0 until a different row is
     * clicked. After each appended batch the load callbacks mark this index as selected again. A
     * second click on the same index toggles pause and play instead of restarting.
     */
    private int currentPosition = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * The cast succeeds only when dataBinding is an ActivityDetailBinding, the binding class
     * generated for R.layout.activity_detail.
     */
    @Override
    protected void getBinding() {
        binding = (ActivityDetailBinding) dataBinding;
    }

    /**
     * showAndPlay and playVideo each build a new controller after dk.release() and attach it to
     * dk; wrapper pairs that same player and controller. wrapper stays null until one of them
     * runs, and onBackPressed checks for that.
     */
    private StandardVideoController controller;
    private ControlWrapper wrapper;

    /**
     * Registers six listeners: play state, back arrow, join button, load-more paging, play overlay
     * and row clicks. The play-state, join (through animationOut), load-more and row-click paths
     * all switch on videoId. They must not run before initIntentData has set it, because a switch
     * on a null String throws NullPointerException.
     */
    @Override
    protected void initListen() {
        binding.vvDkDetail.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            // Runs on every play-state change of vvDkDetail. The id chooses which key is written,
            // and an id with no case writes nothing.
            @Override
            public void onPlayStateChanged(int playState) {
                switch (videoId) {
                    case "1824":
                        if (playState == VideoView.STATE_PLAYING) {
                            // This writes true under the bare id key, such as "1824", not under an
                            // addN key. Only the playing state writes it, and nothing in this class
                            // sets it back to false. "1867" has a case here even though no loading
                            // switch handles that id.
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1824", true).apply();
                        }
                        break;
                    case "1828":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1828", true).apply();
                        }
                        break;
                    case "1830":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1830", true).apply();
                        }
                        break;
                    case "1831":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1831", true).apply();
                        }
                        break;
                    case "1825":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1825", true).apply();
                        }
                        break;
                    case "1829":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1829", true).apply();
                        }
                        break;
                    case "1826":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1826", true).apply();
                        }
                        break;
                    case "1827":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1827", true).apply();
                        }
                        break;
                    case "1867":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("1867", true).apply();
                        }
                        break;
                    case "156122":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("156122", true).apply();
                        }
                        break;
                    case "156123":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("156123", true).apply();
                        }
                        break;
                    case "156124":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("156124", true).apply();
                        }
                        break;
                    case "156125":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("156125", true).apply();
                        }
                        break;
                    case "156126":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("156126", true).apply();
                        }
                        break;
                    case "156127":
                        if (playState == VideoView.STATE_PLAYING) {
                            getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("156127", true).apply();
                        }
                        break;
                }

            }
        });
        // The back arrow finishes the activity directly, without the full-screen check that
        // onBackPressed makes.
        binding.ivDetailBack.setOnClickListener(v -> finish());
        // The label and toast change at once; the slide-out and the addN write follow 1000 ms
        // later in animationOut. Clicking again repeats every step, and writing true again leaves
        // the flag as it was.
        binding.tvAddStudy.setOnClickListener(v -> {
            binding.tvAddStudy.setText("已加入");
            ToastUtils.showShort("成功加入学习!");
            // new Handler() with no Looper argument binds to the current thread's looper. Click
            // listeners run on the main thread, so animationOut runs there too.
            new Handler().postDelayed(this::animationOut, 1000);

        });
        // Asks for another page only while fewer rows are loaded than totalN. For example, with
        // totalN at 45 and 20 rows loaded, page 2 is requested; once 45 rows are in, loading ends.
        // currentPage is bumped before the call, so it names the page being requested. The 1561xx
        // ids call getVideoExtListMore, which takes only the id, not currentPage. Each answer marks
        // the load complete or failed, so the next scroll to the end asks again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            switch (videoId) {
                case "1824":
                    if (videoList.size() < total1) {
                        currentPage++;
                        getDataMore("1824", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1828":
                    if (videoList.size() < total2) {
                        currentPage++;
                        getDataMore("1828", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1830":
                    if (videoList.size() < total4) {
                        currentPage++;
                        getDataMore("1830", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1831":
                    if (videoList.size() < total3) {
                        currentPage++;
                        getDataMore("1831", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1825":
                    if (videoList.size() < total6) {
                        currentPage++;
                        getDataMore("1825", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1829":
                    if (videoList.size() < total5) {
                        currentPage++;
                        getDataMore("1829", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1826":
                    if (videoList.size() < total7) {
                        currentPage++;
                        getDataMore("1826", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "1827":
                    if (videoList.size() < total8) {
                        currentPage++;
                        getDataMore("1827", currentPage);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "156122":
                    if (videoList.size() < total10) {
                        currentPage++;
                        getVideoExtListMore("156122");
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "156123":
                    if (videoList.size() < total11) {
                        currentPage++;
                        getVideoExtListMore("156123");
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "156124":
                    if (videoList.size() < total12) {
                        currentPage++;
                        getVideoExtListMore("156124");
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "156125":
                    if (videoList.size() < total13) {
                        currentPage++;
                        getVideoExtListMore("156125");
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "156126":
                    if (videoList.size() < total14) {
                        currentPage++;
                        getVideoExtListMore("156126");
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case "156127":
                    if (videoList.size() < total15) {
                        currentPage++;
                        getVideoExtListMore("156127");
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
            }
            // This redraw runs right after a request is sent, before any rows arrive. The new rows
            // appear when the callback's own notifyDataSetChanged runs.
            adapter.notifyDataSetChanged();
        });
        // showAndPlay shows this overlay once a first batch has arrived, when row 0 is the
        // selected row, so index 0 is passed. Tapping it hides the overlay and hands the rows to
        // upBiliDate.
        binding.rlPlay.setOnClickListener(v -> {
            binding.rlPlay.setVisibility(View.GONE);
            bilibiliUtil.upBiliDate(DetailsActivity.this, videoList, map, true, dk, 0);
        });
        // The row click updates the header title, then either switches episodes or toggles
        // playback, and finally records the position if the series is joined.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // ivPlay is looked up in the clicked row's own view, so only that row's icon changes
            // on pause and resume. A later notifyDataSetChanged redraws all rows from titleList.
            ImageView ivPlay = view.findViewById(R.id.iv_play);
            // The header title is set before the branch, so it also updates when the click only
            // toggles playback.
            binding.tvDetailTitle.setText(titleList.get(position).getVideoTitle());
            // On a different row, the loop rebuilds every element so that only position holds
            // true, starts that row through playVideo and stores it as currentPosition. For
            // example, with currentPosition 0 and a click at 2, elements 0 and 1 become false,
            // element 2 becomes true, and playVideo(title of row 2, 2) runs.
            if (currentPosition != position) {
                for (int i = 0; i < titleList.size(); i++) {
                    if (i == position) {
                        titleList.set(i, new DetailsResponse(true, titleList.get(i).getVideoTitle()));
                        playVideo(videoList.get(i).getTitle(), i);
                        currentPosition = i;
                    } else {
                        titleList.set(i, new DetailsResponse(false, titleList.get(i).getVideoTitle()));
                    }
                    adapter.notifyDataSetChanged();

                }
            } else {
                // On the same row, playback toggles. Each branch reads isPlaying before changing
                // the state, so exactly one of the two runs.
                if (binding.vvDkDetail.isPlaying()) {
                    binding.vvDkDetail.pause();
                    ivPlay.setImageResource(R.drawable.ic_play);
                } else if (!binding.vvDkDetail.isPlaying()) {
                    ivPlay.setImageResource(R.drawable.ic_suspend);
                    binding.vvDkDetail.start();
                    binding.rlPlay.setVisibility(View.GONE);

                }
            }
            // While addN is true in preferences, the clicked position joins positionListN as a
            // string. A set keeps each position once. For example, clicks on rows 3, 3 and 5 leave
            // {"0", "3", "5"}, because "0" was added in addDefaultPosition.
            switch (videoId) {
                case "1824":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add1", false)) {
                        positionList1.add(String.valueOf(position));
                    }
                    break;
                case "1828":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add2", false)) {
                        positionList2.add(String.valueOf(position));
                    }
                    break;
                case "1831":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add3", false)) {
                        positionList3.add(String.valueOf(position));
                    }
                    break;
                case "1830":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add4", false)) {
                        positionList4.add(String.valueOf(position));
                    }
                    break;
                case "1829":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add5", false)) {
                        positionList5.add(String.valueOf(position));
                    }
                    break;
                case "1825":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add6", false)) {
                        positionList6.add(String.valueOf(position));
                    }
                    break;
                case "1826":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add7", false)) {
                        positionList7.add(String.valueOf(position));
                    }
                    break;
                case "1827":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add8", false)) {
                        positionList8.add(String.valueOf(position));
                    }
                    break;
                case "156122":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add10", false)) {
                        positionList10.add(String.valueOf(position));
                    }
                    break;
                case "156123":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add11", false)) {
                        positionList11.add(String.valueOf(position));
                    }
                    break;
                case "156124":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add12", false)) {
                        positionList12.add(String.valueOf(position));
                    }
                    break;
                case "156125":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add13", false)) {
                        positionList13.add(String.valueOf(position));
                    }
                    break;
                case "156126":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add14", false)) {
                        positionList14.add(String.valueOf(position));
                    }
                    break;
                case "156127":
                    if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add15", false)) {
                        positionList15.add(String.valueOf(position));
                    }
                    break;

            }
        });
    }

    /**
     * Slides the join button from half a screen width left of its layout spot to a full width
     * right of it, over 2000 ms. With SfApp.W at 1080, translationX runs from -540 to 1080, which
     * starts where animationIn stops. It then writes addN true; no other method sets an addN key.
     */
    private void animationOut() {
        animator = ObjectAnimator.ofFloat(binding.tvAddStudy, "translationX", -SfApp.W / 2f, SfApp.W);
        animator.setDuration(2000);
        animator.start();
        switch (videoId) {
            case "1824":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add1", true).apply();
                break;
            case "1828":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add2", true).apply();
                break;
            case "1830":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add4", true).apply();
                break;
            case "1831":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add3", true).apply();
                break;
            case "1829":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add5", true).apply();
                break;
            case "1825":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add6", true).apply();
                break;
            case "1826":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add7", true).apply();
                break;
            case "1827":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add8", true).apply();
                break;
            case "156122":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add10", true).apply();
                break;
            case "156123":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add11", true).apply();
                break;
            case "156124":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add12", true).apply();
                break;
            case "156125":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add13", true).apply();
                break;
            case "156126":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add14", true).apply();
                break;
            case "156127":
                getSharedPreferences("db", MODE_PRIVATE).edit().putBoolean("add15", true).apply();
                break;
        }
    }

    /**
     * initIntentData has to come first, because getVideoData switches on the videoId it sets.
     */
    @Override
    protected void initData() {
        initIntentData();
        getVideoData();
    }

    /**
     * For a joined series, the saved listN set is first merged into positionListN, which already
     * holds "0". Then the first batch is requested: page currentPage (1) from getData for the 18xx
     * ids, or getVideoExtList for the 1561xx ids. An id with no case requests nothing.
     */
    private void getVideoData() {
        switch (videoId) {
            case "1824":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add1", false)) {
                    // The null check is needed because addAll throws NullPointerException on a
                    // null collection. Android forbids changing the set that getStringSet returns,
                    // so its items are copied into positionListN and the returned set is not kept.
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list1", null) != null) {
                        positionList1.addAll(db.getStringSet("list1", null));
                    }
                }
                getData("1824", currentPage);
                break;
            case "1828":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add2", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list2", null) != null) {
                        positionList2.addAll(db.getStringSet("list2", null));
                    }
                }
                getData("1828", currentPage);
                break;
            case "1831":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add3", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list3", null) != null) {
                        positionList3.addAll(db.getStringSet("list3", null));
                    }
                }
                getData("1831", currentPage);
                break;
            case "1830":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add4", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list4", null) != null) {
                        positionList4.addAll(db.getStringSet("list4", null));
                    }
                }
                getData("1830", currentPage);
                break;
            case "1829":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add5", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list5", null) != null) {
                        positionList5.addAll(db.getStringSet("list5", null));
                    }
                }
                getData("1829", currentPage);
                break;
            case "1825":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add6", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list6", null) != null) {
                        positionList6.addAll(db.getStringSet("list6", null));
                    }
                }
                getData("1825", currentPage);
                break;
            case "1826":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add7", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list7", null) != null) {
                        positionList7.addAll(db.getStringSet("list7", null));
                    }
                }
                getData("1826", currentPage);
                break;
            case "1827":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add8", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list8", null) != null) {
                        positionList8.addAll(db.getStringSet("list8", null));
                    }
                }
                getData("1827", currentPage);
                break;
            case "156122":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add10", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list10", null) != null) {
                        positionList10.addAll(db.getStringSet("list10", null));
                    }
                }
                getVideoExtList("156122");
                break;
            case "156123":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add11", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list11", null) != null) {
                        positionList11.addAll(db.getStringSet("list11", null));
                    }
                }
                getVideoExtList("156123");
                break;
            case "156124":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add12", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list12", null) != null) {
                        positionList12.addAll(db.getStringSet("list12", null));
                    }
                }
                getVideoExtList("156124");
                break;
            case "156125":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add13", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list13", null) != null) {
                        positionList13.addAll(db.getStringSet("list13", null));
                    }
                }
                getVideoExtList("156125");
                break;
            case "156126":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add14", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list14", null) != null) {
                        positionList14.addAll(db.getStringSet("list14", null));
                    }
                }
                getVideoExtList("156126");
                break;
            case "156127":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add15", false)) {
                    SharedPreferences db = getSharedPreferences("db", MODE_PRIVATE);
                    if (db.getStringSet("list15", null) != null) {
                        positionList15.addAll(db.getStringSet("list15", null));
                    }
                }
                getVideoExtList("156127");
                break;
        }

    }

    /**
     * Builds a new Retrofit client for each call, logging full request and response bodies, and
     * asks AppService for one page of type. On success it appends the rows, stores the total,
     * marks currentPosition as selected and, 800 ms later, passes that row's link to showAndPlay.
     * The parameter currentPage shadows the field of the same name.
     */
    private void getData(String type, int currentPage) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        // Retrofit rejects a base URL that does not end with "/", so any value saved under
        // "app_video_url" must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SPUtils.getInstance().getString("app_video_url", "https://app.videoapi.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        AppService appService = retrofit.create(AppService.class);
        Call<VideoResponse> resultBeanCall = appService.getVideoData(type, currentPage);
        resultBeanCall.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                VideoResponse result = response.body();
                // A non-success status has no body, and a body without rows has nothing to show.
                if (result == null || result.getRows() == null || result.getRows().isEmpty()) {
                    onFailure(call, null);
                    return;
                }
                // Rows are appended before the totals are stored, so the next load-more check
                // already compares the updated videoList size with totalN.
                videoList.addAll(result.getRows());
                switch (videoId) {
                    case "1824":
                        total1 = result.getTotal();
                        // The header shows the server total, not the count loaded so far; a total
                        // of 45 shows "共45集" even when only the first page is in.
                        binding.tvAll.setText("共" + total1 + "集");

                        break;
                    case "1828":
                        total2 = result.getTotal();
                        binding.tvAll.setText("共" + total2 + "集");

                        break;
                    case "1831":
                        total3 = result.getTotal();
                        binding.tvAll.setText("共" + total3 + "集");

                        break;
                    case "1830":
                        total4 = result.getTotal();
                        binding.tvAll.setText("共" + total4 + "集");

                        break;
                    case "1829":
                        total5 = result.getTotal();
                        binding.tvAll.setText("共" + total5 + "集");

                        break;
                    case "1825":
                        total6 = result.getTotal();
                        binding.tvAll.setText("共" + total6 + "集");

                        break;
                    case "1826":
                        total7 = result.getTotal();
                        binding.tvAll.setText("共" + total7 + "集");

                        break;
                    case "1827":
                        total8 = result.getTotal();
                        binding.tvAll.setText("共" + total8 + "集");

                        break;
                }

                // Titles are appended in the same order as the rows in videoList, which keeps the
                // two lists index-aligned.
                for (int i = 0; i < result.getRows().size(); i++) {
                    titleList.add(new DetailsResponse(false, result.getRows().get(i).getTitle()));
                }
                // Here currentPosition indexes this batch's rows. That equals the overall index
                // only on the first load, when both lists were empty and currentPosition is 0, so
                // row 0 becomes selected.
                titleList.set(currentPosition, new DetailsResponse(true, result.getRows().get(currentPosition).getTitle()));
                binding.tvDetailTitle.setText(titleList.get(currentPosition).getVideoTitle());
                // The delayed task reads the rows captured in result, not videoList. The link it
                // passes belongs to the same row that was just marked selected.
                new Handler().postDelayed(() -> {
                    showAndPlay(result.getRows().get(currentPosition).getTitle(), result.getRows().get(currentPosition).getLink());
                }, 800);
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                new Handler().postDelayed(() -> {
                    toastTip();
                }, 1000);
            }
        });
    }

    /**
     * Sends the same request as getData for a later page. On success it appends the rows, marks
     * currentPosition as selected again and calls loadMoreComplete so the footer can fire again.
     * Unlike getData, an empty rows list passes the check; it adds nothing and still completes.
     */
    private void getDataMore(String type, int currentPage) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SPUtils.getInstance().getString("app_video_url", "https://app.videoapi.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        AppService appService = retrofit.create(AppService.class);
        Call<VideoResponse> resultBeanCall = appService.getVideoData(type, currentPage);
        resultBeanCall.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                VideoResponse result = response.body();
                if (result == null || result.getRows() == null) {
                    onFailure(call, null);
                    return;
                }
                videoList.addAll(result.getRows());
                for (int i = 0; i < result.getRows().size(); i++) {
                    titleList.add(new DetailsResponse(false, result.getRows().get(i).getTitle()));
                }
                // The title comes from videoList rather than the batch, because currentPosition
                // indexes the whole list and may lie in an earlier page.
                titleList.set(currentPosition, new DetailsResponse(true, videoList.get(currentPosition).getTitle()));
                binding.tvDetailTitle.setText(titleList.get(currentPosition).getVideoTitle());
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            // Inside this method the parameter currentPage shadows the field, so the failure path
            // reaches the field through DetailsActivity.this. Without that, only the local copy
            // would drop.
            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                // A retry from the load-more footer asks for this same page again.
                DetailsActivity.this.currentPage--;
                adapter.getLoadMoreModule().loadMoreFail();
                new Handler().postDelayed(() -> {
                    toastTip();
                }, 1000);
            }
        });
    }

    /**
     * Order matters: the default positions first, then the player alias and helper, then the
     * adapter that initListen attaches its listeners to.
     */
    @Override
    protected void initView() {
        addDefaultPosition();
        initDkPlayer();
        initAdapter();

    }

    /**
     * Builds a vertical list over titleList using the item_details row layout.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDetails.setLayoutManager(linearLayoutManager);
        adapter = new DetailsAdapter(R.layout.item_details, titleList);
        binding.rvDetails.setAdapter(adapter);

    }

    private void initDkPlayer() {
        dk = binding.vvDkDetail;
        bilibiliUtil = new BilibiliUtil();
    }

    /**
     * Because onDestroy saves the whole set, every saved listN also contains "0".
     */
    private void addDefaultPosition() {
        // Row 0 is in every set before any click.
        positionList1.add("0");
        positionList2.add("0");
        positionList3.add("0");
        positionList4.add("0");
        positionList5.add("0");
        positionList6.add("0");
        positionList7.add("0");
        positionList8.add("0");
        positionList10.add("0");
        positionList11.add("0");
        positionList12.add("0");
        positionList13.add("0");
        positionList14.add("0");
        positionList15.add("0");
    }

    /**
     * Reads the "video_type" extra. A missing extra leaves videoId null, and each later switch on
     * it then throws NullPointerException.
     */
    private void initIntentData() {
        videoId = getIntent().getStringExtra("video_type");
    }

    /**
     * Sets the status-bar spacer view to the real status bar height, then makes the bar fully
     * transparent with light icons, so the layout draws behind it.
     */
    @Override
    protected void initStatusBarHeight() {
        binding.statusBarDetail.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Every failure path in this class ends here. It hides the progress bar so the spinner stops,
     * then shows the try-again-later toast.
     */
    private void toastTip() {
        binding.progressBar.setVisibility(View.GONE);
        Toast toast = Toast.makeText(this, "请稍后再尝试!!", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Prepares the player for link without starting it. It hides the progress bar, shows the list,
     * releases any earlier playback, attaches a controller without default components, turns audio
     * focus off and shows the rlPlay overlay, which starts playback when tapped. If the series is
     * not yet joined, the join button also slides in.
     */
    private void showAndPlay(String title, String link) {
        binding.progressBar.setVisibility(View.GONE);
        binding.rvDetails.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        // Release comes before setUrl, so the previous media is dropped before the new source and
        // controller are attached.
        dk.release();
        controller = new StandardVideoController(this);
        controller.setMediaPlayer(dk);
        wrapper = new ControlWrapper(dk, controller);
        dk.setUrl(link);
        dk.setEnableAudioFocus(false);
        dk.setVideoController(controller);
        binding.rlPlay.setVisibility(View.VISIBLE);
        switch (videoId) {
            case "1824":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add1", false)) {
                    animationIn();
                }
                break;
            case "1828":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add2", false)) {
                    animationIn();
                }
                break;
            case "1831":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add3", false)) {
                    animationIn();
                }
                break;
            case "1830":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add4", false)) {
                    animationIn();
                }
                break;
            case "1829":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add5", false)) {
                    animationIn();
                }
                break;
            case "1825":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add6", false)) {
                    animationIn();
                }
                break;
            case "1826":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add7", false)) {
                    animationIn();
                }
                break;
            case "1827":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add8", false)) {
                    animationIn();
                }
                break;
            case "156122":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add10", false)) {
                    animationIn();
                }
                break;
            case "156123":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add11", false)) {
                    animationIn();
                }
                break;
            case "156124":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add12", false)) {
                    animationIn();
                }
                break;
            case "156125":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add13", false)) {
                    animationIn();
                }
                break;
            case "156126":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add14", false)) {
                    animationIn();
                }
                break;
            case "156127":
                if (!getSharedPreferences("db", MODE_PRIVATE).getBoolean("add15", false)) {
                    animationIn();
                }
                break;

        }
    }

    /**
     * Opens a confirm dialog about the free plays being used up; confirming starts VipActivity.
     */
    private void showVipPopup() {
        new XPopup.Builder(this).asConfirm("温馨提示!", "免费观看次数已经使用完毕,充值会员可观看所有内容哦", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(DetailsActivity.this, VipActivity.class));
            }
        }).show();
    }


    /**
     * The three values split the 2000 ms into two equal halves. In the first half the button moves
     * from a full width right to half a width left; in the second half it holds there, because
     * both end values are the same. With SfApp.W at 1080 it goes from 1080 to -540 by 1000 ms and
     * then stays at -540.
     */
    private void animationIn() {
        animator = ObjectAnimator.ofFloat(binding.tvAddStudy, "translationX", SfApp.W, -SfApp.W / 2f, -SfApp.W / 2f);
        animator.setDuration(2000);
        animator.start();
    }

    /**
     * Loads the first batch for a 1561xx id. The try/catch covers only exceptions thrown while
     * building and sending the request. Exceptions inside the callbacks occur later and are not
     * caught here. A network error or an answer without rows ends in toastTip.
     */
    public void getVideoExtList(String id) {
        try {
            ReqVideoExtBean reqVideoExtBean = new ReqVideoExtBean();
            reqVideoExtBean.setVideoId(id);
            reqVideoExtBean.setAppId("YOUR_APP_ID");
            RequestGetVideo.geVideoExt(reqVideoExtBean, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int i) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    toastTip();
                }

                @Override
                public void onResponse(String s, int i) {
                    // The raw string is unwrapped by ResponseBaseUtils.getRealResponse before
                    // ResponseUtils.isSuccess checks it and Gson parses it.
                    s = ResponseBaseUtils.getRealResponse(s);
                    Log.d(TAG, "h返回:" + s);
                    if (ResponseUtils.isSuccess(s)) {
                        VideoResponse videoResponse = new Gson().fromJson(s, VideoResponse.class);
                        if (videoResponse.getRows() != null) {
                            videoList.addAll(videoResponse.getRows());
                        }
                        // The total is stored before the empty-rows check, so the header count
                        // updates even when this answer brings no rows.
                        switch (id) {

                            case "156122":
                                total10 = videoResponse.getTotal();
                                binding.tvAll.setText("共" + total10 + "集");
                                break;
                            case "156123":
                                total11 = videoResponse.getTotal();
                                binding.tvAll.setText("共" + total11 + "集");
                                break;
                            case "156124":
                                total12 = videoResponse.getTotal();
                                binding.tvAll.setText("共" + total12 + "集");
                                break;
                            case "156125":
                                total13 = videoResponse.getTotal();
                                binding.tvAll.setText("共" + total13 + "集");
                                break;
                            case "156126":
                                total14 = videoResponse.getTotal();
                                binding.tvAll.setText("共" + total14 + "集");
                                break;
                            case "156127":
                                total15 = videoResponse.getTotal();
                                binding.tvAll.setText("共" + total15 + "集");
                                break;
                        }
                        // With no rows, titleList gets nothing, nothing plays, and the toast hides
                        // the progress bar.
                        if (videoResponse.getRows() == null || videoResponse.getRows().isEmpty()) {
                            toastTip();
                            return;
                        }
                        for (int i1 = 0; i1 < videoResponse.getRows().size(); i1++) {
                            titleList.add(new DetailsResponse(false, videoResponse.getRows().get(i1).getTitle()));
                        }
                        // The first batch always selects row 0 here, while getData selects
                        // currentPosition; both are 0 on a first load.
                        titleList.set(0, new DetailsResponse(true, videoResponse.getRows().get(0).getTitle()));
                        binding.tvDetailTitle.setText(titleList.get(0).getVideoTitle());
                        // 400 ms later, row 0's link from this answer goes to showAndPlay.
                        new Handler().postDelayed(() -> {
                            showAndPlay(videoResponse.getRows().get(0).getTitle(), videoResponse.getRows().get(0).getLink());
                        }, 400);
                    }
                }
            });
        } catch (Exception e) {
            toastTip();
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Appends another batch for id. The request carries the same fields as getVideoExtList. The
     * selected row keeps its own title.
     */
    public void getVideoExtListMore(String id) {
        try {
            ReqVideoExtBean reqVideoExtBean = new ReqVideoExtBean();
            reqVideoExtBean.setVideoId(id);
            reqVideoExtBean.setAppId("YOUR_APP_ID");
            RequestGetVideo.geVideoExt(reqVideoExtBean, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int i) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // loadMoreFail lets the footer offer another attempt, and toastTip tells the
                    // user.
                    adapter.getLoadMoreModule().loadMoreFail();
                    toastTip();
                }

                @Override
                public void onResponse(String s, int i) {
                    s = ResponseBaseUtils.getRealResponse(s);
                    Log.d(TAG, "h返回:" + s);
                    // Any answer that ResponseUtils rejects goes to the else branch, which routes
                    // it through onError.
                    if (ResponseUtils.isSuccess(s)) {
                        VideoResponse videoResponse = new Gson().fromJson(s, VideoResponse.class);
                        if (videoResponse.getRows() != null) {
                            videoList.addAll(videoResponse.getRows());
                        } else {
                            // onError is called directly with a null call. It never reads call, so
                            // this still ends in loadMoreFail and the toast.
                            onError(null, new IllegalStateException("no rows"), i);
                            return;
                        }
                        for (int i1 = 0; i1 < videoResponse.getRows().size(); i1++) {
                            titleList.add(new DetailsResponse(false, videoResponse.getRows().get(i1).getTitle()));
                        }
                        // As in getDataMore, currentPosition is marked again from videoList, so
                        // the selected row keeps its highlight after the list grows.
                        titleList.set(currentPosition, new DetailsResponse(true, videoList.get(currentPosition).getTitle()));
                        binding.tvDetailTitle.setText(titleList.get(currentPosition).getVideoTitle());
                        adapter.notifyDataSetChanged();
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        onError(null, new IllegalStateException(s), i);
                    }
                }
            });
        } catch (Exception e) {
            toastTip();
            Log.e(TAG, "h返回:" + e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground.
        dk.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when the activity returns; onResume also runs right after the first
        // start.
        dk.resume();
    }

    /**
     * Releases the player, then saves the joined series' state, provided addN is true.
     * positionListN goes under listN and totalN under the key "totalN", both read back from the
     * same "db" file. For example, after clicks on rows 3 and 5 with total1 at 45, list1 holds
     * {"0", "3", "5"} and total1 holds 45. A series that was never joined saves nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dk.release();
        switch (videoId) {
            case "1824":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add1", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list1", positionList1).putInt("total1", total1).apply();
                }
                break;
            case "1828":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add2", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list2", positionList2).putInt("total2", total2).apply();
                }
                break;
            case "1831":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add3", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list3", positionList3).putInt("total3", total3).apply();
                }
                break;
            case "1830":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add4", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list4", positionList4).putInt("total4", total4).apply();
                }
                break;
            case "1829":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add5", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list5", positionList5).putInt("total5", total5).apply();
                }
                break;
            case "1825":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add6", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list6", positionList6).putInt("total6", total6).apply();
                }
                break;
            case "1826":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add7", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list7", positionList7).putInt("total7", total7).apply();
                }
                break;
            case "1827":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add8", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list8", positionList8).putInt("total8", total8).apply();
                }
                break;
            case "156122":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add10", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list10", positionList10).putInt("total10", total10).apply();
                }
                break;
            case "156123":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add11", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list11", positionList11).putInt("total11", total11).apply();
                }
                break;
            case "156124":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add12", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list12", positionList12).putInt("total12", total12).apply();
                }
                break;
            case "156125":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add13", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list13", positionList13).putInt("total13", total13).apply();
                }
                break;
            case "156126":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add14", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list14", positionList14).putInt("total14", total14).apply();
                }
                break;
            case "156127":
                if (getSharedPreferences("db", MODE_PRIVATE).getBoolean("add15", false)) {
                    getSharedPreferences("db", MODE_PRIVATE).edit().putStringSet("list15", positionList15).putInt("total15", total15).apply();
                }
                break;

        }


    }

    /**
     * Switches the player to a clicked row. It releases the current media, builds a controller
     * with the default components showing title, turns audio focus on (showAndPlay turns it off),
     * hides the overlay and hands the row index to upBiliDate.
     */
    private void playVideo(String title, int position) {
        dk.release();
        controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(title, false);
        controller.setMediaPlayer(dk);
        wrapper = new ControlWrapper(dk, controller);
        dk.setVideoController(controller);
        dk.setEnableAudioFocus(true);
        binding.rlPlay.setVisibility(View.GONE);
        bilibiliUtil.upBiliDate(this, videoList, map, true, dk, position);

    }

    /**
     * Before any player setup, wrapper is null and Back closes the screen. In full screen, Back
     * only leaves full screen; otherwise it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (wrapper == null)
            finish();
        else if (wrapper.isFullScreen())
            wrapper.toggleFullScreen(this);
        else
            finish();
    }

}
