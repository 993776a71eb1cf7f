/*
 * Shows the main screen as a ViewPager2 of tab pages driven by a bottom navigation bar, with no
 * title, toolbar binding or buttons. Taps on the bar go, as Tab values, to the first registered
 * TabSelectionListener, and that listener decides whether to accept them. The Tab enum ties each
 * menu item id to the pager position of its page.
 */
package app.tabs;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.base.ToolbarHolder;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.ToolbarBinding;

import com.mirivia.auptitpanier.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * View for tabs.
 */
public final class TabsView
        extends ToolbarHolder<MainPagerBinding, TabsView.TabSelectionListener> {

    /**
     * Listener for tab selection
     */
    public interface TabSelectionListener extends ToolbarHolder.ToolbarListener {

        /**
         * Returning true lets the bar mark the tapped item as selected; returning false leaves the
         * current selection unchanged.
         */
        boolean onTabSelected(@NonNull Tab tab);

        /**
         * Called when the item that is already selected is tapped again.
         */
        void onTabReselected(@NonNull Tab tab);
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public ToolbarBinding getToolbarBinding() {
        return null;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    /**
     * Tabs enum
     */
    public enum Tab {
        NEWS(R.id.tab_news),
        SHOP(R.id.tab_shops),
        BOOKING(R.id.tab_booking),
        VOLUNTEER(R.id.tab_volunteer),
        PROFILE(R.id.tab_profile);

        public final int menuItemId;

        public final int position;

        public final int pageIndex;

        /**
         * Every constant uses this form, so each page index falls back to the tab's position.
         */
        Tab(int menuItemId) {
            this(menuItemId, 0);
        }

        Tab(int menuItemId, int pageIndex) {
            this.menuItemId = menuItemId;
            this.position = ordinal();
            // A pageIndex of 0 means none was given, and the ordinal is used instead, so NEWS gets
            // 0 and PROFILE gets 4.
            this.pageIndex = pageIndex != 0 ? pageIndex : position;
        }
    }

    public TabsView(@NonNull LayoutInflater layoutInflater,
                    @Nullable ViewGroup parent, @NonNull Fragment hostedFragment,
                    boolean hasBeenRestored) {
        super(inflateBinding(layoutInflater, parent));

        // With user input off, swiping cannot change pages, so only selectTab moves the pager.
        binding.viewPager2.setUserInputEnabled(false);

        binding.viewPager2.setAdapter(new TabsPagerAdapter(hostedFragment));
        if (!hasBeenRestored) {
            // Start on the first page
            if (binding.viewPager2.getCurrentItem() != 0 || binding.viewPager2.getCurrentItem() != 1) {
                binding.viewPager2.setCurrentItem(0);
            }
        }

        // Marks the bottom item of the pager's page.
        binding.bottomNavigationView.setSelectedItemId(Tab.values()[binding.viewPager2.getCurrentItem()].menuItemId);
        binding.bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // The listeners are set after the initial setSelectedItemId, so building the view reports
        // no selection to them.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only the first listener hears taps. With none registered the tap is refused, and
                // a menu id that matches no Tab throws NoSuchElementException.
                final TabSelectionListener listener = CollectionsKt.firstOrNull(listeners);
                if (listener != null) {
                    for (final Tab tab : Tab.values()) {
                        if (tab.menuItemId == item.getItemId()) {
                            return listener.onTabSelected(tab);
                        }
                    }
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                } else {
                    return false;
                }
            }
        });

        binding.bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // Uses the same lookup as selection, but with no listener a reselection is simply
                // ignored.
                final TabSelectionListener listener = CollectionsKt.firstOrNull(listeners);
                if (listener != null) {
                    for (final Tab tab : Tab.values()) {
                        if (tab.menuItemId == item.getItemId()) {
                            listener.onTabReselected(tab);
                            return;
                        }
                    }
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
            }
        });
    }

    private static MainPagerBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and attaching the view is
        // left to the caller.
        return MainPagerBinding.inflate(layoutInflater, parent, false);
    }

    /**
     * Selects given tab
     */
    public final void selectTab(@NonNull Tab tab) {
        // Jumps straight to the page without smooth scrolling. Because of the Tab ordering,
        // position equals the pager index.
        binding.viewPager2.setCurrentItem(tab.position, false);
    }
}
