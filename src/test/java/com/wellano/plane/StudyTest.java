/*
 * Tests the Study tab of MainActivity by writing study state two ways: through real
 * DetailsActivity screens driven by study(), or straight into the "db" shared preferences. The
 * rows of the 正在学习 and 学习完成 lists are then read back. The preferences are the only state the steps
 * share, and a list reflects them only after select() has switched to its tab and waited. The
 * tests also rely on the order of rows in 全部课程 matching IDS and SUFFIX, index by index.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellano.plane.ui.activity.DetailsActivity;
import com.wellano.plane.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The Study tab (CourseFragment) and its three lists, joined with DetailsActivity. */
public class StudyTest extends AppTest {
    /** Series opened by rows 0..13 of 全部课程; suffix N of addN/listN/totalN in the same order. */
    private static final String[] IDS = {"1824", "1828", "1831", "1830", "1829", "1825", "1826", "1827",
            "156122", "156123", "156124", "156125", "156126", "156127"};
    /**
     * Index i pairs with IDS[i], so series 156122 uses add10, list10 and total10; suffix 9 has no
     * entry here.
     */
    private static final int[] SUFFIX = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15};

    private MainActivity main;
    private TabLayout tabs;
    private SharedPreferences db;

    @Before
    public void openStudyTab() {
        // Every data source reports a 60000 ms duration with no preparation delay, so the shadow
        // players on these screens can prepare any lesson address.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup() runs create, start and resume; only then can the bottom bar switch to the Study
        // tab, whose fragment needs the 500 ms idle to be attached.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.item_study);
        idleFor(500);
        // The tab layout belongs to the Study tab's view, so it is looked up only after the
        // switch.
        tabs = main.findViewById(R.id.tablayout);
        // The app keeps its add flags, watched lists and lesson totals in this file, so the tests
        // can both write it and clear it between cases.
        db = main.getSharedPreferences("db", Context.MODE_PRIVATE);
    }

    @Test
    public void addedAndWatchedSeriesShowUnderStudyingAndFinished() {
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部课程 正在学习 学习完成",
                tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        RecyclerView all = main.findViewById(R.id.rv_one);
        // 电商设计: added, then lesson 4 of 12 watched (lesson 1 always counts) -> 2/12
        study(click(all, 4), 3);
        // 图层与组的关系: added, then every lesson of 6 watched
        study(click(all, 9), 1, 2, 3, 4, 5);

        // 2 of 12 gives 2*100/12 = 16.67, which is shown as 16%, so the percentage is cut down
        // rather than rounded; 6 of 6 gives 100%.
        select(1);
        assertEquals(List.of("电商设计 学习16%", "图层与组的关系 学习100%"), rows(R.id.rv_two));
        // Only the fully watched series moves to 学习完成; the 16% one stays only under 正在学习.
        select(2);
        assertEquals(List.of("图层与组的关系 学习100%"), rows(R.id.rv_three));
    }

    @Test
    public void everyRowOpensItsOwnSeriesInAllThreeLists() {
        RecyclerView all = main.findViewById(R.id.rv_one);
        RecyclerView studying = main.findViewById(R.id.rv_two);
        for (int i = 0; i < IDS.length; i++) {
            // Tab 0 is reselected on each pass because the previous pass left 正在学习 showing.
            select(0);
            String title = title(all, i);
            Intent details = click(all, i);
            assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(title, IDS[i], details.getStringExtra("video_type"));
            // added through the details screen: the row under 正在学习 has the same title and series
            study(details);
            select(1);
            assertEquals(title, 1, rows(R.id.rv_two).size());
            assertEquals(title, title(studying, 0));
            assertEquals(title, IDS[i], click(studying, 0).getStringExtra("video_type"));
            // Clearing the preferences empties 正在学习 again, so the next pass can expect exactly one
            // row.
            db.edit().clear().commit();
        }
        for (int n : SUFFIX) {
            // One watched lesson ("0") out of a total of 1 makes each series count as fully
            // learned, without opening any screen.
            db.edit().putBoolean("add" + n, true).putStringSet("list" + n, Set.of("0")).putInt("total" + n, 1).commit();
        }
        // The 学习完成 list is rebuilt from the preferences only when its tab is selected, so this has
        // to come after the writes.
        select(2);
        RecyclerView finished = main.findViewById(R.id.rv_three);
        assertEquals(IDS.length, finished.getAdapter().getItemCount());
        for (int i = 0; i < IDS.length; i++) {
            assertEquals(title(finished, i), IDS[i], click(finished, i).getStringExtra("video_type"));
            // The finished list keeps the same order as 全部课程.
            assertEquals(title(all, i), title(finished, i));
        }
    }

    /** Added (the flag is written 1 s after the tap) but the process died before leaving: no list yet. */
    @Test
    public void seriesAddedButNeverLeftIsStudyingNotFinished() {
        db.edit().putBoolean("add5", true).commit();
        select(1);
        // With no list or total stored, the row still appears and shows 0%.
        assertEquals(List.of("电商设计 学习0%"), rows(R.id.rv_two));
        select(2);
        // rows() skips the empty view, so an empty list gives no rows at all.
        assertEquals(List.of(), rows(R.id.rv_three));
    }

    /** Opens the series, adds it to study, taps the given lessons and leaves by back. */
    private void study(Intent intent, int... lessons) {
        ActivityController<DetailsActivity> details = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        View play = details.get().findViewById(R.id.rl_play);
        // The check idles 100 ms each time the play area is not yet visible, until the series has
        // loaded.
        waitFor(() -> play.getVisibility() == View.VISIBLE || idleFor(100));
        details.get().findViewById(R.id.tv_add_study).performClick();
        // The add flag is written one second after the tap, so leaving any earlier would skip it.
        idleFor(1000);
        RecyclerView list = details.get().findViewById(R.id.rv_details);
        // Positions are 0-based, so lesson index 3 is the fourth lesson.
        for (int lesson : lessons) {
            row(list, lesson).performClick();
        }
        details.get().onBackPressed();
        // The watched list is saved only on leaving, and Robolectric does not run the lifecycle
        // down after a back press on its own, so pause, stop and destroy are driven here.
        details.pause().stop().destroy();
        idleFor(100);
    }

    private void select(int tab) {
        tabs.getTabAt(tab).select();
        // Each tab loads its list from the preferences after it is selected; 1000 ms gives that
        // time to finish.
        idleFor(1000);
    }

    private Intent click(RecyclerView list, int position) {
        row(list, position).performClick();
        idleFor(100);
        // The recorded intent is taken off the shadow's queue, so each click must be followed by
        // exactly one read.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** "title progress" of each row shown in the list (the empty view has no title). */
    private List<String> rows(int listId) {
        RecyclerView list = main.findViewById(listId);
        List<String> rows = new ArrayList<>();
        // Only children that are laid out are counted, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // The empty view has no tv_title, and this check is what tells it apart from a real
            // row.
            if (title != null) {
                rows.add(title.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_study_progress)).getText());
            }
        }
        return rows;
    }
}
