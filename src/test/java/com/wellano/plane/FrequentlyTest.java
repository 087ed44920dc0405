/*
 * Checks that FrequentlyActivity loads the address stored under the "frequently" preference into
 * its web view only when started with the frequentlyBoole extra set to true. When the extra is
 * false, it shows its text view instead and loads nothing.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.ui.activity.FrequentlyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The FAQ screen. */
public class FrequentlyTest extends AppTest {

    @Test
    public void loadsTheStoredAddressOnlyWhenAskedTo() {
        // The stored address points at the test server, so the loaded URL can be compared exactly.
        SPUtils.getInstance().put("frequently", server.url() + "page/faq");
        FrequentlyActivity faq = open(true);
        assertEquals(View.GONE, faq.findViewById(R.id.tv_freq).getVisibility());
        assertEquals(server.url() + "page/faq", shadowOf((WebView) faq.findViewById(R.id.web_common_view)).getLastLoadedUrl());

        FrequentlyActivity text = open(false);
        assertEquals(View.VISIBLE, text.findViewById(R.id.tv_freq).getVisibility());
        // A null last URL means the web view was never asked to load anything, even though the
        // address is still stored.
        assertNull(shadowOf((WebView) text.findViewById(R.id.web_common_view)).getLastLoadedUrl());
    }

    /**
     * Builds the activity through create, start and resume, passing the flag as the
     * frequentlyBoole extra. MyTabTest shows the FAQ entry sending the same key.
     */
    private static FrequentlyActivity open(boolean flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrequentlyActivity.class).putExtra("frequentlyBoole", flag);
        return Robolectric.buildActivity(FrequentlyActivity.class, intent).setup().get();
    }
}
