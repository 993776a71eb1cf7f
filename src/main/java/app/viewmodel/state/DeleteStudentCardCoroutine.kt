package app.viewmodel.state

import app.usecase.UserUseCase

/**
 * Only calls deleteStudentCard on the provider; no state value changes here.
 */
suspend fun UserFeature.deleteStudentCard(useCase: UserUseCase) {
    useCase.provider.deleteStudentCard()
}
