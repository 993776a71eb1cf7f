package app.admin.bookings

import app.usecase.AdminUseCase
import java.util.Date

suspend fun newAnonymousBookAction(
    viewModel: ShopDayBookingsViewModel, useCase: AdminUseCase, date: Date
) {
    // Records only a last-seen time for the shop and date; no booking is created here.
    useCase.provider.addAnonymousVisit(shopId = viewModel.shopId, date = date)
}
