package com.mirivia.auptitpanier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityCompositionRoot;

import com.mirivia.auptitpanier.screens.tabs.shops.UserLocationLifecycleObserver;

/**
 * The app's one activity: hosts the navigation graph (tabs first), keeps the shared streams and
 * the location updates running while started, and fetches the signed-in user once.
 */
public final class MainActivity extends AppCompatActivity {

    private ActivityCompositionRoot activityRoot;
    private UserLocationLifecycleObserver userLocationObserver;

    /** Built on first use: fragments restored during super.onCreate already ask for it. */
    public ActivityCompositionRoot getActivityRoot() {
        if (activityRoot == null) {
            // The cast throws if the manifest declares an Application class other than
            // MyApplication.
            activityRoot = new ActivityCompositionRoot(this, ((MyApplication) getApplication()).component);
        }
        return activityRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityCompositionRoot root = getActivityRoot();
        // An observer added here still receives the lifecycle events up to the current state, then
        // follows later starts and stops.
        getLifecycle().addObserver(new SubscribeContentsLifecycleObserver(root));
        // Kept in a field so that onRequestPermissionsResult can restart location updates.
        userLocationObserver = new UserLocationLifecycleObserver(this);
        getLifecycle().addObserver(userLocationObserver);
        // This runs on every onCreate, including each recreation of the activity.
        root.getViewModel().profileHolder.fetchUserAuthenticatedFirstTime(root.newUserUseCase(), false);
    }

    /** The shops tab hands on its location-permission answer (code 1234). */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1234 must match the request code used when the shops tab asks for the location
        // permission.
        if (requestCode == 1234) {
            userLocationObserver.startLocationUpdates();
        }
    }
}
