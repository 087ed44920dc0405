/*
 * Tests MainActivity's My tab against the test server's config: the support texts and FAQ address,
 * where the entries lead, the VIP-only support link, and what is hidden when pay is off or config
 * cannot load. Each test opens the tab through openMyTab, which keeps the activity in main for tap
 * and text. tap clicks, idles 100 ms and takes the next started intent.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.plane.ui.activity.AboutUsActivity;
import com.wellano.plane.ui.activity.FrequentlyActivity;
import com.wellano.plane.ui.activity.IdeaActivity;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.activity.SetUpActivity;
import com.wellano.plane.ui.activity.VipActivity;
import com.wellano.plane.util.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The My tab (MyFragment in MainActivity's pager) and the config it shows. */
public class MyTabTest extends AppTest {
    private MainActivity main;

    @Test
    public void contactTextsAndFaqComeFromConfigAndQqGroupNeedsQq() {
        openMyTab();
        // The FAQ entry and both texts fill in from config answers, so all three are awaited
        // together.
        waitFor(() -> main.findViewById(R.id.tv_cjwt).getVisibility() == View.VISIBLE && !text(R.id.tv_qq).isEmpty()
                && !text(R.id.tv_email).isEmpty());
        assertEquals("客服QQ：800012345", text(R.id.tv_qq));
        assertEquals("客服邮箱：kefu@wellano.example", text(R.id.tv_email));

        Intent faq = tap(R.id.tv_cjwt);
        assertEquals(FrequentlyActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getBooleanExtra("frequentlyBoole", false));
        // The FAQ address from config is saved under "frequently", the key FrequentlyActivity
        // loads its page from.
        assertEquals(server.url() + "page/faq", SPUtils.getInstance().getString("frequently"));

        // no app answers the QQ group link here; the link waits for the group key's answer
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Clicking repeats until the group key has arrived and a click ends in that toast.
        // performClick returns true when a listener is set.
        waitFor(() -> main.findViewById(R.id.rl_contact).performClick() && !idleFor(100)
                && "未安装手Q或安装的版本不支持".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entriesOpenTheirScreensAndSupportNeedsVip() {
        // "0" turns the pay switch on, which is what shows the VIP entry.
        SPUtils.getInstance().put("app.pay.switch", "0");
        openMyTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_go_vip).getVisibility());
        assertOpens(VipActivity.class, R.id.rl_go_vip);
        assertOpens(VipActivity.class, R.id.tv_zskf); // support while not a VIP
        assertOpens(SetUpActivity.class, R.id.rl_set);
        assertOpens(AboutUsActivity.class, R.id.rl_about);
        assertOpens(IdeaActivity.class, R.id.tv_idea);
    }

    @Test
    public void vipUserGetsTheSupportLinkFromConfig() {
        logIn("13800001111");
        server.setVip("13800001111", "2099-01-01 00:00:00");
        SPUtils.getInstance().put("app.pay.switch", "0");
        openMyTab();
        // The support link depends on config and the VIP refresh, so tapping repeats until the
        // started intent's data is the support page address.
        waitFor(() -> {
            Intent sent = tap(R.id.tv_zskf);
            return sent != null && (server.url() + "page/support").equals(sent.getDataString());
        });
        assertTrue(ResponseUtils.isVipUser());
    }

    @Test
    public void payOffOrConfigDownHidesEntries() {
        // Points app_server_url at an address where the config requests fail, covering the "config
        // down" case.
        SPUtils.getInstance().put("app_server_url", "http://127.0.0.1:9/");
        openMyTab();
        idleFor(1000);
        assertEquals(View.GONE, main.findViewById(R.id.rl_go_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_zskf).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_cjwt).getVisibility());
        // The contact text stays empty when no config arrives.
        assertEquals("", text(R.id.tv_qq));
    }

    private void openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.item_my);
        // Idling half a second lets the tab switch and the page's first work settle.
        idleFor(500);
    }

    private void assertOpens(Class<? extends Activity> screen, int entry) {
        assertEquals(screen.getName(), tap(entry).getComponent().getClassName());
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        idleFor(100);
        return shadowOf(main).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
