/*
 * Identifies a scanned visit when its dialog is confirmed. It launches an IdentifyScanVisit
 * coroutine in the view model's scope with the QR code content, the date and a
 * BookingResultCallback that reports the outcome. Like AnonymousVisitHandler, it checks and
 * replaces the view model's shared job field. A confirmation is therefore ignored while another
 * operation of either kind is active.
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

public final class QrCodeVisitHandler extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final DayBookingsScreen screen;
    public final Date date;
    /**
     * This is the raw scanned text. It is checked for null when the handler runs, so a null value
     * throws before any job is started.
     */
    public final String qrcodeContent;

    @Override
    public Unit invoke(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ShopDayBookingsViewModel viewModel = this.screen.fragment.viewModel();
        AdminUseCase adminUseCase = this.screen.fragment.getCompositionRoot().getAdminUseCase();
        Intrinsics.checkNotNullExpressionValue(qrcodeContent, "qrcodeContent");
        // The callback keeps a reference to this handler, and through it to the screen, so it can
        // look up the fragment's context when the result arrives.
        BookingResultCallback onResult = new BookingResultCallback(this);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(adminUseCase, "adminUseCase");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(qrcodeContent, "qrcode");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Job job = viewModel.job;
        // A new job is started only when none is running.
        if (job == null || !job.isActive()) {
            viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IdentifyScanVisit(viewModel, adminUseCase, date, qrcodeContent, onResult, null));
        }

        return Unit.INSTANCE;
    }

    public QrCodeVisitHandler(DayBookingsScreen screen, Date date, String qrcodeContent) {
        super(1);
        this.screen = screen;
        this.date = date;
        this.qrcodeContent = qrcodeContent;
    }
}
