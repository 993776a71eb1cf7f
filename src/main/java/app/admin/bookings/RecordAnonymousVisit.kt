/*
 * Packages one anonymous visit as a suspend block over a coroutine scope, passing the view model,
 * use case and day fixed at construction to newAnonymousBookAction.
 */
package app.admin.bookings

import app.usecase.AdminUseCase
import kotlinx.coroutines.CoroutineScope
import java.util.Date
import kotlin.coroutines.Continuation

/** The job AnonymousVisitHandler launches: an anonymous visit (newAnonymousBookAction). */
class RecordAnonymousVisit(
    private val viewModel: ShopDayBookingsViewModel,
    private val useCase: AdminUseCase,
    private val date: Date,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = newAnonymousBookAction(viewModel, useCase, date)
}
