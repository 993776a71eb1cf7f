package app.social.form;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.client.core.base.PresenterDefaults;
import app.core.Resource;
import app.core.ViewCompanion;
import app.core.view.BaseView;
import app.data.model.Profile;
import app.field.checkbox.CheckBoxField;
import app.field.spinner.SpinnerField;
import app.field.text.TextField;
import app.filter.ui.listener.CheckedChangeListener;
import app.filter.ui.listener.DropDownAdapter;
import app.filter.ui.listener.IndexChangedHandler;
import app.lib.forms.field.FormError;
import app.ui.base.ToolbarClickListener;
import app.ui.base.ToolbarHolder;
import app.ui.binding.FragmentSocialFormBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.ui.binding.SwitchFieldBinding;
import app.ui.binding.ToolbarBinding;
import app.validation.FieldRegistry;

import com.mirivia.auptitpanier.R;

import common.util.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The social form screen: five pages of fields (identity; family and studies; incomes; housing;
 * expenses and consent), one shown at a time in a MotionLayout. Its page builders add the rows
 * (an input, a spinner or a switch each) in sections and bind every row into the form of the
 * whole and the form of its page. FormPresenter, the class the fragment builds, extends it; the
 * builders reach the screen under both names.
 */
public abstract class SocialFormView extends BaseView<FragmentSocialFormBinding, ToolbarHolder.ToolbarListener> {

    /** The Kotlin companion object, as FormPresenter's callers name it. */
    public static final PresenterDefaults defaults = new PresenterDefaults();

    /** The same companion object, as SocialFormView's callers name it. */
    public static final ViewCompanion Companion = defaults;

    /** The fragment showing the screen. */
    @NonNull
    public final Fragment fragment;

    /**
     * Inflates every section and row that the builders add.
     */
    @NonNull
    public final LayoutInflater inflater;

    /** Format of the birth date, as the date dialog writes it and the form reads it back. */
    @NonNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

    /**
     * Labels of the choices, the hint first; where the form asks for an "other" text, the last
     * label is the "other" choice.
     */
    @NonNull
    public final String[] sexes;
    @NonNull
    public final String[] nationalities;
    @NonNull
    public final String[] residenceCities;
    @NonNull
    public final String[] civilStates;
    @NonNull
    public final String[] institutions;
    @NonNull
    public final String[] residences;
    @NonNull
    public final String[] residenceLivings;

    /** The page shown. */
    @NonNull
    public SocialPart currentPart = SocialPart.PART1;

    protected SocialFormView(@NonNull LayoutInflater inflater, @NonNull FragmentSocialFormBinding binding, @NonNull Fragment fragment) {
        super(binding);
        this.inflater = inflater;
        this.fragment = fragment;
        // These are loaded once here; addSpinnerField reads the resources again for each spinner
        // rather than using these fields.
        sexes = choices(ChoiceField.SEX);
        nationalities = choices(ChoiceField.NATIONALITY);
        residenceCities = choices(ChoiceField.RESIDENCE_CITY);
        civilStates = choices(ChoiceField.CIVILSTATE);
        institutions = choices(ChoiceField.INSTITUTION);
        residences = choices(ChoiceField.RESIDENCE);
        residenceLivings = choices(ChoiceField.RESIDENCE_LIVING);
        // Each page include has its own title view under the same id, reached through that
        // section's binding.
        binding.firstSection.textViewPageTitle.setText(R.string.social_form_page1_title);
        binding.secondSection.textViewPageTitle.setText(R.string.social_form_page2_title);
        binding.thirdSection.textViewPageTitle.setText(R.string.social_form_page3_title);
        binding.fourthSection.textViewPageTitle.setText(R.string.social_form_page4_title);
        binding.fifthSection.textViewPageTitle.setText(R.string.social_form_page5_title);
        binding.fifthSection.button.setText(R.string.social_form_send);
        // The button of the sent screen leaves the screen as the toolbar's back button does.
        binding.headerSection.button.setOnClickListener(new ToolbarClickListener(0, this));
        bindToolbar();
    }

    @NonNull
    private String[] choices(@NonNull ChoiceField type) {
        // Throws Resources.NotFoundException if the id names no string array; index 0 of every
        // array is the hint.
        return getContext().getResources().getStringArray(type.arrayRes);
    }

    @Override
    public ToolbarBinding getToolbarBinding() {
        return binding.footerSection;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.social_form_title);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean hasRightButton() {
        return false;
    }

    /**
     * Adds a section to the page: its title and legend (each left out when null) above the rows the
     * builder adds to it.
     */
    public final void addSection(@NonNull LinearLayout parent, @Nullable String title, @Nullable String legend,
                                 @NonNull Function1<? super LinearLayout, Unit> builder) {
        // With attachToRoot false, inflate returns the section itself rather than the parent, so
        // the lookups below find this section's views and not an earlier section's views under the
        // same ids.
        View section = inflater.inflate(R.layout.view_social_form_section, parent, false);
        parent.addView(section);
        showText((TextView) section.findViewById(R.id.textViewSectionTitle), title);
        showText((TextView) section.findViewById(R.id.textViewSectionLegend), legend);
        // The builder runs after the section is attached and is given only its fields container.
        builder.invoke((LinearLayout) section.findViewById(R.id.linearLayoutSectionFields));
    }

    private static void showText(@NonNull TextView view, @Nullable String text) {
        view.setText(text);
        // Null hides the view with GONE, so it takes no space; an empty string is still shown.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** addSection with the section's title and legend as given (null: none); mask is unused. */
    public static void addSectionWithDefaults(@NonNull SocialFormView view, @NonNull LinearLayout parent, @Nullable String title,
                                              @Nullable String legend, @NonNull Function1<? super LinearLayout, Unit> builder, int mask) {
        view.addSection(parent, title, legend, builder);
    }

    /** Adds an input row for the field to the section. */
    @NonNull
    public static InputFieldBinding addInputField(@NonNull SocialFormView view, @NonNull LinearLayout parent, @NonNull InputField type) {
        InputFieldBinding binding = InputFieldBinding.inflate(view.inflater, parent);
        binding.inputLabel.setText(type.labelRes);
        binding.inputEdit.setInputType(type.inputType);
        return binding;
    }

    /**
     * Adds a spinner row for the choice to the section: the hint first, and choosing clears the
     * error shown.
     */
    @NonNull
    public static SpinnerFieldBinding addSpinnerField(@NonNull SocialFormView view, @NonNull LinearLayout parent, @NonNull ChoiceField type) {
        SpinnerFieldBinding binding = SpinnerFieldBinding.inflate(view.inflater, parent);
        binding.spinnerLabel.setText(type.labelRes);
        // The hint is index 0 here as well, the entry the adapter disables.
        String[] labels = view.choices(type);
        binding.spinner.setAdapter(new DropDownAdapter(binding, labels, view.getContext(),
                android.R.layout.simple_spinner_dropdown_item, labels));
        DialogUtils.setOnItemSelected(binding.spinner, new IndexChangedHandler(binding));
        return binding;
    }

    /** Adds a switch row to the section; switching clears the error shown. */
    @NonNull
    public static SwitchFieldBinding createSwitchField(@NonNull SocialFormView view, @NonNull LinearLayout parent, @NonNull FormPresenter.SwitchField type) {
        SwitchFieldBinding binding = SwitchFieldBinding.inflate(view.inflater, parent);
        binding.switchLabel.setText(type.labelRes);
        binding.mySwitch.setOnCheckedChangeListener(new CheckedChangeListener(binding));
        return binding;
    }

    /**
     * Binds the input into each form under the name: the builder gives it its rules, and its errors
     * show under the row.
     */
    public static void bindInputField(@NonNull SocialFormView view, @NonNull InputFieldBinding binding, @NonNull FieldRegistry[] forms,
                                      @NonNull String name, @NonNull Function1<? super TextField, Unit> builder) {
        // Each form gets its own field over the same EditText, so with two forms the builder runs
        // twice and two fields validate separately; an empty array binds nothing and never runs
        // the builder.
        for (FieldRegistry form : forms) {
            TextField field = new TextField(form.validationContainer, binding.inputEdit, name);
            // The rules are built before the error listener is set and before the form holds the
            // field.
            builder.invoke(field);
            // The cast throws ClassCastException unless the view is a FormPresenter.
            field.errorListener = new InputErrorsHandler((FormPresenter) view, binding, name, builder);
            form.addField(field);
        }
    }

    /** Binds the spinner into each form under the name, as bindInputField does an input. */
    public static void bindSpinnerField(@NonNull SocialFormView view, @NonNull SpinnerFieldBinding binding, @NonNull FieldRegistry[] forms,
                                        @NonNull String name, @NonNull Function1<? super SpinnerField, Unit> builder) {
        // One field per form over the same spinner, as in bindInputField.
        for (FieldRegistry form : forms) {
            SpinnerField field = new SpinnerField(form.validationContainer, binding.spinner, name);
            builder.invoke(field);
            // The cast throws ClassCastException unless the view is a FormPresenter.
            field.errorListener = new SpinnerErrorsHandler((FormPresenter) view, binding, name, builder);
            form.addField(field);
        }
    }

    /** Binds the switch into each form under the name, as bindInputField does an input. */
    public static void bindSwitchField(@NonNull SocialFormView view, @NonNull SwitchFieldBinding binding, @NonNull FieldRegistry[] forms,
                                       @NonNull String name, @NonNull Function1<? super CheckBoxField, Unit> builder) {
        // One field per form over the same switch, as in bindInputField.
        for (FieldRegistry form : forms) {
            CheckBoxField field = new CheckBoxField(form.validationContainer, binding.mySwitch, name);
            builder.invoke(field);
            // The cast throws ClassCastException unless the view is a FormPresenter.
            field.errorListener = new SwitchErrorsHandler((FormPresenter) view, binding, name, builder);
            form.addField(field);
        }
    }

    /**
     * Run by the spinners' builders once the field's rules are built. A spinner needs nothing more:
     * its rules already refuse the hint, which the adapter disables.
     */
    public static void configureSpinner(@NonNull SocialFormView view, @NonNull SpinnerField field) {
    }

    /** The errors of a row, one a line; null (no error) when there are none. */
    @Nullable
    public static String formatErrors(@NonNull SocialFormView view, @NonNull List<? extends FormError> errors) {
        // An empty list gives null rather than an empty string.
        if (errors.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (FormError error : errors) {
            // The separator goes only between entries: errors a, b and c give "a\nb\nc", with no
            // trailing newline.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(view.describeError(error));
        }
        return text.toString();
    }

    /** What the user is told of an error. */
    @NonNull
    public String describeError(@NonNull FormError error) {
        // This method is not final, so a subclass's override is what formatErrors uses.
        return error.message;
    }

    /** Told when a page is valid, with the page to show next. */
    public interface PartListener {
        void onPartValidated(@NonNull SocialPart part);
    }

    /** Told of the page asked for and of the form sent; gives the names and e-mail put in it. */
    public interface Listener {
        void onPartRequested(@NonNull SocialPart part);

        void onSocialFormSubmitted(@NonNull SocialForm socialForm);

        /** Null while the user is not known. */
        @Nullable
        Resource<Profile> getProfile();
    }

    /**
     * The input fields. key (and label, the same) is the name the field is bound under.
     */
    public static final class InputField {
        public static final InputField PHONE = new InputField("phone", R.string.form_field_phone, InputType.TYPE_CLASS_PHONE);
        public static final InputField NATIONALITY_OTHER = new InputField("nationalityOther", R.string.form_field_nationality_other, InputType.TYPE_CLASS_TEXT);
        /**
         * TYPE_NULL asks for no soft-keyboard input type; the value is written by the date dialog
         * in dateFormat.
         */
        public static final InputField BIRTHDATE = new InputField("birthDate", R.string.form_field_birthdate, InputType.TYPE_NULL);
        public static final InputField BIRTHPLACE = new InputField("birthPlace", R.string.form_field_birthplace, InputType.TYPE_CLASS_TEXT);
        public static final InputField RESIDENCE_CITY_OTHER = new InputField("residenceCityOther", R.string.form_field_residence_city_other, InputType.TYPE_CLASS_TEXT);
        public static final InputField CIVIL_STATE_OTHER = new InputField("civilStateOther", R.string.form_field_civil_state_other, InputType.TYPE_CLASS_TEXT);
        /**
         * No decimal flag is set, so the keyboard offers whole numbers only.
         */
        public static final InputField NUMBER_OF_DEPENDENT_CHILDREN = new InputField("numberOfDependentChildren", R.string.form_field_number_of_dependent_children, InputType.TYPE_CLASS_NUMBER);
        public static final InputField INSTITUTION_OTHER = new InputField("institutionOther", R.string.form_field_institution_other, InputType.TYPE_CLASS_TEXT);
        public static final InputField FACULTY = new InputField("faculty", R.string.form_field_faculty, InputType.TYPE_CLASS_TEXT);
        public static final InputField JOB_TYPE = new InputField("jobType", R.string.form_field_job_type, InputType.TYPE_CLASS_TEXT);
        public static final InputField NET_INCOMES = amount("netIncomes", R.string.form_field_net_incomes);
        public static final InputField HOUSEHOLD_INCOMES = amount("householdIncomes", R.string.form_field_household_incomes);
        public static final InputField SOCIAL_HELP_INCOMES = amount("socialHelpIncomes", R.string.form_field_social_help_incomes);
        public static final InputField SCHOLAR_SHIP_INCOMES = amount("scholarshipIncomes", R.string.form_field_scholarship_incomes);
        public static final InputField FAMILY_ALLOWANCES_INCOMES = amount("familyAllowancesIncomes", R.string.form_field_family_allowances_incomes);
        public static final InputField CPAS_INCOMES = amount("cpasIncomes", R.string.form_field_cpas_incomes);
        public static final InputField UNEMPLOYMENT_INCOMES = amount("unemploymentIncomes", R.string.form_field_unemployment_incomes);
        public static final InputField INSTITUTION_INCOMES = amount("institutionIncomes", R.string.form_field_institution_incomes);
        public static final InputField OTHER_INCOMES = amount("otherIncomes", R.string.form_field_other_incomes);
        public static final InputField RESIDENCE_OTHER = new InputField("residenceOther", R.string.form_field_residence_other, InputType.TYPE_CLASS_TEXT);
        public static final InputField RESIDENCE_CHARGES = amount("residenceCharges", R.string.form_field_residence_charges);
        public static final InputField FOOD_EXPENSES = amount("foodExpenses", R.string.form_field_food_expenses);
        public static final InputField TRANSPORTATION_EXPENSES = amount("transportationExpenses", R.string.form_field_transportation_expenses);
        public static final InputField COMMUNICATION_EXPENSES = amount("communicationExpenses", R.string.form_field_communication_expenses);
        public static final InputField MEDICAL_EXPENSES = amount("medicalExpenses", R.string.form_field_medical_expenses);
        public static final InputField SCHOOL_EXPENSES = amount("schoolExpenses", R.string.form_field_school_expenses);
        public static final InputField ENERGY_EXPENSES = amount("energyExpenses", R.string.form_field_energy_expenses);
        public static final InputField DEBTS_EXPENSES = amount("debtsExpenses", R.string.form_field_debts_expenses);
        public static final InputField LEISURE_EXPENSES = amount("leisureExpenses", R.string.form_field_leisure_expenses);
        public static final InputField OTHER_EXPENSES = amount("otherExpenses", R.string.form_field_other_expenses);

        @NonNull
        public final String key;
        @NonNull
        public final String label;
        public final int labelRes;
        public final int inputType;

        InputField(@NonNull String key, int labelRes, int inputType) {
            this.key = key;
            // The label is the key itself, not the text of labelRes.
            this.label = key;
            this.labelRes = labelRes;
            this.inputType = inputType;
        }

        private static InputField amount(String key, int labelRes) {
            // The decimal flag allows a fractional part; with no signed flag, the keyboard offers
            // no minus sign.
            return new InputField(key, labelRes, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        /** Every input field, in the order of the form. */
        @NonNull
        public static InputField[] values() {
            // A new array is built on each call, so a caller may change it without affecting other
            // callers.
            return new InputField[]{PHONE, NATIONALITY_OTHER, BIRTHDATE, BIRTHPLACE, RESIDENCE_CITY_OTHER, CIVIL_STATE_OTHER,
                NUMBER_OF_DEPENDENT_CHILDREN, INSTITUTION_OTHER, FACULTY, JOB_TYPE, NET_INCOMES, HOUSEHOLD_INCOMES,
                SOCIAL_HELP_INCOMES, SCHOLAR_SHIP_INCOMES, FAMILY_ALLOWANCES_INCOMES, CPAS_INCOMES, UNEMPLOYMENT_INCOMES,
                INSTITUTION_INCOMES, OTHER_INCOMES, RESIDENCE_OTHER, RESIDENCE_CHARGES, FOOD_EXPENSES,
                TRANSPORTATION_EXPENSES, COMMUNICATION_EXPENSES, MEDICAL_EXPENSES, SCHOOL_EXPENSES, ENERGY_EXPENSES,
                DEBTS_EXPENSES, LEISURE_EXPENSES, OTHER_EXPENSES};
        }
    }

    /**
     * The choices, each a spinner.
     */
    public static final class ChoiceField {
        /**
         * Index 0 of each array is the hint, which the spinner's rules refuse.
         */
        public static final ChoiceField SEX = new ChoiceField("sex", R.string.form_field_sex, R.array.social_form_sexes);
        public static final ChoiceField NATIONALITY = new ChoiceField("nationality", R.string.form_field_nationality, R.array.social_form_nationalities);
        public static final ChoiceField RESIDENCE_CITY = new ChoiceField("residenceCity", R.string.form_field_residence_city, R.array.social_form_residence_cities);
        public static final ChoiceField CIVILSTATE = new ChoiceField("civilState", R.string.form_field_civil_state, R.array.social_form_civil_states);
        public static final ChoiceField INSTITUTION = new ChoiceField("institution", R.string.form_field_institution, R.array.social_form_institutions);
        public static final ChoiceField RESIDENCE = new ChoiceField("residence", R.string.form_field_residence, R.array.social_form_residences);
        public static final ChoiceField RESIDENCE_LIVING = new ChoiceField("residenceLiving", R.string.form_field_residence_living, R.array.social_form_residence_livings);

        @NonNull
        public final String key;
        public final int labelRes;
        /** The labels, the hint first. */
        public final int arrayRes;

        ChoiceField(@NonNull String key, int labelRes, int arrayRes) {
            this.key = key;
            this.labelRes = labelRes;
            this.arrayRes = arrayRes;
        }

        /** Every choice, in the order of the form. */
        @NonNull
        public static ChoiceField[] values() {
            // A new array is built on each call, so a caller may change it without affecting other
            // callers.
            return new ChoiceField[]{SEX, NATIONALITY, RESIDENCE_CITY, CIVILSTATE, INSTITUTION, RESIDENCE, RESIDENCE_LIVING};
        }
    }

    /**
     * The builder of the forms (FormBindingsInitializer, the one made), under the name the page 2
     * and 5 builders hold it by; FormPresenter.FormBindingsInitializer is the next level.
     */
    public abstract static class FormBindingsInitializer extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
        /**
         * Set once at construction and read by the builders that reach the screen through it.
         */
        public final FormPresenter presenter;

        protected FormBindingsInitializer(FormPresenter formPresenter) {
            // Arity 1, for the single registry that invoke takes.
            super(1);
            this.presenter = formPresenter;
        }
    }
}
