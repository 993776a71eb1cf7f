package app.usecase

import app.booking.data.ShopRepository
import app.model.Booking
import app.model.Shop
import timber.log.Timber
import java.util.Date

/**
 * Loads the details of one shop through the shared repository.
 */
class ShopDetailUseCase(val provider: ShopRepository) {

    /** Fetch the shop for the provided ID. */
    suspend fun fetchShopDetail(shopId: String): ShopRepository.Result<Shop?> {
        // Logs the requested id before the fetch.
        Timber.tag("fetchShopDetail").i("shopId: $shopId")
        // The repository's Result is returned as is. Failures are not caught or logged here; only
        // the requested id is.
        return provider.fetchShop(shopId)
    }

    /** Fetch the bookings of the shop on the day of the provided date. */
    suspend fun fetchShopBookingsDay(shopId: String, date: Date): ShopRepository.Result<List<Booking>> =
        provider.fetchShopBookingsDay(shopId, date)
}
