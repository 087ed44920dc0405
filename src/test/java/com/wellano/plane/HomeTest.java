/*
 * Drives MainActivity's home page against the test server. The hot list first shows a skeleton in
 * place of its content, then fills with three numbered rows. The entry buttons route by sign-in
 * state, the pay switch and VIP status. The second test moves through those states in order
 * (guest, signed in without VIP, then VIP), so each click's started intent reflects the state set
 * just before it. refreshUser finishes only through LoginUtil.getUserInfo's success callback.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.ui.activity.DetailsActivity;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.activity.VipActivity;
import com.wellano.plane.ui.fragment.HomeFragment;
import com.wellano.plane.util.LoginUtil;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The hot list from series 1829 and the entry rules (guest, pay switch, VIP, free entry). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {
    /**
     * One phone number serves both for sign-in and for the server's VIP grant, so the VIP record
     * belongs to the signed-in user.
     */
    private static final String PHONE = "13900002222";

    @Test
    public void hotListHoldsThreeRowsOfSeries1829() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // A one-element array lets the anonymous callback record a result that the test reads
        // after the activity resumes.
        boolean[] covered = {false};
        // The callback is registered after create but before start, so it sees HomeFragment's
        // first resume, before any rows arrive. Passing false limits it to fragments held directly
        // by this manager.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                if (fragment instanceof HomeFragment) {
                    // the skeleton stands in the content's place until the rows arrive
                    covered[0] = controller.get().findViewById(R.id.sv) == null;
                    // Posting to the main looper defers the screenshot until the current resume
                    // pass has finished.
                    new Handler(Looper.getMainLooper()).post(() -> Screens.shot(controller.get(), "home-skeleton"));
                }
            }
        }, false);
        MainActivity main = controller.start().postCreate(null).resume().visible().get();
        assertTrue(covered[0]);
        RecyclerView list = main.findViewById(R.id.rv_home);
        // Rows appear only after the list data comes back, so content checks wait for the first
        // child.
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(main.findViewById(R.id.sv).isShown());
        // Adapter count and child count both being 3 shows that every row is bound and laid out,
        // not just present in the data.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.tv_title_item_home)).getText().toString();
            // Titles are numbered from 1, so row i must start with lesson i+1. The title itself
            // serves as the failure message.
            assertTrue(title, title.startsWith("电商设计 第" + (i + 1) + "课 "));
        }
    }

    @Test
    public void entriesFollowLoginPaySwitchAndVip() {
        // "0" turns the pay entries on, the value RulesTest shows isOpenPayFlag treating as on.
        SPUtils.getInstance().put("app.pay.switch", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.tv_one).performClick();
        // As a guest, the first entry leads to the login screen instead of its content.
        assertEquals(LoginBaseActivity.class.getName(), next(main).getComponent().getClassName());

        login();
        main.findViewById(R.id.tv_two).performClick();
        assertEquals(VipActivity.class.getName(), next(main).getComponent().getClassName());
        // The free entry opens details without VIP, carrying its own video type.
        main.findViewById(R.id.ll_free).performClick();
        Intent free = next(main);
        assertEquals(DetailsActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("156123", free.getStringExtra("video_type"));

        // Sets an expiry 30 days ahead (86400000 ms per day) in the server's date pattern.
        // refreshUser then reloads the user so the client sees the VIP state.
        server.setVip(PHONE, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L * 30)));
        refreshUser();
        // With VIP, the fourth entry opens details directly instead of the VIP page.
        main.findViewById(R.id.tv_four).performClick();
        Intent details = next(main);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1830", details.getStringExtra("video_type"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started by the latest click.
     */
    private static Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Signs PHONE in and loads the user. */
    private static void login() {
        logIn(PHONE);
        refreshUser();
    }

    private static void refreshUser() {
        boolean[] done = {false};
        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo userInfo) {
                done[0] = true;
            }

            @Override
            public void error(String msg) {
            }
        });
        // Only success sets the flag. error leaves it false, so a failed fetch never satisfies
        // this wait.
        waitFor(() -> done[0]);
    }
}
