package app.viewmodel.state

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.data.ShopRepository
import app.model.user.ConnectedUser
import app.model.user.User
import app.model.user.LoggedUser
import app.ui.ViewState
import app.ui.viewmodel.ViewModelHolder
import app.usecase.UserUseCase
import kotlinx.coroutines.launch

class UserAuthenticatedFeature(
    viewModel: ViewModel
) : ViewModelHolder(viewModel) {
    @JvmField
    val liveData = MutableLiveData<ViewState<ConnectedUser>>()

    /**
     * Without force, an Error or empty state triggers a fetch; Loading and Fetched do not.
     */
    fun fetchUserAuthenticatedFirstTime(userUseCase: UserUseCase, force: Boolean) {
        val state = liveData.value
        // Unless forced, skip when a fetch is running or already done
        if (!force && (state is ViewState.Loading || state is ViewState.Fetched)) return
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            // Loading carries the previous data, so the screen can keep showing it during a
            // refresh.
            liveData.value = ViewState.Loading(state?.get())
            // Both result branches replace Loading, so the state never stays stuck there.
            liveData.value = when (val result = userUseCase.fetchUserConnected()) {
                is ShopRepository.Result.Success -> ViewState.Fetched(result.data)
                is ShopRepository.Result.Failure -> ViewState.Error(result.exception)
            }
        }
    }

    /** Signs in within viewModelScope; liveData tells the progress and the outcome. */
    fun login(context: Context, userUseCase: UserUseCase, email: String, password: String) {
        viewModel.viewModelScope.launch { connection(userUseCase, email, password) }
    }

    /** Creates the account within viewModelScope; liveData tells the progress and the outcome. */
    fun register(context: Context, userUseCase: UserUseCase, firstName: String, lastName: String, email: String, password: String) {
        viewModel.viewModelScope.launch { subscription(userUseCase, firstName, lastName, email, password) }
    }

    /** The signed-in user of the fetched profile, or null (nothing fetched yet, or anonymous). */
    fun getSignedInUserOrNull(): User? = ((liveData.value as? ViewState.Fetched)?.value as? LoggedUser)?.user
}

/** The value a state carries (null for Error or none), as the fetch above reads it. */
private fun <T> ViewState<T>.get(): T? = value
