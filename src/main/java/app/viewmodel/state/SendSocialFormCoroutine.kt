/*
 * Submits a user's social form, publishing its progress and outcome through submission.
 */
package app.viewmodel.state

import app.social.form.SocialForm
import app.ui.ViewState
import app.usecase.SocialFormUseCase

suspend fun SocialFormFeature.sendSocialForm(
    useCase: SocialFormUseCase,
    userId: String,
    form: SocialForm
) {
    submission.value = ViewState.Loading()
    // Replaces Loading once the provider's call returns.
    submission.value = useCase.provider.submitSocialForm(userId, form).toResource()
}
