/*
 * Dialog callback, as a Kotlin one-argument function, that sends the owning fragment's presenter
 * back through handleBack. It checks the dialog only for null and does nothing else with it.
 */
package app.base.fragment;

import app.ui.nav.NavHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterResultHandler extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
	/**
	 * Read each time the callback runs, so the fragment's current presenter and state are used.
	 */
	public final BaseFragment owner;


	@Override
	public Unit invoke(MaterialDialog dialog) {
		Intrinsics.checkNotNullParameter(dialog, "it");
		BaseFragment fragment = this.owner;
		// This repeats the check in onBackPressed, so a dialog result after stop or view teardown
		// does nothing.
		if (fragment.started && fragment.getView() != null) {
			NavHelper presenter = this.owner.presenter;
			if (presenter != null) {
				presenter.handleBack();
			}
		}
		return Unit.INSTANCE;
	}

	public PresenterResultHandler(BaseFragment baseFragment) {
		super(1);
		this.owner = baseFragment;
	}
}
