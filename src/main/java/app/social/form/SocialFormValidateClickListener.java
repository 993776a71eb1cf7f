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

/**
 * Final validate button: it checks the page, reports missing fields in a dialog, or builds a
 * SocialForm and sends it to all listeners.
 */
public final class SocialFormValidateClickListener implements View.OnClickListener {
  public final SocialFormPage5Binder parent;
  public final FieldRegistry formData;

  public SocialFormValidateClickListener(SocialFormPage5Binder socialFormPage5Binder, FieldRegistry form) {
    this.parent = socialFormPage5Binder;
    this.formData = form;
  }

  @Override
  public final void onClick(View view) {
    // Page 5's own form must pass first; when it fails, nothing is shown from here.
    if (!this.formData.validate(false).isValid()) {
      return;
    }
    // Second check runs on the parent's form data; its errors and values drive the rest.
    ValidationResult result = this.parent.formData.validate(false);
    if (!result.errors.isEmpty()) {
      BaseView outer = this.parent.parent.presenter;
      ViewCompanion companion = SocialFormView.Companion;
      Context context = outer.getContext();
      MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
      dialog.title(null, "Champs manquants");
      Iterable errors = result.errors;
      // Capacity hint for the message list, taken from the error collection.
      int capacity = CollectionsKt.collectionSizeOrDefault(errors, 10);
      ArrayList arrayList = new ArrayList<>(capacity);
      for (FormError error : (Iterable<FormError>) errors) {
        StringBuilder sb = new StringBuilder();
        Context context2 = this.parent.parent.presenter.getContext();
        String str = error.name;
        SocialFormView.InputField[] fields = SocialFormView.InputField.values();
        int i = 0;
        SocialFormView.InputField field;
        while (true) {
          // Linear search over Field values by key; the bound 30 has to match the Field enum size,
          // or indexing goes out of range or skips entries.
          if (i >= 30) {
            field = null;
            break;
          }
          field = fields[i];
          if (Intrinsics.areEqual(field.key, str)) {
            break;
          }
          i++;
        }
        String label;
        // A missing Field match, or a null label, falls through to a search of ChoiceField.
        if (field == null || (label = context2.getString(field.labelRes)) == null) {
          SocialFormView.ChoiceField[] choiceFields = ((SocialFormView.ChoiceField) null).values();
          int i2 = 0;
          SocialFormView.ChoiceField choiceField;
          while (true) {
            // Same search over ChoiceField, with a hard bound of 7 entries.
            if (i2 >= 7) {
              choiceField = null;
              break;
            }
            choiceField = choiceFields[i2];
            if (Intrinsics.areEqual(choiceField.key, str)) {
              break;
            }
            i2++;
          }
          if (choiceField != null) {
            label = context2.getString(choiceField.labelRes);
          } else {
            label = null;
          }
        }
        // When no label is found, the raw error key is shown in its place, e.g. "phone:
        // <message>".
        if (label != null) {
          str = label;
        }
        arrayList.add(sb.append(str).append(": ").append(this.parent.parent.presenter.describeError(error)).toString());
      }
      // One line per error, joined with newlines into the dialog body.
      dialog.message(null, CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null), null);
      dialog.positiveButton(android.R.string.ok, null, null);
      dialog.show();
    } else if (result.isValid()) {
      SocialFormView outer2 = this.parent.parent.presenter;
      Iterable values = CollectionsKt.toList(result.values.values());
      ViewCompanion companion = SocialFormView.Companion;
      Objects.requireNonNull(outer2);
      HashMap hashMap = new HashMap<>();
      // Values are indexed by their name; a duplicate key keeps the last value.
      for (FieldValue value : (Iterable<FieldValue>) values) {
        hashMap.put(value.name, value);
      }
      // The profile comes from the first listener only; with no listener, or no Resource.Success,
      // nothing is submitted.
      SocialFormView.Listener listener = (SocialFormView.Listener) CollectionsKt.firstOrNull(outer2.listeners);
      Resource<Profile> resource;
      if (listener != null) {
        resource = listener.getProfile();
      } else {
        resource = null;
      }
      SocialForm socialForm;
      if (resource instanceof Resource.Success) {
        Object data = ((Resource.Success) resource).data;
        if (data != null) {
          Profile profile = (Profile) data;
          // Every required key is read with checkNotNull, so a missing value throws and lands in
          // the catch below, which shows a toast.
          try {
            String lastName = profile.lastName;
            String firstName = profile.firstName;
            String email = profile.email;
            SocialFormView.InputField phoneField = SocialFormView.InputField.PHONE;
            Object phoneValue = hashMap.get("phone");
            Intrinsics.checkNotNull(phoneValue);
            String phone = ((FieldValue) phoneValue).asString();
            String[] sexes = outer2.sexes;
            Object sexValue = hashMap.get("sex");
            Intrinsics.checkNotNull(sexValue);
            Integer sexIndex = ((FieldValue) sexValue).asInt();
            Intrinsics.checkNotNull(sexIndex);
            // The spinner index is used directly on the array; an index out of range also throws
            // into the catch.
            String sex = sexes[sexIndex.intValue()];
            Object nationalityValue = hashMap.get("nationality");
            Intrinsics.checkNotNull(nationalityValue);
            Number nationalityNumber = ((FieldValue) nationalityValue).asInt();
            Intrinsics.checkNotNull(nationalityNumber);
            int nationalityIndex = nationalityNumber.intValue();
            String[] nationalities = outer2.nationalities;
            String nationality;
            // The last entry of each choice list means "other", and the typed text is used in its
            // place, e.g. with 5 nationalities, index 4 reads "nationalityOther".
            if (nationalityIndex == nationalities.length - 1) {
              SocialFormView.InputField nationalityOtherField = SocialFormView.InputField.NATIONALITY_OTHER;
              Object nationalityOtherValue = hashMap.get("nationalityOther");
              Intrinsics.checkNotNull(nationalityOtherValue);
              nationality = ((FieldValue) nationalityOtherValue).asString();
            } else {
              nationality = nationalities[nationalityIndex];
            }
            SimpleDateFormat simpleDateFormat = outer2.dateFormat;
            SocialFormView.InputField birthDateField = SocialFormView.InputField.BIRTHDATE;
            Object birthDateValue = hashMap.get("birthDate");
            Intrinsics.checkNotNull(birthDateValue);
            // A text that does not fit dateFormat throws ParseException, which is also caught
            // below.
            Date birthDate = simpleDateFormat.parse(((FieldValue) birthDateValue).asString());
            Intrinsics.checkNotNull(birthDate);
            SocialFormView.InputField birthPlaceField = SocialFormView.InputField.BIRTHPLACE;
            Object birthPlaceValue = hashMap.get("birthPlace");
            Intrinsics.checkNotNull(birthPlaceValue);
            String birthPlace = ((FieldValue) birthPlaceValue).asString();
            Object residenceCityValue = hashMap.get("residenceCity");
            Intrinsics.checkNotNull(residenceCityValue);
            Number residenceCityNumber = ((FieldValue) residenceCityValue).asInt();
            Intrinsics.checkNotNull(residenceCityNumber);
            int residenceCityIndex = residenceCityNumber.intValue();
            String[] residenceCities = outer2.residenceCities;
            String residenceCity;
            if (residenceCityIndex == residenceCities.length - 1) {
              SocialFormView.InputField residenceCityOtherField = SocialFormView.InputField.RESIDENCE_CITY_OTHER;
              Object residenceCityOtherValue = hashMap.get("residenceCityOther");
              Intrinsics.checkNotNull(residenceCityOtherValue);
              residenceCity = ((FieldValue) residenceCityOtherValue).asString();
            } else {
              residenceCity = residenceCities[residenceCityIndex];
            }
            Object civilStateValue = hashMap.get("civilState");
            Intrinsics.checkNotNull(civilStateValue);
            Number civilStateNumber = ((FieldValue) civilStateValue).asInt();
            Intrinsics.checkNotNull(civilStateNumber);
            int civilStateIndex = civilStateNumber.intValue();
            String[] civilStates = outer2.civilStates;
            String civilState;
            if (civilStateIndex == civilStates.length - 1) {
              SocialFormView.InputField civilStateOtherField = SocialFormView.InputField.CIVIL_STATE_OTHER;
              Object civilStateOtherValue = hashMap.get("civilStateOther");
              Intrinsics.checkNotNull(civilStateOtherValue);
              civilState = ((FieldValue) civilStateOtherValue).asString();
            } else {
              civilState = civilStates[civilStateIndex];
            }
            SocialFormView.InputField childrenField = SocialFormView.InputField.NUMBER_OF_DEPENDENT_CHILDREN;
            Object childrenValue = hashMap.get("numberOfDependentChildren");
            Intrinsics.checkNotNull(childrenValue);
            Integer childrenCount = ((FieldValue) childrenValue).asInt();
            Intrinsics.checkNotNull(childrenCount);
            // Zero children gives false and a null count, while 2 gives true and 2.
            boolean hasDependentChildren = childrenCount.intValue() > 0;
            Object childrenValue2 = hashMap.get("numberOfDependentChildren");
            Intrinsics.checkNotNull(childrenValue2);
            Integer dependentChildren = ((FieldValue) childrenValue2).asInt();
            if (dependentChildren == null || dependentChildren.intValue() <= 0) {
              dependentChildren = null;
            }
            Object institutionValue = hashMap.get("institution");
            Intrinsics.checkNotNull(institutionValue);
            Number institutionNumber = ((FieldValue) institutionValue).asInt();
            Intrinsics.checkNotNull(institutionNumber);
            int institutionIndex = institutionNumber.intValue();
            String[] institutions = outer2.institutions;
            String institution;
            if (institutionIndex == institutions.length - 1) {
              SocialFormView.InputField institutionOtherField = SocialFormView.InputField.INSTITUTION_OTHER;
              Object institutionOtherValue = hashMap.get("institutionOther");
              Intrinsics.checkNotNull(institutionOtherValue);
              institution = ((FieldValue) institutionOtherValue).asString();
            } else {
              institution = institutions[institutionIndex];
            }
            SocialFormView.InputField facultyField = SocialFormView.InputField.FACULTY;
            Object facultyValue = hashMap.get("faculty");
            Intrinsics.checkNotNull(facultyValue);
            String faculty = ((FieldValue) facultyValue).asString();
            Object isWorkingValue = hashMap.get("isWorking");
            Intrinsics.checkNotNull(isWorkingValue);
            boolean isWorking = ((FieldValue) isWorkingValue).asBoolean();
            Object isWorkingValue2 = hashMap.get("isWorking");
            Intrinsics.checkNotNull(isWorkingValue2);
            String jobType;
            // The job type is read only while isWorking is set, and is null otherwise.
            if (((FieldValue) isWorkingValue2).asBoolean()) {
              SocialFormView.InputField jobTypeField = SocialFormView.InputField.JOB_TYPE;
              Object jobTypeValue = hashMap.get("jobType");
              Intrinsics.checkNotNull(jobTypeValue);
              jobType = ((FieldValue) jobTypeValue).asString();
            } else {
              jobType = null;
            }
            Object netIncomesValue = hashMap.get(SocialFormView.InputField.NET_INCOMES.key);
            Intrinsics.checkNotNull(netIncomesValue);
            Double netIncomes = ((FieldValue) netIncomesValue).asDouble();
            Intrinsics.checkNotNull(netIncomes);
            double doubleValue = netIncomes;
            Object hasHouseholdIncomesValue = hashMap.get("hasHouseholdIncomes");
            Intrinsics.checkNotNull(hasHouseholdIncomesValue);
            boolean hasHouseholdIncomes = ((FieldValue) hasHouseholdIncomesValue).asBoolean();
            // Optional incomes default to 0.0 when their yes/no field is off, and their amount
            // fields are then never read.
            double socialHelpIncomes = 0.0;
            double householdIncomes;
            if (hasHouseholdIncomes) {
              Object householdIncomesValue = hashMap.get(SocialFormView.InputField.HOUSEHOLD_INCOMES.key);
              Intrinsics.checkNotNull(householdIncomesValue);
              Double householdIncomesAmount = ((FieldValue) householdIncomesValue).asDouble();
              Intrinsics.checkNotNull(householdIncomesAmount);
              householdIncomes = householdIncomesAmount;
            } else {
              householdIncomes = 0.0;
            }
            Object hasSocialHelpIncomesValue = hashMap.get("hasSocialHelpIncomes");
            Intrinsics.checkNotNull(hasSocialHelpIncomesValue);
            if (((FieldValue) hasSocialHelpIncomesValue).asBoolean()) {
              Object socialHelpIncomesValue = hashMap.get(SocialFormView.InputField.SOCIAL_HELP_INCOMES.key);
              Intrinsics.checkNotNull(socialHelpIncomesValue);
              Double socialHelpIncomesAmount = ((FieldValue) socialHelpIncomesValue).asDouble();
              Intrinsics.checkNotNull(socialHelpIncomesAmount);
              socialHelpIncomes = socialHelpIncomesAmount;
            }
            Object scholarshipValue = hashMap.get(SocialFormView.InputField.SCHOLAR_SHIP_INCOMES.key);
            Intrinsics.checkNotNull(scholarshipValue);
            Double scholarship = ((FieldValue) scholarshipValue).asDouble();
            Intrinsics.checkNotNull(scholarship);
            double doubleValue2 = scholarship;
            Object familyAllowancesValue = hashMap.get(SocialFormView.InputField.FAMILY_ALLOWANCES_INCOMES.key);
            Intrinsics.checkNotNull(familyAllowancesValue);
            Double familyAllowances = ((FieldValue) familyAllowancesValue).asDouble();
            Intrinsics.checkNotNull(familyAllowances);
            double doubleValue3 = familyAllowances;
            Object cpasValue = hashMap.get(SocialFormView.InputField.CPAS_INCOMES.key);
            Intrinsics.checkNotNull(cpasValue);
            Double cpas = ((FieldValue) cpasValue).asDouble();
            Intrinsics.checkNotNull(cpas);
            double doubleValue4 = cpas;
            Object unemploymentValue = hashMap.get(SocialFormView.InputField.UNEMPLOYMENT_INCOMES.key);
            Intrinsics.checkNotNull(unemploymentValue);
            Double unemployment = ((FieldValue) unemploymentValue).asDouble();
            Intrinsics.checkNotNull(unemployment);
            double doubleValue5 = unemployment;
            Object institutionIncomesValue = hashMap.get(SocialFormView.InputField.INSTITUTION_INCOMES.key);
            Intrinsics.checkNotNull(institutionIncomesValue);
            Double institutionIncomes = ((FieldValue) institutionIncomesValue).asDouble();
            Intrinsics.checkNotNull(institutionIncomes);
            double doubleValue6 = institutionIncomes;
            Object otherIncomesValue = hashMap.get(SocialFormView.InputField.OTHER_INCOMES.key);
            Intrinsics.checkNotNull(otherIncomesValue);
            Double otherIncomes = ((FieldValue) otherIncomesValue).asDouble();
            Intrinsics.checkNotNull(otherIncomes);
            double doubleValue7 = otherIncomes;
            Object residenceValue = hashMap.get("residence");
            Intrinsics.checkNotNull(residenceValue);
            Number residenceNumber = ((FieldValue) residenceValue).asInt();
            Intrinsics.checkNotNull(residenceNumber);
            int residenceIndex = residenceNumber.intValue();
            String[] residences = outer2.residences;
            String residence;
            if (residenceIndex == residences.length - 1) {
              Object residenceOtherValue = hashMap.get(SocialFormView.InputField.RESIDENCE_OTHER.key);
              Intrinsics.checkNotNull(residenceOtherValue);
              residence = ((FieldValue) residenceOtherValue).asString();
            } else {
              residence = residences[residenceIndex];
            }
            String[] residenceLivings = outer2.residenceLivings;
            Object residenceLivingValue = hashMap.get("residenceLiving");
            Intrinsics.checkNotNull(residenceLivingValue);
            Integer residenceLivingIndex = ((FieldValue) residenceLivingValue).asInt();
            Intrinsics.checkNotNull(residenceLivingIndex);
            String residenceLiving = residenceLivings[residenceLivingIndex.intValue()];
            Object residenceChargesValue = hashMap.get(SocialFormView.InputField.RESIDENCE_CHARGES.key);
            Intrinsics.checkNotNull(residenceChargesValue);
            Double residenceCharges = ((FieldValue) residenceChargesValue).asDouble();
            Intrinsics.checkNotNull(residenceCharges);
            double doubleValue8 = residenceCharges;
            Object foodValue = hashMap.get(SocialFormView.InputField.FOOD_EXPENSES.key);
            Intrinsics.checkNotNull(foodValue);
            Double food = ((FieldValue) foodValue).asDouble();
            Intrinsics.checkNotNull(food);
            double doubleValue9 = food;
            Object transportationValue = hashMap.get(SocialFormView.InputField.TRANSPORTATION_EXPENSES.key);
            Intrinsics.checkNotNull(transportationValue);
            Double transportation = ((FieldValue) transportationValue).asDouble();
            Intrinsics.checkNotNull(transportation);
            double doubleValue10 = transportation;
            Object communicationValue = hashMap.get(SocialFormView.InputField.COMMUNICATION_EXPENSES.key);
            Intrinsics.checkNotNull(communicationValue);
            Double communication = ((FieldValue) communicationValue).asDouble();
            Intrinsics.checkNotNull(communication);
            double doubleValue11 = communication;
            Object medicalValue = hashMap.get(SocialFormView.InputField.MEDICAL_EXPENSES.key);
            Intrinsics.checkNotNull(medicalValue);
            Double medical = ((FieldValue) medicalValue).asDouble();
            Intrinsics.checkNotNull(medical);
            double doubleValue12 = medical;
            Object schoolValue = hashMap.get(SocialFormView.InputField.SCHOOL_EXPENSES.key);
            Intrinsics.checkNotNull(schoolValue);
            Double school = ((FieldValue) schoolValue).asDouble();
            Intrinsics.checkNotNull(school);
            double doubleValue13 = school;
            Object energyValue = hashMap.get(SocialFormView.InputField.ENERGY_EXPENSES.key);
            Intrinsics.checkNotNull(energyValue);
            Double energy = ((FieldValue) energyValue).asDouble();
            Intrinsics.checkNotNull(energy);
            double doubleValue14 = energy;
            Object debtsValue = hashMap.get(SocialFormView.InputField.DEBTS_EXPENSES.key);
            Intrinsics.checkNotNull(debtsValue);
            Double debts = ((FieldValue) debtsValue).asDouble();
            Intrinsics.checkNotNull(debts);
            double doubleValue15 = debts;
            Object leisureValue = hashMap.get(SocialFormView.InputField.LEISURE_EXPENSES.key);
            Intrinsics.checkNotNull(leisureValue);
            Double leisure = ((FieldValue) leisureValue).asDouble();
            Intrinsics.checkNotNull(leisure);
            double doubleValue16 = leisure;
            Object otherExpensesValue = hashMap.get(SocialFormView.InputField.OTHER_EXPENSES.key);
            Intrinsics.checkNotNull(otherExpensesValue);
            Double otherExpenses = ((FieldValue) otherExpensesValue).asDouble();
            Intrinsics.checkNotNull(otherExpenses);
            double doubleValue17 = otherExpenses;
            // The constructor arguments are positional: the order must match the SocialForm
            // constructor exactly.
            socialForm = new SocialForm(firstName, lastName, email, phone, sex, nationality, birthDate, birthPlace, residenceCity,
                civilState, hasDependentChildren, dependentChildren, institution, faculty, isWorking, jobType, doubleValue,
                householdIncomes, socialHelpIncomes, doubleValue2, doubleValue3, doubleValue4, doubleValue5, doubleValue6,
                doubleValue7, residence, residenceLiving, doubleValue8, doubleValue9, doubleValue10, doubleValue11,
                doubleValue12, doubleValue13, doubleValue14, doubleValue15, doubleValue16,
                doubleValue17);
          } catch (Exception e) {
            Context context3 = outer2.getContext();
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
              // A generic string is used when the exception carries no message.
              localizedMessage = outer2.getContext().getString(R.string.an_error_has_occured);
            }
            // The 0 here is Toast.LENGTH_SHORT.
            Toast.makeText(context3, localizedMessage, 0).show();
            Timber.tag("toSocialForm").e(e);
            socialForm = null;
          }
        } else {
          socialForm = null;
        }
      } else {
        socialForm = null;
      }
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
