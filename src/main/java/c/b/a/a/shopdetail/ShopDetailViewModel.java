package c.b.a.a.shopdetail;

import app.model.Shop;
import app.ui.ViewState;

import v.p.q;
import v.p.x_2;

/**
 * Holds the loading state of one shop's details.
 */
public final class ShopDetailViewModel extends x_2 {
    public final q<ViewState<Shop>> detailState;
    public final String shopId;

    @Override
    public void b() {
        // Clears the state when the view model is cleared so observers receive null.
        this.detailState.j(null);
    }

    public ShopDetailViewModel(String shopId) {
        super();
        this.shopId = shopId;
        this.detailState = new q<>();
    }
}
