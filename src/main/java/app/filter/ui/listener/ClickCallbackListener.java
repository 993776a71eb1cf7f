package app.filter.ui.listener;

import android.view.View;

/**
 * Runs a no-argument callback on every click, ignoring which view was clicked.
 */
public final class ClickCallbackListener implements View.OnClickListener {
	public final z.q.b.a callback;


	public ClickCallbackListener(z.q.b.a callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		this.callback.a();
	}
}
