/*
 * Opens a date-picker dialog when the birth-date input is tapped and writes the chosen date back
 * into that input as text. onClick builds a MaterialDialog on the presenter's context, gives it
 * the birth-date title, attaches the picker with a DateSetListener as its callback and shows it.
 * The inner DateSetListener reads the enclosing binding and owner when a date is picked.
 */
package app.social.form;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.ui.binding.InputFieldBinding;

import com.afollestad.date.DatePicker;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.datetime.DatePickerExtKt;
import com.mirivia.auptitpanier.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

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
        // The context is reached through owner.page.initializer.presenter, the same chain the
        // callback later uses to reach dateFormat.
        Context context = this.owner.page.initializer.presenter.getContext();
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.title(Integer.valueOf(R.string.form_field_birthdate), null);
        DatePickerExtKt.datePicker(dialog, null, null, null, false, dateSetListener);
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datetimeDatePicker);
        dialog.show();
    }

    public final class DateSetListener extends Lambda<Unit> implements Function2<MaterialDialog, Calendar, Unit> {
        public DateSetListener() {
            super(2);
        }

        @Override
        public Unit invoke(MaterialDialog dialog, Calendar datetime) {
            // The picked Calendar is turned into a Date and formatted with the presenter's shared
            // dateFormat, replacing any text already in the field.
            binding.textInput.setText(owner.page.initializer.presenter.dateFormat.format(datetime.getTime()));
            return Unit.INSTANCE;
        }
    }
}
