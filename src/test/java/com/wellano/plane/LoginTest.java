/*
 * Signs in from the My tab through the framework's LoginBaseActivity and hands its result back to
 * MainActivity by hand, since each activity is built on its own. It then logs out in SetUpActivity
 * and checks that the tab shows its guest texts again once MainActivity resumes.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.activity.SetUpActivity;
import com.wellano.plane.util.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Sign in from the My tab, the stored token and header, and logout in settings. */
public class LoginTest extends AppTest {

    @Test
    public void loginFromMyTabThenLogoutInSettings() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.item_my);
        TextView name = main.findViewById(R.id.tv_user_name);
        TextView state = main.findViewById(R.id.tv_sheng_time);

        main.findViewById(R.id.ll_user).performClick();
        // The user row starts login for a result, so the request is read from the for-result
        // queue.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), request.intent.getComponent().getClassName());
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, request.intent).setup().get();
        ((EditText) login.getWindow().getDecorView().findViewWithTag("phone")).setText("13800001111");
        login.getWindow().getDecorView().findViewWithTag("login").performClick();
        waitFor(login::isFinishing);
        Intent result = shadowOf(login).getResultIntent();
        // Separately built activities are not linked, so the login result is delivered to
        // MainActivity directly.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(() -> "您还不是会员哦~".equals(state.getText().toString()));
        // The token returned in the resultKey extra becomes the stored user token.
        assertEquals(result.getStringExtra("resultKey"), ResponseUtils.getUserToken());
        // The name shows the phone with its middle four digits masked.
        assertEquals("138****1111", name.getText().toString());

        main.findViewById(R.id.rl_set).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SetUpActivity.class.getName(), settings.getComponent().getClassName());
        // Pausing and stopping main, then restarting it after logout, mirrors coming back from
        // settings, so the tab refreshes on resume.
        controller.pause().stop();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class, settings).setup().get();
        setUp.findViewById(R.id.tv_login_out).performClick();
        assertTrue(setUp.isFinishing());
        controller.restart().resume();
        waitFor(() -> "登录/注册".equals(name.getText().toString()));
        assertEquals("登录查看更多", state.getText().toString());
    }
}
