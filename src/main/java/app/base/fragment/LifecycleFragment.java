package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import z.q.c.j;

/**
 * Fragment that logs each lifecycle step under the "Lifecycle" tag; subclasses that override these
 * steps must set H themselves.
 */
public class LifecycleFragment extends Fragment {
	@Override
	public void A0() {
		this.H = true;
		logLifecycle("onDestroy");
	}

	@Override
	public void B0() {
		this.H = true;
		logLifecycle("onDestroyView");
	}

	@Override
	public void I0() {
		this.H = true;
		logLifecycle("onPause");
	}

	@Override
	public void M0() {
		this.H = true;
		logLifecycle("onResume");
	}

	@Override
	public void N0(Bundle bundle) {
		// outState is required to be non-null and nothing is saved into it.
		j.e(bundle, "outState");
		logLifecycle("onSaveInstanceState");
	}

	@Override
	public void O0() {
		this.H = true;
		logLifecycle("onStart");
	}

	@Override
	public void P0() {
		this.H = true;
		logLifecycle("onStop");
	}

	@Override
	public void Q0(View view, Bundle bundle) {
		j.e(view, "view");
		logLifecycle("onViewCreated");
	}
	
	@Override
	public View z0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		j.e(inflater, "inflater");
		logLifecycle("onCreateView");
		int i = this.Y;
		// A layout id of 0 means no layout was given, so no view is created.
		if (i != 0) {
			// attachToRoot is false because the fragment manager attaches the view itself.
			return inflater.inflate(i, group, false);
		}
		return null;
	}

	public final void logLifecycle(String str) {
		b0.a.a.a("Lifecycle").c(getClass().getSimpleName() + " - " + str);
	}

	@Override
	public void w0(Bundle bundle) {
		super.w0(bundle);
		logLifecycle("onCreate");
	}
}
