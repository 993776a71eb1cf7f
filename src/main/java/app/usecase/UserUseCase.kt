/*
 * Wraps ShopRepository calls for the user. book checks the chosen slot's capacity and adds the
 * booking only when room is left. fetchUserConnected logs before and after loading the current
 * user.
 */
package app.usecase

import app.booking.data.ShopRepository
import app.model.user.ConnectedUser
import app.model.user.User
import app.viewmodel.state.BookProcessState.BookingReady

class UserUseCase(
    @JvmField
    val provider: ShopRepository
) : UseCaseLogger() {
    suspend fun book(user: User, bookingRequest: BookingReady): ShopRepository.Result<Unit> {
        return when(val result = provider.hasFreeCapacity(bookingRequest)) {
            is ShopRepository.Result.Success -> {
                // The capacity check can succeed and still say the slot is full. addBooking runs
                // only when data is true.
                if(result.data) {
                    return provider.addBooking(user, bookingRequest)
                } else {
                    return ShopRepository.Result.Failure(
                        Exception("Les réservations sont complètes pour cet horaire, veuillez choisir un autre horaire.")
                    )
                }
            }
            is ShopRepository.Result.Failure -> {
                // A failed capacity check is rewrapped as a new Exception with the original as its
                // cause, so its message becomes the original's toString().
                return ShopRepository.Result.Failure(Exception(result.exception))
            }
        }
    }
    suspend fun fetchUserConnected(): ShopRepository.Result<ConnectedUser> {
        // Logging "pending" before the call leaves a trace even if the fetch never returns.
        logResult("fetchUserConnected", "pending")
        val result = provider.fetchCurrentUser()
        logResult("fetchUserConnected", result.toString())
        return result
    }
}
