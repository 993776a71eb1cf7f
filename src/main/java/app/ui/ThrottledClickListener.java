package app.ui;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    // Shared by all instances: a click within 200 ms of the last accepted one is dropped.
    public static long lastClickTime;

    public ThrottledClickListener(View.OnClickListener listener) {
        delegate = listener;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // Example: an accept at 1000 blocks clicks until 1200, and a click at 1200 is accepted.
        if (time >= lastClickTime + 200) {
            lastClickTime = time;
            delegate.onClick(v);
        }
    }
}
