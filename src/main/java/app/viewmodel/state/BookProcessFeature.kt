/*
 * Keeps the booking flow's state for a ViewModel and moves it between steps. pullStateLiveData
 * goes from Idle to a loaded shop, then to a shop with one day's bookings, then to BookingReady
 * once an hour is picked. Each fetch first publishes a Pending state holding its Job, which is
 * later replaced by Success or Failure. onProcessAction steps back to earlier states and
 * chooseOptionBooking steps forward. bookSelectedDate hands a ready booking to
 * BookProcessBookCoroutine, which reports through bookingResultLiveData.
 */
package app.viewmodel.state

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.adapter.BookingScreen
import app.booking.adapter.ShopDay
import app.booking.adapter.option.BookingOption
import app.booking.data.ShopRepository
import app.model.Booking
import app.model.HourSlot
import app.model.Shop
import app.model.user.User
import app.ui.Result
import app.ui.ViewState
import app.ui.viewmodel.ViewModelHolder
import app.usecase.ShopDetailUseCase
import app.usecase.UserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class BookProcessFeature(viewModel: ViewModel): ViewModelHolder(viewModel) {
    /**
     * Current step of the flow, starting at Idle. Both action methods read it first and refuse to
     * act while it holds a Pending fetch.
     */
    @JvmField
    val pullStateLiveData: MutableLiveData<BookProcessState> = MutableLiveData(BookProcessState.Idle)
    /**
     * Set by the booking coroutine: Loading first, then the mapped result.
     */
    val bookingResultLiveData: MutableLiveData<ViewState<BookProcessState.BookingReady>> = MutableLiveData()

    /**
     * Moves the flow back to the step named by process, reusing the shop or day already in the
     * current state; states without that data are left untouched. Example: from BookingReady for
     * shop S on day D, PickShop becomes ShopOption(S) and refetches S's detail. PickShopAndDayDate
     * becomes ShopDayOption(S, D) and refetches that day's bookings.
     */
    fun onProcessAction(
        process: BookingScreen.BookingMode,
        fetchShopDetailUseCase: ShopDetailUseCase
    ) {
        val bookState = pullStateLiveData.value
        // While a shop or day fetch is still pending, every mode is ignored, so a second request
        // cannot overwrite the running one.
        if(bookState is BookProcessState.ShopDetailLoaded && bookState.shopDetailPullState is Result.Pending) return
        if(bookState is BookProcessState.ShopDetailAndDateLoaded && bookState.shopDetailAndDateInfoPullState is Result.Pending) return

        when(process) {
            BookingScreen.BookingMode.List -> {
                // Idle is restored only from a loaded or ready state. From any other state nothing
                // is written, so observers get no extra update.
                if(bookState is BookProcessState.ShopDetailLoaded || bookState is BookProcessState.ShopDetailAndDateLoaded || bookState is BookProcessState.BookingReady) {
                    pullStateLiveData.value = BookProcessState.Idle
                }
            }
            BookingScreen.BookingMode.PickShop -> {
                val bookingOption = when {
                    bookState is BookProcessState.ShopDetailAndDateLoaded -> {
                        BookingOption.ShopOption(bookState.shopDetailAndDateInfoPullState.origin.shop)
                    }
                    bookState is BookProcessState.BookingReady -> {
                        BookingOption.ShopOption(bookState.shop)
                    }
                    else -> null
                }
                if(bookingOption != null) chooseOptionBooking(bookingOption, fetchShopDetailUseCase)
            }
            BookingScreen.BookingMode.PickShopAndDayDate -> {
                val bookingOption = when {
                    bookState is BookProcessState.BookingReady -> {
                        BookingOption.ShopDayOption(bookState.shop, bookState.dayDate)
                    }
                    else -> null
                }
                if(bookingOption != null) chooseOptionBooking(bookingOption, fetchShopDetailUseCase)
            }
        }
    }

    /** Books the slot of a ready booking within viewModelScope; bookingResultLiveData tells the outcome. */
    fun bookSelectedDate(context: Context, user: User, useCase: UserUseCase) {
        val bookState = pullStateLiveData.value
        // Does nothing unless an hour has been chosen. The coroutine receives this BookingReady
        // snapshot, so later state changes do not alter what is booked.
        if (bookState is BookProcessState.BookingReady) {
            viewModel.viewModelScope.launch { BookProcessBookCoroutine(this@BookProcessFeature, bookState, useCase, user).book() }
        }
    }

    /**
     * Advances the flow. A shop option loads that shop's detail and a shop-and-day option loads
     * that day's bookings. Any other option becomes BookingReady only when the current day fetch
     * has succeeded.
     */
    fun chooseOptionBooking(option: BookingOption, fetchShopDetailUseCase: ShopDetailUseCase) {
        val bookState = pullStateLiveData.value
        // Same Pending guard as onProcessAction, needed because this method can also be called
        // directly with a new option.
        if(bookState is BookProcessState.ShopDetailLoaded && bookState.shopDetailPullState is Result.Pending) return
        if(bookState is BookProcessState.ShopDetailAndDateLoaded && bookState.shopDetailAndDateInfoPullState is Result.Pending) return

        when {
            (option is BookingOption.ShopOption) -> {
                // Launching first yields the Job that the Pending state stores. Dispatchers.Main
                // posts the body, so when called from the main thread, Pending is published before
                // the result replaces it.
                val job = viewModel.viewModelScope.launch(Dispatchers.Main) {
                    val shopDetailResult = fetchShopDetailUseCase.fetchShopDetail(option.shop.id)
                    val shopDetailPullState = when (shopDetailResult) {
                        is ShopRepository.Result.Success -> {
                            // A successful fetch with no detail is turned into a Failure whose
                            // message names the shop as missing.
                            if(shopDetailResult.data != null) {
                                BookProcessState.ShopDetailLoaded(
                                    Result.Success(option.shop, shopDetailResult.data!!)
                                )
                            } else {
                                BookProcessState.ShopDetailLoaded(
                                    Result.Failure(
                                        option.shop,
                                        Exception(
                                            "'L'Épicerie ${option.shop.name}' n'existe pas"
                                        )
                                    )
                                )
                            }
                        }
                        is ShopRepository.Result.Failure -> {
                            BookProcessState.ShopDetailLoaded(
                                Result.Failure(
                                    option.shop,
                                    shopDetailResult.exception
                                )
                            )
                        }
                    }
                    pullStateLiveData.value = shopDetailPullState
                }
                val loadingState =
                    BookProcessState.ShopDetailLoaded(
                        Result.Pending(
                            option.shop,
                            job
                        )
                    )
                pullStateLiveData.value = loadingState
            }
            option is BookingOption.ShopDayOption -> {
                val shopDay = ShopDay(option.shop, option.dayDate)
                val job = viewModel.viewModelScope.launch(Dispatchers.Main) {
                    val pullState = when (val result = fetchShopDetailUseCase.fetchShopBookingsDay(option.shop.id, option.dayDate)) {
                        is ShopRepository.Result.Success -> {
                            BookProcessState.ShopDetailAndDateLoaded(
                                Result.Success(shopDay, result.data)
                            )
                        }
                        is ShopRepository.Result.Failure -> {
                            BookProcessState.ShopDetailAndDateLoaded(
                                Result.Failure(shopDay, result.exception)
                            )
                        }
                    }
                    pullStateLiveData.value = pullState
                }
                val loadingState =
                    BookProcessState.ShopDetailAndDateLoaded(
                        Result.Pending(
                            shopDay,
                            job
                        )
                    )
                pullStateLiveData.value = loadingState
            }
            // Only reached for options that are neither shop nor shop-and-day, such as HourOption.
            bookState is BookProcessState.ShopDetailAndDateLoaded -> {
                val bookingState = when (bookState.shopDetailAndDateInfoPullState) {
                    is Result.Success -> {
                        when {
                            option is BookingOption.HourOption -> BookProcessState.BookingReady(
                                option.shop,
                                option.dayDate,
                                option.hourInfo,
                                bookState.shopDetailAndDateInfoPullState.timestamp
                            )
                            else -> null // Do nothing if not understand data
                        }
                    }
                    else -> null // Do nothing if not understand data
                }
                if (bookingState != null) pullStateLiveData.value = bookingState
            }
        }
    }

}
