/*
 * Glide module that lets Glide take Firebase StorageReference objects as image sources and read
 * them as InputStreams. The @GlideModule annotation lets Glide's annotation processor find it.
 */
package com.mirivia.auptitpanier.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the loader that fetches pictures from storage references.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");

        // append adds this factory after any loaders already registered for the same model and
        // data types, rather than replacing them.
        registry.append(StorageReference.class, InputStream.class,
                new FirebaseImageLoader.Factory());
    }
}
