/*
 * Checks that GlideImageLoader reads bytes kept in StandInData.files through StorageRepository and
 * shows them decoded in an ImageView. NATIVE graphics mode gives real bitmap pixels, so the
 * pixel's colour can be checked.
 */
package app.booking.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A picture kept in storage under a path is shown in an ImageView through the app's Glide setup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideImageLoaderTest {

    @Test
    public void loadsStoredImageByPath() throws Exception {
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The key has no leading slash, while the path passed to loadImage has one.
        StandInData.files.put("shops/a/cover.png", png.toByteArray());

        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        new GlideImageLoader(new StorageRepository()).loadImage(context, "/shops/a/cover.png").override(3, 2).into(view);
        // Glide decodes off the main thread and posts the result, so this polls for up to 10 s of
        // wall time. It idles the main looper every 10 ms until the drawable arrives.
        for (long end = System.currentTimeMillis() + 10_000; !(view.getDrawable() instanceof BitmapDrawable)
                && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(3, shown.getWidth());
        // Pixel (2, 1) is the bottom-right corner of the 3×2 picture.
        assertEquals(Color.RED, shown.getPixel(2, 1));
    }
}
