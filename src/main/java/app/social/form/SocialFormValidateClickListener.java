package app.social.form;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.core.Resource;
import app.core.ViewCompanion;
import app.core.view.BaseView;
import app.data.model.Profile;

import com.mirivia.auptitpanier.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Final validate button: it checks the page, reports missing fields in a dialog, or builds a
 * SocialForm and sends it to all listeners.
 */
public final class SocialFormValidateClickListener implements View.OnClickListener {
  public final SocialFormPage5Binder parent;
  public final c.a.d.e.b formData;

  public SocialFormValidateClickListener(SocialFormPage5Binder socialFormPage5Binder, c.a.d.e.b form) {
    this.parent = socialFormPage5Binder;
    this.formData = form;
  }

  @Override
  public final void onClick(View view) {
    // Page 5's own form must pass first; when it fails, nothing is shown from here.
    if (!c.a.d.e.b.c(this.formData, false, 1).a()) {
      return;
    }
    // Second check runs on the parent's form data; its errors (a) and values (b) drive the rest.
    c.a.d.e.c_2 result = c.a.d.e.b.c(this.parent.formData, false, 1);
    if (!result.a.isEmpty()) {
      BaseView outer = this.parent.parent.this$0;
      ViewCompanion companion = SocialFormView.Companion;
      Context context = outer.getContext();
      c.a.a.e dialog = new c.a.a.e(context, null, 2);
      c.a.a.e.f(dialog, null, "Champs manquants", 1);
      Iterable errors = result.a;
      // Capacity hint for the message list, taken from the error collection.
      int capacity = c.h.i.u.a.h.i(errors, 10);
      ArrayList arrayList = new ArrayList<>(capacity);
      for (c.a.d.d.b error : (Iterable<c.a.d.d.b>) errors) {
        StringBuilder sb = new StringBuilder();
        Context context2 = this.parent.parent.this$0.getContext();
        String str = error.b;
        SocialFormView.Field[] fields = SocialFormView.Field.values();
        int i = 0;
        SocialFormView.Field field;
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
        arrayList.add(sb.append(str).append(": ").append(this.parent.parent.this$0.describeError(error)).toString());
      }
      // One line per error, joined with newlines into the dialog body.
      c.a.a.e.b(dialog, null, CollectionsKt.joinToString$default(arrayList, "\n", null, null, 0, null, null, 62), null, 5);
      c.a.a.e.d(dialog, android.R.string.ok, null, null, 6);
      dialog.show();
    } else if (result.a()) {
      SocialFormView outer2 = this.parent.parent.this$0;
      Iterable values = CollectionsKt.toList(result.b.values());
      ViewCompanion companion = SocialFormView.Companion;
      Objects.requireNonNull(outer2);
      HashMap hashMap = new HashMap<>();
      // Values are indexed by their e() key; a duplicate key keeps the last value.
      for (c.a.d.d.d value : (Iterable<c.a.d.d.d>) values) {
        hashMap.put(value.e(), value);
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
            SocialFormView.Field phoneField = SocialFormView.Field.PHONE;
            Object phoneValue = hashMap.get("phone");
            Intrinsics.checkNotNull(phoneValue);
            String phone = ((c.a.d.d.d) phoneValue).d();
            String[] sexes = outer2.sexes;
            Object sexValue = hashMap.get("sex");
            Intrinsics.checkNotNull(sexValue);
            Integer sexIndex = ((c.a.d.d.d) sexValue).c();
            Intrinsics.checkNotNull(sexIndex);
            // The spinner index is used directly on the array; an index out of range also throws
            // into the catch.
            String sex = sexes[sexIndex.intValue()];
            Object nationalityValue = hashMap.get("nationality");
            Intrinsics.checkNotNull(nationalityValue);
            Number nationalityNumber = ((c.a.d.d.d) nationalityValue).c();
            Intrinsics.checkNotNull(nationalityNumber);
            int nationalityIndex = nationalityNumber.intValue();
            String[] nationalities = outer2.nationalities;
            String nationality;
            // The last entry of each choice list means "other", and the typed text is used in its
            // place, e.g. with 5 nationalities, index 4 reads "nationalityOther".
            if (nationalityIndex == nationalities.length - 1) {
              SocialFormView.Field nationalityOtherField = SocialFormView.Field.NATIONALITY_OTHER;
              Object nationalityOtherValue = hashMap.get("nationalityOther");
              Intrinsics.checkNotNull(nationalityOtherValue);
              nationality = ((c.a.d.d.d) nationalityOtherValue).d();
            } else {
              nationality = nationalities[nationalityIndex];
            }
            SimpleDateFormat simpleDateFormat = outer2.dateFormat;
            SocialFormView.Field birthDateField = SocialFormView.Field.BIRTHDATE;
            Object birthDateValue = hashMap.get("birthDate");
            Intrinsics.checkNotNull(birthDateValue);
            // A text that does not fit dateFormat throws ParseException, which is also caught
            // below.
            Date birthDate = simpleDateFormat.parse(((c.a.d.d.d) birthDateValue).d());
            Intrinsics.checkNotNull(birthDate);
            SocialFormView.Field birthPlaceField = SocialFormView.Field.BIRTHPLACE;
            Object birthPlaceValue = hashMap.get("birthPlace");
            Intrinsics.checkNotNull(birthPlaceValue);
            String birthPlace = ((c.a.d.d.d) birthPlaceValue).d();
            Object residenceCityValue = hashMap.get("residenceCity");
            Intrinsics.checkNotNull(residenceCityValue);
            Number residenceCityNumber = ((c.a.d.d.d) residenceCityValue).c();
            Intrinsics.checkNotNull(residenceCityNumber);
            int residenceCityIndex = residenceCityNumber.intValue();
            String[] residenceCities = outer2.residenceCities;
            String residenceCity;
            if (residenceCityIndex == residenceCities.length - 1) {
              SocialFormView.Field residenceCityOtherField = SocialFormView.Field.RESIDENCE_CITY_OTHER;
              Object residenceCityOtherValue = hashMap.get("residenceCityOther");
              Intrinsics.checkNotNull(residenceCityOtherValue);
              residenceCity = ((c.a.d.d.d) residenceCityOtherValue).d();
            } else {
              residenceCity = residenceCities[residenceCityIndex];
            }
            Object civilStateValue = hashMap.get("civilState");
            Intrinsics.checkNotNull(civilStateValue);
            Number civilStateNumber = ((c.a.d.d.d) civilStateValue).c();
            Intrinsics.checkNotNull(civilStateNumber);
            int civilStateIndex = civilStateNumber.intValue();
            String[] civilStates = outer2.civilStates;
            String civilState;
            if (civilStateIndex == civilStates.length - 1) {
              SocialFormView.Field civilStateOtherField = SocialFormView.Field.CIVIL_STATE_OTHER;
              Object civilStateOtherValue = hashMap.get("civilStateOther");
              Intrinsics.checkNotNull(civilStateOtherValue);
              civilState = ((c.a.d.d.d) civilStateOtherValue).d();
            } else {
              civilState = civilStates[civilStateIndex];
            }
            SocialFormView.Field childrenField = SocialFormView.Field.NUMBER_OF_DEPENDENT_CHILDREN;
            Object childrenValue = hashMap.get("numberOfDependentChildren");
            Intrinsics.checkNotNull(childrenValue);
            Integer childrenCount = ((c.a.d.d.d) childrenValue).c();
            Intrinsics.checkNotNull(childrenCount);
            // Zero children gives false and a null count, while 2 gives true and 2.
            boolean hasDependentChildren = childrenCount.intValue() > 0;
            Object childrenValue2 = hashMap.get("numberOfDependentChildren");
            Intrinsics.checkNotNull(childrenValue2);
            Integer dependentChildren = ((c.a.d.d.d) childrenValue2).c();
            if (dependentChildren == null || dependentChildren.intValue() <= 0) {
              dependentChildren = null;
            }
            Object institutionValue = hashMap.get("institution");
            Intrinsics.checkNotNull(institutionValue);
            Number institutionNumber = ((c.a.d.d.d) institutionValue).c();
            Intrinsics.checkNotNull(institutionNumber);
            int institutionIndex = institutionNumber.intValue();
            String[] institutions = outer2.institutions;
            String institution;
            if (institutionIndex == institutions.length - 1) {
              SocialFormView.Field institutionOtherField = SocialFormView.Field.INSTITUTION_OTHER;
              Object institutionOtherValue = hashMap.get("institutionOther");
              Intrinsics.checkNotNull(institutionOtherValue);
              institution = ((c.a.d.d.d) institutionOtherValue).d();
            } else {
              institution = institutions[institutionIndex];
            }
            SocialFormView.Field facultyField = SocialFormView.Field.FACULTY;
            Object facultyValue = hashMap.get("faculty");
            Intrinsics.checkNotNull(facultyValue);
            String faculty = ((c.a.d.d.d) facultyValue).d();
            Object isWorkingValue = hashMap.get("isWorking");
            Intrinsics.checkNotNull(isWorkingValue);
            boolean isWorking = ((c.a.d.d.d) isWorkingValue).a();
            Object isWorkingValue2 = hashMap.get("isWorking");
            Intrinsics.checkNotNull(isWorkingValue2);
            String jobType;
            // The job type is read only while isWorking is set, and is null otherwise.
            if (((c.a.d.d.d) isWorkingValue2).a()) {
              SocialFormView.Field jobTypeField = SocialFormView.Field.JOB_TYPE;
              Object jobTypeValue = hashMap.get("jobType");
              Intrinsics.checkNotNull(jobTypeValue);
              jobType = ((c.a.d.d.d) jobTypeValue).d();
            } else {
              jobType = null;
            }
            Object netIncomesValue = hashMap.get(SocialFormView.Field.NET_INCOMES.key);
            Intrinsics.checkNotNull(netIncomesValue);
            Double netIncomes = ((c.a.d.d.d) netIncomesValue).b();
            Intrinsics.checkNotNull(netIncomes);
            double doubleValue = netIncomes;
            Object hasHouseholdIncomesValue = hashMap.get("hasHouseholdIncomes");
            Intrinsics.checkNotNull(hasHouseholdIncomesValue);
            boolean hasHouseholdIncomes = ((c.a.d.d.d) hasHouseholdIncomesValue).a();
            // Optional incomes default to 0.0 when their yes/no field is off, and their amount
            // fields are then never read.
            double socialHelpIncomes = 0.0;
            double householdIncomes;
            if (hasHouseholdIncomes) {
              Object householdIncomesValue = hashMap.get(SocialFormView.Field.HOUSEHOLD_INCOMES.key);
              Intrinsics.checkNotNull(householdIncomesValue);
              Double householdIncomesAmount = ((c.a.d.d.d) householdIncomesValue).b();
              Intrinsics.checkNotNull(householdIncomesAmount);
              householdIncomes = householdIncomesAmount;
            } else {
              householdIncomes = 0.0;
            }
            Object hasSocialHelpIncomesValue = hashMap.get("hasSocialHelpIncomes");
            Intrinsics.checkNotNull(hasSocialHelpIncomesValue);
            if (((c.a.d.d.d) hasSocialHelpIncomesValue).a()) {
              Object socialHelpIncomesValue = hashMap.get(SocialFormView.Field.SOCIAL_HELP_INCOMES.key);
              Intrinsics.checkNotNull(socialHelpIncomesValue);
              Double socialHelpIncomesAmount = ((c.a.d.d.d) socialHelpIncomesValue).b();
              Intrinsics.checkNotNull(socialHelpIncomesAmount);
              socialHelpIncomes = socialHelpIncomesAmount;
            }
            Object scholarshipValue = hashMap.get(SocialFormView.Field.SCHOLAR_SHIP_INCOMES.key);
            Intrinsics.checkNotNull(scholarshipValue);
            Double scholarship = ((c.a.d.d.d) scholarshipValue).b();
            Intrinsics.checkNotNull(scholarship);
            double doubleValue2 = scholarship;
            Object familyAllowancesValue = hashMap.get(SocialFormView.Field.FAMILY_ALLOWANCES_INCOMES.key);
            Intrinsics.checkNotNull(familyAllowancesValue);
            Double familyAllowances = ((c.a.d.d.d) familyAllowancesValue).b();
            Intrinsics.checkNotNull(familyAllowances);
            double doubleValue3 = familyAllowances;
            Object cpasValue = hashMap.get(SocialFormView.Field.CPAS_INCOMES.key);
            Intrinsics.checkNotNull(cpasValue);
            Double cpas = ((c.a.d.d.d) cpasValue).b();
            Intrinsics.checkNotNull(cpas);
            double doubleValue4 = cpas;
            Object unemploymentValue = hashMap.get(SocialFormView.Field.UNEMPLOYMENT_INCOMES.key);
            Intrinsics.checkNotNull(unemploymentValue);
            Double unemployment = ((c.a.d.d.d) unemploymentValue).b();
            Intrinsics.checkNotNull(unemployment);
            double doubleValue5 = unemployment;
            Object institutionIncomesValue = hashMap.get(SocialFormView.Field.INSTITUTION_INCOMES.key);
            Intrinsics.checkNotNull(institutionIncomesValue);
            Double institutionIncomes = ((c.a.d.d.d) institutionIncomesValue).b();
            Intrinsics.checkNotNull(institutionIncomes);
            double doubleValue6 = institutionIncomes;
            Object otherIncomesValue = hashMap.get(SocialFormView.Field.OTHER_INCOMES.key);
            Intrinsics.checkNotNull(otherIncomesValue);
            Double otherIncomes = ((c.a.d.d.d) otherIncomesValue).b();
            Intrinsics.checkNotNull(otherIncomes);
            double doubleValue7 = otherIncomes;
            Object residenceValue = hashMap.get("residence");
            Intrinsics.checkNotNull(residenceValue);
            Number residenceNumber = ((c.a.d.d.d) residenceValue).c();
            Intrinsics.checkNotNull(residenceNumber);
            int residenceIndex = residenceNumber.intValue();
            String[] residences = outer2.residences;
            String residence;
            if (residenceIndex == residences.length - 1) {
              Object residenceOtherValue = hashMap.get(SocialFormView.Field.RESIDENCE_OTHER.key);
              Intrinsics.checkNotNull(residenceOtherValue);
              residence = ((c.a.d.d.d) residenceOtherValue).d();
            } else {
              residence = residences[residenceIndex];
            }
            String[] residenceLivings = outer2.residenceLivings;
            Object residenceLivingValue = hashMap.get("residenceLiving");
            Intrinsics.checkNotNull(residenceLivingValue);
            Integer residenceLivingIndex = ((c.a.d.d.d) residenceLivingValue).c();
            Intrinsics.checkNotNull(residenceLivingIndex);
            String residenceLiving = residenceLivings[residenceLivingIndex.intValue()];
            Object residenceChargesValue = hashMap.get(SocialFormView.Field.RESIDENCE_CHARGES.key);
            Intrinsics.checkNotNull(residenceChargesValue);
            Double residenceCharges = ((c.a.d.d.d) residenceChargesValue).b();
            Intrinsics.checkNotNull(residenceCharges);
            double doubleValue8 = residenceCharges;
            Object foodValue = hashMap.get(SocialFormView.Field.FOOD_EXPENSES.key);
            Intrinsics.checkNotNull(foodValue);
            Double food = ((c.a.d.d.d) foodValue).b();
            Intrinsics.checkNotNull(food);
            double doubleValue9 = food;
            Object transportationValue = hashMap.get(SocialFormView.Field.TRANSPORTATION_EXPENSES.key);
            Intrinsics.checkNotNull(transportationValue);
            Double transportation = ((c.a.d.d.d) transportationValue).b();
            Intrinsics.checkNotNull(transportation);
            double doubleValue10 = transportation;
            Object communicationValue = hashMap.get(SocialFormView.Field.COMMUNICATION_EXPENSES.key);
            Intrinsics.checkNotNull(communicationValue);
            Double communication = ((c.a.d.d.d) communicationValue).b();
            Intrinsics.checkNotNull(communication);
            double doubleValue11 = communication;
            Object medicalValue = hashMap.get(SocialFormView.Field.MEDICAL_EXPENSES.key);
            Intrinsics.checkNotNull(medicalValue);
            Double medical = ((c.a.d.d.d) medicalValue).b();
            Intrinsics.checkNotNull(medical);
            double doubleValue12 = medical;
            Object schoolValue = hashMap.get(SocialFormView.Field.SCHOOL_EXPENSES.key);
            Intrinsics.checkNotNull(schoolValue);
            Double school = ((c.a.d.d.d) schoolValue).b();
            Intrinsics.checkNotNull(school);
            double doubleValue13 = school;
            Object energyValue = hashMap.get(SocialFormView.Field.ENERGY_EXPENSES.key);
            Intrinsics.checkNotNull(energyValue);
            Double energy = ((c.a.d.d.d) energyValue).b();
            Intrinsics.checkNotNull(energy);
            double doubleValue14 = energy;
            Object debtsValue = hashMap.get(SocialFormView.Field.DEBTS_EXPENSES.key);
            Intrinsics.checkNotNull(debtsValue);
            Double debts = ((c.a.d.d.d) debtsValue).b();
            Intrinsics.checkNotNull(debts);
            double doubleValue15 = debts;
            Object leisureValue = hashMap.get(SocialFormView.Field.LEISURE_EXPENSES.key);
            Intrinsics.checkNotNull(leisureValue);
            Double leisure = ((c.a.d.d.d) leisureValue).b();
            Intrinsics.checkNotNull(leisure);
            double doubleValue16 = leisure;
            Object otherExpensesValue = hashMap.get(SocialFormView.Field.OTHER_EXPENSES.key);
            Intrinsics.checkNotNull(otherExpensesValue);
            Double otherExpenses = ((c.a.d.d.d) otherExpensesValue).b();
            Intrinsics.checkNotNull(otherExpenses);
            double doubleValue17 = otherExpenses;
            // The constructor arguments are positional: the order must match the SocialForm
            // constructor exactly.
            socialForm = new SocialForm(lastName, firstName, email, phone, sex, nationality, birthDate, birthPlace, residenceCity,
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
            b0.a.a.a("toSocialForm").b(e);
            socialForm = null;
          }
        } else {
          socialForm = null;
        }
      } else {
        socialForm = null;
      }
      if (socialForm != null) {
        b0.a.a.a("socialForm").a(socialForm.toString());
        Iterator it2 = this.parent.parent.this$0.listeners.iterator();
        while (it2.hasNext()) {
          ((SocialFormView.Listener) it2.next()).onSocialFormSubmitted(socialForm);
        }
      }
    }
  }
}
