/*
 * Checks that the settings screen's privacy link passes a config keyword to WebActivity.
 * WebActivity then shows the 隐私政策 title and loads the address that keyword resolves to on the test
 * server. The about and settings screens are also checked to close from their back buttons.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellano.plane.ui.activity.AboutUsActivity;
import com.wellano.plane.ui.activity.SetUpActivity;
import com.wellano.plane.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The agreement web page, and the about and settings screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebTest extends AppTest {

    @Test
    public void agreementLinkLoadsTheConfigAddressUnderItsTitle() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.tv_privacy).performClick();
        Intent link = shadowOf(setUp).getNextStartedActivity();
        // The extra is a config keyword, not an address.
        assertEquals("app.privacy.url", link.getStringExtra("url"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_web_black_mid_title)).getText().toString());
        ViewGroup parent = web.findViewById(R.id.ll);
        // The WebView is added to ll only after the config answer arrives, so the test waits for
        // it.
        waitFor(() -> parent.getChildCount() > 0);
        // The WebView sits one level inside the first child of ll.
        WebView page = (WebView) ((ViewGroup) parent.getChildAt(0)).getChildAt(0);
        // The keyword resolves to page/privacy on the test server.
        assertEquals(server.url() + "page/privacy", shadowOf(page).getLastLoadedUrl());
        Screens.shot(web, "agreement-web");
    }

    @Test
    public void aboutAndSettingsOpenAndCloseWithTheirBackButtons() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.iv_us_back).performClick();
        // Robolectric does not destroy a finished activity on its own, so isFinishing is what
        // shows that the back button closed it.
        assertTrue(about.isFinishing());
        Activity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.tv_set_back).performClick();
        assertTrue(setUp.isFinishing());
    }
}
