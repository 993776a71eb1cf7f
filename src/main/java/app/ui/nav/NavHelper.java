/*
 * Gives a fragment's helpers its NavController and a back action that hides the keyboard before
 * navigating up. Build it only once the fragment is attached and hosted by a NavHost. Otherwise
 * requireContext or findNavController throws IllegalStateException.
 */
package app.ui.nav;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import common.util.DialogUtils;

public abstract class NavHelper {

    public final Fragment fragment;
    public final NavController navController;

    public NavHelper(Fragment fragment) {
        Context context = fragment.requireContext();
        this.fragment = fragment;
        this.navController = NavHostFragment.findNavController(fragment);
    }

    /**
     * Hides the keyboard first, so it does not stay open over the previous screen, then navigates
     * up through the controller found at construction.
     */
    public void handleBack() {
        FragmentActivity activity = fragment.requireActivity();
        DialogUtils.hideKeyboard(activity);

        this.navController.navigateUp();
    }

}
