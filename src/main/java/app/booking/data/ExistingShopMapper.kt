package app.booking.data

import app.model.Shop
import com.google.firebase.firestore.DocumentSnapshot

/**
 * A plain function, so ProviderImpl can pass it directly as a snapshot mapper.
 */
object ExistingShopMapper : Function1<DocumentSnapshot, Shop?> {
    override fun invoke(it: DocumentSnapshot): Shop? {
        return when {
            // Yields null when exists() is false, so a missing shop reaches callers as null, not as an
            // exception.
            it.exists() -> FirestoreMappers.toShop(it)
            else -> null
        }
    }
}
