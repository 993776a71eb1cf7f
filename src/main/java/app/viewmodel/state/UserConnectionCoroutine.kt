package app.viewmodel.state

import app.ui.ViewState
import app.usecase.UserUseCase

suspend fun UserAuthenticatedFeature.connection(
    useCase: UserUseCase,
    email: String,
    password: String
) {
    // Loading is published first; the sign-in result, mapped to ConnectedUser, then replaces it.
    liveData.value = ViewState.Loading()
    liveData.value =
            useCase.provider.signIn(email, password)
                .map(ConnectionMapper::invoke)
}
