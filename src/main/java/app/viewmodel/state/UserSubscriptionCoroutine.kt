package app.viewmodel.state

import app.ui.ViewState
import app.usecase.UserUseCase

suspend fun UserAuthenticatedFeature.subscription(
    useCase: UserUseCase,
    userId: String,
    email: String,
    name: String,
    password: String
) {
    // Loading is shown first; the account creation result, mapped to ConnectedUser, then replaces
    // it.
    liveData.value = ViewState.Loading()
    liveData.value = useCase.provider.createAccount(userId, email, name, password)
        .map(SubscriptionMapper::invoke)
}
