/*
 * Seeds feedback by calling the framework's RequsetFeedBack directly, with each send blocking
 * until the backend answers. It then opens CommitHistoryActivity and reads the rows of its list.
 * This device's id comes from DeviceUuidFactory, while feedback sent under another id must not
 * appear. The checks cover phone masking, newest-first order and whether the reply block shows.
 */
package com.wellano.plane;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.ui.activity.CommitHistoryActivity;
import com.wellano.plane.util.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;

/** The feedback history. */
public class CommitHistoryTest extends AppTest {

    @Test
    public void showsThisDevicesFeedbackMaskedWithRepliesWhereGiven() {
        String device = DeviceUuidFactory.getInstance(RuntimeEnvironment.getApplication()).getDeviceUuid().toString();
        send(device, "13812345678", "课程能下载吗");
        // The assertions below expect this reply only on the first feedback, which was sent before
        // it.
        server.reply(device, "暂不支持下载");
        send(device, "15900001111", "希望增加字幕");
        send("another-device", "13700002222", "别人的反馈");

        RecyclerView list = open();
        // Also waiting for tv_user_say rules out a list that holds only the empty view or rows not
        // yet bound.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.tv_user_say) != null);
        View newest = list.getChildAt(0);
        // Masking keeps the first three and last four digits, so 15900001111 becomes 159****1111.
        assertEquals("159****1111", text(newest, R.id.tv_user_phone));
        assertEquals("希望增加字幕", text(newest, R.id.tv_user_say));
        assertEquals(View.GONE, newest.findViewById(R.id.rl_hf).getVisibility());
        View answered = list.getChildAt(1);
        assertEquals("138****5678", text(answered, R.id.tv_user_phone));
        assertEquals(View.VISIBLE, answered.findViewById(R.id.rl_hf).getVisibility());
        assertEquals("暂不支持下载", text(answered, R.id.tv_background_reply_end));
    }

    @Test
    public void showsTheEmptyViewWithoutFeedbackFromThisDevice() {
        send("another-device", "13700002222", "别人的反馈");
        RecyclerView list = open();
        // An empty answer changes nothing visible, so the test waits half a second of wall time
        // before checking.
        long opened = System.currentTimeMillis(); // let the list request come back
        waitFor(() -> System.currentTimeMillis() - opened > 500);
        assertEquals(1, list.getChildCount());
        // The single child is the empty view, and its first child holds the tip text.
        assertEquals("暂无反馈记录", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    private static RecyclerView open() {
        return Robolectric.buildActivity(CommitHistoryActivity.class).setup().get().findViewById(R.id.rv_commit);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void send(String device, String phone, String feedback) {
        ReqFeedBack req = new ReqFeedBack();
        req.setApp_id("plane");
        req.setImei(device);
        req.setPhone_num(phone);
        req.setFeed_back(feedback);
        // A one-element array lets the anonymous callback flag completion, because captured locals
        // must be effectively final.
        boolean[] done = new boolean[1];
        RequsetFeedBack.addData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }
}
