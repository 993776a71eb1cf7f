/*
 * Builds Glide image requests for files in Firebase Storage, turning a path string into a
 * StorageReference through the injected StorageRepository.
 */
package app.booking.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import app.ui.ImageRequestBuilder;
import app.ui.ImageRequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader {
    public final StorageRepository storageProvider;

    public final ImageRequestBuilder<Drawable> loadImage(Context context, String storageReferenceString) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storageReferenceString, "storageReferenceString");
        // The request is returned unstarted, as a drawable builder whose model is the
        // StorageReference, so the caller adds options and chooses the target.
        return ((ImageRequestManager) Glide.with(context)).asDrawable().load(storageProvider.storage.getReference(storageReferenceString));
    }

    public GlideImageLoader(StorageRepository mFirebaseStorageProvider) {
        Intrinsics.checkNotNullParameter(mFirebaseStorageProvider, "mFirebaseStorageProvider");
        this.storageProvider = mFirebaseStorageProvider;
    }
}
