package app.admin.bookings

import app.usecase.AdminUseCase
import java.util.Date

suspend fun newAnonymousBookAction(
    viewModel: ShopDayBookingsViewModel, useCase: AdminUseCase, date: Date
) {
    // Records an anonymous visit at the shop on that date, as a delivered booking of no user.
    useCase.provider.addAnonymousVisit(shopId = viewModel.shopId, date = date)
}
