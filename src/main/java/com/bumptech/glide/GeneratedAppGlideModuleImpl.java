package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.mirivia.auptitpanier.common.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.ui.ImageRequestManager;

/**
 * What Glide's annotation processor generates for MyAppGlideModule (the processor is not run in
 * this build). Glide finds it by this name and builds every RequestManager as an ImageRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    /**
     * Glide builds this class reflectively through a Context constructor, so this signature must
     * stay even though the context is unused.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library Glide modules are excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // ImageRequestManager's constructor must match the factory's build parameters, or this
        // method reference does not compile.
        return ImageRequestManager::new;
    }
}
