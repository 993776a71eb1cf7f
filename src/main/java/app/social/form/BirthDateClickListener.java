package app.social.form;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.ui.binding.InputFieldBinding;

import com.afollestad.date.DatePicker;
import com.mirivia.auptitpanier.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a date dialog for the birth date field and writes the chosen date into it.
 */
public final class BirthDateClickListener implements View.OnClickListener {
    public final InputFieldBinding binding;
    public final BirthFieldsBuilder owner;

    public BirthDateClickListener(InputFieldBinding inputFieldBinding, BirthFieldsBuilder birthFieldsBuilder) {
        this.binding = inputFieldBinding;
        this.owner = birthFieldsBuilder;
    }

    @Override
    public final void onClick(View view) {
        DateSetListener dateSetListener = new DateSetListener();
        Context context = this.owner.page.initializer.presenter.getContext();
        c.a.a.e dialog = new c.a.a.e(context, null, 2);
        // Titles the dialog with the birth date label.
        c.a.a.e.f(dialog, Integer.valueOf(R.string.form_field_birthdate), null, 2);
        Resources resources = dialog.t.getResources();
        // last flag: landscape orientation
        c.a.a.f.B(dialog, Integer.valueOf(R.layout.md_datetime_picker_date), null, false, true, false, resources.getConfiguration().orientation == 2, 22);
        // Must run after the custom layout is set, since the picker view comes from that layout.
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datetimeDatePicker);
        c.a.a.j.a listener = new c.a.a.j.a(dialog, null, null, null, false);
        // Registers the listener on the picker's internal change list.
        datePicker.g.b.add(listener);
        // The OK button passes the picked date to DateSetListener; cancel sets no callback.
        c.a.a.e.d(dialog, Integer.valueOf(android.R.string.ok), null, new c.a.a.j.b(dialog, dateSetListener), 2);
        c.a.a.e.c(dialog, Integer.valueOf(android.R.string.cancel), null, null, 6);
        dialog.show();
        dialog.show();
    }

    /**
     * Writes the picked date into the text input using the presenter's date format.
     */
    public final class DateSetListener extends Lambda<Unit> implements Function2<c.a.a.e, Calendar, Unit> {
        public DateSetListener() {
            super(2);
        }

        @Override
        public Unit invoke(c.a.a.e dialog, Calendar datetime) {
            binding.textInput.setText(owner.page.initializer.presenter.dateFormat.format(datetime.getTime()));
            return Unit.INSTANCE;
        }
    }
}
