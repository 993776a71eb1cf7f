/*
 * RecyclerView holder for a single-image row that sets the image's height from the window width
 * when constructed. It keeps the image loader and window size for later use and exposes the window
 * size and side spacing through two getters.
 */
package app.ui.holder;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageOnlyBinding;
import app.booking.data.GlideImageLoader;

import com.mirivia.auptitpanier.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageOnlyBinding binding;
    /**
     * Twice default_screen_space_start_end in pixels, which is the spacing of both sides together.
     */
    public final float imageSpace;
    public final GlideImageLoader imageLoader;
    public final Point windowMetricsPoint;

    public ImageHolder(ImageOnlyBinding binding, GlideImageLoader imageLoader, Point currentWindowMetricsPointCompat) {
        super(binding.rootView);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(currentWindowMetricsPointCompat, "currentWindowMetricsPointCompat");
        this.binding = binding;
        this.imageLoader = imageLoader;
        this.windowMetricsPoint = currentWindowMetricsPointCompat;
        View view = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // getDimension already returns pixels for the current density. Doubling it covers the
        // start and end margins.
        float dimension = view.getResources().getDimension(R.dimen.default_screen_space_start_end) * ((float) 2);
        this.imageSpace = dimension;
        // Two thirds of the window width left after the side spacing
        float height = (((float) currentWindowMetricsPointCompat.x) - dimension) * ((float) 2) / 3;
        // The binding's root is the ImageView itself, which is also this holder's item view.
        ImageView imageView = this.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.root");
        // The existing params are changed in place and set back, so the view lays itself out again
        // with the new height.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Example: a 1080-pixel window with 48 pixels per side gives (1080 - 96) * 2 / 3 = 656. A
        // result such as 653.33 is truncated to 653 by the cast.
        layoutParams.height = (int) height;
        imageView.setLayoutParams(layoutParams);
    }

    /** The window size given at construction (ShopDetailAdapter's name). */
    public Point getWindowSize() {
        return windowMetricsPoint;
    }

    /** The side spacing in pixels (ShopDetailAdapter's name). */
    public float getPadding() {
        return imageSpace;
    }
}
