package app.filter.ui.listener;

import app.ui.binding.SpinnerFieldBinding;

import z.q.b.l;
import z.q.c.k;

/**
 * Spinner selection handler that only resets the field; the selected index is read and discarded.
 */
public final class IndexChangedHandler extends k implements l<Integer, z.l> {
	public final SpinnerFieldBinding binding;


	@Override
	public Object f(Object obj) {
		((Number) obj).intValue();
		c.a.a.f.K(this.binding, null);
		return z.l.a;
	}

	public IndexChangedHandler(SpinnerFieldBinding spinnerFieldBinding) {
		super(1);
		this.binding = spinnerFieldBinding;
	}
}
