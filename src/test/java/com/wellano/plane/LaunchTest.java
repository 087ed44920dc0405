/*
 * Follows StartActivity from the consent popup to MainActivity. Agreeing stores agree=true in the
 * "agree" preferences and copies the switch values from config into SPUtils. MainActivity then
 * starts two seconds later, and a stored consent skips the popup. Disagreeing closes the start
 * screen without storing consent. With the ad switch on, a splash-ad path, a no-ad answer or an
 * empty body still leads to MainActivity.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.activity.StartActivity;
import com.wellano.plane.ui.activity.XieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;

/** The consent popup on first start, agree / disagree, and the returning user. */
public class LaunchTest extends AppTest {

    @Test
    public void agreeStoresConsentAndReachesMainAfterTwoSecondsThenSecondStartSkipsPopup() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The popup appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        TextView content = popup.findViewById(R.id.tv_agreement_content);
        // The agreement text carries two clickable spans, and clicking each must open
        // XieYiActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            // Each intent is removed as it is read, so the second link is checked on its own
            // start.
            assertEquals(XieYiActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }

        popup.findViewById(R.id.tv_agree).performClick();
        assertFalse(popup.isShowing());
        assertTrue(start.getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("agree", false));
        // the ad switch answer is stored just before the 2 s wait starts
        waitFor(() -> SPUtils.getInstance().contains("app.pay.switch"));
        // With the server's default config, the ad switch is stored as "-1" (off) and the pay
        // switch as "0" (on).
        assertEquals("-1", SPUtils.getInstance().getString("app.ad.switch"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        // At 1900 ms nothing has started yet. The next 100 ms crosses the 2 s mark, and
        // MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(start).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent stored above makes the second start skip the popup, so no dialog is showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Each time no start is found, the right side advances the main looper by 500 ms, so the
        // wait also moves the clock.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null || idleFor(500));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeFinishesTheStartScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_disagree).performClick();
        assertFalse(popup.isShowing());
        assertTrue(start.isFinishing());
        assertFalse(start.getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("agree", false));
    }

    @Test
    public void adSwitchOnRunsTheSplashAdAndStillReachesMain() {
        // A config value of "0" turns the ad switch, and so the splash ad path, on.
        server.setConfig("app.ad.switch", "0");
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null || idleFor(500));
        assertEquals("0", SPUtils.getInstance().getString("app.ad.switch"));
        // The StartActivity log line shows that the path without a splash ad was taken before
        // moving on.
        assertTrue(ShadowLog.getLogsForTag("StartActivity").stream().anyMatch(log -> log.msg.startsWith("no splash ad")));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adAnswersWithoutAdDataStillReachMain() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
        // code 77 without ad data, and an empty body
        for (String ad : new String[] {"{\"code\":\"77\",\"msg\":\"无广告\"}", ""}) {
            // answering builds a server that replies to the config path with "0" (ad on) and to
            // the ad path with the given body. Its address replaces app_server_url for this round.
            SPUtils.getInstance().put("app_server_url", answering("config", "{\"code\":\"0\",\"data\":[{\"configValue\":\"0\"}]}", "ad/position", ad));
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            waitFor(() -> shadowOf(start).peekNextStartedActivity() != null || idleFor(500));
            assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
