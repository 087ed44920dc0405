/*
 * Tests VipActivity against the test server: choosing a plan, the agreement checkbox, a pay
 * attempt that ends on 支付失败, and the subscription agreement link. Two more cases check an empty
 * product list and the flipper of recent buyers. A plan counts as selected when its iv_recommend
 * badge is visible, and hasText searches the whole window for a result message. Each test waits on
 * the server's answers with waitFor instead of fixed idles, except where there is nothing visible
 * to wait for.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.ui.activity.VipActivity;
import com.wellano.plane.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The VIP purchase screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipTest extends AppTest {

    @Test
    public void choosePlanAgreeAndPayEndsUnpaid() {
        // The pay attempt below is made while logged in.
        logIn("13900001111");
        SfApp.initConfig(); // what consent at start-up runs: readies the pay channels
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView products = vip.findViewById(R.id.rechage_rec_view);
        CheckBox agree = vip.findViewById(R.id.cb);
        // Three products must be laid out before the selection can be checked.
        waitFor(() -> products.getChildCount() == 3);
        // The first plan is preselected when the list arrives.
        assertTrue(selected(products, 0));
        assertFalse(selected(products, 1));

        agree.setChecked(true);
        products.getChildAt(2).performClick(); // the monthly subscription (signType 1)
        waitFor(() -> selected(products, 2) && !selected(products, 0));
        // Choosing another plan clears the checkbox, so the agreement has to be accepted again
        // after any plan change.
        assertFalse(agree.isChecked());
        // For the subscription plan, WeChat pay is hidden, the subscription agreement link
        // replaces the service agreement link, and Alipay is selected.
        assertEquals(View.GONE, vip.findViewById(R.id.ll_wx).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_dyxy).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.tv_fwxy).getVisibility());
        assertTrue(vip.findViewById(R.id.iv_zfb).isSelected());

        vip.findViewById(R.id.btn_pay).performClick();
        // Paying without the agreement only warns; no order is attempted.
        assertEquals("请先勾选相关协议", ShadowToast.getTextOfLatestToast());
        long warned = System.currentTimeMillis(); // the pay button ignores taps for 2.5 s
        waitFor(() -> System.currentTimeMillis() - warned > 2600);
        agree.setChecked(true);
        vip.findViewById(R.id.btn_pay).performClick();
        // The result is searched for across the whole window, because it is not tied to one known
        // view.
        waitFor(() -> hasText(vip.getWindow().getDecorView(), "支付失败"));
        Screens.shot(vip, "vip-unpaid");

        vip.findViewById(R.id.tv_dyxy).performClick();
        Intent link = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());
        // The extra carries a config keyword rather than an address; WebActivity resolves it to
        // the page address, as WebTest shows for the privacy link.
        assertEquals("app.renewal.agreement", link.getStringExtra("url"));
        assertEquals("自动订阅协议", link.getStringExtra("ysorxy"));
    }

    @Test
    public void anEmptyProductListLeavesTheScreenOpen() throws IOException {
        // app_server_url is set to what answering returns, with an empty data array as the body
        // for product/list.
        SPUtils.getInstance().put("app_server_url", answering("product/list", "{\"code\":\"0\",\"data\":[]}"));
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        long opened = System.currentTimeMillis(); // time for the answer to come
        // Nothing visible changes when the list is empty, so the test waits a fixed two seconds
        // for the answer.
        waitFor(() -> System.currentTimeMillis() - opened > 2000);
        assertEquals(0, ((RecyclerView) vip.findViewById(R.id.rechage_rec_view)).getChildCount());
        // An empty plan list leaves no rows, but the screen does not close.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void recentBuyersFlipWithMaskedNamesThreeToAPage() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        ViewFlipper flipper = vip.findViewById(R.id.vf_succ_order);
        // Four pages are built from the buyer list, three rows to a page.
        waitFor(() -> flipper.getChildCount() == 4);
        assertEquals(View.VISIBLE, flipper.getVisibility());
        // Pages flip on their own once they are filled.
        assertTrue(flipper.isFlipping());
        assertEquals("1*****78   3分钟前   购买年度会员", line(flipper, 0, 0));
        // the last page wraps round to the first rows
        assertEquals("1*****44   1小时前   购买年度会员", line(flipper, 3, 0));
        assertEquals("1*****78   3分钟前   购买年度会员", line(flipper, 3, 1));
        assertEquals("1*****21   12分钟前   购买月度会员", line(flipper, 3, 2));
    }

    /**
     * A row counts as chosen when its recommend badge is visible.
     */
    private static boolean selected(RecyclerView products, int position) {
        return products.getChildAt(position).findViewById(R.id.iv_recommend).getVisibility() == View.VISIBLE;
    }

    private static String line(ViewFlipper flipper, int page, int row) {
        ViewGroup lines = flipper.getChildAt(page).findViewById(R.id.item_container);
        return ((TextView) lines.getChildAt(row).findViewById(R.id.item_content)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares against the CharSequence itself, so text held as spans still
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Children are searched depth first, and the search stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
