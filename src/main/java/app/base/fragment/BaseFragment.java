package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.BookingActions;
import app.ui.base.BindingHolder;
import app.ui.base.ToolbarHolder;
import app.ui.nav.NavHelper;
import app.viewmodel.LocationViewModel;
import app.viewmodel.MainViewModel;

import c.a.a.e;

import com.mirivia.auptitpanier.MainActivity;

import v.p.x_2;
import v.p.y_2;

import z.q.c.j;

/**
 * Base fragment that owns the view binding, presenter, shared view models and back handling; the
 * binding lives only between view creation and view destruction.
 */
public abstract class BaseFragment<U extends ToolbarHolder<?, Y>, T extends NavHelper, Y extends ToolbarHolder.ToolbarListener> extends LifecycleFragment implements ToolbarHolder.ToolbarListener {
	public LocationViewModel userLocationViewModel;
	public e dialog;
	public BookingActions compositionRoot;
	public U viewBinding;
	public T presenter;
	public MainViewModel mainViewModel;
	public boolean started = true;
	/**
	 * Enabled from the start, so once registered it takes every back press and routes it to
	 * onRightClicked.
	 */
	public final v.a.b backPressedCallback = new v.a.b(true) {
		@Override
		public void a() {
			BaseFragment.this.onRightClicked();
		}
	};


	@Override
	public void A0() {
		this.H = true;
		logLifecycle("onDestroy");
		// Cleared in onDestroy, so back presses arriving later are ignored by the null check.
		this.presenter = null;
	}

	@Override
	public void B0() {
		this.H = true;
		logLifecycle("onDestroyView");
		// Cleared in onDestroyView so the fragment does not keep the destroyed view tree.
		this.viewBinding = null;
	}

	public abstract T createPresenter();

	public abstract U createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

	public final BookingActions getCompositionRoot() {
		BookingActions bookingActions = this.compositionRoot;
		if (bookingActions != null) {
			return bookingActions;
		}
		// Throws if used before onCreate has built the root.
		j.j("compositionRoot");
		throw null;
	}

	public final MainViewModel getMainViewModel() {
		MainViewModel mainViewModel = this.mainViewModel;
		if (mainViewModel != null) {
			return mainViewModel;
		}
		j.j("mainViewModel");
		throw null;
	}

	public final LocationViewModel getUserLocationViewModel() {
		LocationViewModel locationViewModel = this.userLocationViewModel;
		if (locationViewModel != null) {
			return locationViewModel;
		}
		j.j("userLocationViewModel");
		throw null;
	}

	@Override
	public void onBackClicked() {
	}

	@Override
	public void onRightClicked() {
		// Back is ignored while stopped or when no view exists, which avoids navigating from a
		// torn-down screen.
		if (!this.started || V() == null) {
			return;
		}
		NavHelper navHelper = this.presenter;
		if (navHelper != null) {
			navHelper.handleBack();
		}
	}

	@Override
	public void w0(Bundle bundle) {
		// The view models are scoped to the host activity, so fragments share one instance of
		// each.
		x_2 mainModel = new y_2(W0()).a(MainViewModel.class);
		j.d(mainModel, "ViewModelProvider(requir\u2026ainViewModel::class.java)");
		this.mainViewModel = (MainViewModel) mainModel;
		x_2 locationModel = new y_2(W0()).a(LocationViewModel.class);
		j.d(locationModel, "ViewModelProvider(requir\u2026ionViewModel::class.java)");
		this.userLocationViewModel = (LocationViewModel) locationModel;
		super.w0(bundle);
		// Assumes the host is a MainActivity, otherwise the cast fails; this must run before view
		// creation, which reads the root.
		this.compositionRoot = new BookingActions(((MainActivity) W0()).getActivityRoot());
		// The presenter is created last, so createPresenter can use the view models and the root.
		this.presenter = createPresenter();
	}

	@Override
	public void O0() {
		this.H = true;
		logLifecycle("onStart");
		this.started = true;
	}

	@Override
	public void P0() {
		// Cleared first, so back events arriving during teardown are dropped.
		this.started = false;
		e shownDialog = this.dialog;
		if (shownDialog != null) {
			if (!shownDialog.isShowing()) {
				shownDialog = null;
			}
			if (shownDialog != null) {
				shownDialog.dismiss();
			}
		}
		// Cleared even if the dialog was hidden, so a stale dialog is never dismissed later.
		this.dialog = null;
		this.H = true;
		logLifecycle("onStop");
	}

	@Override
	public View z0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		j.e(inflater, "inflater");
		super.z0(inflater, group, bundle);
		this.viewBinding = createViewBinding(inflater, group, bundle);
		Fragment parent = this.z_3;
		// The back callback is registered unless the fragment is nested below another nested fragment
		if ((parent != null ? parent.z_3 : null) == null) {
			b0.a.a.a("Lifecycle").c(getClass().getSimpleName() + " - onBackPressedDispatcher");
			BookingActions bookingActions = this.compositionRoot;
			if (bookingActions != null) {
				// Registered against the view lifecycle, so the callback is removed when the view
				// is destroyed.
				bookingActions.activityRoot.activity.l.a(k0(), this.backPressedCallback);
			} else {
				j.j("compositionRoot");
				throw null;
			}
		}
		BindingHolder holder = this.viewBinding;
		// Fails if createViewBinding returned null.
		j.c(holder);
		return holder.rootView;
	}
}
