/*
 * Builds the news screen view: it inflates the layout, fills the list with a NewsAdapter, and adds
 * a spacing decoration and a clickable sticky-header decoration. Booking taps from the adapter and
 * taps on the right toolbar button are forwarded to every registered NewsListener. The right
 * button gets the qrcode scanner drawable but stays hidden until updateRightButton receives a
 * fetched user whose role is DISTRIBUTOR.
 */
package app.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.data.GlideImageLoader;
import app.model.user.User;
import app.role.Role;
import app.news.items.NewsAdapter;
import app.ui.DividerSizesBuilder;
import app.ui.ViewState;
import app.ui.base.ToolbarHolder;
import app.ui.binding.FragmentNewsBinding;
import app.ui.binding.ToolbarBinding;

import com.mirivia.auptitpanier.R;

import kotlin.Unit;

import app.recycler.ClickableStickyHeaderDecoration;
import app.sizing.SizeSpec;

import common.util.DialogUtils;

public final class NewsView extends ToolbarHolder<FragmentNewsBinding, NewsView.NewsListener> {
    public final GlideImageLoader imageLoader;

    public NewsView(LayoutInflater layoutInflater, ViewGroup parent, GlideImageLoader imageLoader) {
        super(inflateBinding(layoutInflater, parent));
        this.imageLoader = imageLoader;
        bindToolbar();
        RecyclerView recyclerView = binding.recyclerView;
        // The adapter callback returns Unit because it is a Kotlin function type; listeners are
        // looped over at tap time, so listeners added after construction still receive taps.
        recyclerView.setAdapter(new NewsAdapter(imageLoader, booking -> {
            for (NewsListener listener : listeners) {
                listener.onBookingSelected(booking);
            }
            return Unit.INSTANCE;
        }));
        DividerSizesBuilder decorationBuilder = new DividerSizesBuilder();
        DialogUtils.setUp(decorationBuilder, getContext());
        // Both the default width and the divider are 12 dp converted to pixels for the current
        // density, and they are assigned after setUp, so they replace anything setUp put in these
        // two fields.
        decorationBuilder.widthDefault = new SizeSpec.FixedSize(DialogUtils.dpToPx(getContext(), 12.0F));
        decorationBuilder.dividerSpec = new SizeSpec.FixedSize(DialogUtils.dpToPx(getContext(), 12.0F));
        recyclerView.addItemDecoration(decorationBuilder.build());
        // The second decoration uses NewsListCallbacks, so a header tap scrolls to that header and
        // position 0 is laid out full span.
        binding.recyclerView.addItemDecoration(new ClickableStickyHeaderDecoration(new NewsListCallbacks()));
        binding.toolbar.imageViewRightButton.setImageResource(R.drawable.ic_qrcode_scanner);
        // Passing null takes the hide branch, so the button starts hidden and without a click
        // listener until a user state arrives.
        updateRightButton(null);
    }

    // Inflates the layout and fails when one of its required views is missing.
    private static FragmentNewsBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.fragment_news, parent, false);
        // id follows the lookup order, recyclerView and then toolbar, so the exception names the
        // first view that is missing.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.toolbar;
            View toolbarView = view.findViewById(R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                return new FragmentNewsBinding((ConstraintLayout) view, recyclerView, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ToolbarBinding getToolbarBinding() {
        return binding.toolbar;
    }

    // The right toolbar button is only shown to distributors.
    public final void updateRightButton(ViewState<User> userViewState) {
        ToolbarBinding toolbar = binding.toolbar;
        User user;
        ImageView rightButton;
        int visibility;
        // Only a Fetched state with a non-null user whose role is DISTRIBUTOR shows the button;
        // any other state, a null user or a null argument hides it.
        if (userViewState instanceof ViewState.Fetched
                && (user = ((ViewState.Fetched<User>) userViewState).value) != null
                && user.role == Role.DISTRIBUTOR) {
            ImageView clickableButton = toolbar.imageViewRightButton;
            DialogUtils.trySetListeners(clickableButton, view -> {
                for (NewsListener listener : listeners) {
                    listener.onRightButtonClick();
                }
            });
            rightButton = toolbar.imageViewRightButton;
            visibility = View.VISIBLE;
        } else {
            // Clearing the listener means a handler attached by an earlier call no longer fires
            // once the button is hidden.
            toolbar.imageViewRightButton.setOnClickListener(null);
            rightButton = toolbar.imageViewRightButton;
            visibility = View.GONE;
        }
        rightButton.setVisibility(visibility);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    public interface NewsListener extends ToolbarHolder.ToolbarListener {
        void onBookingSelected(app.model.Booking booking);

        void onRightButtonClick();
    }
}
