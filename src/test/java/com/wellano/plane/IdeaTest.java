/*
 * Exercises the feedback screen: input checks shown as toasts, a confirm dialog before sending,
 * the jump to the submission history, and a draft kept in the "cache" preferences on leaving.
 * Dialogs are handled through answer, which checks the latest dialog's message, presses a button
 * and then idles the main looper. This lets the click's effects land before the next assertion.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wellano.plane.ui.activity.CommitHistoryActivity;
import com.wellano.plane.ui.activity.IdeaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The feedback screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdeaTest extends AppTest {

    @Test
    public void checkedFeedbackIsSentAndOpensTheHistory() {
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        // Checks run in order: empty feedback first, then a blank contact (a single space counts
        // as blank), then the phone format.
        submit(idea, "", "");
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        submit(idea, "视频加载太慢", " ");
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        // 12812345678 has eleven digits but fails the format check, while 13812345678 below
        // passes.
        submit(idea, "视频加载太慢", "12812345678");
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());

        submit(idea, "视频加载太慢", "13812345678");
        Screens.shot(idea, "feedback-confirm");
        answer("是否确认提交？", AlertDialog.BUTTON_POSITIVE);
        Screens.shot(idea, "feedback-loading");
        waitFor(() -> text(idea, R.id.et_idea).isEmpty()); // cleared once the server took it
        // The history screen is started after a delay, so the clock is advanced 2 s before looking
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(idea).getNextStartedActivity();
        assertEquals(CommitHistoryActivity.class.getName(), next.getComponent().getClassName());

        // The history is built from the started intent, and its first row holds the text just
        // sent.
        CommitHistoryActivity history = Robolectric.buildActivity(CommitHistoryActivity.class, next).setup().get();
        // The row view exists only once the history has loaded.
        waitFor(() -> history.findViewById(R.id.tv_user_say) != null);
        assertEquals("视频加载太慢", text(history, R.id.tv_user_say));
    }

    @Test
    public void backWithTextAsksToSaveTheDraft() {
        IdeaActivity first = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        type(first, "希望增加字幕", "13812345678");
        first.findViewById(R.id.iv_idea_back).performClick();
        // Confirming saves both fields and closes the screen, so a new instance starts with them
        // filled.
        answer("是否保存后再退出？", AlertDialog.BUTTON_POSITIVE);
        assertTrue(first.isFinishing());

        IdeaActivity second = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        assertEquals("希望增加字幕", text(second, R.id.et_idea));
        assertEquals("13812345678", text(second, R.id.et_contact));
        second.onBackPressed();
        // Declining drops the draft, leaving the whole "cache" preferences file empty, so the next
        // instance starts blank.
        answer("是否保存后再退出？", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).getAll().isEmpty());

        IdeaActivity third = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        assertEquals("", text(third, R.id.et_idea));
        third.onBackPressed(); // nothing typed: leaves without asking
        assertTrue(third.isFinishing());
    }

    private static void type(IdeaActivity idea, String feedback, String contact) {
        ((TextView) idea.findViewById(R.id.et_idea)).setText(feedback);
        ((TextView) idea.findViewById(R.id.et_contact)).setText(contact);
    }

    private static void submit(IdeaActivity idea, String feedback, String contact) {
        type(idea, feedback, contact);
        idea.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Fails on any other prompt before a button is pressed, so a wrong dialog cannot be clicked
     * through.
     */
    private static void answer(String question, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Idling lets any work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
