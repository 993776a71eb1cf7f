/*
 * Builds the income sections of a social-form page into a LinearLayout, with one variant per
 * section. Variants 0 to 2 each create a switch and a dependent input field. The switch binding is
 * handed to the input's rule and to DialogUtils.attachSwitch, and the input row's starting
 * visibility follows the switch. Variant 1 also adds a plain net-income field first. Variant 3
 * adds six plain income fields, each with its own IncomeFieldRule. All fields register into the
 * shared registries through the page's presenter.
 */
package app.social.form;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import common.util.DialogUtils;
import app.social.form.SocialFormView.InputField;
import app.social.form.FormPresenter.SwitchField;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.SwitchFieldBinding;
import app.validation.FieldRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IncomeFieldsBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final int variant;
    /**
     * Cast to SocialPage3Builder. Its initializer's presenter performs every create and bind call.
     */
    public final Object page;
    /**
     * Cast to FieldRegistry[] and shared by every bind call in the chosen variant.
     */
    public final Object registries;

    public IncomeFieldsBinder(int variant, Object page, Object registries) {
        super(1);
        this.variant = variant;
        this.page = page;
        this.registries = registries;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LinearLayout linearLayout) {
        // Set in variants 0 to 2 only. It is the switch that gates that variant's dependent input
        // row.
        SwitchFieldBinding switchBinding;
        int i = this.variant;
        if (i == 0) {
            SocialPage3Builder socialPage3Builder = (SocialPage3Builder) this.page;
            Object obj = this.registries;
            // The switch is created before the input so that its binding already exists when
            // JobTypeRule is built below.
            switchBinding = FormPresenter.createSwitchField(socialPage3Builder.initializer.presenter, linearLayout, SwitchField.ISWORKING);
            InputFieldBinding inputFieldBinding = FormPresenter.addInputField(socialPage3Builder.initializer.presenter, linearLayout, InputField.JOB_TYPE);
            // The job-type field is bound under the fixed string "jobType", not an enum label, and
            // its rule is given the switch binding.
            FormPresenter.bindInputField(socialPage3Builder.initializer.presenter, inputFieldBinding, (FieldRegistry[]) obj, "jobType", new JobTypeRule(switchBinding));
            LinearLayout root = inputFieldBinding.getRoot();
            // Runs after the input is bound and before the switch itself is bound. The switch
            // binding and the job-type row's root are both passed to attachSwitch.
            DialogUtils.attachSwitch(switchBinding, root);
            // The switch gets its own entry in the same registries, under "isWorking".
            FormPresenter.bindSwitchField(socialPage3Builder.initializer.presenter, switchBinding, (FieldRegistry[]) obj, "isWorking", EmptyStateBlock.INSTANCE);
            View jobTypeRoot = inputFieldBinding.getRoot();
            CompoundButton isWorkingSwitch = switchBinding.mySwitch;
            // Sets the starting visibility from the switch's current state. For example, if
            // isChecked() returns false the job-type row starts GONE and takes no layout space,
            // and if it returns true the row is VISIBLE.
            jobTypeRoot.setVisibility(!isWorkingSwitch.isChecked() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        } else if (i == 1) {
            SocialPage3Builder socialPage3Builder2 = (SocialPage3Builder) this.page;
            Object obj2 = this.registries;
            FormPresenter formPresenter3 = socialPage3Builder2.initializer.presenter;
            InputField inputField = InputField.NET_INCOMES;
            // Net income is created and bound first, without any switch. It keeps its place and
            // rule whatever the household switch says.
            FormPresenter.bindInputField(formPresenter3, FormPresenter.addInputField(formPresenter3, linearLayout, inputField), (FieldRegistry[]) obj2, inputField.label, InputRulesBlock.INSTANCE);
            FormPresenter formPresenter4 = socialPage3Builder2.initializer.presenter;
            // The gating switch is created after net income and before the household-income field,
            // so it sits between them in creation order.
            switchBinding = FormPresenter.createSwitchField(formPresenter4, linearLayout, SwitchField.HAS_HOUSEHOLD_INCOMES);
            FormPresenter formPresenter5 = socialPage3Builder2.initializer.presenter;
            InputField inputField2 = InputField.HOUSEHOLD_INCOMES;
            InputFieldBinding inputFieldBinding2 = FormPresenter.addInputField(formPresenter5, linearLayout, inputField2);
            // HouseholdIncomesBuilder is given the switch binding, in the same way JobTypeRule is
            // in variant 0.
            FormPresenter.bindInputField(socialPage3Builder2.initializer.presenter, inputFieldBinding2, (FieldRegistry[]) obj2, inputField2.label, new HouseholdIncomesBuilder(switchBinding));
            LinearLayout root2 = inputFieldBinding2.getRoot();
            DialogUtils.attachSwitch(switchBinding, root2);
            FormPresenter.bindSwitchField(socialPage3Builder2.initializer.presenter, switchBinding, (FieldRegistry[]) obj2, "hasHouseholdIncomes", EmptyCheckableBlock.INSTANCE);
            View householdIncomesRoot = inputFieldBinding2.getRoot();
            CompoundButton hasHouseholdIncomesSwitch = switchBinding.mySwitch;
            // The starting visibility follows the switch exactly as in variant 0: unchecked gives
            // GONE, checked gives VISIBLE.
            householdIncomesRoot.setVisibility(!hasHouseholdIncomesSwitch.isChecked() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        } else if (i == 2) {
            SocialPage3Builder socialPage3Builder3 = (SocialPage3Builder) this.page;
            Object obj3 = this.registries;
            FormPresenter formPresenter6 = socialPage3Builder3.initializer.presenter;
            // Same switch-first order as variant 0, because SocialHelpBuilder below needs this
            // binding.
            switchBinding = FormPresenter.createSwitchField(formPresenter6, linearLayout, SwitchField.HAS_SOCIAL_HELP_INCOMES);
            FormPresenter formPresenter7 = socialPage3Builder3.initializer.presenter;
            InputField inputField3 = InputField.SOCIAL_HELP_INCOMES;
            InputFieldBinding inputFieldBinding3 = FormPresenter.addInputField(formPresenter7, linearLayout, inputField3);
            FormPresenter.bindInputField(socialPage3Builder3.initializer.presenter, inputFieldBinding3, (FieldRegistry[]) obj3, inputField3.label, new SocialHelpBuilder(switchBinding));
            LinearLayout root3 = inputFieldBinding3.getRoot();
            DialogUtils.attachSwitch(switchBinding, root3);
            // Bound under the fixed string "hasSocialHelpIncomes" with NoOpCheckableBlock as its
            // rule.
            FormPresenter.bindSwitchField(socialPage3Builder3.initializer.presenter, switchBinding, (FieldRegistry[]) obj3, "hasSocialHelpIncomes", NoOpCheckableBlock.INSTANCE);
            View socialHelpIncomesRoot = inputFieldBinding3.getRoot();
            CompoundButton hasSocialHelpIncomesSwitch = switchBinding.mySwitch;
            // An unchecked switch starts the social-help row GONE, and a checked one leaves it
            // VISIBLE.
            socialHelpIncomesRoot.setVisibility(!hasSocialHelpIncomesSwitch.isChecked() ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        } else if (i == 3) {
            SocialPage3Builder socialPage3Builder4 = (SocialPage3Builder) this.page;
            Object obj4 = this.registries;
            FormPresenter formPresenter8 = socialPage3Builder4.initializer.presenter;
            InputField inputField4 = InputField.SCHOLAR_SHIP_INCOMES;
            // Variant 3 uses no switches. Six fields are created and bound in this order, each
            // with the IncomeFieldRule of the same topic, starting with scholarship.
            FormPresenter.bindInputField(formPresenter8, FormPresenter.addInputField(formPresenter8, linearLayout, inputField4), (FieldRegistry[]) obj4, inputField4.label, IncomeFieldRule.scholarship);
            FormPresenter formPresenter9 = socialPage3Builder4.initializer.presenter;
            InputField inputField5 = InputField.FAMILY_ALLOWANCES_INCOMES;
            FormPresenter.bindInputField(formPresenter9, FormPresenter.addInputField(formPresenter9, linearLayout, inputField5), (FieldRegistry[]) obj4, inputField5.label, IncomeFieldRule.familyAllowances);
            FormPresenter formPresenter10 = socialPage3Builder4.initializer.presenter;
            InputField inputField6 = InputField.CPAS_INCOMES;
            FormPresenter.bindInputField(formPresenter10, FormPresenter.addInputField(formPresenter10, linearLayout, inputField6), (FieldRegistry[]) obj4, inputField6.label, IncomeFieldRule.cpas);
            FormPresenter formPresenter11 = socialPage3Builder4.initializer.presenter;
            InputField inputField7 = InputField.UNEMPLOYMENT_INCOMES;
            FormPresenter.bindInputField(formPresenter11, FormPresenter.addInputField(formPresenter11, linearLayout, inputField7), (FieldRegistry[]) obj4, inputField7.label, IncomeFieldRule.unemployment);
            FormPresenter formPresenter12 = socialPage3Builder4.initializer.presenter;
            InputField inputField8 = InputField.INSTITUTION_INCOMES;
            FormPresenter.bindInputField(formPresenter12, FormPresenter.addInputField(formPresenter12, linearLayout, inputField8), (FieldRegistry[]) obj4, inputField8.label, IncomeFieldRule.institution);
            FormPresenter formPresenter13 = socialPage3Builder4.initializer.presenter;
            InputField inputField9 = InputField.OTHER_INCOMES;
            // Other incomes is the sixth and last field of this section.
            FormPresenter.bindInputField(formPresenter13, FormPresenter.addInputField(formPresenter13, linearLayout, inputField9), (FieldRegistry[]) obj4, inputField9.label, IncomeFieldRule.other);
            return Unit.INSTANCE;
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
