/*
 * Click listener that runs a no-argument function on each click, whatever view was clicked.
 */
package app.filter.ui.listener;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickCallbackListener implements View.OnClickListener {
	public final Function0 callback;


	public ClickCallbackListener(Function0 callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		this.callback.invoke();
	}
}
