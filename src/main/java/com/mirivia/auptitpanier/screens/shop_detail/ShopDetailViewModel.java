/*
 * Keeps the shop id for a detail screen and a LiveData for the shop's loading state, which starts
 * empty.
 */
package com.mirivia.auptitpanier.screens.shop_detail;

import app.model.Shop;
import app.ui.ViewState;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ShopDetailViewModel extends ViewModel {
    public final MutableLiveData<ViewState<Shop>> detailState;
    public final String shopId;

    @Override
    public void onCleared() {
        // Setting null on teardown means any observers still attached receive null.
        this.detailState.setValue(null);
    }

    public ShopDetailViewModel(String shopId) {
        super();
        this.shopId = shopId;
        this.detailState = new MutableLiveData<>();
    }
}
