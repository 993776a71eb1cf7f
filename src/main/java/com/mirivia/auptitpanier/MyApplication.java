/*
 * Creates the app-wide AppCompositionRoot when the process starts and keeps an AppContextHolder
 * that is built on first use around the application context.
 */
package com.mirivia.auptitpanier;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.core.AppContextHolder;
import app.ui.AppCompositionRoot;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class provide access to the {@link AppCompositionRoot}.
 */
public final class MyApplication extends MultiDexApplication {

    public AppCompositionRoot component;

    /**
     * Stays unbuilt until the first getValue() call; Kotlin's default lazy then builds it once and
     * returns the same holder afterwards.
     */
    public final Lazy<AppContextHolder> lazyContextHolder;

    public MyApplication() {
        final class ContextHolderInitializer extends Lambda<AppContextHolder> implements Function0<AppContextHolder> {
            @Override
            public AppContextHolder invoke() {
                // The lambda runs only at first access, after the application has been attached to
                // its context; called from the constructor, getApplicationContext would come too
                // early.
                Context context = MyApplication.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
                return new AppContextHolder(context);
            }

            public ContextHolderInitializer() {
                super(0);
            }
        }
        lazyContextHolder = LazyKt.lazy(new ContextHolderInitializer());
    }

    @Override
    public void onCreate() {
        component = new AppCompositionRoot(this);

        super.onCreate();
    }
}
