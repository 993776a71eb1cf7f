/*
 * Supplies the ViewPager2 pages for the bottom tabs, one per Tab constant, and creates each tab's
 * fragment by its position.
 */
package app.tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.booking.adapter.BookingFragment;
import app.news.NewsFragment;
import app.profile.adapter.ProfileFragment;
import app.screens.shops.ShopsMapFragment;
import app.tabs.TabsView.Tab;
import app.volunteer.VolunteerFragment;

public final class TabsPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        return Tab.values().length;
    }

    // Page index of the tab at the given adapter position
    @Override
    public int getItemViewType(int position) {
        // Each position maps to its tab's pageIndex, which equals the tab's ordinal. For example,
        // position 2 gives BOOKING.pageIndex, which is 2, so every page gets its own view type.
        switch (position) {
            case 0:
                return Tab.NEWS.pageIndex;
            case 1:
                return Tab.SHOP.pageIndex;
            case 2:
                return Tab.BOOKING.pageIndex;
            case 3:
                return Tab.VOLUNTEER.pageIndex;
            case 4:
                return Tab.PROFILE.pageIndex;
            default:
                throw new IllegalStateException();
        }
    }

    /** The tab screens, in the Tab order. */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions follow Tab ordinals, so selectTab's tab.position lands on the matching screen:
        // VOLUNTEER, ordinal 3, shows VolunteerFragment. Any position outside 0 to 4 throws.
        switch (position) {
            case 0:
                return new NewsFragment();
            case 1:
                return new ShopsMapFragment();
            case 2:
                return new BookingFragment();
            case 3:
                return new VolunteerFragment();
            case 4:
                return new ProfileFragment();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The pages are held by the given fragment's child FragmentManager and follow its lifecycle.
     */
    public TabsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
}
