/*
 * Launches the app once for inspection rather than as a check. It loads data into StandInData and
 * starts CloudFunctionsServer on port 5001 before building MainActivity. It then renders the decor
 * view into a bitmap with native graphics, writes it as a PNG and walks the view tree with
 * printTexts.
 */
package com.mirivia.auptitpanier;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import firebase.CloudFunctionsServer;
import firebase.StandInData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (README's start command): MainActivity under Robolectric with the stand-ins'
 * data (the sample, or the file named by -Ddata=...), then saves a screenshot of what is shown to
 * target/screenshot.png and prints the texts on screen. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StandInData.reset();
        // Read from -Ddata; null and empty both fall back to the default data.
        String data = System.getProperty("data");
        if (data == null || data.isEmpty()) {
            StandInData.loadDefault();
        } else {
            // try-with-resources closes the file once load has read it.
            try (InputStream in = new FileInputStream(data)) {
                StandInData.load(in);
            }
        }
        // Started before the activity so that calls made during setup can reach it; it is stopped
        // at the end of the method.
        CloudFunctionsServer.start(5001);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. A zero width or height would make createBitmap
        // throw.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        printTexts(root);
        CloudFunctionsServer.stop();
    }

    /**
     * Pre-order depth-first walk. A view that is not VISIBLE is skipped along with its whole
     * subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
