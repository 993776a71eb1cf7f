package app.admin.bookings;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Booking;
import app.ui.ViewState;

import com.mirivia.auptitpanier.R;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

/**
 * Holds the bookings of one shop on one date and the one background job allowed at a time.
 */
public final class ShopDayBookingsViewModel extends ViewModel {
    public final String shopId;
    public final Date date;
    public final MutableLiveData<ViewState<List<Booking>>> bookings;
    public Job job;
    public ListenerRegistration registration;

    @Override
    public void onCleared() {
        // The live data is emptied before the listener is removed, so observers still attached see
        // null rather than stale bookings.
        this.bookings.setValue(null);
        ListenerRegistration registration = this.registration;
        if (registration != null) {
            registration.remove();
        }

        // Cleared so a later onCleared does not remove the same registration twice.
        this.registration = null;
    }

    /**
     * Runs the block only when no job is active; otherwise the block is skipped and the user told.
     */
    public final void runIfIdle(Context context, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        Job job = this.job;
        if (job != null && job.isActive()) {
            Toast.makeText(context, context.getString(R.string.an_operation_is_already_running), Toast.LENGTH_SHORT).show();
        } else {
            block.invoke();
        }

    }

    public ShopDayBookingsViewModel(String shopId, Date date) {
        super();
        Intrinsics.checkNotNullParameter(shopId, "shopId");
        Intrinsics.checkNotNullParameter(date, "date");
        this.shopId = shopId;
        this.date = date;
        this.bookings = new MutableLiveData<>();
    }

    /**
     * Follows the day's bookings of the shop into bookings. A list already fetched stays Fetched
     * until the listener's first answer, so a scan result delivered on return from the scanner
     * (after onStart, before that answer) still finds it.
     */
    public final void startListening(android.app.Activity activity, app.usecase.AdminUseCase useCase) {
        stopListening();
        ViewState<List<Booking>> last = this.bookings.getValue();
        if (!(last instanceof ViewState.Fetched)) {
            this.bookings.setValue(new ViewState.Loading<>(last != null ? last.getValue() : null));
        }
        this.registration = useCase.getProvider().observeShopBookingsDay(this.shopId, this.date, activity, this.bookings);
    }

    public final void stopListening() {
        if (this.registration != null) {
            this.registration.remove();
        }
        this.registration = null;
    }
}
