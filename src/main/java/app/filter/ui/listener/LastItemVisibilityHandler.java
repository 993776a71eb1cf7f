package app.filter.ui.listener;

import android.view.View;

import app.ui.binding.SpinnerFieldBinding;

import z.q.b.l;
import z.q.c.k;

/**
 * Spinner selection handler that shows the extra view only for the final label.
 */
public final class LastItemVisibilityHandler extends k implements l<Integer, z.l> {
	public final SpinnerFieldBinding binding;
	public final View view;
	public final String[] labels;


	@Override
	public Object f(Object obj) {
		// The view is only shown while the last option is selected
		boolean isLastSelected = ((Number) obj).intValue() == this.labels.length - 1;
		c.a.a.f.K(this.binding, null);
		// 0 and 8 are View.VISIBLE and View.GONE, so a hidden view takes no layout space.
		this.view.setVisibility(isLastSelected ? 0 : 8);
		return z.l.a;
	}

	public LastItemVisibilityHandler(SpinnerFieldBinding spinnerFieldBinding, View view, String[] strArr) {
		super(1);
		this.binding = spinnerFieldBinding;
		this.view = view;
		this.labels = strArr;
	}
}
