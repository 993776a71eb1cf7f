/*
 * Base for screens that build their view through a binding holder and send back presses to a
 * navigation presenter. onCreate fetches the activity-scoped MainViewModel and LocationViewModel,
 * builds a BookingActions from the MainActivity root and asks the subclass for its presenter.
 * onCreateView asks the subclass for the binding and registers the back callback with the
 * activity's dispatcher for the view's lifetime. By default the back key, the toolbar back button
 * and handleBack all end in the presenter's handleBack, and back presses are ignored while the
 * fragment is stopped or has no view. onStop dismisses a showing dialog, and the presenter and
 * binding are dropped in onDestroy and onDestroyView.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BookingActions;
import app.ui.base.BindingHolder;
import app.ui.base.ToolbarHolder;
import app.ui.nav.NavHelper;
import app.viewmodel.LocationViewModel;
import app.viewmodel.MainViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirivia.auptitpanier.MainActivity;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<U extends ToolbarHolder<?, ?>, T extends NavHelper> extends LifecycleFragment implements ToolbarHolder.ToolbarListener {
	public LocationViewModel userLocationViewModel;
	/**
	 * A dialog the screen may show; onStop dismisses it if it is still showing and then clears the
	 * field.
	 */
	public MaterialDialog dialog;
	/**
	 * Set in onCreate; getCompositionRoot throws if it is read before then.
	 */
	public BookingActions compositionRoot;
	public U viewBinding;
	public T presenter;
	public MainViewModel mainViewModel;
	/**
	 * Starts true so back presses are honoured before the first onStart; onStop clears it and
	 * onStart sets it again.
	 */
	public boolean started = true;
	/**
	 * Enabled from the start, so once registered it takes every back press and routes it to
	 * onBackPressed.
	 */
	public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
		@Override
		public void handleOnBackPressed() {
			BaseFragment.this.onBackPressed();
		}
	};


	@Override
	public void onDestroy() {
		super.onDestroy();
		// With the presenter gone, onBackPressed and handleBack do nothing.
		this.presenter = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.viewBinding = null;
	}

	public abstract T createPresenter();

	public abstract U createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

	/**
	 * Throws Kotlin's uninitialized-property exception when called before onCreate has set the
	 * field, so the throw null after it is never reached.
	 */
	public final BookingActions getCompositionRoot() {
		BookingActions bookingActions = this.compositionRoot;
		if (bookingActions != null) {
			return bookingActions;
		}
		Intrinsics.throwUninitializedPropertyAccessException("compositionRoot");
		throw null;
	}

	public final MainViewModel getMainViewModel() {
		MainViewModel mainViewModel = this.mainViewModel;
		if (mainViewModel != null) {
			return mainViewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
		throw null;
	}

	public final LocationViewModel getUserLocationViewModel() {
		LocationViewModel locationViewModel = this.userLocationViewModel;
		if (locationViewModel != null) {
			return locationViewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("userLocationViewModel");
		throw null;
	}

	/** The toolbar's back button does what the back key does. */
	@Override
	public void onBackClicked() {
		onBackPressed();
	}

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	@Override
	public void onRightClicked() {
	}

	/** Back key and toolbar back; screens override it for their own back handling. */
	public void onBackPressed() {
		// Back presses are dropped between onStop and onStart and once the view has been torn
		// down.
		if (!this.started || getView() == null) {
			return;
		}
		NavHelper navHelper = this.presenter;
		if (navHelper != null) {
			navHelper.handleBack();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Both view models come from the activity's provider, so every fragment of the same
		// activity gets the same instance of each.
		MainViewModel mainModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
		Intrinsics.checkNotNullExpressionValue(mainModel, "ViewModelProvider(requir\u2026ainViewModel::class.java)");
		this.mainViewModel = mainModel;
		LocationViewModel locationModel = new ViewModelProvider(requireActivity()).get(LocationViewModel.class);
		Intrinsics.checkNotNullExpressionValue(locationModel, "ViewModelProvider(requir\u2026ionViewModel::class.java)");
		this.userLocationViewModel = locationModel;
		// The view models and compositionRoot are set before createPresenter runs, so a subclass's
		// createPresenter can use all three.
		super.onCreate(bundle);
		// The cast requires the host activity to be MainActivity; any other host throws
		// ClassCastException here.
		this.compositionRoot = new BookingActions(((MainActivity) requireActivity()).getActivityRoot());
		this.presenter = createPresenter();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.started = true;
	}

	@Override
	public void onStop() {
		this.started = false;
		// Only a dialog still on screen is dismissed, but the field is cleared either way so a
		// later stop never touches an old dialog.
		MaterialDialog shownDialog = this.dialog;
		if (shownDialog != null) {
			if (!shownDialog.isShowing()) {
				shownDialog = null;
			}
			if (shownDialog != null) {
				shownDialog.dismiss();
			}
		}
		this.dialog = null;
		super.onStop();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Only logs: no content layout id is given, so the view comes from createViewBinding.
		super.onCreateView(inflater, group, bundle);
		this.viewBinding = createViewBinding(inflater, group, bundle);
		Fragment parent = getParentFragment();
		// The back callback is registered unless the fragment is nested below another nested fragment
		if ((parent != null ? parent.getParentFragment() : null) == null) {
			Timber.tag("Lifecycle").d(getClass().getSimpleName() + " - onBackPressedDispatcher");
			BookingActions bookingActions = this.compositionRoot;
			if (bookingActions != null) {
				// Tying the callback to the view lifecycle owner removes it when the view is
				// destroyed, so a recreated view registers it again without stacking duplicates.
				bookingActions.root.activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.backPressedCallback);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("compositionRoot");
				throw null;
			}
		}
		BindingHolder holder = this.viewBinding;
		// Throws if createViewBinding returned null, since the root view returned below comes from
		// the binding.
		Intrinsics.checkNotNull(holder);
		return holder.rootView;
	}

	/** Leaves the screen through the presenter; screens that step back within themselves override it. */
	public void handleBack() {
		NavHelper navHelper = this.presenter;
		if (navHelper != null) {
			navHelper.handleBack();
		}
	}
}
