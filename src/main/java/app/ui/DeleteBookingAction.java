package app.ui;

import app.model.Booking;
import z.q.c.j;

// Positive-button callback of the delete confirmation dialog
public final class DeleteBookingAction extends z.q.c.k implements z.q.b.l<c.a.a.e, z.l> {

    public final ActivityCompositionRoot activityCompositionRoot;
    public final Booking booking;

    /**
     * Runs when the dialog's "Supprimer" button is pressed. It hands the booking to
     * storage.saveItem and returns z.l.a.
     */
    @Override
    public z.l f(c.a.a.e it) {
        j.e(it, "it");
        this.activityCompositionRoot.appCompositionRoot.storage.saveItem(this.booking);
        return z.l.a;
    }

    public DeleteBookingAction(ActivityCompositionRoot activityCompositionRoot, Booking booking) {
        super(1);
        this.activityCompositionRoot = activityCompositionRoot;
        this.booking = booking;
    }
}
