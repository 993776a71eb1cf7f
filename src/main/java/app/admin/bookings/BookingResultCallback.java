/*
 * Shows the outcome of a QR-code visit in a dialog with one OK button. On success the title
 * reports the visit as saved and the message names the booked user. On failure the message is the
 * exception's localized text. QrCodeVisitHandler creates it and passes it to the scan coroutine as
 * that coroutine's result callback.
 */
package app.admin.bookings;

import android.content.Context;

import app.booking.data.ShopRepository.Result;
import app.model.user.User;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirivia.auptitpanier.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookingResultCallback extends Lambda<Unit> implements Function1<Result<User>, Unit> {
    public final QrCodeVisitHandler parent;

    @Override
    public Unit invoke(Result<User> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Context context = this.parent.screen.fragment.getContext();
        // getContext returns null once the fragment is detached, so a result that arrives after
        // the screen has gone is dropped and no dialog is shown.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            dialog.title(null, result instanceof Result.Success ? "Visite enregistrée" : "Visite non enregistrée");

            String message;
            if (result instanceof Result.Success) {
                message = new StringBuilder("Réservation de ").append(((User)((Result.Success)result).data).fullName).append(" effectuée avec succès !").toString();
            } else {
                // Only Success and Failure are handled. Any other subtype of Result ends the call
                // with an exception, and the dialog already built is never shown.
                if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }

                message = ((Result.Failure)result).exception.getLocalizedMessage();
                // An exception without a message falls back to the generic error string, so the
                // dialog never shows an empty body.
                if (message == null) {
                    message = context.getString(R.string.an_error_has_occured);
                    Intrinsics.checkNotNullExpressionValue(message, "it.getString(R.string.an_error_has_occured)");
                }
            }

            dialog.message(null, message, null);
            dialog.positiveButton(android.R.string.ok, null, null);
            dialog.show();
        }

        return Unit.INSTANCE;
    }

    public BookingResultCallback(QrCodeVisitHandler parent) {
        super(1);
        this.parent = parent;
    }
}
