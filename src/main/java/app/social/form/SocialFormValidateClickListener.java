/*
 * Final submit handler for page 5. It validates the page registry and stops on failure, then
 * validates the shared registry held by SocialFormPage5Binder. Errors in the shared result are
 * listed in a dialog. Otherwise its values, together with the profile from the view's first
 * listener, are converted into a SocialForm: spinner indexes become strings from the view's
 * arrays, and the matching free-text field is used when the last entry is chosen. A built form is
 * logged and passed to every listener, while any exception during conversion shows a toast
 * instead.
 */
package app.social.form;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.core.Resource;
import app.core.ViewCompanion;
import app.core.view.BaseView;
import app.data.model.Profile;
import app.lib.forms.field.FieldValue;
import app.lib.forms.field.FormError;
import app.validation.FieldRegistry;
import app.validation.ValidationResult;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirivia.auptitpanier.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import timber.log.Timber;

public final class SocialFormValidateClickListener implements View.OnClickListener {
  public final SocialFormPage5Binder parent;
  /**
   * This holds page 5's own registry, while parent.formData is the shared registry that the page
   * binder also binds its fields into.
   */
  public final FieldRegistry formData;

  public SocialFormValidateClickListener(SocialFormPage5Binder socialFormPage5Binder, FieldRegistry form) {
    this.parent = socialFormPage5Binder;
    this.formData = form;
  }

  @Override
  public final void onClick(View view) {
    // An invalid page returns here, before any dialog is built or anything is submitted.
    if (!this.formData.validate(false).isValid()) {
      return;
    }
    // Second check runs on the parent's form data; its errors and values drive the rest.
    ValidationResult result = this.parent.formData.validate(false);
    // Any error in the shared result sends control to the dialog branch only, so no submission
    // happens in the same click.
    if (!result.errors.isEmpty()) {
      BaseView screen = this.parent.parent.presenter;
      ViewCompanion companion = SocialFormView.Companion;
      Context context = screen.getContext();
      // The dialog is created on the view's context with the library's default behavior.
      MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
      dialog.title(null, "Champs manquants");
      Iterable errors = result.errors;
      // The capacity is the error count when errors is a Collection and 10 otherwise. It is only a
      // sizing hint for the message list.
      int capacity = CollectionsKt.collectionSizeOrDefault(errors, 10);
      ArrayList messages = new ArrayList<>(capacity);
      // Each error adds one line, in the order of result.errors, made of a label, a colon and the
      // view's describeError text.
      for (FormError error : (Iterable<FormError>) errors) {
        StringBuilder sb = new StringBuilder();
        Context labelContext = this.parent.parent.presenter.getContext();
        // This starts as the raw error name and is replaced by a localized label only when some
        // enum key equals it.
        String name = error.name;
        SocialFormView.InputField[] fields = SocialFormView.InputField.values();
        int i = 0;
        SocialFormView.InputField field;
        while (true) {
          // Linear search over InputField values by key; the bound 30 has to match the InputField enum size,
          // or indexing goes out of range or skips entries.
          if (i >= 30) {
            field = null;
            break;
          }
          field = fields[i];
          if (Intrinsics.areEqual(field.key, name)) {
            break;
          }
          i++;
        }
        String label;
        // A missing InputField match, or a null label, falls through to a search of ChoiceField.
        if (field == null || (label = labelContext.getString(field.labelRes)) == null) {
          // The same linear key scan runs over ChoiceField, with its bound of 7 playing the role
          // that 30 plays for InputField.
          SocialFormView.ChoiceField[] choiceFields = SocialFormView.ChoiceField.values();
          int j = 0;
          SocialFormView.ChoiceField choiceField;
          while (true) {
            if (j >= 7) {
              choiceField = null;
              break;
            }
            choiceField = choiceFields[j];
            if (Intrinsics.areEqual(choiceField.key, name)) {
              break;
            }
            j++;
          }
          if (choiceField != null) {
            label = labelContext.getString(choiceField.labelRes);
          } else {
            label = null;
          }
        }
        // An error whose name matches no key in either enum keeps that raw name, so the line reads
        // as the name, ": " and the description.
        if (label != null) {
          name = label;
        }
        messages.add(sb.append(name).append(": ").append(this.parent.parent.presenter.describeError(error)).toString());
      }
      // Lines are joined with newlines. A limit of -1 means no truncation, so the "..." marker is
      // never added.
      dialog.message(null, CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", null), null);
      // The OK button is given no callback of its own.
      dialog.positiveButton(android.R.string.ok, null, null);
      dialog.show();
    } else if (result.isValid()) {
      SocialFormView screen = this.parent.parent.presenter;
      // Only the map's values are used, and they are re-keyed below by each FieldValue's own name.
      Iterable values = CollectionsKt.toList(result.values.values());
      ViewCompanion companion = SocialFormView.Companion;
      Objects.requireNonNull(screen);
      HashMap valuesByName = new HashMap<>();
      // Values are indexed by their name; a duplicate key keeps the last value.
      for (FieldValue value : (Iterable<FieldValue>) values) {
        valuesByName.put(value.name, value);
      }
      // The profile comes from the first listener only. With no listeners the resource stays null
      // and nothing is submitted.
      SocialFormView.Listener listener = (SocialFormView.Listener) CollectionsKt.firstOrNull(screen.listeners);
      Resource<Profile> resource;
      if (listener != null) {
        resource = listener.getProfile();
      } else {
        resource = null;
      }
      SocialForm socialForm;
      // Only a Success carrying non-null data goes on to the conversion. Any other resource leaves
      // socialForm null without a message.
      if (resource instanceof Resource.Success) {
        Object data = ((Resource.Success) resource).data;
        if (data != null) {
          Profile profile = (Profile) data;
          // Each checkNotNull below throws when a key is absent from valuesByName or a conversion
          // returns null. The catch turns any such failure, and any bad index, into a toast.
          try {
            // Name and email are taken from the profile, not from form fields.
            String lastName = profile.lastName;
            String firstName = profile.firstName;
            String email = profile.email;
            SocialFormView.InputField phoneField = SocialFormView.InputField.PHONE;
            Object phoneValue = valuesByName.get("phone");
            Intrinsics.checkNotNull(phoneValue);
            String phone = ((FieldValue) phoneValue).asString();
            String[] sexes = screen.sexes;
            Object sexValue = valuesByName.get("sex");
            Intrinsics.checkNotNull(sexValue);
            Integer sexIndex = ((FieldValue) sexValue).asInt();
            Intrinsics.checkNotNull(sexIndex);
            // Sex has no free-text alternative, so the index selects from screen.sexes directly.
            // An index outside the array throws into the catch.
            String sex = sexes[sexIndex.intValue()];
            Object nationalityValue = valuesByName.get("nationality");
            Intrinsics.checkNotNull(nationalityValue);
            Number nationalityNumber = ((FieldValue) nationalityValue).asInt();
            Intrinsics.checkNotNull(nationalityNumber);
            int nationalityIndex = nationalityNumber.intValue();
            String[] nationalities = screen.nationalities;
            String nationality;
            // The last entry means "other". With five nationalities, index 4 takes the
            // nationalityOther text and index 1 takes nationalities[1].
            if (nationalityIndex == nationalities.length - 1) {
              SocialFormView.InputField nationalityOtherField = SocialFormView.InputField.NATIONALITY_OTHER;
              Object nationalityOtherValue = valuesByName.get("nationalityOther");
              Intrinsics.checkNotNull(nationalityOtherValue);
              nationality = ((FieldValue) nationalityOtherValue).asString();
            } else {
              nationality = nationalities[nationalityIndex];
            }
            SimpleDateFormat simpleDateFormat = screen.dateFormat;
            SocialFormView.InputField birthDateField = SocialFormView.InputField.BIRTHDATE;
            Object birthDateValue = valuesByName.get("birthDate");
            Intrinsics.checkNotNull(birthDateValue);
            // The birth date is parsed with the view's dateFormat. Text that does not fit that
            // format makes parse throw a ParseException, which the catch handles.
            Date birthDate = simpleDateFormat.parse(((FieldValue) birthDateValue).asString());
            Intrinsics.checkNotNull(birthDate);
            SocialFormView.InputField birthPlaceField = SocialFormView.InputField.BIRTHPLACE;
            Object birthPlaceValue = valuesByName.get("birthPlace");
            Intrinsics.checkNotNull(birthPlaceValue);
            String birthPlace = ((FieldValue) birthPlaceValue).asString();
            Object residenceCityValue = valuesByName.get("residenceCity");
            Intrinsics.checkNotNull(residenceCityValue);
            Number residenceCityNumber = ((FieldValue) residenceCityValue).asInt();
            Intrinsics.checkNotNull(residenceCityNumber);
            int residenceCityIndex = residenceCityNumber.intValue();
            String[] residenceCities = screen.residenceCities;
            String residenceCity;
            // Residence city follows the same last-entry rule and takes its text from
            // residenceCityOther.
            if (residenceCityIndex == residenceCities.length - 1) {
              SocialFormView.InputField residenceCityOtherField = SocialFormView.InputField.RESIDENCE_CITY_OTHER;
              Object residenceCityOtherValue = valuesByName.get("residenceCityOther");
              Intrinsics.checkNotNull(residenceCityOtherValue);
              residenceCity = ((FieldValue) residenceCityOtherValue).asString();
            } else {
              residenceCity = residenceCities[residenceCityIndex];
            }
            Object civilStateValue = valuesByName.get("civilState");
            Intrinsics.checkNotNull(civilStateValue);
            Number civilStateNumber = ((FieldValue) civilStateValue).asInt();
            Intrinsics.checkNotNull(civilStateNumber);
            int civilStateIndex = civilStateNumber.intValue();
            String[] civilStates = screen.civilStates;
            String civilState;
            // Civil state follows the same last-entry rule and takes its text from
            // civilStateOther.
            if (civilStateIndex == civilStates.length - 1) {
              SocialFormView.InputField civilStateOtherField = SocialFormView.InputField.CIVIL_STATE_OTHER;
              Object civilStateOtherValue = valuesByName.get("civilStateOther");
              Intrinsics.checkNotNull(civilStateOtherValue);
              civilState = ((FieldValue) civilStateOtherValue).asString();
            } else {
              civilState = civilStates[civilStateIndex];
            }
            SocialFormView.InputField childrenField = SocialFormView.InputField.NUMBER_OF_DEPENDENT_CHILDREN;
            Object childrenValue = valuesByName.get("numberOfDependentChildren");
            Intrinsics.checkNotNull(childrenValue);
            Integer childrenCount = ((FieldValue) childrenValue).asInt();
            Intrinsics.checkNotNull(childrenCount);
            // A count of 0 gives hasDependentChildren false, and a count of 2 gives true.
            boolean hasDependentChildren = childrenCount.intValue() > 0;
            Object dependentChildrenValue = valuesByName.get("numberOfDependentChildren");
            Intrinsics.checkNotNull(dependentChildrenValue);
            Integer dependentChildren = ((FieldValue) dependentChildrenValue).asInt();
            // The count is kept only when it is positive. A count of 0 becomes null here, while 2
            // stays 2.
            if (dependentChildren == null || dependentChildren.intValue() <= 0) {
              dependentChildren = null;
            }
            Object institutionValue = valuesByName.get("institution");
            Intrinsics.checkNotNull(institutionValue);
            Number institutionNumber = ((FieldValue) institutionValue).asInt();
            Intrinsics.checkNotNull(institutionNumber);
            int institutionIndex = institutionNumber.intValue();
            String[] institutions = screen.institutions;
            String institution;
            // Institution follows the same last-entry rule and takes its text from
            // institutionOther.
            if (institutionIndex == institutions.length - 1) {
              SocialFormView.InputField institutionOtherField = SocialFormView.InputField.INSTITUTION_OTHER;
              Object institutionOtherValue = valuesByName.get("institutionOther");
              Intrinsics.checkNotNull(institutionOtherValue);
              institution = ((FieldValue) institutionOtherValue).asString();
            } else {
              institution = institutions[institutionIndex];
            }
            SocialFormView.InputField facultyField = SocialFormView.InputField.FACULTY;
            Object facultyValue = valuesByName.get("faculty");
            Intrinsics.checkNotNull(facultyValue);
            String faculty = ((FieldValue) facultyValue).asString();
            Object isWorkingValue = valuesByName.get("isWorking");
            Intrinsics.checkNotNull(isWorkingValue);
            boolean isWorking = ((FieldValue) isWorkingValue).asBoolean();
            Object isWorkingValue2 = valuesByName.get("isWorking");
            Intrinsics.checkNotNull(isWorkingValue2);
            // jobType is looked up only when the isWorking value is true; otherwise it stays null,
            // so a hidden or empty job type never fails the conversion.
            String jobType;
            if (((FieldValue) isWorkingValue2).asBoolean()) {
              SocialFormView.InputField jobTypeField = SocialFormView.InputField.JOB_TYPE;
              Object jobTypeValue = valuesByName.get("jobType");
              Intrinsics.checkNotNull(jobTypeValue);
              jobType = ((FieldValue) jobTypeValue).asString();
            } else {
              jobType = null;
            }
            // Income and expense amounts are looked up through InputField.key instead of literal
            // names. Each one must be present and convert to a non-null Double.
            Object netIncomesValue = valuesByName.get(SocialFormView.InputField.NET_INCOMES.key);
            Intrinsics.checkNotNull(netIncomesValue);
            Double netIncomesAmount = ((FieldValue) netIncomesValue).asDouble();
            Intrinsics.checkNotNull(netIncomesAmount);
            double netIncomes = netIncomesAmount;
            Object hasHouseholdIncomesValue = valuesByName.get("hasHouseholdIncomes");
            Intrinsics.checkNotNull(hasHouseholdIncomesValue);
            boolean hasHouseholdIncomes = ((FieldValue) hasHouseholdIncomesValue).asBoolean();
            // Household and social-help incomes default to 0.0 and are read only when their yes/no
            // flag is true. A false flag gives 0.0 whatever the amount field holds.
            double socialHelpIncomes = 0.0;
            double householdIncomes;
            if (hasHouseholdIncomes) {
              Object householdIncomesValue = valuesByName.get(SocialFormView.InputField.HOUSEHOLD_INCOMES.key);
              Intrinsics.checkNotNull(householdIncomesValue);
              Double householdIncomesAmount = ((FieldValue) householdIncomesValue).asDouble();
              Intrinsics.checkNotNull(householdIncomesAmount);
              householdIncomes = householdIncomesAmount;
            } else {
              householdIncomes = 0.0;
            }
            Object hasSocialHelpIncomesValue = valuesByName.get("hasSocialHelpIncomes");
            Intrinsics.checkNotNull(hasSocialHelpIncomesValue);
            if (((FieldValue) hasSocialHelpIncomesValue).asBoolean()) {
              Object socialHelpIncomesValue = valuesByName.get(SocialFormView.InputField.SOCIAL_HELP_INCOMES.key);
              Intrinsics.checkNotNull(socialHelpIncomesValue);
              Double socialHelpIncomesAmount = ((FieldValue) socialHelpIncomesValue).asDouble();
              Intrinsics.checkNotNull(socialHelpIncomesAmount);
              socialHelpIncomes = socialHelpIncomesAmount;
            }
            // The remaining income amounts have no flag, so each of them must always be present.
            Object scholarshipValue = valuesByName.get(SocialFormView.InputField.SCHOLAR_SHIP_INCOMES.key);
            Intrinsics.checkNotNull(scholarshipValue);
            Double scholarshipIncomesAmount = ((FieldValue) scholarshipValue).asDouble();
            Intrinsics.checkNotNull(scholarshipIncomesAmount);
            double scholarshipIncomes = scholarshipIncomesAmount;
            Object familyAllowancesValue = valuesByName.get(SocialFormView.InputField.FAMILY_ALLOWANCES_INCOMES.key);
            Intrinsics.checkNotNull(familyAllowancesValue);
            Double familyAllowancesIncomesAmount = ((FieldValue) familyAllowancesValue).asDouble();
            Intrinsics.checkNotNull(familyAllowancesIncomesAmount);
            double familyAllowancesIncomes = familyAllowancesIncomesAmount;
            Object cpasValue = valuesByName.get(SocialFormView.InputField.CPAS_INCOMES.key);
            Intrinsics.checkNotNull(cpasValue);
            Double cpasIncomesAmount = ((FieldValue) cpasValue).asDouble();
            Intrinsics.checkNotNull(cpasIncomesAmount);
            double cpasIncomes = cpasIncomesAmount;
            Object unemploymentValue = valuesByName.get(SocialFormView.InputField.UNEMPLOYMENT_INCOMES.key);
            Intrinsics.checkNotNull(unemploymentValue);
            Double unemploymentIncomesAmount = ((FieldValue) unemploymentValue).asDouble();
            Intrinsics.checkNotNull(unemploymentIncomesAmount);
            double unemploymentIncomes = unemploymentIncomesAmount;
            Object institutionIncomesValue = valuesByName.get(SocialFormView.InputField.INSTITUTION_INCOMES.key);
            Intrinsics.checkNotNull(institutionIncomesValue);
            Double institutionIncomesAmount = ((FieldValue) institutionIncomesValue).asDouble();
            Intrinsics.checkNotNull(institutionIncomesAmount);
            double institutionIncomes = institutionIncomesAmount;
            Object otherIncomesValue = valuesByName.get(SocialFormView.InputField.OTHER_INCOMES.key);
            Intrinsics.checkNotNull(otherIncomesValue);
            Double otherIncomesAmount = ((FieldValue) otherIncomesValue).asDouble();
            Intrinsics.checkNotNull(otherIncomesAmount);
            double otherIncomes = otherIncomesAmount;
            Object residenceValue = valuesByName.get("residence");
            Intrinsics.checkNotNull(residenceValue);
            Number residenceNumber = ((FieldValue) residenceValue).asInt();
            Intrinsics.checkNotNull(residenceNumber);
            int residenceIndex = residenceNumber.intValue();
            String[] residences = screen.residences;
            String residence;
            // Residence follows the same last-entry rule, with the text taken from the
            // RESIDENCE_OTHER key.
            if (residenceIndex == residences.length - 1) {
              Object residenceOtherValue = valuesByName.get(SocialFormView.InputField.RESIDENCE_OTHER.key);
              Intrinsics.checkNotNull(residenceOtherValue);
              residence = ((FieldValue) residenceOtherValue).asString();
            } else {
              residence = residences[residenceIndex];
            }
            String[] residenceLivings = screen.residenceLivings;
            Object residenceLivingValue = valuesByName.get("residenceLiving");
            Intrinsics.checkNotNull(residenceLivingValue);
            Integer residenceLivingIndex = ((FieldValue) residenceLivingValue).asInt();
            Intrinsics.checkNotNull(residenceLivingIndex);
            // Residence living, like sex, indexes its array directly and has no free-text case.
            String residenceLiving = residenceLivings[residenceLivingIndex.intValue()];
            Object residenceChargesValue = valuesByName.get(SocialFormView.InputField.RESIDENCE_CHARGES.key);
            Intrinsics.checkNotNull(residenceChargesValue);
            Double residenceChargesAmount = ((FieldValue) residenceChargesValue).asDouble();
            Intrinsics.checkNotNull(residenceChargesAmount);
            double residenceCharges = residenceChargesAmount;
            // Each expense amount is required, so a missing key or a null Double throws into the
            // catch.
            Object foodValue = valuesByName.get(SocialFormView.InputField.FOOD_EXPENSES.key);
            Intrinsics.checkNotNull(foodValue);
            Double foodExpensesAmount = ((FieldValue) foodValue).asDouble();
            Intrinsics.checkNotNull(foodExpensesAmount);
            double foodExpenses = foodExpensesAmount;
            Object transportationValue = valuesByName.get(SocialFormView.InputField.TRANSPORTATION_EXPENSES.key);
            Intrinsics.checkNotNull(transportationValue);
            Double transportationExpensesAmount = ((FieldValue) transportationValue).asDouble();
            Intrinsics.checkNotNull(transportationExpensesAmount);
            double transportationExpenses = transportationExpensesAmount;
            Object communicationValue = valuesByName.get(SocialFormView.InputField.COMMUNICATION_EXPENSES.key);
            Intrinsics.checkNotNull(communicationValue);
            Double communicationExpensesAmount = ((FieldValue) communicationValue).asDouble();
            Intrinsics.checkNotNull(communicationExpensesAmount);
            double communicationExpenses = communicationExpensesAmount;
            Object medicalValue = valuesByName.get(SocialFormView.InputField.MEDICAL_EXPENSES.key);
            Intrinsics.checkNotNull(medicalValue);
            Double medicalExpensesAmount = ((FieldValue) medicalValue).asDouble();
            Intrinsics.checkNotNull(medicalExpensesAmount);
            double medicalExpenses = medicalExpensesAmount;
            Object schoolValue = valuesByName.get(SocialFormView.InputField.SCHOOL_EXPENSES.key);
            Intrinsics.checkNotNull(schoolValue);
            Double schoolExpensesAmount = ((FieldValue) schoolValue).asDouble();
            Intrinsics.checkNotNull(schoolExpensesAmount);
            double schoolExpenses = schoolExpensesAmount;
            Object energyValue = valuesByName.get(SocialFormView.InputField.ENERGY_EXPENSES.key);
            Intrinsics.checkNotNull(energyValue);
            Double energyExpensesAmount = ((FieldValue) energyValue).asDouble();
            Intrinsics.checkNotNull(energyExpensesAmount);
            double energyExpenses = energyExpensesAmount;
            Object debtsValue = valuesByName.get(SocialFormView.InputField.DEBTS_EXPENSES.key);
            Intrinsics.checkNotNull(debtsValue);
            Double debtsExpensesAmount = ((FieldValue) debtsValue).asDouble();
            Intrinsics.checkNotNull(debtsExpensesAmount);
            double debtsExpenses = debtsExpensesAmount;
            Object leisureValue = valuesByName.get(SocialFormView.InputField.LEISURE_EXPENSES.key);
            Intrinsics.checkNotNull(leisureValue);
            Double leisureExpensesAmount = ((FieldValue) leisureValue).asDouble();
            Intrinsics.checkNotNull(leisureExpensesAmount);
            double leisureExpenses = leisureExpensesAmount;
            Object otherExpensesValue = valuesByName.get(SocialFormView.InputField.OTHER_EXPENSES.key);
            Intrinsics.checkNotNull(otherExpensesValue);
            Double otherExpensesAmount = ((FieldValue) otherExpensesValue).asDouble();
            Intrinsics.checkNotNull(otherExpensesAmount);
            double otherExpenses = otherExpensesAmount;
            // The argument order must match the SocialForm constructor. First name comes before
            // last name here, the reverse of the order in which they were read.
            socialForm = new SocialForm(firstName, lastName, email, phone, sex, nationality, birthDate, birthPlace, residenceCity,
                civilState, hasDependentChildren, dependentChildren, institution, faculty, isWorking, jobType, netIncomes,
                householdIncomes, socialHelpIncomes, scholarshipIncomes, familyAllowancesIncomes, cpasIncomes, unemploymentIncomes, institutionIncomes,
                otherIncomes, residence, residenceLiving, residenceCharges, foodExpenses, transportationExpenses, communicationExpenses,
                medicalExpenses, schoolExpenses, energyExpenses, debtsExpenses, leisureExpenses,
                otherExpenses);
          } catch (Exception e) {
            // For any exception during conversion, its localized message is shown, or the generic
            // error string when it has none. The exception is then logged under the toSocialForm
            // tag, and no form is produced.
            Context context = screen.getContext();
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
              localizedMessage = screen.getContext().getString(R.string.an_error_has_occured);
            }
            Toast.makeText(context, localizedMessage, Toast.LENGTH_SHORT).show();
            Timber.tag("toSocialForm").e(e);
            socialForm = null;
          }
        } else {
          // A Success without data leaves nothing to convert.
          socialForm = null;
        }
      } else {
        socialForm = null;
      }
      // Only a built form is logged at debug level, and it is sent to every listener, not just the
      // first one that supplied the profile.
      if (socialForm != null) {
        Timber.tag("socialForm").d(socialForm.toString());
        Iterator it2 = this.parent.parent.presenter.listeners.iterator();
        while (it2.hasNext()) {
          ((SocialFormView.Listener) it2.next()).onSocialFormSubmitted(socialForm);
        }
      }
    }
  }
}
