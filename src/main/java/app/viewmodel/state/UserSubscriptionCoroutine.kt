package app.viewmodel.state

import app.ui.ViewState
import app.usecase.UserUseCase

suspend fun UserAuthenticatedFeature.subscription(
    useCase: UserUseCase,
    firstName: String,
    lastName: String,
    email: String,
    password: String
) {
    // Loading is shown first; the account creation result, mapped to ConnectedUser, then replaces
    // it.
    liveData.value = ViewState.Loading()
    liveData.value = useCase.provider.createAccount(firstName, lastName, email, password)
        .map(SubscriptionMapper::invoke)
}
