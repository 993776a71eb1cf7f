package app.profile.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import firebase.StandInData;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile tab shows the signed-in user's name and the QR code of the user's id. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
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
            shadowOf(Looper.getMainLooper()).idle();
            qrCode = activity.findViewById(R.id.imageViewQRCode);
            Thread.sleep(20);
        }

        assertEquals("Camille", ((TextView) activity.findViewById(R.id.textViewFirstName)).getText().toString());
        assertEquals("Dupont", ((TextView) activity.findViewById(R.id.textViewLastName)).getText().toString());
        assertNotNull(qrCode.getDrawable());
    }
}
