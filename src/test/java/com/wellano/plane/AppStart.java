/*
 * Runs the app end to end under Robolectric on a fixed 360x640dp hdpi screen with native graphics,
 * so the screenshots are real renders. It launches StartActivity from the package's launcher
 * intent and taps agree in the latest dialog. It then checks that the next started activity is
 * MainActivity, builds that activity from the captured intent, and shoots each bottom-navigation
 * tab after the home list and banner have loaded.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.plane.ui.activity.MainActivity;
import com.wellano.plane.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the app through its launcher intent against the backend stand-in,
 * agrees to the terms as a user would, reaches the main screen and writes a PNG of the agreement
 * popup and of each tab to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart extends AppTest {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.wellano.plane");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.shot(start, "1-agreement");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null || idleFor(500));
        // Robolectric only records the started intent, so the test reads it here and builds
        // MainActivity itself.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Home counts as loaded once its list holds three children. The banner's first image is
        // then polled until a drawable has been set.
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.rv_home)).getChildCount() == 3);
        ImageView banner = (ImageView) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getDrawable() != null || idleFor(100));
        Screens.shot(main, "2-home");
        BottomNavigationView bar = main.findViewById(R.id.bnv);
        bar.setSelectedItemId(R.id.item_study);
        idleFor(500);
        Screens.shot(main, "3-study");
        bar.setSelectedItemId(R.id.item_my);
        idleFor(500);
        Screens.shot(main, "4-my");
        System.out.println("screens written to target/screens/");
    }
}
