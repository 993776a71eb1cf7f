package app.usecase;

import app.booking.data.ShopRepository;
import app.model.Shop;
import app.util.StringBuilders;

/**
 * Loads the details of one shop through the shared repository.
 */
public final class ShopDetailUseCase {
    public final ShopRepository provider;

    public ShopDetailUseCase(ShopRepository provider) {
        this.provider = provider;
    }

    /** Fetch the shop for the provided ID. */
    public final Object fetchShopDetail(String shopId, z.o.d<? super ShopRepository.Result<Shop>> continuation) {
        // Logs the requested id before the fetch; a null id is logged as the text "null".
        b0.a.a.a("fetchShopDetail").a(StringBuilders.concat("shopId: ", shopId));
        // Returns whatever the repository call returns, which may be a suspended marker rather
        // than the result itself.
        return provider.fetchShop(shopId, continuation);
    }
}
