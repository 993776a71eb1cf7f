package com.mirivia.auptitpanier.common;

import android.content.Context;

import c.e.a.c_2;
import c.e.a.h;
import c.e.a.p.a;

import java.io.InputStream;

import z.q.c.j;

/**
 * Registers the loader that fetches pictures from storage references.
 */
public final class MyAppGlideModule extends a {

    @Override
    public void b(Context context, c_2 glide, h registry) {
        j.e(context, "context");
        j.e(glide, "glide");
        j.e(registry, "registry");

        // Lets the image loader take storage references as models and fetch them as input streams.
        registry.c(c.h.c.g0.j.class, InputStream.class,
                new c.f.a.a.a.a.a_2());
    }
}
