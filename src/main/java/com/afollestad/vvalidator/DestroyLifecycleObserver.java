package com.afollestad.vvalidator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.validation.FieldRegistry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the form's field registry when the observed lifecycle is destroyed.
 */
public final class DestroyLifecycleObserver implements LifecycleObserver {
    public final FieldRegistry form;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        FieldRegistry fieldRegistry = this.form;
        // Dropping the fields and the container reference keeps the form from outliving the screen
        // it was bound to.
        fieldRegistry.fields.clear();
        fieldRegistry.validationContainer = null;
    }

    public DestroyLifecycleObserver(FieldRegistry form) {
        Intrinsics.checkNotNullParameter(form, "form");
        this.form = form;
    }
}
