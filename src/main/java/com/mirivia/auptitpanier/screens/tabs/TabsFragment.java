package com.mirivia.auptitpanier.screens.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.fragment.BaseFragment;
import app.tabs.TabsNavHelper;
import app.tabs.TabsView;
import app.tabs.TabsView.Tab;

/**
 * The start screen: the five tabs over a pager, with the bottom bar. Other screens ask for a tab
 * by posting it on mainViewModel.requestedTab.
 */
public final class TabsFragment extends BaseFragment<TabsView, TabsNavHelper> implements TabsView.TabSelectionListener {

    @Override
    public TabsNavHelper createPresenter() {
        return new TabsNavHelper(this);
    }

    @Override
    public TabsView createViewBinding(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The flag tells TabsView whether it is being restored from saved state.
        return new TabsView(inflater, parent, this, savedInstanceState != null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added in onStart and removed in onStop, so tab events reach the fragment only while it
        // is started, and it is registered once per start.
        viewBinding.listeners.add(this);
    }

    @Override
    public void onStop() {
        viewBinding.listeners.remove(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A requested tab is shown with its bottom item, then the request is cleared.
        getMainViewModel().requestedTab.observe(getViewLifecycleOwner(), tab -> {
            if (tab != null) {
                viewBinding.selectTab(tab);
                viewBinding.binding.bottomNavigationView.setSelectedItemId(tab.menuItemId);
                // Clearing stops the same request from being applied again when a new view
                // observer receives the last value. The null this posts is skipped by the check
                // above.
                getMainViewModel().requestedTab.setValue(null);
            }
        });
    }

    @Override
    public boolean onTabSelected(@NonNull Tab tab) {
        viewBinding.selectTab(tab);
        return true;
    }

    @Override
    public void onTabReselected(@NonNull Tab tab) {
    }
}
