/*
 * Tests the rules ResponseUtils and InitAdConfig apply. A user is VIP only with type "1" and an
 * expiry still ahead. Days left count whole days. The ad and pay switches read as on only for the
 * stored value "0".
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.config.InitAdConfig;
import com.wellano.plane.util.ResponseUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The rules the screens rest on: ResponseUtils' VIP rule and days left, InitAdConfig's switches. */
public class RulesTest extends AppTest {
    private static final long HOUR = 3600000L;

    @Test
    public void vipNeedsTypeOneAndAnExpiryAhead() {
        ResponseUtils.setUserType("1");
        // 5 days and 1 hour ahead gives 5 whole days. The extra hour keeps the count from dropping
        // to 4 while the test runs.
        ResponseUtils.setExpiresDate(inHours(5 * 24 + 1));
        assertTrue(ResponseUtils.isVipUser());
        assertEquals(5, ResponseUtils.getExpiresDateDays());

        ResponseUtils.setExpiresDate(inHours(-1));
        assertFalse(ResponseUtils.isVipUser());
        // An expiry one hour in the past gives 0 days.
        assertEquals(0, ResponseUtils.getExpiresDateDays());

        ResponseUtils.setUserType("0");
        ResponseUtils.setExpiresDate(inHours(24));
        // Type "0" is not VIP even with a day left.
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void switchesAreOnOnlyForZero() {
        // With nothing stored, both switches read as off.
        assertFalse(InitAdConfig.isOpenFlag());
        assertFalse(InitAdConfig.isOpenPayFlag());
        SPUtils.getInstance().put("app.ad.switch", "0");
        SPUtils.getInstance().put("app.pay.switch", "0");
        assertTrue(InitAdConfig.isOpenFlag());
        assertTrue(InitAdConfig.isOpenPayFlag());
        SPUtils.getInstance().put("app.ad.switch", "-1");
        SPUtils.getInstance().put("app.pay.switch", "-1");
        assertFalse(InitAdConfig.isOpenFlag());
        assertFalse(InitAdConfig.isOpenPayFlag());
    }

    /**
     * Formats now plus the given hours in the same pattern as expiry strings, and negative hours
     * give a past time.
     */
    private static String inHours(long hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * HOUR));
    }
}
