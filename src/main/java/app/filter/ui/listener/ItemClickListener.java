package app.filter.ui.listener;

import android.view.View;

import app.model.Shop;

import z.q.b.l;

/**
 * Passes the bound shop to the callback on click.
 */
public final class ItemClickListener implements View.OnClickListener {
	public final l callback;
	public final Shop item;


	public ItemClickListener(l callback, Shop shop) {
		this.callback = callback;
		this.item = shop;
	}

	@Override
	public final void onClick(View view) {
		this.callback.f(this.item);
	}
}
