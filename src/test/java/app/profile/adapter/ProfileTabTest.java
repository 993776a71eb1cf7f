/*
 * Drives MainActivity signed in as a student and checks the profile tab. The first test opens the
 * tab and polls until the QR image has a drawable. The card tests go through openTheCamera(), and
 * takePhoto() writes a JPEG where the capture intent asked. The result is then delivered either to
 * the same activity or to one recreated in between. assertTheCardIsUploadedAndShown() waits for
 * the card view, then checks the stored file and the image path in the user document.
 */
package app.profile.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import firebase.StandInData;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The profile tab shows the signed-in user's name and the QR code of the user's id, and takes a student card. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    /**
     * One student account, set as currentUser so the app starts signed in.
     */
    private static final String DATA = "{\"firestore\": {"
            + "\"users/u1\": {\"email\": \"a@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"STUDENT\"}},"
            + "\"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"a@b.org\", \"password\": \"secret1\"}], \"currentUser\": \"u1\"}}";

    @Test
    public void showsTheUsersNameAndQrCode() throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(DATA.getBytes(StandardCharsets.UTF_8)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.tab_profile).performClick();
        ImageView qrCode = null;
        // The QR code is rendered off the main thread.
        for (int i = 0; i < 100 && (qrCode == null || qrCode.getDrawable() == null); i++) {
            // Each round idles the main looper so work posted back is delivered, and looks the
            // view up again because it may not exist yet. It then sleeps 20 ms, for at most 100
            // rounds, about two seconds.
            shadowOf(Looper.getMainLooper()).idle();
            qrCode = activity.findViewById(R.id.imageViewQRCode);
            Thread.sleep(20);
        }

        assertEquals("Camille", ((TextView) activity.findViewById(R.id.textViewFirstName)).getText().toString());
        assertEquals("Dupont", ((TextView) activity.findViewById(R.id.textViewLastName)).getText().toString());
        // Fails here when the rounds ran out before a drawable was set.
        assertNotNull(qrCode.getDrawable());
    }

    @Test
    public void aCardPhotographedIsUploadedShownAndDeleted() throws Exception {
        ActivityController<MainActivity> controller = openTheCamera();
        MainActivity activity = controller.get();
        // The capture intent the scan button started, still waiting for its result.
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        takePhoto(started);
        // The result carries an empty Intent, so the photo reaches the app only through the file
        // takePhoto wrote.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent());
        assertTheCardIsUploadedAndShown(activity);

        // A long press on the card offers to delete it.
        activity.findViewById(R.id.imageViewStudentCard).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button of the latest MaterialDialog is the delete action.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes the stored file and brings back the scan button layout.
        assertNull(StandInData.files.get("users/u1/card.jpg"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutButtonScanStudentCard).getVisibility());
    }

    /** The screen is recreated while the camera is open; its photo still lands. */
    @Test
    public void aCardPhotographedWhileTheScreenWasRecreatedIsUploaded() throws Exception {
        ActivityController<MainActivity> controller = openTheCamera();
        // Keeps the request code as well as the intent, because after recreate() the result can
        // only be routed by code.
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).peekNextStartedActivityForResult();
        takePhoto(started.intent);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The new instance gets the result under the old request code although it never started
        // the capture itself. The upload can only happen if the pending capture survives
        // recreation.
        shadowOf(controller.get()).callOnActivityResult(started.requestCode, Activity.RESULT_OK, new Intent());
        assertTheCardIsUploadedAndShown(controller.get());
    }

    /** Starts signed in with a camera at hand, opens the profile tab and taps the card's scan button. */
    private static ActivityController<MainActivity> openTheCamera() throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(DATA.getBytes(StandardCharsets.UTF_8)));
        // FileProvider keeps the folders of the first test's run; each test has folders of its own.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, hence setAccessible and get(null).
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        // Granting CAMERA beforehand means no permission request stands between the tap and the
        // capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report an
        // activity able to take the photo.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(capture, camera);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.tab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan button starts the capture activity for a result.
        activity.findViewById(R.id.buttonLoadStudentCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The camera writes its JPEG where the app asked. */
    private static void takePhoto(Intent started) throws Exception {
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        // Try-with-resources closes the stream, so the JPEG is complete before any result is
        // delivered.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void assertTheCardIsUploadedAndShown(MainActivity activity) throws Exception {
        View card = activity.findViewById(R.id.constraintLayoutStudentCard);
        // Polls up to 200 rounds of 10 ms, idling the main looper each time, until the card layout
        // turns visible.
        for (int i = 0; i < 200 && card.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(StandInData.files.get("users/u1/card.jpg"));
        // The user document's image map records the storage path under original.
        assertEquals("users/u1/card.jpg", ((Map<?, ?>) StandInData.documents.get("users/u1").get("image")).get("original"));
        assertEquals(View.VISIBLE, card.getVisibility());
    }
}
