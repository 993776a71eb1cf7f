package app.base.fragment;

import app.ui.nav.NavHelper;

import c.a.a.e;

import z.q.b.l;
import z.q.c.j;
import z.q.c.k;

/**
 * Dialog callback that runs the presenter's back handling under the same started and view guards
 * as BaseFragment.
 */
public final class PresenterResultHandler extends k implements l<e, z.l> {
	public final BaseFragment owner;


	@Override
	public Object f(Object obj) {
		j.e((e) obj, "it");
		BaseFragment fragment = this.owner;
		// This repeats the check in onRightClicked, so a dialog result after stop or view teardown
		// does nothing.
		if (fragment.started && fragment.V() != null) {
			NavHelper presenter = this.owner.presenter;
			if (presenter != null) {
				presenter.handleBack();
			}
		}
		return z.l.a;
	}

	public PresenterResultHandler(BaseFragment baseFragment) {
		super(1);
		this.owner = baseFragment;
	}
}
