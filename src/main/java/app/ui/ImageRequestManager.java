package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.e.a.o.q;

/**
 * Makes sure the requests and options it hands out are the app's own subclasses.
 */
public class ImageRequestManager extends c.e.a.j {

    public ImageRequestManager(c.e.a.c_2 glide, c.e.a.o.l lifecycle, q requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void n(c.e.a.r.f options) {
        // Foreign options are copied into a new ImageRequestOptions, so stored options are always
        // that subclass.
        if (!(options instanceof ImageRequestOptions)) {
            options = (new ImageRequestOptions()).applyRequestOptions((c.e.a.r.a) options);
        }
        super.n((c.e.a.r.f) options);
    }

    @Override
    public c.e.a.i a(Class resourceClass) {
        // Always returns ImageRequestBuilder. The casts in j and asDrawable rely on this.
        return new ImageRequestBuilder<>(g_2, this, resourceClass, h);
    }

    @Override
    public c.e.a.i j() {
        return (ImageRequestBuilder) a(Bitmap.class).a(c.e.a.j.q);
    }

    public c.e.a.i asDrawable() {
        return (ImageRequestBuilder) a(Drawable.class);
    }
}
