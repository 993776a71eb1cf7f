/*
 * Fragment for the volunteer tab: it builds a VolunteerView from the composition root's inflater
 * and a VolunteerTab presenter bound to the parent TabsFragment. Between onStart and onStop it
 * listens to the view. A tap on the become-volunteer button opens the form link from the app
 * settings through a custom-tabs VIEW intent, or shows a toast when no link is loaded.
 */
package app.volunteer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.model.AppSettings;
import app.ui.ViewState;
import app.ui.base.InflaterHolder;
import app.base.fragment.BaseFragment;
import app.ui.nav.NavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

public final class VolunteerFragment extends BaseFragment<VolunteerView, NavHelper> implements VolunteerView.VolunteerListener {

    @Override
    public void onStart() {
        super.onStart();
        // Registers for view clicks here and unregisters in onStop, so the fragment never stays a
        // listener after onStop.
        viewBinding.listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewBinding.listeners.remove(this);
    }

    @Override
    public NavHelper createPresenter() {
        // requireParentFragment throws when there is no parent, and the cast fails unless the
        // parent is a TabsFragment, so this fragment must be hosted inside the tabs fragment.
        return new VolunteerTab((TabsFragment) requireParentFragment());
    }

    @Override
    public VolunteerView createViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InflaterHolder inflaterHolder = getCompositionRoot().getInflaterHolder();
        return new VolunteerView(inflaterHolder.layoutInflater, container);
    }

    // Opens the volunteer form in a custom tab when its link is known.
    @Override
    public void onBecomeVolunteerClick() {
        // Reads the current settings value once without observing it; anything other than a
        // Fetched state with non-null settings and a non-null form URL falls through to the toast.
        ViewState<AppSettings> settingsState = getMainViewModel().appSettingsHolder.appSettings.getValue();
        if (settingsState instanceof ViewState.Fetched) {
            ViewState.Fetched<AppSettings> fetched = (ViewState.Fetched<AppSettings>) settingsState;
            AppSettings settings = fetched.value;
            if (settings != null && settings.volunteerFormURL != null) {
                Intent intent = new Intent("android.intent.action.VIEW");
                // The session extra is added as a null binder only when absent; it and the
                // instant-apps and share-state extras are the keys androidx.browser custom tabs
                // read from a VIEW intent.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context context = requireContext();
                intent.setData(Uri.parse(fetched.value.volunteerFormURL));
                context.startActivity(intent, null);
                return;
            }
        }
        // The French message tells the user that the link for becoming a volunteer is not
        // currently available.
        Toast.makeText(requireContext(), "Le lien pour devenir b\u00e9n\u00e9vole n'est actuellement pas disponible", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
