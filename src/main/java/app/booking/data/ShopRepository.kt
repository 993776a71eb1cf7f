/*
 * Declares the data operations the app's screens call, in two styles. Suspend operations return a
 * Result. Observe operations push ViewState values into the caller's LiveData for as long as the
 * returned ListenerRegistration stays attached. Result is closed over Success and Failure, and
 * both of its converters produce a ViewState: Fetched from the data, Error from the exception.
 */
package app.booking.data

import android.app.Activity
import android.net.Uri
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.model.AppSettings
import app.model.Booking
import app.model.Message
import app.model.Shop
import app.model.UserBookings
import app.model.user.ConnectedUser
import app.model.user.User
import app.social.form.SocialForm
import app.ui.ViewState
import app.viewmodel.state.BookProcessState.BookingReady
import com.google.firebase.firestore.ListenerRegistration
import java.io.File
import java.util.Date
import app.model.user.Account

/**
 * Data access for shops, bookings, visits, announcements and accounts. Suspend-style methods
 * report through a Result; observe methods push ViewState updates to the consumer and return a
 * handle.
 */
interface ShopRepository {

    fun signOut()

    fun observeShops(source: Activity, consumer: MutableLiveData<ViewState<List<Shop>>>): ListenerRegistration

    fun subscribeShop(shopId: String, source: Activity, consumer: MutableLiveData<ViewState<Shop>>): ListenerRegistration

    /**
     * Callback style rather than suspend: ProviderImpl hands the outcome to sink on the main
     * thread.
     */
    fun exportAccountData(sink: (Result<File>) -> Unit)

    /**
     * Succeeds with null data when the shop does not exist; callers read the outcome from the
     * Result.
     */
    suspend fun fetchShop(shopId: String): Result<Shop?>

    suspend fun fetchShopBookingsDay(shopId: String, date: Date): Result<List<Booking>>

    /**
     * ProviderImpl signs a missing user in anonymously, so a Success there always carries a user.
     */
    suspend fun fetchCurrentUser(): Result<ConnectedUser>

    fun observeShopBookingsDay(shopId: String, date: Date, source: Activity, consumer: MutableLiveData<ViewState<List<Booking>>>): ListenerRegistration

    fun observeUser(userId: String, source: Activity, consumer: MutableLiveData<ViewState<User>>): ListenerRegistration

    suspend fun addBooking(user: User, bookingReady: BookingReady): Result<Unit>

    suspend fun addAnonymousVisit(shopId: String, date: Date): Result<Unit>

    fun observeAnnouncements(source: Activity, consumer: MutableLiveData<ViewState<List<Message>>>): ListenerRegistration

    suspend fun deleteAccount(userId: String): Result<Unit>

    /**
     * Succeeds with the user whose id was scanned.
     */
    suspend fun recordVisit(userId: String, date: Date, shopId: String): Result<User>

    fun observeBookings(userId: String, source: Activity, consumer: MutableLiveData<ViewState<UserBookings>>): ListenerRegistration

    suspend fun hasFreeCapacity(bookingReady: BookingReady): Result<Boolean>

    fun observeFormConfig(source: Activity, store: MutableLiveData<ViewState<AppSettings>>): ListenerRegistration

    val imageLoader: GlideImageLoader

    suspend fun deleteStudentCard(): Result<Unit>

    suspend fun createAccount(firstName: String, lastName: String, email: String, password: String): Result<Account>

    suspend fun signIn(email: String, password: String): Result<Account>

    suspend fun resetPassword(email: String): Result<Unit>

    /**
     * Returns nothing, so the caller cannot observe the outcome.
     */
    fun cancelBooking(booking: Booking)

    suspend fun uploadPhoto(userId: String, uri: Uri, size: Size): Result<Unit>

    suspend fun submitSocialForm(userId: String, form: SocialForm): Result<Unit>

    /**
     * Closed result type with exactly two cases, Success and Failure.
     */
    sealed class Result<T> {

        // Holds an Exception, not any Throwable.
        data class Failure<T>(@JvmField val exception: Exception) : Result<T>()

        data class Success<T>(@JvmField val data: T) : Result<T>()

        // Fetched keeps the data as it is, even the null that fetchShop returns for a missing
        // shop.
        fun toResource(): ViewState<T> = when (this) {
            is Success -> ViewState.Fetched(data)
            is Failure -> ViewState.Error(exception)
        }

        // transform runs only on Success; a Failure keeps its exception and only changes its
        // declared type, so transform never sees it.
        fun <U> map(transform: (T) -> U): ViewState<U> = when (this) {
            is Success -> ViewState.Fetched(transform(data))
            is Failure -> ViewState.Error(exception)
        }
    }

}
