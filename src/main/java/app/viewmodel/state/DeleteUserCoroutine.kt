package app.viewmodel.state

import androidx.lifecycle.viewModelScope
import app.ui.ViewState
import app.usecase.GDPRUseCase
import kotlinx.coroutines.launch

/**
 * Loading is set first so observers see progress until the result replaces it.
 */
suspend fun GDPRFeature.deleteUser(useCase: GDPRUseCase, userId: String) {
    accountDeletion.value = ViewState.Loading()
    accountDeletion.value = useCase.provider.deleteAccount(userId).toResource()
}

/** Deletes the account within viewModelScope; accountDeletion tells the progress and the outcome. */
fun GDPRFeature.deleteAccount(useCase: GDPRUseCase, userId: String) {
    viewModel.viewModelScope.launch { deleteUser(useCase, userId) }
}
