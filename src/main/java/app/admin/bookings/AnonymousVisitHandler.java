/*
 * Records a visit with no identified person when its dialog is confirmed. It does this by
 * launching a RecordAnonymousVisit coroutine in the screen view model's scope for the handler's
 * date. The view model's job field is shared with QrCodeVisitHandler, and each handler checks that
 * field and replaces it. A confirmation made while either kind of operation is active therefore
 * does nothing.
 */
package app.admin.bookings;

import app.usecase.AdminUseCase;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Records an anonymous visit when its dialog is confirmed.
 */
public final class AnonymousVisitHandler extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    /**
     * The view model and the admin use case are fetched through this screen's fragment each time
     * the handler runs, not at construction.
     */
    public final DayBookingsScreen screen;
    public final Date date;

    @Override
    public Unit invoke(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ShopDayBookingsViewModel viewModel = this.screen.fragment.viewModel();
        AdminUseCase adminUseCase = this.screen.fragment.getCompositionRoot().getAdminUseCase();
        Date date = this.date;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(adminUseCase, "adminUseCase");
        Intrinsics.checkNotNullParameter(date, "date");
        Job job = viewModel.job;
        // A new job is started only when none is running.
        if (job == null || !job.isActive()) {
            // The new job is stored back so that a later confirmation from either handler sees it
            // as active until the coroutine finishes.
            viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordAnonymousVisit(viewModel, adminUseCase, date, null));
        }

        return Unit.INSTANCE;
    }

    public AnonymousVisitHandler(DayBookingsScreen screen, Date date) {
        super(1);
        this.screen = screen;
        this.date = date;
    }
}
