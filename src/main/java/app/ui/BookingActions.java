/*
 * Entry point for booking screens, built on an ActivityCompositionRoot. It hands out use cases,
 * the shared storage and an inflater holder, and it shows the confirmation dialog for cancelling a
 * booking. Use cases and inflater holders are created anew on each call, while storage is always
 * the one owned by AppCompositionRoot. Confirming the dialog runs DeleteBookingAction, which
 * passes the booking to storage.cancelBooking.
 */
package app.ui;

import android.view.LayoutInflater;

import app.booking.data.ShopRepository;
import app.model.Booking;
import app.ui.base.InflaterHolder;
import app.usecase.AdminUseCase;
import app.usecase.ShopDetailUseCase;
import app.usecase.UserUseCase;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BookingActions {

    public final ActivityCompositionRoot root;

    /**
     * A new AdminUseCase on each call, given the activity and the shared storage.
     */
    public final AdminUseCase getAdminUseCase() {
        ActivityCompositionRoot compositionRoot = this.root;
        return new AdminUseCase(compositionRoot.activity, compositionRoot.appCompositionRoot.storage);
    }

    public final ShopDetailUseCase getUseCase() {
        return new ShopDetailUseCase(this.getStorage());
    }

    public final ShopRepository getStorage() {
        return this.root.appCompositionRoot.storage;
    }

    public final UserUseCase getUserUseCase() {
        return this.root.newUserUseCase();
    }

    /**
     * The dialog texts are fixed in French. Nothing is cancelled until the positive button is
     * pressed.
     */
    public final void showDeleteConfirmation(Booking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        ActivityCompositionRoot compositionRoot = this.root;
        Objects.requireNonNull(compositionRoot);
        Intrinsics.checkNotNullParameter(booking, "booking");
        MaterialDialog dialog =
                new MaterialDialog(compositionRoot.activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.title(null,
                "Supprimer la réservation");
        dialog.message(null,
                "Souhaitez-vous vraiment supprimer cette réservation? Cette action est irréversible.", null);
        // No callback is attached, so this button leaves the booking untouched.
        dialog.negativeButton(android.R.string.cancel, null, null);
        dialog.positiveButton(null,
                "Supprimer", new DeleteBookingAction(compositionRoot, booking));
        dialog.show();
    }

    /**
     * The LayoutInflater comes from the activity, so inflated views use its theme. Each call wraps
     * it and the shared storage in a new InflaterHolder.
     */
    public final InflaterHolder getInflaterHolder() {
        ActivityCompositionRoot compositionRoot = this.root;
        LayoutInflater layoutInflater = LayoutInflater.from(compositionRoot.activity);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        ShopRepository storage = this.getStorage();
        return new InflaterHolder(layoutInflater, storage);
    }

    /** The screens' other names for the members above (same objects, same dialog). */
    public final ShopDetailUseCase dependencies() {
        return getUseCase();
    }

    public final UserUseCase userUseCase() {
        return getUserUseCase();
    }

    public final InflaterHolder inflaterHolder() {
        return getInflaterHolder();
    }

    public final InflaterHolder getViewMvcFactory() {
        return getInflaterHolder();
    }

    public final ShopRepository getImageLoaderProvider() {
        return getStorage();
    }

    public final void selectBooking(Booking booking) {
        showDeleteConfirmation(booking);
    }

    public final void onBookingSelected(Booking booking) {
        showDeleteConfirmation(booking);
    }

    /**
     * Every getter and the dialog read from this root, so it must not be null.
     */
    public BookingActions(ActivityCompositionRoot activityCompositionRoot) {
        Intrinsics.checkNotNullParameter(activityCompositionRoot, "activityCompositionRoot");
        this.root = activityCompositionRoot;
    }

}
