package app.booking.data

import app.model.user.User
import com.google.firebase.firestore.DocumentSnapshot

/**
 * ProviderImpl.account also uses its null to choose a bare account over a profile.
 */
object ExistingUserMapper : Function1<DocumentSnapshot, User?> {

    override fun invoke(it: DocumentSnapshot): User? {
        return when {
            // Yields null when exists() is false, so a missing user reaches callers as null, not as an
            // exception.
            it.exists() -> FirestoreMappers.toUser(it)
            else -> null
        }
    }

}
