/*
 * Wraps the default FirebaseStorage instance, which GlideImageLoader also reads, and deletes files
 * by their path.
 */
package app.booking.data;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.internal.Intrinsics;

public final class StorageRepository {
    public final FirebaseStorage storage;

    public StorageRepository() {
        storage = FirebaseStorage.getInstance();
    }

    public Task<Void> deleteFile(String storageRef) {
        Intrinsics.checkNotNullParameter(storageRef, "storageRef");
        // Deletion runs asynchronously, and its success or failure arrives through the returned
        // Task.
        return storage.getReference(storageRef).delete();
    }

}
