/*
 * Spinner selection callback that calls DialogUtils.showError with null for its field. It shows a
 * view only while the last of its labels is selected.
 */
package app.filter.ui.listener;

import android.view.View;

import app.ui.binding.SpinnerFieldBinding;

import common.util.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LastItemVisibilityHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
	public final SpinnerFieldBinding binding;
	public final View view;
	public final String[] labels;


	@Override
	public Unit invoke(Integer position) {
		// The view is only shown while the last option is selected
		boolean isLastSelected = position.intValue() == this.labels.length - 1;
		DialogUtils.showError(this.binding, null);
		// With three labels, index 2 shows the view and index 0 or 1 hides it with GONE, so the
		// label array must line up with the spinner's options.
		this.view.setVisibility(isLastSelected ? View.VISIBLE : View.GONE);
		return Unit.INSTANCE;
	}

	public LastItemVisibilityHandler(SpinnerFieldBinding spinnerFieldBinding, View view, String[] labels) {
		super(1);
		this.binding = spinnerFieldBinding;
		this.view = view;
		this.labels = labels;
	}
}
