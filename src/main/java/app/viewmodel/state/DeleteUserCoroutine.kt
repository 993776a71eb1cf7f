package app.viewmodel.state

import app.ui.ViewState
import app.usecase.CartUseCase

/**
 * Loading is set first so observers see progress until the result replaces it.
 */
suspend fun ErrorStateHolder.deleteUser(useCase: CartUseCase, userId: String) {
    errors.value = ViewState.Loading()
    errors.value = useCase.provider.markRead(userId).toResource()
}
