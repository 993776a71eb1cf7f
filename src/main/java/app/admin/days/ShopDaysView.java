/*
 * Builds the shop days screen: it inflates the layout, binds the toolbar and fills a RecyclerView
 * through a ShopDayAdapter. Date clicks in the adapter are passed on to every registered
 * DateSelectListener. The constructor also gathers the list's border and divider drawables into
 * one item decoration. Inflation runs in the static inflateBinding while the superclass
 * constructor's argument is evaluated, so the binding exists before the constructor body runs.
 */
package app.admin.days;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sizing.SizeSpec;
import app.sizing.SizeSpec.DrawableSize;
import app.ui.DividerSizesBuilder;
import app.ui.base.ToolbarHolder;
import app.ui.binding.ListBinding;
import app.ui.binding.ToolbarBinding;

import com.mirivia.auptitpanier.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopDaysView extends ToolbarHolder<ListBinding, ShopDaysView.DateSelectListener> {
    @Override
    public String getTitle() {
        return "Épicerie";
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    @Override
    public ToolbarBinding getToolbarBinding() {
        // binding is cast to ListBinding here and in the constructor to reach its toolbar and list
        // views.
        return ((ListBinding)this.binding).toolbar;
    }

    public ShopDaysView(LayoutInflater inflater, ViewGroup parent) {
        super(inflateBinding(inflater, parent));
        this.bindToolbar();
        RecyclerView recyclerView = ((ListBinding)this.binding).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // The adapter gets a DateChangeListener, so a date picked in the list reaches the view's
        // listeners instead of being handled here.
        ShopDayAdapter adapter = new ShopDayAdapter((Function1)(new ShopDaysView.DateChangeListener()));
        recyclerView.setAdapter(adapter);
        DividerSizesBuilder builder = new DividerSizesBuilder();
        // setUp receives the builder and the context before any drawable is registered on the
        // builder.
        common.util.DialogUtils.setUp(builder, this.getContext());
        Context context = this.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.background_bottom_border_start_recyclerview);
        // If the resource gives no drawable, checkNotNull throws here, so each DrawableSize below
        // wraps a real drawable.
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…der_start_recyclerview)!!");
        SizeSpec spec = new DrawableSize(drawable);
        // All decorations are registered for item view type 5.
        int itemType = 5;
        HashMap<Integer, SizeSpec> decorations = builder.firstDecorations;
        // firstDecorations may be null on the builder. A map is created on demand and written
        // back, and an existing map is extended, so entries already in it stay.
        if (decorations == null) {
            decorations = new HashMap<>();
        }

        decorations.put(itemType, spec);
        builder.firstDecorations = decorations;
        drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.background_divider_border);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…kground_divider_border)!!");
        spec = new DrawableSize(drawable);

        // The same item type gets a divider, a top and a bottom drawable through the builder's put
        // methods, each wrapped as a DrawableSize.
        builder.putDivider(itemType, spec);
        drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.background_top_border);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl….background_top_border)!!");
        spec = new DrawableSize(drawable);

        builder.putTop(itemType, spec);
        drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.background_bottom_border);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…ckground_bottom_border)!!");
        spec = new DrawableSize(drawable);

        builder.putBottom(itemType, spec);
        drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.background_bottom_border_end_recyclerview);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…order_end_recyclerview)!!");
        spec = new DrawableSize(drawable);
        // lastDecorations is filled the same null-tolerant way as firstDecorations.
        decorations = builder.lastDecorations;
        if (decorations == null) {
            decorations = new HashMap<>();
        }

        decorations.put(itemType, spec);
        builder.lastDecorations = decorations;

        ((ListBinding)this.binding).recyclerView.addItemDecoration(builder.build());
    }

    /**
     * Inflates the layout without attaching it to parent, then looks up four required views in
     * order: linearLayoutTop, recyclerView, textViewShopName and toolbar. missingId is moved
     * forward before each lookup, so at the first absent view it holds that view's id, and its
     * resource name goes into the NullPointerException. The root is cast to ConstraintLayout, so a
     * layout with any other root type fails with ClassCastException.
     */
    private static ListBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        View view = inflater.inflate(R.layout.fragment_admin_shop_days, parent, false);
        int missingId = R.id.linearLayoutTop;
        LinearLayout linearLayoutTop = (LinearLayout)view.findViewById(R.id.linearLayoutTop);
        if (linearLayoutTop != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.textViewShopName;
                TextView textViewShopName = (TextView)view.findViewById(R.id.textViewShopName);
                if (textViewShopName != null) {
                    missingId = R.id.toolbar;
                    View toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // The toolbar view is wrapped in its own binding before that binding is
                        // nested into the ListBinding.
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                        ConstraintLayout root = (ConstraintLayout)view;
                        ListBinding binding = new ListBinding(root, linearLayoutTop, recyclerView, textViewShopName, toolbarBinding);
                        Intrinsics.checkNotNullExpressionValue(binding, "FragmentAdminShopDaysBin…tInflater, parent, false)");
                        return binding;
                    }
                }
            }
        }

        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Adapter callback that passes one selected date to each listener registered on the view, in
     * iteration order. With no listeners, a click has no effect.
     */
    final class DateChangeListener extends Lambda<Unit> implements Function1<Date, Unit> {
        @Override
        public Unit invoke(Date date) {
            Intrinsics.checkNotNullParameter(date, "date");
            // listeners is inherited from ToolbarHolder. It is iterated without a type, and each
            // element is cast to DateSelectListener.
            Iterator iterator = ShopDaysView.this.listeners.iterator();
            while (iterator.hasNext()) {
                ((DateSelectListener)iterator.next()).selectDate(date);
            }

            return Unit.INSTANCE;
        }

        DateChangeListener() {
            super(1);
        }
    }

    /**
     * Contract for code that reacts to this screen: toolbar events come through ToolbarListener,
     * and selectDate receives a chosen day.
     */
    public interface DateSelectListener extends ToolbarHolder.ToolbarListener {
        void selectDate(Date date);
    }
}
