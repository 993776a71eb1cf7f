/*
 * Keeps the shop's days as LiveData for one shopId, together with a Firestore listener
 * registration.
 */
package app.admin.days;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Shop;
import app.ui.ViewState;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.jvm.internal.Intrinsics;

public final class ShopDaysViewModel extends ViewModel {
    public final String shopId;
    public final MutableLiveData<ViewState<Shop>> days;
    public ListenerRegistration registration;

    @Override
    public void onCleared() {
        this.days.setValue(null);
        ListenerRegistration registration = this.registration;
        if (registration != null) {
            registration.remove();
        }

        this.registration = null;
    }

    public ShopDaysViewModel(String shopId) {
        super();
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        this.shopId = shopId;
        this.days = new MutableLiveData<>();
    }
}
