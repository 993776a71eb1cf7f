/*
 * Builds one section of a social-form page into a LinearLayout. Variant 0 creates the nine expense
 * input fields and binds each to the shared registries with its own ExpenseFieldRule. Variant 1
 * creates and binds the single agreed-general-condition switch. Every create and bind call goes
 * through the presenter reached from the page binder's parent.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.social.form.SocialFormView.InputField;
import app.social.form.FormPresenter.SwitchField;
import app.validation.FieldRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpenseFieldsBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final int variant;
    /**
     * Cast to SocialFormPage5Binder in both branches. Only its parent's presenter is used.
     */
    public final Object page;
    /**
     * Cast to FieldRegistry[] and passed unchanged to every bind call, so all fields in this
     * section register into the same array.
     */
    public final Object registries;

    public ExpenseFieldsBinder(int variant, Object page, Object registries) {
        super(1);
        this.variant = variant;
        this.page = page;
        this.registries = registries;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LinearLayout linearLayout) {
        int i = this.variant;
        if (i == 0) {
            // Each field follows the same two steps. addInputField creates the field for the
            // layout, and its binding is passed straight to bindInputField together with the
            // field's label and matching rule.
            SocialFormPage5Binder socialFormPage5Binder = (SocialFormPage5Binder) this.page;
            Object obj = this.registries;
            FormPresenter formPresenter2 = socialFormPage5Binder.parent.presenter;
            // Food is created first. The nine blocks run in sequence, so reordering them changes
            // the order in which the fields are created.
            InputField inputField = InputField.FOOD_EXPENSES;
            FormPresenter.bindInputField(formPresenter2, FormPresenter.addInputField(formPresenter2, linearLayout, inputField), (FieldRegistry[]) obj, inputField.label, ExpenseFieldRule.food);
            // Re-reading and re-casting page and registries for each field gives the same objects
            // each time, because both fields are final.
            SocialFormPage5Binder socialFormPage5Binder2 = (SocialFormPage5Binder) this.page;
            Object obj2 = this.registries;
            FormPresenter formPresenter3 = socialFormPage5Binder2.parent.presenter;
            // Each InputField constant is paired with the ExpenseFieldRule of the same topic.
            // Changing one without the other would validate a field with the wrong rule.
            InputField inputField2 = InputField.TRANSPORTATION_EXPENSES;
            FormPresenter.bindInputField(formPresenter3, FormPresenter.addInputField(formPresenter3, linearLayout, inputField2), (FieldRegistry[]) obj2, inputField2.label, ExpenseFieldRule.transportation);
            SocialFormPage5Binder socialFormPage5Binder3 = (SocialFormPage5Binder) this.page;
            Object obj3 = this.registries;
            FormPresenter formPresenter4 = socialFormPage5Binder3.parent.presenter;
            InputField inputField3 = InputField.COMMUNICATION_EXPENSES;
            FormPresenter.bindInputField(formPresenter4, FormPresenter.addInputField(formPresenter4, linearLayout, inputField3), (FieldRegistry[]) obj3, inputField3.label, ExpenseFieldRule.communication);
            SocialFormPage5Binder socialFormPage5Binder4 = (SocialFormPage5Binder) this.page;
            Object obj4 = this.registries;
            FormPresenter formPresenter5 = socialFormPage5Binder4.parent.presenter;
            InputField inputField4 = InputField.MEDICAL_EXPENSES;
            FormPresenter.bindInputField(formPresenter5, FormPresenter.addInputField(formPresenter5, linearLayout, inputField4), (FieldRegistry[]) obj4, inputField4.label, ExpenseFieldRule.medical);
            SocialFormPage5Binder socialFormPage5Binder5 = (SocialFormPage5Binder) this.page;
            Object obj5 = this.registries;
            FormPresenter formPresenter6 = socialFormPage5Binder5.parent.presenter;
            InputField inputField5 = InputField.SCHOOL_EXPENSES;
            FormPresenter.bindInputField(formPresenter6, FormPresenter.addInputField(formPresenter6, linearLayout, inputField5), (FieldRegistry[]) obj5, inputField5.label, ExpenseFieldRule.school);
            SocialFormPage5Binder socialFormPage5Binder6 = (SocialFormPage5Binder) this.page;
            Object obj6 = this.registries;
            FormPresenter formPresenter7 = socialFormPage5Binder6.parent.presenter;
            InputField inputField6 = InputField.ENERGY_EXPENSES;
            FormPresenter.bindInputField(formPresenter7, FormPresenter.addInputField(formPresenter7, linearLayout, inputField6), (FieldRegistry[]) obj6, inputField6.label, ExpenseFieldRule.energy);
            SocialFormPage5Binder socialFormPage5Binder7 = (SocialFormPage5Binder) this.page;
            Object obj7 = this.registries;
            FormPresenter formPresenter8 = socialFormPage5Binder7.parent.presenter;
            InputField inputField7 = InputField.DEBTS_EXPENSES;
            FormPresenter.bindInputField(formPresenter8, FormPresenter.addInputField(formPresenter8, linearLayout, inputField7), (FieldRegistry[]) obj7, inputField7.label, ExpenseFieldRule.debts);
            SocialFormPage5Binder socialFormPage5Binder8 = (SocialFormPage5Binder) this.page;
            Object obj8 = this.registries;
            FormPresenter formPresenter9 = socialFormPage5Binder8.parent.presenter;
            InputField inputField8 = InputField.LEISURE_EXPENSES;
            // Leisure and then other expenses close the list, for nine fields in total.
            FormPresenter.bindInputField(formPresenter9, FormPresenter.addInputField(formPresenter9, linearLayout, inputField8), (FieldRegistry[]) obj8, inputField8.label, ExpenseFieldRule.leisure);
            SocialFormPage5Binder socialFormPage5Binder9 = (SocialFormPage5Binder) this.page;
            Object obj9 = this.registries;
            FormPresenter formPresenter10 = socialFormPage5Binder9.parent.presenter;
            InputField inputField9 = InputField.OTHER_EXPENSES;
            FormPresenter.bindInputField(formPresenter10, FormPresenter.addInputField(formPresenter10, linearLayout, inputField9), (FieldRegistry[]) obj9, inputField9.label, ExpenseFieldRule.other);
            // No value is returned apart from Unit. The work done here is the fields created and
            // registered.
            return Unit.INSTANCE;
        } else if (i == 1) {
            SocialFormPage5Binder socialFormPage5Binder10 = (SocialFormPage5Binder) this.page;
            Object obj10 = this.registries;
            FormPresenter formPresenter = socialFormPage5Binder10.parent.presenter;
            // Unlike the expense fields, the switch is bound under a fixed string rather than an
            // enum label, and AgreedGeneralConditionRule is its rule.
            FormPresenter.bindSwitchField(formPresenter, FormPresenter.createSwitchField(formPresenter, linearLayout, SwitchField.AGREED_GENERAL_CONDITION), (FieldRegistry[]) obj10, "agreedGeneralCondition", AgreedGeneralConditionRule.INSTANCE);
            return Unit.INSTANCE;
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
