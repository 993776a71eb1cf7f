/*
 * Asks the use case to book the scanned QR code at the view model's shop and date, then passes the
 * Result to onResult, whether it succeeded or not.
 */
package app.admin.bookings

import app.booking.data.ShopRepository.Result
import app.model.user.User
import app.usecase.AdminUseCase
import java.util.Date

suspend fun newBookForQrCodeAction(
    viewModel: ShopDayBookingsViewModel,
    useCase: AdminUseCase,
    date: Date,
    qrCode: String,
    onResult: (result: Result<User>) -> Unit
) {
    val result = useCase.newBookWithQRCode(
        shopId = viewModel.shopId, date = date, qrCode = qrCode
    )
    onResult(result)
}
