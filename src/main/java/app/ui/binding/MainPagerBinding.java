/*
 * Binds the tab screen, a LinearLayout holding a BottomNavigationView and a ViewPager2. inflate
 * inflates fragment_tabs, may add the root to the parent, and then calls bind. bind finds both
 * views by id and builds the binding only when both exist, throwing with the missing id's name
 * otherwise. Each view is also stored under a second field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirivia.auptitpanier.R;

public final class MainPagerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  /** The same two views under their view ids (the tab screen's names). */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ViewPager2 viewPager2;

  public MainPagerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
    // The second pair of fields refers to the same two objects as the first, so either name
    // reaches the same view.
    this.bottomNavigationView = bottomNavigation;
    this.viewPager2 = viewPager;
  }

  /** Inflates fragment_tabs. */
  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. When it
    // is false, parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws NullPointerException while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. If the navigation view is missing it keeps
    // bottomNavigationView's id; if only the pager is missing it holds viewPager2's id. That value
    // is what the exception below reports.
    int id = R.id.bottomNavigationView;
    BottomNavigationView bottomNavigationView = rootView.findViewById(id);
    if (bottomNavigationView != null) {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 != null) {
        return new MainPagerBinding((LinearLayout) rootView, bottomNavigationView, viewPager2);
      }
    }
    // Reached only when one of the two lookups returned null. The numeric id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
