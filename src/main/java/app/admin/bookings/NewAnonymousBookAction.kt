package app.admin.bookings

import app.admin.bookings.ShopDayBookingsViewModel as AdminShopDayBookingsViewModel
import app.usecase.AdminUseCase
import java.util.Date

suspend fun newAnonymousBookAction(
    viewModel: AdminShopDayBookingsViewModel, useCase: AdminUseCase, date: Date
) {
    // Records only a last-seen time for the shop and date; no booking is created here.
    useCase.provider.addAnonymousVisit(shopId = viewModel.shopId, date = date)
}
