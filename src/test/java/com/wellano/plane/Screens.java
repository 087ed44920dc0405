/*
 * Renders a screenshot without a device. The activity's decor view is measured to the full screen
 * and drawn into a bitmap. Any showing dialog is then drawn centred over a dimmed layer, at most
 * 90% of the screen wide, and the result is written as a PNG under target/screens.
 */
package com.wellano.plane;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity, and a dialog showing over it, into target/screens/NAME.png. */
public final class Screens {

    public static void shot(Activity activity, String name) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        View decor = activity.getWindow().getDecorView();
        // The decor is measured and laid out here so its size matches the bitmap, whatever layout
        // pass has or has not run.
        layout(decor, View.MeasureSpec.EXACTLY, width, height);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // 0x99000000 is translucent black, which dims the activity beneath the dialog.
            canvas.drawColor(0x99000000);
            View dialogDecor = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog keep its own width up to 90%. For a 1080 px screen, that cap
            // is 972 px.
            layout(dialogDecor, View.MeasureSpec.AT_MOST, width * 9 / 10, height);
            // Centres the dialog: a 972x600 dialog on a 1080x1920 screen is drawn from (54, 660).
            canvas.translate((width - dialogDecor.getWidth()) / 2f, (height - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write fails the test instead of silently skipping the image.
            throw new AssertionError(e);
        }
    }

    private static void layout(View view, int mode, int width, int height) {
        // Height is always AT_MOST, so views take their own height up to the screen, while the
        // width mode comes from the caller.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
