package com.mirivia.auptitpanier.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.mirivia.auptitpanier.MainActivity;
import com.mirivia.auptitpanier.R;

import java.io.ByteArrayInputStream;

import firebase.StandInData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An anonymous user's booking tap on a shop opens the auth screen, where signing in with an account takes effect. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest {
    private MainActivity activity;

    @Test
    public void bookingAsAnonymousOpensAuthAndSignsIn() throws Exception {
        StandInData.reset();
        StandInData.load(new ByteArrayInputStream(("{\"firestore\": {"
                + "\"shops/s1\": {\"name\": \"Panier\", \"street\": \"Rue\", \"postalCode\": 1050, \"city\": \"Ixelles\","
                + " \"coordinates\": {\"$geopoint\": [50.83, 4.36]}, \"isActive\": true, \"daysOfWeek\": [1]},"
                + "\"users/u1\": {\"email\": \"u@b.org\", \"firstName\": \"Camille\", \"lastName\": \"Dupont\", \"role\": \"STUDENT\"}},"
                + "\"auth\": {\"accounts\": [{\"uid\": \"u1\", \"email\": \"u@b.org\", \"password\": \"secret123\"}], \"currentUser\": null}}").getBytes()));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(activity.findViewById(R.id.tab_shops));
        RecyclerView shops = activity.findViewById(R.id.recyclerView);
        shops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 1080, 2000);
        click(shops.getChildAt(0));
        click(activity.findViewById(R.id.buttonBooking));

        MotionLayout auth = activity.findViewById(R.id.motionLayoutAuth);
        assertNotNull(auth);
        assertEquals(R.id.state_home, auth.getCurrentState());
        click(activity.findViewById(R.id.buttonGoToConnexionScreen));
        assertEquals(R.id.state_connexion, auth.getEndState());
        View connexion = activity.findViewById(R.id.constraintLayoutPartConnexion);
        ((EditText) connexion.findViewById(R.id.inputEmail).findViewById(R.id.editTextValue)).setText("u@b.org");
        ((EditText) connexion.findViewById(R.id.inputPassword).findViewById(R.id.editTextValue)).setText("secret123");
        click(connexion.findViewById(R.id.commonButtonState));

        assertEquals("u1", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertNull(activity.findViewById(R.id.motionLayoutAuth));
    }

    private void click(View view) {
        app.ui.ThrottledClickListener.lastClickTime = 0;
        view.performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
