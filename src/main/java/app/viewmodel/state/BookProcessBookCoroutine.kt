/*
 * Runs one booking attempt and reports it through the feature's LiveData. It publishes Loading
 * with the chosen slot and calls UserUseCase.book, mapping the result to a view state that carries
 * the same slot. On success it resets the pull state to Idle before publishing the outcome.
 */
package app.viewmodel.state

import app.model.user.User
import app.ui.ViewState
import app.usecase.UserUseCase
import app.viewmodel.state.BookProcessState.BookingReady

class BookProcessBookCoroutine(
    private val feature: BookProcessFeature,
    private val bookingOption: BookingReady,
    private val useCase: UserUseCase,
    private val user: User
) {
    suspend fun book() {
        feature.bookingResultLiveData.value = ViewState.Loading(bookingOption)
        val bookingResult = useCase.book(user, bookingOption).map { bookingOption }
        // Booking done: go back to the initial state before publishing the result
        if(bookingResult is ViewState.Fetched<BookingReady>) {
            feature.pullStateLiveData.value = BookProcessState.Idle
        }
        feature.bookingResultLiveData.value = bookingResult
    }
}
