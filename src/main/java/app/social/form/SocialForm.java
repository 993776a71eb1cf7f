/*
 * Immutable record of one completed social form: identity and contact details, family and study
 * situation, work, incomes, residence and expenses. Each field is final and set once by the
 * constructor, which checks reference arguments for null before assigning anything. equals,
 * hashCode and toString all walk the fields in constructor order. equals and hashCode agree:
 * doubles are treated by their bit patterns and references by their own equals and hashCode, so
 * two forms that compare equal always hash alike.
 */
package app.social.form;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SocialForm {
    /**
     * Income and expense amounts are plain doubles with no rounding or range check, so negative
     * values and NaN are accepted as given.
     */
    public final double communicationExpenses;
    public final String phone;
    public final String faculty;
    public final String jobType;
    public final String sex;
    public final double familyAllowancesIncomes;
    public final double medicalExpenses;
    public final String residenceLiving;
    public final String nationality;
    /**
     * Stored independently of numberOfDependentChildren. Nothing checks that they agree, so false
     * with a count of 2 is accepted.
     */
    public final boolean hasDependentChildren;
    public final double debtsExpenses;
    public final double socialHelpIncomes;
    public final double leisureExpenses;
    public final String residenceCity;
    public final double netIncomes;
    public final String firstName;
    public final String institution;
    public final double schoolExpenses;
    /**
     * The constructor keeps the caller's Date object itself, so equals and hashCode read whatever
     * time it holds when they run.
     */
    public final Date birthdate;
    public final double unemploymentIncomes;
    public final double energyExpenses;
    public final String email;
    public final double scholarshipIncomes;
    public final String birthplace;
    /**
     * An Integer rather than an int, so it can be null. Under Intrinsics.areEqual two nulls are
     * equal and null never equals 0.
     */
    public final Integer numberOfDependentChildren;
    public final String lastName;
    public final double householdIncomes;
    public final double otherIncomes;
    public final double residenceCharges;
    public final double foodExpenses;
    public final String civilState;
    public final double cpasIncomes;
    public final double institutionIncomes;
    public final String residence;
    /**
     * Likewise independent of jobType: jobType may be null or set whatever isWorking holds.
     */
    public final boolean isWorking;
    public final double transportationExpenses;
    public final double otherExpenses;

    /**
     * Two forms are equal only when every field matches. Reference fields are compared with Intrinsics.areEqual
     * and doubles with Double.compare.
     */
    @Override
    public boolean equals(Object o) {
        // A form equals itself at once. Null fails instanceof, so it falls straight to false along
        // with any other type.
        if (this != o) {
            if (o instanceof SocialForm) {
                SocialForm socialForm = (SocialForm) o;
                // Checks run in constructor order and stop at the first mismatch. Double.compare
                // differs from ==: two NaN amounts count as equal, while 0.0 and -0.0 do not,
                // since compare(0.0, -0.0) is 1. String comparison is case-sensitive, so "Ann" and
                // "ann" make forms unequal.
                if (Intrinsics.areEqual(this.firstName, socialForm.firstName) && Intrinsics.areEqual(this.lastName, socialForm.lastName) && Intrinsics.areEqual(this.email, socialForm.email) && Intrinsics.areEqual(this.phone, socialForm.phone) && Intrinsics.areEqual(this.sex, socialForm.sex) && Intrinsics.areEqual(this.nationality, socialForm.nationality) && Intrinsics.areEqual(this.birthdate, socialForm.birthdate) && Intrinsics.areEqual(this.birthplace, socialForm.birthplace) && Intrinsics.areEqual(this.residenceCity, socialForm.residenceCity) && Intrinsics.areEqual(this.civilState, socialForm.civilState) && this.hasDependentChildren == socialForm.hasDependentChildren && Intrinsics.areEqual(this.numberOfDependentChildren, socialForm.numberOfDependentChildren) && Intrinsics.areEqual(this.institution, socialForm.institution) && Intrinsics.areEqual(this.faculty, socialForm.faculty) && this.isWorking == socialForm.isWorking && Intrinsics.areEqual(this.jobType, socialForm.jobType) && Double.compare(this.netIncomes, socialForm.netIncomes) == 0 && Double.compare(this.householdIncomes, socialForm.householdIncomes) == 0 && Double.compare(this.socialHelpIncomes, socialForm.socialHelpIncomes) == 0 && Double.compare(this.scholarshipIncomes, socialForm.scholarshipIncomes) == 0 && Double.compare(this.familyAllowancesIncomes, socialForm.familyAllowancesIncomes) == 0 && Double.compare(this.cpasIncomes, socialForm.cpasIncomes) == 0 && Double.compare(this.unemploymentIncomes, socialForm.unemploymentIncomes) == 0 && Double.compare(this.institutionIncomes, socialForm.institutionIncomes) == 0 && Double.compare(this.otherIncomes, socialForm.otherIncomes) == 0 && Intrinsics.areEqual(this.residence, socialForm.residence) && Intrinsics.areEqual(this.residenceLiving, socialForm.residenceLiving) && Double.compare(this.residenceCharges, socialForm.residenceCharges) == 0 && Double.compare(this.foodExpenses, socialForm.foodExpenses) == 0 && Double.compare(this.transportationExpenses, socialForm.transportationExpenses) == 0 && Double.compare(this.communicationExpenses, socialForm.communicationExpenses) == 0 && Double.compare(this.medicalExpenses, socialForm.medicalExpenses) == 0 && Double.compare(this.schoolExpenses, socialForm.schoolExpenses) == 0 && Double.compare(this.energyExpenses, socialForm.energyExpenses) == 0 && Double.compare(this.debtsExpenses, socialForm.debtsExpenses) == 0 && Double.compare(this.leisureExpenses, socialForm.leisureExpenses) == 0 && Double.compare(this.otherExpenses, socialForm.otherExpenses) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the usual 31-multiplier hash in constructor order, with null counting as 0; int
        // overflow simply wraps. Example: firstName "a" gives 97 * 31 = 3007, then lastName "b"
        // gives (3007 + 98) * 31 = 96255.
        int result = (this.firstName != null ? this.firstName.hashCode() : 0) * 31;
        result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        result = (result + (this.phone != null ? this.phone.hashCode() : 0)) * 31;
        result = (result + (this.sex != null ? this.sex.hashCode() : 0)) * 31;
        result = (result + (this.nationality != null ? this.nationality.hashCode() : 0)) * 31;
        result = (result + (this.birthdate != null ? this.birthdate.hashCode() : 0)) * 31;
        result = (result + (this.birthplace != null ? this.birthplace.hashCode() : 0)) * 31;
        result = (result + (this.residenceCity != null ? this.residenceCity.hashCode() : 0)) * 31;
        result = (result + (this.civilState != null ? this.civilState.hashCode() : 0)) * 31;
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237. Either choice keeps the
        // hash consistent with equals, which compares them directly.
        result = (result + (this.hasDependentChildren ? 1 : 0)) * 31;
        result = (result + (this.numberOfDependentChildren != null ? this.numberOfDependentChildren.hashCode() : 0)) * 31;
        result = (result + (this.institution != null ? this.institution.hashCode() : 0)) * 31;
        result = (result + (this.faculty != null ? this.faculty.hashCode() : 0)) * 31;
        result = (result + (this.isWorking ? 1 : 0)) * 31;
        result = (result + (this.jobType != null ? this.jobType.hashCode() : 0)) * 31;
        // Double.hashCode folds the 64-bit pattern into an int, so 0.0 adds 0 while -0.0 adds
        // Integer.MIN_VALUE. This keeps step with equals treating them as different.
        result = (result + Double.hashCode(this.netIncomes)) * 31;
        result = (result + Double.hashCode(this.householdIncomes)) * 31;
        result = (result + Double.hashCode(this.socialHelpIncomes)) * 31;
        result = (result + Double.hashCode(this.scholarshipIncomes)) * 31;
        result = (result + Double.hashCode(this.familyAllowancesIncomes)) * 31;
        result = (result + Double.hashCode(this.cpasIncomes)) * 31;
        result = (result + Double.hashCode(this.unemploymentIncomes)) * 31;
        result = (result + Double.hashCode(this.institutionIncomes)) * 31;
        result = (result + Double.hashCode(this.otherIncomes)) * 31;
        result = (result + (this.residence != null ? this.residence.hashCode() : 0)) * 31;
        result = (result + (this.residenceLiving != null ? this.residenceLiving.hashCode() : 0)) * 31;
        result = (result + Double.hashCode(this.residenceCharges)) * 31;
        result = (result + Double.hashCode(this.foodExpenses)) * 31;
        result = (result + Double.hashCode(this.transportationExpenses)) * 31;
        result = (result + Double.hashCode(this.communicationExpenses)) * 31;
        result = (result + Double.hashCode(this.medicalExpenses)) * 31;
        result = (result + Double.hashCode(this.schoolExpenses)) * 31;
        result = (result + Double.hashCode(this.energyExpenses)) * 31;
        result = (result + Double.hashCode(this.debtsExpenses)) * 31;
        result = (result + Double.hashCode(this.leisureExpenses)) * 31;
        // The last field is added without a further multiply, which ends the chain.
        return result + Double.hashCode(this.otherExpenses);
    }

    @Override
    public String toString() {
        // Writes each field as label=value in constructor order inside "SocialForm(...)". A form
        // with firstName "Ann" starts "SocialForm(firstName=Ann, lastName=".
        StringBuilder sb = new StringBuilder();
        sb.append("SocialForm(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", sex=");
        sb.append(this.sex);
        sb.append(", nationality=");
        sb.append(this.nationality);
        sb.append(", birthdate=");
        // Date.toString formats in the default time zone, so the same form prints differently on
        // devices set to different zones.
        sb.append(this.birthdate);
        sb.append(", birthplace=");
        // A null birthplace, like a null numberOfDependentChildren or jobType, is written as the
        // text null by StringBuilder.append.
        sb.append(this.birthplace);
        sb.append(", residenceCity=");
        sb.append(this.residenceCity);
        sb.append(", civilState=");
        sb.append(this.civilState);
        sb.append(", hasDependendChildren=");
        sb.append(this.hasDependentChildren);
        sb.append(", numberOfDependendChildren=");
        sb.append(this.numberOfDependentChildren);
        sb.append(", institution=");
        sb.append(this.institution);
        sb.append(", faculty=");
        sb.append(this.faculty);
        sb.append(", isWorking=");
        sb.append(this.isWorking);
        sb.append(", jobType=");
        sb.append(this.jobType);
        sb.append(", netIncomes=");
        // Doubles go through Double.toString: 1250.0 prints as "1250.0", but 10000000.0 prints as
        // "1.0E7".
        sb.append(this.netIncomes);
        sb.append(", householdIncomes=");
        sb.append(this.householdIncomes);
        sb.append(", socialHelpIncomes=");
        sb.append(this.socialHelpIncomes);
        sb.append(", scholarshipIncomes=");
        sb.append(this.scholarshipIncomes);
        sb.append(", familyAllowancesIncomes=");
        sb.append(this.familyAllowancesIncomes);
        sb.append(", cpasIncomes=");
        sb.append(this.cpasIncomes);
        sb.append(", unemploymentIncomes=");
        sb.append(this.unemploymentIncomes);
        sb.append(", institutionIncomes=");
        sb.append(this.institutionIncomes);
        sb.append(", otherIncomes=");
        sb.append(this.otherIncomes);
        sb.append(", residence=");
        sb.append(this.residence);
        sb.append(", residenceLiving=");
        sb.append(this.residenceLiving);
        sb.append(", residenceCharges=");
        sb.append(this.residenceCharges);
        sb.append(", foodExpenses=");
        sb.append(this.foodExpenses);
        sb.append(", transportationExpenses=");
        sb.append(this.transportationExpenses);
        sb.append(", communicationExpenses=");
        sb.append(this.communicationExpenses);
        sb.append(", medicalExpenses=");
        sb.append(this.medicalExpenses);
        sb.append(", schoolExpenses=");
        sb.append(this.schoolExpenses);
        sb.append(", energyExpenses=");
        sb.append(this.energyExpenses);
        sb.append(", debtsExpenses=");
        sb.append(this.debtsExpenses);
        sb.append(", leisureExpenses=");
        sb.append(this.leisureExpenses);
        sb.append(", otherExpenses=");
        sb.append(this.otherExpenses);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Many adjacent parameters share a type, String or double, so swapping two arguments still
     * compiles. Callers must follow this order exactly, since it is also the order equals,
     * hashCode and toString use.
     */
    public SocialForm(String firstName, String lastName, String email, String phone, String sex, String nationality, Date birthdate, String birthplace, String residenceCity, String civilState, boolean hasDependentChildren, Integer numberOfDependentChildren, String institution, String faculty, boolean isWorking, String jobType, double netIncomes, double householdIncomes, double socialHelpIncomes, double scholarshipIncomes, double familyAllowancesIncomes, double cpasIncomes, double unemploymentIncomes, double institutionIncomes, double otherIncomes, String residence, String residenceLiving, double residenceCharges, double foodExpenses, double transportationExpenses, double communicationExpenses, double medicalExpenses, double schoolExpenses, double energyExpenses, double debtsExpenses, double leisureExpenses, double otherExpenses) {
        // All checks run before the first assignment, in parameter order, so the first null
        // argument is the one reported and no field is set.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        // birthplace, numberOfDependentChildren and jobType are not passed to Intrinsics.checkNotNullParameter. These three may
        // therefore be null, which equals, hashCode and toString all tolerate.
        Intrinsics.checkNotNullParameter(birthdate, "birthdate");
        Intrinsics.checkNotNullParameter(residenceCity, "residenceCity");
        Intrinsics.checkNotNullParameter(civilState, "civilState");
        Intrinsics.checkNotNullParameter(institution, "institution");
        Intrinsics.checkNotNullParameter(faculty, "faculty");
        Intrinsics.checkNotNullParameter(residence, "residence");
        Intrinsics.checkNotNullParameter(residenceLiving, "residenceLiving");
        // Values are stored exactly as given, with no trimming, no format check on email or phone,
        // and no range check on amounts.
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.sex = sex;
        this.nationality = nationality;
        this.birthdate = birthdate;
        this.birthplace = birthplace;
        this.residenceCity = residenceCity;
        this.civilState = civilState;
        this.hasDependentChildren = hasDependentChildren;
        this.numberOfDependentChildren = numberOfDependentChildren;
        this.institution = institution;
        this.faculty = faculty;
        this.isWorking = isWorking;
        this.jobType = jobType;
        this.netIncomes = netIncomes;
        this.householdIncomes = householdIncomes;
        this.socialHelpIncomes = socialHelpIncomes;
        this.scholarshipIncomes = scholarshipIncomes;
        this.familyAllowancesIncomes = familyAllowancesIncomes;
        this.cpasIncomes = cpasIncomes;
        this.unemploymentIncomes = unemploymentIncomes;
        this.institutionIncomes = institutionIncomes;
        this.otherIncomes = otherIncomes;
        this.residence = residence;
        this.residenceLiving = residenceLiving;
        this.residenceCharges = residenceCharges;
        this.foodExpenses = foodExpenses;
        this.transportationExpenses = transportationExpenses;
        this.communicationExpenses = communicationExpenses;
        this.medicalExpenses = medicalExpenses;
        this.schoolExpenses = schoolExpenses;
        this.energyExpenses = energyExpenses;
        this.debtsExpenses = debtsExpenses;
        this.leisureExpenses = leisureExpenses;
        this.otherExpenses = otherExpenses;
    }
}
