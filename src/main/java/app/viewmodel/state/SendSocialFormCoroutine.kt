package app.viewmodel.state

import app.social.form.SocialForm
import app.ui.ViewState
import app.usecase.ProductUseCase

suspend fun SocialFormFeature.sendSocialForm(
    useCase: ProductUseCase,
    userId: String,
    form: SocialForm
) {
    // Observers see Loading until the submission returns; its result then replaces the Loading
    // state.
    messages.value = ViewState.Loading()
    messages.value = useCase.provider.submitSocialForm(userId, form).toResource()
}
