/*
 * Glide RequestManager subclass that makes every request it starts an ImageRequestBuilder and
 * keeps its default options as ImageRequestOptions, so callers get the narrowed return types from
 * the first call onward.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Options of another RequestOptions type are first copied into a new ImageRequestOptions; an
     * ImageRequestOptions is stored as passed.
     */
    @Override
    public void setRequestOptions(RequestOptions options) {
        if (!(options instanceof ImageRequestOptions)) {
            options = (new ImageRequestOptions()).applyRequestOptions(options);
        }
        super.setRequestOptions(options);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Always returns ImageRequestBuilder. The casts in asBitmap and asDrawable rely on this.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    /**
     * Not an override. It calls as directly, so the cast holds for the reason noted on as.
     */
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) as(Drawable.class);
    }
}
