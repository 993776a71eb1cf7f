/*
 * Packages one QR-code visit as a suspend block over a coroutine scope. The view model, use case,
 * day, scanned code and result callback fixed at construction go unchanged to
 * newBookForQrCodeAction.
 */
package app.admin.bookings

import app.booking.data.ShopRepository.Result
import app.model.user.User
import app.usecase.AdminUseCase
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation

/** The job QrCodeVisitHandler launches: the scanned user's visit (newBookForQrCodeAction). */
class IdentifyScanVisit(
    private val viewModel: ShopDayBookingsViewModel,
    private val useCase: AdminUseCase,
    private val date: Date,
    private val qrCode: String,
    private val onResult: (Result<User>) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not passed on to the action.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        newBookForQrCodeAction(viewModel, useCase, date, qrCode, onResult)
}
