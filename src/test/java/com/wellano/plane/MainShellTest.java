/*
 * Checks MainActivity's frame. Starting it refreshes a signed-in user's VIP state from the server.
 * The bottom bar and ViewPager2 keep each other in step across the three pages, with only the
 * shown page resumed. A single back press shows a warning toast without finishing the activity.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.fragment.CourseFragment;
import com.wellano.plane.ui.fragment.HomeFragment;
import com.wellano.plane.ui.fragment.MyFragment;
import com.wellano.plane.util.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The login refresh at start; the bottom bar and the pager follow each other; one back press only warns. */
public class MainShellTest extends AppTest {

    @Test
    public void startRefreshesTheSignedInUser() {
        logIn("13700003333");
        server.setVip("13700003333", "2099-01-01 00:00:00");
        // The server grant alone does not change the client's VIP state. The wait below passes
        // only after MainActivity's start-up refresh.
        assertFalse(ResponseUtils.isVipUser());
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(ResponseUtils::isVipUser);
    }

    @Test
    public void bottomBarAndPagerSwitchTheThreePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.bnv);
        ViewPager2 pager = main.findViewById(R.id.pager);
        // items and pages line up by index with pager positions 0 to 2.
        int[] items = {R.id.item_home, R.id.item_study, R.id.item_my};
        Class<?>[] pages = {HomeFragment.class, CourseFragment.class, MyFragment.class};
        // The order 1, 2, 0 leaves the start page first, so every step is a real change.
        for (int i : new int[]{1, 2, 0}) {
            bar.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // only the shown page is resumed (the study tab's own pages share the manager)
            List<Class<?>> resumed = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Collecting a list rather than a flag also catches two of the pages resumed at
                // once.
                if (f.isResumed() && Arrays.asList(pages).contains(f.getClass())) {
                    resumed.add(f.getClass());
                }
            }
            assertEquals(Collections.singletonList(pages[i]), resumed);
        }
        for (int i : new int[]{2, 1}) {
            // false skips the scroll animation, so a single idle settles the page before the bar
            // is checked.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(items[i], bar.getSelectedItemId());
        }
    }

    @Test
    public void oneBackPressWarnsAndStays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a second press within 2 s calls System.exit, which the test JVM cannot outlive
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // The first press is consumed, and the activity stays open.
        assertFalse(main.isFinishing());
    }
}
