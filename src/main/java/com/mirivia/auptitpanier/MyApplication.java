package com.mirivia.auptitpanier;

import android.content.Context;

import app.core.AppContextHolder;
import app.ui.AppCompositionRoot;
import c.h.i.u.a.h;

import v.t.b;

import z.q.b.a;
import z.q.c.j;
import z.q.c.k;

/**
 * This class provide access to the {@link AppCompositionRoot}.
 */
public final class MyApplication extends b {

    public AppCompositionRoot component;

    /**
     * Holder created lazily on first access, so the application context is read only after the
     * platform has attached it.
     */
    public final z.c_2 lazyModule;

    public MyApplication() {
        final class ContextHolderInitializer extends k implements a<AppContextHolder> {
            @Override
            public AppContextHolder a() {
                // Runs at first access, not in the constructor, where getApplicationContext would
                // not yet be usable.
                Context context = MyApplication.this.getApplicationContext();
                j.d(context, "this.applicationContext");
                return new AppContextHolder(context);
            }

            public ContextHolderInitializer() {
                super(0);
            }
        }
        lazyModule = h.I(new ContextHolderInitializer());
    }

    @Override
    public void onCreate() {
        // The composition root is built before super.onCreate so anything started by the
        // superclass can already reach it.
        component = new AppCompositionRoot(this);

        super.onCreate();
    }
}
