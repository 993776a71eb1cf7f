/*
 * Binds the booking screen. The fields cover a confirm-button progress block, a shop info section,
 * a top panel and a bottom panel, a slot list, a suspended-user screen, a social form section, two
 * separators, day and hour texts, and the toolbar. Some sections are wrapped in their own binding
 * types and built here from views found inside them. inflate is the factory that builds it from
 * the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mirivia.auptitpanier.R;

public final class FragmentBookingBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ProgressBinding header;
    public final LayoutBookingShopInfoBinding sidebar;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final RecyclerView recyclerView;
    public final RootLinearBinding statusView;
    public final ScrollFormBinding actionView;
    public final View dividerView;
    public final View spacerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public FragmentBookingBinding(
        ConstraintLayout root,
        ProgressBinding header,
        LayoutBookingShopInfoBinding sidebar,
        LinearLayout topPanel,
        LinearLayout bottomPanel,
        RecyclerView recyclerView,
        RootLinearBinding statusView,
        ScrollFormBinding actionView,
        View dividerView,
        View spacerView,
        TextView titleText,
        TextView subtitleText,
        ToolbarBinding toolbar) {
        this.root = root;
        this.header = header;
        this.sidebar = sidebar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /** Inflates the booking screen (fragment_booking) and binds its views. */
    public static FragmentBookingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand afterwards. Inflating
        // with true would make the inflater return the parent instead of the new layout, which
        // would break the ConstraintLayout cast and the id lookups below.
        View root = inflater.inflate(R.layout.fragment_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The shop info and social form views are found first, so their inner ids, such as
        // textViewTitle, are looked up within that section rather than across the whole screen.
        View shopInfo = BindingViews.require(root, R.id.layoutShopInfo);
        View socialForm = BindingViews.require(root, R.id.scrollViewSocialForm);
        // Constructor order maps the layout ids to fields. buttonConfirmBooking becomes header,
        // screenUserSuspended becomes statusView, separator1 and separator2 become dividerView and
        // spacerView, and textViewDay and textViewHour become titleText and subtitleText. Each
        // nested binding is given null for three of its arguments.
        return new FragmentBookingBinding((ConstraintLayout) root,
                ProgressBinding.bind(BindingViews.require(root, R.id.buttonConfirmBooking)),
                new LayoutBookingShopInfoBinding((ConstraintLayout) shopInfo, null, null, null,
                        BindingViews.<TextView>require(shopInfo, R.id.textViewTitle),
                        BindingViews.<TextView>require(shopInfo, R.id.textViewAddress),
                        BindingViews.<TextView>require(shopInfo, R.id.textViewDistance)),
                BindingViews.<LinearLayout>require(root, R.id.linearLayoutTopInfo),
                BindingViews.<LinearLayout>require(root, R.id.linearLayoutBottomInfo),
                BindingViews.<RecyclerView>require(root, R.id.recyclerView),
                new RootLinearBinding(BindingViews.<LinearLayout>require(root, R.id.screenUserSuspended)),
                new ScrollFormBinding((ScrollView) socialForm,
                        BindingViews.<MaterialButton>require(socialForm, R.id.buttonFillSocialForm), null, null, null,
                        BindingViews.<TextView>require(socialForm, R.id.textViewInfo),
                        BindingViews.<TextView>require(socialForm, R.id.textViewTitleSocialForm)),
                BindingViews.require(root, R.id.separator1),
                BindingViews.require(root, R.id.separator2),
                BindingViews.<TextView>require(root, R.id.textViewDay),
                BindingViews.<TextView>require(root, R.id.textViewHour),
                ToolbarBinding.bind(BindingViews.require(root, R.id.toolbar)));
    }
}
