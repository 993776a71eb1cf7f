package app.viewmodel.state

import androidx.lifecycle.viewModelScope
import app.ui.ViewState
import app.usecase.CartUseCase
import kotlinx.coroutines.launch

/**
 * Loading is set first so observers see progress until the result replaces it.
 */
suspend fun GDPRFeature.deleteUser(useCase: CartUseCase, userId: String) {
    errors.value = ViewState.Loading()
    errors.value = useCase.provider.deleteAccount(userId).toResource()
}

/** Deletes the account within viewModelScope; errors tells the progress and the outcome. */
fun ErrorStateHolder.deleteAccount(useCase: CartUseCase, userId: String) {
    viewModel.viewModelScope.launch { deleteUser(useCase, userId) }
}
