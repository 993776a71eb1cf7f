package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that logs each lifecycle step under the "Lifecycle" tag; subclasses that override these
 * steps call super.
 */
public class LifecycleFragment extends Fragment {
	@Override
	public void onDestroy() {
		super.onDestroy();
		logLifecycle("onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		logLifecycle("onDestroyView");
	}

	@Override
	public void onPause() {
		super.onPause();
		logLifecycle("onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		logLifecycle("onResume");
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		// outState is required to be non-null and nothing is saved into it.
		Intrinsics.checkNotNullParameter(bundle, "outState");
		logLifecycle("onSaveInstanceState");
	}

	@Override
	public void onStart() {
		super.onStart();
		logLifecycle("onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		logLifecycle("onStop");
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		logLifecycle("onViewCreated");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		logLifecycle("onCreateView");
		// Fragment inflates its content layout id when one was given (attachToRoot false, the
		// fragment manager attaches the view itself); with none it returns null.
		return super.onCreateView(inflater, group, bundle);
	}

	public final void logLifecycle(String step) {
		Timber.tag("Lifecycle").d(getClass().getSimpleName() + " - " + step);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		logLifecycle("onCreate");
	}
}
