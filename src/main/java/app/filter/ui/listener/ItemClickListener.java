/*
 * Click listener bound to one Shop that passes that shop to the callback on each click, so one
 * callback can serve many rows.
 */
package app.filter.ui.listener;

import android.view.View;

import app.model.Shop;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
	public final Function1 callback;
	public final Shop item;


	public ItemClickListener(Function1 callback, Shop shop) {
		this.callback = callback;
		this.item = shop;
	}

	@Override
	public final void onClick(View view) {
		this.callback.invoke(this.item);
	}
}
