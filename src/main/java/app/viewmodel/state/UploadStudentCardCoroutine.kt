/*
 * Uploads a user's student card photo and publishes the provider's converted result to events.
 */
package app.viewmodel.state

import android.net.Uri
import android.util.Size
import app.usecase.UserUseCase

suspend fun UserFeature.uploadStudentCard(
    useCase: UserUseCase,
    userId: String,
    imageUri: Uri,
    imageSize: Size
) {
    events.value =
        useCase.provider.uploadPhoto(userId, imageUri, imageSize).toResource()
}
