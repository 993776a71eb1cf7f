/*
 * Implements the repository on Firebase: Firestore through firestoreRepository, accounts through
 * FirebaseAuth, files through storageRepository, and the export as an HTTP download from the cloud
 * functions base address. Suspend operations run their steps inside result, awaiting each Play
 * services Task through the local await, so the first thrown exception ends the block as
 * Result.Failure. Observe operations attach snapshot listeners tied to the given activity and
 * write each snapshot, through viewState, into the caller's LiveData. Account operations read
 * auth.currentUser at call time, and the day fetch and the capacity check share slotStatuses.
 */
package app.booking.data

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.auth.FirebaseUserAccount
import app.auth.FirebaseUserAdapter
import app.auth.FirebaseUserProfile
import app.booking.data.ShopRepository.Result
import app.filter.ui.TaskResultForwarder
import app.model.AppSettings
import app.model.Booking
import app.model.BookingStatus
import app.model.Message
import app.model.Shop
import app.model.UserBookings
import app.model.user.ConnectedUser
import app.model.user.User
import app.social.form.SocialForm
import app.ui.ViewState
import app.viewmodel.state.BookProcessState.BookingReady
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import kotlin.coroutines.suspendCoroutine
import app.model.user.Account

/**
 * The app's one ShopRepository: Firestore through FirestoreRepository and the mappers, accounts
 * through Firebase Auth, files through StorageRepository, and the account export from the cloud
 * functions' address (CloudFunctionsConfig).
 */
class ProviderImpl(application: Application) : ShopRepository {
    private val auth = FirebaseAuth.getInstance()
    private val firestoreRepository = FirestoreRepository()
    private val storageRepository = StorageRepository()
    /**
     * Built from the application context; its cloudFunctionsUrl is the base of the export request.
     */
    private val cloudFunctionsConfig = CloudFunctionsConfig(application.applicationContext)

    override val imageLoader = GlideImageLoader(storageRepository)

    /** The statuses of a booking that holds its slot (a cancelled one frees it). */
    private val slotStatuses = listOf(BookingStatus.CONFIRMED.code, BookingStatus.DELIVERED.code, BookingStatus.CANCELLED_AFTER_DATE.code)

    /** A shop's weekly schedules: shops/{shopId}/schedules. */
    private fun shopSchedulesCollection(shopId: String) = firestoreRepository.shopDocument(shopId).collection("schedules")

    /** The app's settings (form links): settings/app. */
    private val settingsDocument = firestoreRepository.firestore.collection("settings").document("app")

    /** A shop's bookings dated on the day of [date] (midnight to next midnight). */
    private fun shopBookingsDay(shopId: String, date: Date): Query {
        // With the range from dayRange the query is half-open, so a booking stamped exactly at the
        // next midnight belongs only to the following day.
        val (start, end) = firestoreRepository.dayRange(date)
        return firestoreRepository.shopReservationsCollection(shopId)
            .whereGreaterThanOrEqualTo("date", start)
            .whereLessThan("date", end)
    }

    /** The snapshot's bookings, earliest first. */
    fun toBookings(querySnapshot: QuerySnapshot): List<Booking> =
        querySnapshot.documents.map(ItemMapper.INSTANCE).sortedWith(ItemDateComparator())

    /** Waits for the task; its failure is thrown. */
    private suspend fun <T> Task<T>.await(): T {
        // The executor just calls run, so the completion listener runs on whichever thread
        // finishes the task; the coroutine resumes with the finished task itself, failed or not.
        val task = suspendCoroutine<Task<T>> { addOnCompleteListener(Executor(Runnable::run), TaskResultForwarder(it)) }
        // Checked first because reading result of a failed task throws a wrapper
        // (RuntimeExecutionException); rethrowing the task's own exception lets result record the
        // original cause.
        task.exception?.let { throw it }
        return task.result
    }

    /**
     * Inline, so the block may call suspend functions such as await from the suspend callers; any
     * Exception becomes Failure, while an Error still propagates.
     */
    private inline fun <T> result(block: () -> T): Result<T> =
        try {
            Result.Success(block())
        } catch (e: Exception) {
            Result.Failure(e)
        }

    /** The listener's outcome; a mapper's null (a missing document) is passed on as Fetched(null). */
    private fun <S, T> viewState(value: S?, error: FirebaseFirestoreException?, mapper: (S) -> T?): ViewState<T> =
        if (error != null) ViewState.Error(error) else ViewState.Fetched<T>(mapper(value!!))

    /** The signed-in account: its profile when its users document exists. */
    private suspend fun account(firebaseUser: FirebaseUser): Account =
        ExistingUserMapper(firestoreRepository.userDocument(firebaseUser.uid).get().await())
            ?.let { FirebaseUserProfile(firebaseUser, it) } ?: FirebaseUserAccount(firebaseUser)

    override fun signOut() = auth.signOut()

    /**
     * Only shops flagged isActive are listened to; each snapshot is mapped into a new ArrayList,
     * which is handed to ShopSorter before it is published.
     */
    override fun observeShops(source: Activity, consumer: MutableLiveData<ViewState<List<Shop>>>): ListenerRegistration =
        firestoreRepository.shopsCollection.whereEqualTo("isActive", true).addSnapshotListener(source) { snapshot, error ->
            consumer.value = viewState(snapshot, error) { ArrayList(it.map(ShopMapper.INSTANCE)).also(ShopSorter.INSTANCE) }
        }

    override fun subscribeShop(shopId: String, source: Activity, consumer: MutableLiveData<ViewState<Shop>>): ListenerRegistration =
        firestoreRepository.shopDocument(shopId).addSnapshotListener(source) { snapshot, error ->
            consumer.value = viewState(snapshot, error, ExistingShopMapper)
        }

    /**
     * The blocking network and file work runs on a new thread; the outcome, success or failure, is
     * posted to the main looper, so sink runs on the main thread.
     */
    override fun exportAccountData(sink: (Result<File>) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        // The uid is captured before the thread starts; with no one signed in it is null, the
        // userId!! below throws inside result, and sink gets a Failure.
        val userId = auth.currentUser?.uid
        thread {
            val exported = result {
                // The uid is URL-encoded as the query value, so characters such as spaces or '&'
                // cannot break the query string.
                val connection = URL("${cloudFunctionsConfig.cloudFunctionsUrl}/exportAccountData?userId=${URLEncoder.encode(userId!!, "UTF-8")}")
                    .openConnection() as HttpURLConnection
                try {
                    // Any status but 200 ends the export as an IOException naming the code and
                    // message, for example "404 Not Found".
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("${connection.responseCode} ${connection.responseMessage}")
                    }
                    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    downloads.mkdirs()
                    // Opening the output stream truncates an earlier export of the same account;
                    // use closes both streams even when the copy fails.
                    File(downloads, "donnees-$userId.zip").also { file ->
                        connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                } finally {
                    connection.disconnect()
                }
            }
            main.post { sink(exported) }
        }
    }

    /**
     * A missing shop document maps to null and ends the block as Success(null) before any schedule
     * read; otherwise the active schedules are read second and grouped into lists keyed by
     * dayOfWeek.
     */
    override suspend fun fetchShop(shopId: String): Result<Shop?> = result {
        ExistingShopMapper(firestoreRepository.shopDocument(shopId).get().await())?.apply {
            schedules = ScheduleSnapshotMapper(shopSchedulesCollection(shopId).whereEqualTo("isActive", true).get().await())
                .groupBy { it.dayOfWeek }
        }
    }

    /**
     * Only slot-holding statuses are read, so the day's cancelled bookings never reach the mapper,
     * which is given this repository.
     */
    override suspend fun fetchShopBookingsDay(shopId: String, date: Date): Result<List<Booking>> = result {
        BookingsQueryMapper(this).invoke(shopBookingsDay(shopId, date).whereIn("status", slotStatuses).get().await())
    }

    /**
     * Ends with a user whenever no step fails: an absent user is signed in anonymously, an
     * anonymous one is wrapped as is, and a registered one goes through account.
     */
    override suspend fun fetchCurrentUser(): Result<ConnectedUser> = result {
        val firebaseUser = auth.currentUser
        when {
            firebaseUser == null -> UserWrapperMapper(auth.signInAnonymously().await())
            firebaseUser.isAnonymous -> FirebaseUserAdapter(firebaseUser)
            else -> account(firebaseUser)
        }
    }

    /**
     * Unlike fetchShopBookingsDay, this query has no status filter: BookingsQueryMapperAlt
     * receives every booking of the day, whatever its status.
     */
    override fun observeShopBookingsDay(shopId: String, date: Date, source: Activity, consumer: MutableLiveData<ViewState<List<Booking>>>): ListenerRegistration =
        shopBookingsDay(shopId, date).addSnapshotListener(source) { snapshot, error ->
            consumer.value = viewState(snapshot, error, BookingsQueryMapperAlt(this))
        }

    override fun observeUser(userId: String, source: Activity, consumer: MutableLiveData<ViewState<User>>): ListenerRegistration =
        firestoreRepository.userDocument(userId).addSnapshotListener(source) { snapshot, error ->
            consumer.value = viewState(snapshot, error, ExistingUserMapper)
        }

    /**
     * Writes a confirmed booking at the slot's hour with the shop and user names copied in; no
     * capacity is checked here, as hasFreeCapacity is a separate read.
     */
    override suspend fun addBooking(user: User, bookingReady: BookingReady): Result<Unit> = result {
        firestoreRepository.shopReservationsCollection(bookingReady.shop.id).add(hashMapOf(
            "userId" to user.id,
            "shopId" to bookingReady.shop.id,
            "shopName" to bookingReady.shop.name,
            "userFirstName" to user.firstName,
            "userLastName" to user.lastName,
            "date" to Timestamp(bookingReady.hourInfo.hourDate),
            "displayedUntil" to Timestamp(bookingReady.hourInfo.displayedUntil),
            "status" to BookingStatus.CONFIRMED.code,
            "createdAt" to Timestamp.now()
        )).await()
        Unit
    }

    /** Records a visit without an account: a delivered booking of the user "0" (shown as "Anonyme"). */
    override suspend fun addAnonymousVisit(shopId: String, date: Date): Result<Unit> = result {
        // Written without shopName or user names, unlike addBooking and recordVisit; the DELIVERED
        // status marks the visit as already made.
        firestoreRepository.shopReservationsCollection(shopId).add(hashMapOf(
            "userId" to "0",
            "shopId" to shopId,
            "date" to Timestamp(date),
            "status" to BookingStatus.DELIVERED.code,
            "createdAt" to Timestamp.now()
        )).await()
        Unit
    }

    /**
     * Only announcements flagged isActive; each snapshot becomes a new ArrayList that is handed to
     * AnnouncementSorter before it is published.
     */
    override fun observeAnnouncements(source: Activity, consumer: MutableLiveData<ViewState<List<Message>>>): ListenerRegistration =
        firestoreRepository.messagesCollection.whereEqualTo("isActive", true).addSnapshotListener(source) { snapshot, error ->
            consumer.value = viewState(snapshot, error) { ArrayList(it.map(AnnouncementMapper.INSTANCE)).also(AnnouncementSorter.INSTANCE) }
        }

    /** Deletes the account: its social form, its users document, then the Auth account. */
    override suspend fun deleteAccount(userId: String): Result<Unit> = result {
        // The steps run in order and the first failure stops the rest, so a failed Auth deletion
        // leaves both documents already deleted; deleting an absent social form document still
        // succeeds in Firestore.
        firestoreRepository.socialFormsCollection.document(userId).delete().await()
        firestoreRepository.userDocument(userId).delete().await()
        // Deletes the currently signed-in Auth user, not one looked up by userId; with no one
        // signed in, the !! throws and the result is a Failure.
        auth.currentUser!!.delete().await()
        Unit
    }

    /**
     * Records the visit of the user of a scanned QR code: that day's confirmed booking at the shop
     * becomes delivered, or a delivered booking is added when there is none.
     */
    override suspend fun recordVisit(userId: String, date: Date, shopId: String): Result<User> = result {
        // An unknown scanned id ends the block as a Failure carrying this exception's message.
        val user = ExistingUserMapper(firestoreRepository.userDocument(userId).get().await())
            ?: throw Exception("Aucun utilisateur ne correspond à ce QR code.")
        // Only the first confirmed booking of that day and shop is used; if two match, the second
        // stays confirmed.
        val confirmed = shopBookingsDay(shopId, date).whereEqualTo("userId", userId)
            .whereEqualTo("status", BookingStatus.CONFIRMED.code).get().await().documents.firstOrNull()
        if (confirmed != null) {
            // Updating in place keeps the booking's other fields and its createdAt; updatedAt
            // records when the visit was scanned.
            confirmed.reference.update("status", BookingStatus.DELIVERED.code, "updatedAt", Timestamp.now()).await()
        } else {
            // No confirmed booking means an unplanned visit: a delivered booking is added, with
            // shopName read from the shop document and left null if that document is missing.
            firestoreRepository.shopReservationsCollection(shopId).add(hashMapOf(
                "userId" to userId,
                "shopId" to shopId,
                "shopName" to ExistingShopMapper(firestoreRepository.shopDocument(shopId).get().await())?.name,
                "userFirstName" to user.firstName,
                "userLastName" to user.lastName,
                "date" to Timestamp(date),
                "status" to BookingStatus.DELIVERED.code,
                "createdAt" to Timestamp.now()
            )).await()
        }
        user
    }

    override fun observeBookings(userId: String, source: Activity, consumer: MutableLiveData<ViewState<UserBookings>>): ListenerRegistration =
        firestoreRepository.userBookingsThisWeek(userId).addSnapshotListener(source) { snapshot, error ->
            consumer.value = viewState(snapshot, error) { UserBookings(toBookings(it)) }
        }

    /**
     * Counts bookings at exactly the slot's timestamp that hold a slot, so cancelled ones free
     * capacity; HasFreeCapacity decides from that snapshot and the requested booking.
     */
    override suspend fun hasFreeCapacity(bookingReady: BookingReady): Result<Boolean> = result {
        HasFreeCapacity(bookingReady).invoke(
            firestoreRepository.shopReservationsCollection(bookingReady.shop.id)
                .whereEqualTo("date", Timestamp(bookingReady.hourInfo.hourDate))
                .whereIn("status", slotStatuses)
                .get().await()
        )
    }

    override fun observeFormConfig(source: Activity, store: MutableLiveData<ViewState<AppSettings>>): ListenerRegistration =
        settingsDocument.addSnapshotListener(source) { snapshot, error ->
            store.value = viewState(snapshot, error, FormConfigMapper.INSTANCE)
        }

    /** Deletes the signed-in user's student card: its file, then its entry in the users document. */
    override suspend fun deleteStudentCard(): Result<Unit> = result {
        val userDocument = firestoreRepository.userDocument(auth.currentUser!!.uid)
        // The stored file is deleted only when the users document exists and records an image; the
        // next step clears the field even when no image was recorded.
        ExistingUserMapper(userDocument.get().await())?.image?.let { storageRepository.deleteFile(it.original).await() }
        userDocument.update("image", null).await()
        Unit
    }

    /**
     * Creates the Auth account, then writes its users document, then builds the account; the write
     * comes first so account finds the document and yields a profile.
     */
    override suspend fun createAccount(firstName: String, lastName: String, email: String, password: String): Result<Account> = result {
        val firebaseUser = UserExtractor().invoke(auth.createUserWithEmailAndPassword(email, password).await())
        firestoreRepository.userDocument(firebaseUser.uid).set(hashMapOf(
            "email" to email,
            "firstName" to firstName,
            "lastName" to lastName
        )).await()
        account(firebaseUser)
    }

    override suspend fun signIn(email: String, password: String): Result<Account> = result {
        // A successful sign-in still reads the users document through account, so a user without
        // one comes back as a plain FirebaseUserAccount.
        account(SignedInUserExtractor(auth.signInWithEmailAndPassword(email, password).await()))
    }

    override suspend fun resetPassword(email: String): Result<Unit> = result {
        auth.sendPasswordResetEmail(email).await()
        Unit
    }

    /**
     * Removes the booking by cancelling it: the user's week and the slot counts leave cancelled
     * bookings out, and the bookings listeners drop it.
     */
    override fun cancelBooking(booking: Booking) {
        // The update Task is neither awaited nor observed: the call returns at once, and its
        // outcome reaches no caller.
        firestoreRepository.shopReservationsCollection(booking.shopId).document(booking.id)
            .update("status", BookingStatus.CANCELLED.code, "updatedAt", Timestamp.now())
    }

    /** Stores the student card under users/{userId}/card.jpg and records it as the user's image. */
    override suspend fun uploadPhoto(userId: String, uri: Uri, size: Size): Result<Unit> = result {
        // One fixed path per user, so a new upload replaces the previous card file in Storage.
        val path = "users/$userId/card.jpg"
        IgnoredUpdateResult(storageRepository.storage.getReference(path).putFile(uri).await())
        // The upload is awaited first, so the document only points at a finished file;
        // deleteStudentCard reads the original path back from this map.
        firestoreRepository.userDocument(userId).update("image", hashMapOf(
            "original" to path,
            "width" to size.width,
            "height" to size.height
        )).await()
        Unit
    }

    /** Stores the form as socialForms/{userId} (one field per answer) and marks it filled. */
    override suspend fun submitSocialForm(userId: String, form: SocialForm): Result<Unit> = result {
        // Takes the public fields of SocialForm by reflection, inherited ones included, one entry
        // per field name: a field named x becomes key "x". set replaces any earlier form document
        // whole.
        firestoreRepository.socialFormsCollection.document(userId)
            .set(SocialForm::class.java.fields.associate { it.name to it.get(form) }).await()
        // Set only after the form is stored, so a failed form write leaves the flag unchanged.
        firestoreRepository.userDocument(userId).update("socialFormIsFilled", true).await()
        Unit
    }
}
