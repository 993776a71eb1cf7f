/*
 * Gives the day's bookings screen typed access to its views through inflate, which inflates
 * fragment_admin_shop_day_bookings and hands the resulting view to the private constructor. The
 * constructor looks each view up once by id, so callers read the fields instead of searching the
 * view tree again. The toolbar's view is passed to ToolbarBinding.bind, which fills its own
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

/** The views of fragment_admin_shop_day_bookings (the day's bookings of a shop). */
public final class FragmentAdminShopDayBookingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final TextView textViewTitleDate;
    public final TextView textViewInventory;
    public final TextView textViewReservationCount;
    public final TextView textViewReservationDeiveredCount;
    public final RecyclerView recyclerView;
    public final ImageView imageViewButtonScan;
    public final ImageView imageViewSearch;
    public final ImageView imageViewClose;
    public final EditText editTextSearch;
    public final LinearLayout linearLayoutSearch;

    /**
     * The view must be the layout's own root: it is cast to ConstraintLayout, which throws
     * ClassCastException if that root is of another type.
     */
    private FragmentAdminShopDayBookingsBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.toolbar = ToolbarBinding.bind(view.findViewById(R.id.toolbar));
        this.textViewTitleDate = view.findViewById(R.id.textViewTitleDate);
        this.textViewInventory = view.findViewById(R.id.textViewInventory);
        this.textViewReservationCount = view.findViewById(R.id.textViewReservationCount);
        this.textViewReservationDeiveredCount = view.findViewById(R.id.textViewReservationDeiveredCount);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.imageViewButtonScan = view.findViewById(R.id.imageViewButtonScan);
        this.imageViewSearch = view.findViewById(R.id.imageViewSearch);
        this.imageViewClose = view.findViewById(R.id.imageViewClose);
        this.editTextSearch = view.findViewById(R.id.editTextSearch);
        this.linearLayoutSearch = view.findViewById(R.id.linearLayoutSearch);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentAdminShopDayBookingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root instead of parent, which the constructor
        // needs; parent still supplies the layout params.
        View view = inflater.inflate(R.layout.fragment_admin_shop_day_bookings, parent, false);
        // Attaching by hand keeps that return value, and parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentAdminShopDayBookingsBinding(view);
    }
}
