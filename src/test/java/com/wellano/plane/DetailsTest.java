/*
 * Drives DetailsActivity against the backend's video answers, and in two cases against
 * AppTest.answering servers that return made-up rows. ShadowMediaPlayer records each data source
 * it opens, so a test can check which lesson file plays. Helpers open a series by its video_type
 * extra and wait for the play overlay. They leave by pausing, stopping and destroying the
 * controller. The selection is read from the adapter's show flags and the title color. Saved
 * progress is read back from the "db" preferences.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.adapter.DetailsAdapter;
import com.wellano.plane.ui.activity.DetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Set;

import xyz.doikki.videoplayer.player.VideoView;

/** The series screen, DetailsActivity, against the video API of the backend stand-in. */
public class DetailsTest extends AppTest {
    /**
     * The twelve lesson names of series 1829 in order, used to check every title once the second
     * page has loaded.
     */
    private static final String[] LESSONS = {"课程导学与案例赏析", "设计思路与需求分析", "配色原则", "字体选择与搭配", "版式构图",
            "图片处理技巧", "主视觉设计", "细节与质感", "实战案例一", "实战案例二", "作品优化与输出", "总结与作业点评"};

    private ActivityController<DetailsActivity> controller;
    private DetailsActivity details;
    private RecyclerView list;
    /**
     * Data source of the last media the shadow player opened, set by the provider installed before
     * each test.
     */
    private DataSource playing;

    @Before
    public void recordPlayback() {
        // Every source reports a 60000 ms duration with no preparation delay, so playback can
        // start for any URL.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            playing = ds;
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    @Test
    public void seriesListsItsLessonsPlaysTheTappedOneAndSavesProgress() {
        open("1829");
        // The total shows all 12 lessons even though only 10 rows have loaded.
        assertEquals("共12集", text(R.id.tv_all));
        assertEquals(10, adapter().getData().size()); // the first page
        assertEquals("电商设计 第2课 设计思路与需求分析", ((TextView) row(1).findViewById(R.id.tv_video)).getText());
        assertEquals("电商设计 第1课 课程导学与案例赏析", text(R.id.tv_detail_title));
        assertSelected(0);

        details.findViewById(R.id.tv_add_study).performClick();
        assertEquals("已加入", text(R.id.tv_add_study));
        idleFor(1000);
        // ToastUtils draws its own toast view
        assertEquals("成功加入学习!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText());
        // The add flag is stored right away, while the played rows and the total are only checked
        // after leave().
        assertTrue(db().getBoolean("add5", false));

        // the overlay plays lesson 1; tapping the selected row pauses it
        details.findViewById(R.id.rl_play).performClick();
        idleFor(100);
        assertPlaying(1);
        assertEquals(View.GONE, details.findViewById(R.id.rl_play).getVisibility());
        row(0).performClick();
        idleFor(100);
        assertFalse(video().isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) row(0).findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());

        // another row becomes the selected one and plays
        row(2).performClick();
        idleFor(100);
        assertSelected(2);
        // Row 2 is lesson 3, because rows count from zero and lessons count from one.
        assertPlaying(3);
        assertEquals("电商设计 第3课 配色原则", text(R.id.tv_detail_title));

        leave();
        // Rows 0 and 2 were played, and 12 is the series total rather than the number of rows
        // loaded.
        assertEquals(Set.of("0", "2"), db().getStringSet("list5", null));
        assertEquals(12, db().getInt("total5", 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndKeepsTheSelection() {
        open("1829");
        row(3).performClick();
        idleFor(100);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last loaded row fetches the next page, and its 2 rows complete the 12.
        waitFor(() -> adapter().getData().size() == 12 || idleFor(100));
        for (int i = 0; i < 12; i++) {
            assertEquals("电商设计 第" + (i + 1) + "课 " + LESSONS[i], adapter().getData().get(i).getVideoTitle());
        }
        assertSelected(3);
        assertEquals("电商设计 第4课 字体选择与搭配", text(R.id.tv_detail_title));

        // 1561xx series come whole through geVideoExt: nothing more to load
        leave();
        open("156123");
        assertEquals("共6集", text(R.id.tv_all));
        assertEquals("图层与组的关系 第6课 课后练习", adapter().getData().get(5).getVideoTitle());
        assertSelected(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(1000);
        // After a full idle second the list still holds 6 rows, so no further page was fetched.
        assertEquals(6, adapter().getData().size());
    }

    @Test
    public void loadMoreGoesOnPastTheSecondPageAndKeepsTheSelectedTitle() throws IOException {
        // series longer than the stand-in's: each answer of 10 rows tells a larger total
        SPUtils.getInstance().put("app_video_url", answering("video/list", rows(10, 30)));
        open("1829");
        // Each answer brings 10 rows and names a total of 30, so scrolling goes on until three
        // pages are in.
        waitFor(() -> adapter().getData().size() == 30 || scrollToEnd());
        leave();

        // The video/ext path is read from app_server_url and video/list from app_video_url, so
        // each series kind needs its own key.
        SPUtils.getInstance().put("app_server_url", answering("video/ext", rows(10, 20)));
        open("156123");
        row(3).performClick();
        idleFor(100);
        waitFor(() -> adapter().getData().size() == 20 || scrollToEnd());
        assertSelected(3);
        // Later pages repeat the titles from 第1课, so these checks show the selection and header
        // stayed on the tapped row.
        assertEquals("第4课", adapter().getData().get(3).getVideoTitle());
        assertEquals("第4课", text(R.id.tv_detail_title));
    }

    @Test
    public void answersWithoutRowsEndInTheFailureTip() throws IOException {
        // video/list answers 404, without a body; video/ext answers success without rows
        SPUtils.getInstance().put("app_video_url", answering());
        SPUtils.getInstance().put("app_server_url", answering("video/ext", "{\"code\":\"0\",\"total\":3}"));
        assertFailureTip("1829");
        assertFailureTip("156123");
    }

    /** Opens the series and waits for its failure tip, which also hides the spinner. */
    static void assertFailureTip(String id) {
        // Clears earlier toasts so that only one from this series can satisfy the wait.
        ShadowToast.reset();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, series(id)).setup().get();
        // Each pass idles 200 ms so that delayed callbacks run before the latest toast is checked
        // again.
        waitFor(() -> "请稍后再尝试!!".equals(ShadowToast.getTextOfLatestToast()) || idleFor(200));
        assertEquals(View.GONE, details.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void backLeavesFullScreenFirstAndLeavingUnaddedSavesNothing() {
        open("1829");
        row(2).performClick();
        idleFor(100);
        video().startFullScreen();
        // The first back only leaves full screen and keeps the activity open. The second back
        // finishes it.
        details.onBackPressed();
        assertFalse(video().isFullScreen());
        assertFalse(details.isFinishing());
        details.onBackPressed();
        assertTrue(details.isFinishing());
        leave();
        // A series never added to study leaves no saved list behind.
        assertFalse(db().contains("list5"));

        // back before the series has loaded simply closes
        controller = Robolectric.buildActivity(DetailsActivity.class, series("1829")).setup();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    private void open(String id) {
        controller = Robolectric.buildActivity(DetailsActivity.class, series(id)).setup();
        details = controller.get();
        list = details.findViewById(R.id.rv_details);
        View play = details.findViewById(R.id.rl_play);
        // A visible play overlay marks that the first answer has been handled.
        waitFor(() -> play.getVisibility() == View.VISIBLE || idleFor(100));
    }

    private boolean scrollToEnd() {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Returns false from idleFor so it can serve as the fallback branch of a waitFor
        // condition.
        return idleFor(100);
    }

    /** A video answer of rows titled 第1课 onwards, and a total. */
    private static String rows(int count, int total) {
        StringBuilder rows = new StringBuilder();
        for (int n = 1; n <= count; n++) {
            rows.append(n > 1 ? "," : "").append("{\"title\":\"第").append(n).append("课\",\"link\":\"media/").append(n).append(".mp4\"}");
        }
        return "{\"code\":\"0\",\"total\":" + total + ",\"rows\":[" + rows + "]}";
    }

    private static Intent series(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("video_type", id);
    }

    private void leave() {
        // Runs the exit lifecycle in order, as a user leaving the screen would.
        controller.pause().stop().destroy();
        idleFor(100);
    }

    private void assertSelected(int position) {
        for (int i = 0; i < adapter().getData().size(); i++) {
            // Only the selected row has its show flag set.
            assertEquals("row " + i, i == position, adapter().getData().get(i).getShow());
        }
        TextView title = row(position).findViewById(R.id.tv_video);
        assertEquals(0xFFFF4C5C, title.getCurrentTextColor());
    }

    private void assertPlaying(int lesson) {
        assertTrue(video().isPlaying());
        // Played files follow server.url() + media/1829_<lesson>.mp4, so lesson 3 is
        // media/1829_3.mp4.
        assertEquals(DataSource.toDataSource(server.url() + "media/1829_" + lesson + ".mp4"), playing);
    }

    private VideoView video() {
        return details.findViewById(R.id.vv_dk_detail);
    }

    private DetailsAdapter adapter() {
        return (DetailsAdapter) list.getAdapter();
    }

    private SharedPreferences db() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("db", Context.MODE_PRIVATE);
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the row into view first, because off-screen rows have no view holder.
     */
    private View row(int position) {
        return row(list, position);
    }
}
