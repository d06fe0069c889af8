/*
 * Drives the app from a launcher start through the privacy dialog to whatever screen the welcome
 * activity opens next, and records each stage as a PNG and a text dump under target/start. The
 * test builds the welcome activity with a launcher intent and captures the latest dialog. It then
 * clicks agree, opens the activity that the welcome screen started and settles it before saving.
 * save lays the view tree out at a fixed 1080x1920 and draws it, and writeTexts walks the same
 * tree depth-first for its visible text. The AppRun created first is stopped in finally, so it is
 * stopped even when a step throws.
 */
package com.galrenex.system.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.welcome.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The start command (see README): starts the backend replacement, launches WelcomeActivity the way
 * the launcher does (through MyApplication), agrees to the privacy terms, lets it run to the screen
 * it opens, and writes what each screen shows under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
            // The dialog is read straight after setup, before anything else can become the latest
            // dialog.
            Dialog privacy = ShadowDialog.getLatestDialog();
            save("1-privacy", privacy.getWindow().getDecorView());
            privacy.findViewById(R.id.sure_tpc_agree).performClick();
            // The screen is found through what the welcome activity started after the agree click,
            // so its class is not fixed in advance and becomes part of the file name.
            Activity screen = AppRun.open(AppRun.nextStartedActivity(welcome));
            AppRun.settle();
            save("2-" + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        } finally {
            run.stop();
        }
    }

    static void save(String name, View root) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        // EXACTLY specs force the root to exactly 1080x1920 px whatever its own layout params say;
        // layout then places it at the origin, and drawing without these two steps would paint an
        // unsized tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            writeTexts(root, text);
        }
    }

    static void writeTexts(View view, PrintWriter out) {
        // A view that is invisible or gone is skipped together with all its children, so a gone
        // layout holding a TextView "OK" writes nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextView subclasses, so their text is written too; empty text
        // is skipped, so no blank lines appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
