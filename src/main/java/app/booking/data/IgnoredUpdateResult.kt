/*
 * Accepts an upload task snapshot and does nothing with it.
 */
package app.booking.data

import com.google.firebase.storage.UploadTask

object IgnoredUpdateResult : Function1<UploadTask.TaskSnapshot, Unit> {
    override fun invoke(p1: UploadTask.TaskSnapshot) { /* ignored */
    }
}
