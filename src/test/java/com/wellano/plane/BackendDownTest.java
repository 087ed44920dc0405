/*
 * Stops the backend that AppTest started before each case, so every request the screens make fails
 * to connect. The cases check the visible error handling: the home toast, the series failure tip
 * for both series kinds, the start screen still reaching MainActivity, and the feedback screen
 * keeping its text after a failed send.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.wellano.plane.ui.activity.IdeaActivity;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** With the backend stopped, the screens take their error paths instead of crashing. */
public class BackendDownTest extends AppTest {

    @Before
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void homeTellsTheNetworkIsPoor() {
        // The toast appears only after the request fails on another thread, so the test polls for
        // it with waitFor rather than checking once.
        Robolectric.buildActivity(MainActivity.class).setup();
        // ToastUtils shows its text in a custom toast view
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast -> toast.getView() != null
                && "网络不佳,请稍后重试!".contentEquals(((TextView) toast.getView().findViewById(android.R.id.message)).getText())));
    }

    @Test
    public void detailsShowTheirFailureTip() {
        // the video API and the framework's series request
        DetailsTest.assertFailureTip("1829");
        DetailsTest.assertFailureTip("156123");
    }

    @Test
    public void startStillReachesMain() {
        // Storing consent up front skips the agreement popup, just as its agree button would.
        // commit() writes the value synchronously before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null || idleFor(500));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackStaysWhenItCannotBeSent() {
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        ((TextView) idea.findViewById(R.id.et_idea)).setText("视频加载太慢");
        ((TextView) idea.findViewById(R.id.et_contact)).setText("13812345678");
        idea.findViewById(R.id.btn_submit).performClick();
        // Confirms the submit dialog. The latest dialog after that is the loading one, and its
        // closing shows that the failed send has come back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // The unchanged text and the absence of any started activity show that the screen stayed
        // put.
        assertEquals("视频加载太慢", ((TextView) idea.findViewById(R.id.et_idea)).getText().toString());
        assertNull(shadowOf(idea).getNextStartedActivity());
    }
}
