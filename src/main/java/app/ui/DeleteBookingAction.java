package app.ui;

import app.model.Booking;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Positive-button callback of the delete confirmation dialog
public final class DeleteBookingAction extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {

    public final ActivityCompositionRoot activityCompositionRoot;
    public final Booking booking;

    /**
     * Runs when the dialog's "Supprimer" button is pressed. It hands the booking to
     * storage.cancelBooking and returns Unit.
     */
    @Override
    public Unit invoke(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.activityCompositionRoot.appCompositionRoot.storage.cancelBooking(this.booking);
        return Unit.INSTANCE;
    }

    public DeleteBookingAction(ActivityCompositionRoot activityCompositionRoot, Booking booking) {
        super(1);
        this.activityCompositionRoot = activityCompositionRoot;
        this.booking = booking;
    }
}
