/*
 * Adds the birth-date and birth-place inputs to a section layout and registers both for
 * validation. The date input is made non-focusable and given a BirthDateClickListener, so its text
 * comes from the date dialog; both fields are then bound under the shared forms array.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.ui.binding.InputFieldBinding;
import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BirthFieldsBuilder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final SocialPage1Builder page;
    public final FieldRegistry[] forms;

    public BirthFieldsBuilder(SocialPage1Builder socialPage1Builder, FieldRegistry[] forms) {
        super(1);
        this.page = socialPage1Builder;
        this.forms = forms;
    }

    @Override
    public Unit invoke(LinearLayout linearLayout) {
        FormPresenter formPresenter = this.page.initializer.presenter;
        InputFieldBinding bindingBirthDate = FormPresenter.addInputField(formPresenter, linearLayout, FormPresenter.InputField.BIRTHDATE);
        // the date is chosen through a dialog, not typed
        bindingBirthDate.textInput.setFocusable(false);
        bindingBirthDate.textInput.setFocusableInTouchMode(false);
        // The listener gets this builder so that it can reach the presenter for both the dialog
        // context and the date format.
        bindingBirthDate.textInput.setOnClickListener(new BirthDateClickListener(bindingBirthDate, this));
        // The two fields are keyed "birthDate" and "birthPlace", each with its own rule block from
        // BirthFieldRules.
        FormPresenter.bindInputField(formPresenter, bindingBirthDate, this.forms, "birthDate", BirthFieldRules.BIRTH_DATE);
        FormPresenter.bindInputField(formPresenter, FormPresenter.addInputField(formPresenter, linearLayout, FormPresenter.InputField.BIRTHPLACE), this.forms, "birthPlace", BirthFieldRules.BIRTH_PLACE);
        return Unit.INSTANCE;
    }
}
