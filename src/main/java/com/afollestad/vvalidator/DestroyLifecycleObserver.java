package com.afollestad.vvalidator;

import app.validation.b;

import v.p.j;
import v.p.s;

/**
 * Clears the form's field registry when the observed lifecycle is destroyed.
 */
public final class DestroyLifecycleObserver implements j {
    public final b g;

    @s(v.p.g.a.ON_DESTROY)
    public final void onDestroy() {
        b fieldRegistry = this.g;
        // Dropping the fields and the reference held in a keeps the form from outliving the screen
        // it was bound to.
        fieldRegistry.c.clear();
        fieldRegistry.a = null;
    }

    public DestroyLifecycleObserver(b form) {
        z.q.c.j.f(form, "form");
        g = form;
    }
}
