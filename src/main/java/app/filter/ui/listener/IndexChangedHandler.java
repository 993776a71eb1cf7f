/*
 * Spinner selection callback that takes the new index and calls DialogUtils.showError with null
 * for its field, whatever index is chosen.
 */
package app.filter.ui.listener;

import app.ui.binding.SpinnerFieldBinding;

import common.util.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexChangedHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
	public final SpinnerFieldBinding binding;


	@Override
	public Unit invoke(Integer position) {
		position.intValue();
		DialogUtils.showError(this.binding, null);
		return Unit.INSTANCE;
	}

	public IndexChangedHandler(SpinnerFieldBinding spinnerFieldBinding) {
		super(1);
		this.binding = spinnerFieldBinding;
	}
}
