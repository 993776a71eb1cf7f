package app.social.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.core.Resource;
import app.data.model.Profile;
import app.lib.forms.field.ValidatedField;
import app.model.user.User;
import app.ui.ViewState;
import app.ui.binding.FragmentSocialFormBinding;
import app.validation.FieldRegistry;

import com.mirivia.auptitpanier.R;

/**
 * The social form screen the fragment builds: it builds the form of the whole and of each page on
 * the screen's rows, and puts back the answers saved with the fragment's state ("map_values", a
 * field's name to its value as text).
 */
public final class FormPresenter extends SocialFormView {

    /** The form of every field; each page also has a form of its own fields. */
    @NonNull
    public final FieldRegistry fieldRegistry;

    public FormPresenter(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @NonNull Fragment fragment,
                         @Nullable Bundle savedInstanceState) {
        super(inflater, FragmentSocialFormBinding.inflate(inflater, container), fragment);
        // The initializer receives this presenter before fieldRegistry is assigned. Anything it
        // runs during form() must not read fieldRegistry.
        fieldRegistry = FieldRegistry.form(fragment, new app.social.form.FormBindingsInitializer(this));
        // Without saved state or a "map_values" bundle, every field keeps the value it was built
        // with.
        Bundle values = savedInstanceState != null ? savedInstanceState.getBundle("map_values") : null;
        if (values != null) {
            // Runs only after fieldRegistry is set, since restore walks its fields.
            restore(values);
        }
    }

    private void restore(@NonNull Bundle values) {
        for (ValidatedField<?, ?, ?> field : fieldRegistry.fields) {
            // A field with no saved entry keeps its current value.
            String value = values.getString(field.name);
            if (value == null) {
                continue;
            }
            // A spinner's text is its selected index and must parse as an int, or
            // NumberFormatException is thrown. A switch is checked only for "true", ignoring case.
            // Other view types are not restored.
            if (field.view instanceof EditText) {
                ((EditText) field.view).setText(value);
            } else if (field.view instanceof Spinner) {
                ((Spinner) field.view).setSelection(Integer.parseInt(value));
            } else if (field.view instanceof CompoundButton) {
                ((CompoundButton) field.view).setChecked(Boolean.parseBoolean(value));
            }
        }
    }

    /** The screen's listener: the fragment, told of the pages to show and of the form to send. */
    public interface FormView extends SocialFormView.Listener, SocialFormView.PartListener {
        void showPart(@NonNull SocialPart part);

        void submitForm(@NonNull SocialForm socialForm);

        /** The signed-in user. */
        @Nullable
        ViewState<User> getViewState();

        @Override
        default void onPartValidated(@NonNull SocialPart part) {
            // Both a validated part and a requested part lead to the same showPart call.
            showPart(part);
        }

        @Override
        default void onPartRequested(@NonNull SocialPart part) {
            showPart(part);
        }

        @Override
        default void onSocialFormSubmitted(@NonNull SocialForm socialForm) {
            submitForm(socialForm);
        }

        @Nullable
        @Override
        default Resource<Profile> getProfile() {
            ViewState<User> state = getViewState();
            // Any state other than Fetched, including null, yields no profile.
            User user = state instanceof ViewState.Fetched ? ((ViewState.Fetched<User>) state).value : null;
            return user == null ? null : new Resource.Success<>(new Profile(user.firstName, user.lastName, user.email));
        }
    }

    /** The switches. */
    public enum SwitchField {
        ISWORKING(R.string.form_field_is_working),
        HAS_HOUSEHOLD_INCOMES(R.string.form_field_has_household_incomes),
        HAS_SOCIAL_HELP_INCOMES(R.string.form_field_has_social_help_incomes),
        AGREED_GENERAL_CONDITION(R.string.form_field_agreed_general_condition);

        public final int labelRes;

        SwitchField(int labelRes) {
            this.labelRes = labelRes;
        }
    }

    /**
     * The builder of the forms under the name the page 1 and 3 builders hold it by; the
     * FormBindingsInitializer made extends it.
     */
    public abstract static class FormBindingsInitializer extends SocialFormView.FormBindingsInitializer {
        /**
         * Protected, so only a subclass can be created, always bound to one presenter.
         */
        protected FormBindingsInitializer(FormPresenter formPresenter) {
            super(formPresenter);
        }
    }
}
