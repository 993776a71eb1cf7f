/*
 * Builds the shop detail screen: a toolbar titled with the shop name, a list filled by
 * ShopDetailAdapter, and a booking button. The constructor inflates and checks the layout, binds
 * the toolbar and attaches the adapter. It then adds one item decoration that holds all the extra
 * spacing and divider drawables. Taps on a listed booking and on the button are not handled here;
 * they are forwarded to every registered ShopDetailListener.
 */
package com.mirivia.auptitpanier.screens.shop_detail;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.GlideImageLoader;
import app.ui.binding.FragmentShopDetailBinding;
import app.ui.binding.ToolbarBinding;
import app.model.Booking;
import app.ui.holder.ShopDetailAdapter;
import app.ui.DividerSizesBuilder;
import app.ui.base.ToolbarHolder;
import common.util.DialogUtils;
import app.sizing.SizeSpec.DrawableSize;
import app.sizing.SizeSpec.FixedSize;

import com.mirivia.auptitpanier.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopDetailView extends ToolbarHolder<FragmentShopDetailBinding, ShopDetailView.ShopDetailListener> {
    public final GlideImageLoader imageLoader;
    public Location location;
    public final String shopName;

    /**
     * Checks the button, bottom container, list and toolbar in that order and stops at the first
     * missing one. The toolbar view is then bound into its own ToolbarBinding.
     */
    private static FragmentShopDetailBinding createBinding(LayoutInflater layoutInflater,
                                             ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_shop_detail, viewGroup, false);
        int viewId = R.id.buttonBooking;
        MaterialButton materialButton = (MaterialButton) view.findViewById(viewId);
        if (materialButton != null) {
            viewId = R.id.frameLayoutBottom;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(viewId);
            if (relativeLayout != null) {
                viewId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(viewId);
                if (recyclerView != null) {
                    viewId = R.id.toolbar;
                    View toolbarRoot = view.findViewById(viewId);
                    if (toolbarRoot != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarRoot);
                        FragmentShopDetailBinding cardBinding = new FragmentShopDetailBinding((ConstraintLayout) view, materialButton, relativeLayout, recyclerView, toolbar);
                        return cardBinding;
                    }
                }
            }
        }
        // viewId holds the id of the first view that was not found, so the message names that view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ToolbarBinding getToolbarBinding() {
        ToolbarBinding toolbarBinding = binding.toolbar;
        return toolbarBinding;
    }

    @Override
    public String getTitle() {
        return shopName;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    public ShopDetailView(LayoutInflater layoutInflater,
                          ViewGroup viewGroup,
                          String shopName,
                          Point point,
                          GlideImageLoader glideImageLoader) {
        // The binding must exist before the fields are set. shopName is assigned before
        // bindToolbar, so getTitle already returns it if the toolbar reads its title during that
        // call.
        super(createBinding(layoutInflater, viewGroup));
        this.shopName = shopName;
        this.imageLoader = glideImageLoader;

        bindToolbar();

        ImageView backButton = binding.toolbar.backButton;
        // On this screen the toolbar's back button is given the close icon.
        backButton.setImageResource(R.drawable.close_icon);

        RecyclerView recyclerView = binding.recyclerView;
        // Booking taps from the adapter arrive through this Kotlin callback, which passes the same
        // Booking to every listener and returns Unit.
        recyclerView.setAdapter(new ShopDetailAdapter(glideImageLoader, point, new Function1<Booking, Unit>() {
            @Override
            public Unit invoke(Booking booking) {
                for (ShopDetailListener shopDetailListener : listeners) {
                    shopDetailListener.onBookingClick(booking);
                }
                return Unit.INSTANCE;
            }
        }));

        // All spacing and dividers go into one builder keyed by the integer first argument and
        // become a single decoration at the end. Values written in dp are passed through dpToPx
        // with the view's context.
        DividerSizesBuilder dividerSizesBuilder = new DividerSizesBuilder();
        DialogUtils.bindContext(dividerSizesBuilder, getContext());
        dividerSizesBuilder.putSpacing(5,
                new FixedSize(DialogUtils.dpToPx(getContext(), 18.0f)));
        dividerSizesBuilder.putBefore(0,
                new FixedSize(DialogUtils.dpToPx(getContext(), 6.0f)));
        dividerSizesBuilder.putSpacing(0,
                new FixedSize(DialogUtils.dpToPx(getContext(), 2.0f)));
        dividerSizesBuilder.putAfter(7,
                new FixedSize(DialogUtils.dpToPx(getContext(), 4.0f)));

        dividerSizesBuilder.putSpacing(8,
                new FixedSize(DialogUtils.dpToPx(getContext(), 14.0f)));

        // A 1px grey line inset 18dp above and 12dp below, registered before key 8 alongside the
        // 14dp spacing set for that key.
        GradientDrawable divider_normal = new GradientDrawable();
        divider_normal.setSize(0, 1);
        divider_normal.setColor(ContextCompat.getColor(getContext(), R.color.greySecondaryText));

        LayerDrawable normalDivider =
                new LayerDrawable(new Drawable[]{divider_normal});
        normalDivider.setLayerInset(0,0,DialogUtils.dpToPx(getContext(),18f),
                0,DialogUtils.dpToPx(getContext(),12f));

        dividerSizesBuilder.putBefore(8, new DrawableSize(normalDivider));

        // The bookings header divider stacks three layers, and only the middle one is given a
        // colour. Its 3dp top and bottom insets set it off from the 3dp layers on either side.
        GradientDrawable divider_big = new GradientDrawable();
        divider_big.setSize(0, DialogUtils.dpToPx(getContext(), 3.0f));

        GradientDrawable divider_small = new GradientDrawable();
        divider_small.setSize(0, 1);
        divider_small.setColor(ContextCompat.getColor(getContext(), R.color.greySecondaryText));

        GradientDrawable divider_big2 = new GradientDrawable();
        divider_big2.setSize(0, DialogUtils.dpToPx(getContext(), 3.0f));

        LayerDrawable bookingsHeaderDivider =
                new LayerDrawable(new Drawable[]{divider_big, divider_small, divider_big2});

        // Left inset for the header line: the screen start spacing plus 12dp plus 90dp. If the
        // dimension resolves to 32px and dpToPx scales by 2, this is 32 + 24 + 180 = 236px. The
        // float sum is truncated to int.
        int leftPaddingBookingDivider =
                (int) (getContext().getResources().getDimension(R.dimen.default_screen_space_start_end) +
                        DialogUtils.dpToPx(getContext(),12f)
                        + DialogUtils.dpToPx(getContext(),90f));

        // Only layer 1, the grey line, is inset; the outer layers keep full width.
        bookingsHeaderDivider.setLayerInset(1,
                leftPaddingBookingDivider, DialogUtils.dpToPx(getContext(), 3.0f),
                0, DialogUtils.dpToPx(getContext(), 3.0f));

        dividerSizesBuilder.putAfter(7, new DrawableSize(bookingsHeaderDivider));

        GradientDrawable divider_clean = new GradientDrawable();
        divider_clean.setSize(0, 1);
        divider_clean.setColor(ContextCompat.getColor(getContext(), R.color.greySecondaryText));

        LayerDrawable normalBookingDivider =
                new LayerDrawable(new Drawable[]{divider_clean});

        // Twice the start spacing plus 31dp. With a 32px dimension and density 2 this gives 64 +
        // 62 = 126px of left inset for the line after key 9.
        int leftPaddingBookingDivider2 =
                (int) ((getContext().getResources().getDimension(R.dimen.default_screen_space_start_end)) * 2 +
                        DialogUtils.dpToPx(getContext(),31f));

        normalBookingDivider.setLayerInset(0, leftPaddingBookingDivider2, 0, 0, 0);
        dividerSizesBuilder.putAfter(9, new DrawableSize(normalBookingDivider));
        recyclerView.addItemDecoration(dividerSizesBuilder.build());

        final MaterialButton materialButton = binding.button;
        // Each tap calls onBookButtonClick on every registered listener; the view itself starts no
        // booking.
        DialogUtils.setClickListener(materialButton, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                for (ShopDetailListener shopDetailListener : listeners) {
                    shopDetailListener.onBookButtonClick();
                }
            }
        });
    }

    /**
     * Callbacks for the booking button and for tapping one booking in the list, added to the
     * toolbar callbacks.
     */
    public interface ShopDetailListener extends ToolbarHolder.ToolbarListener {
        void onBookButtonClick();

        void onBookingClick(Booking booking);
    }
}
