/*
 * Builds AppSettings from one Firestore document, passing the volunteerFormURL and shopFeedbackURL
 * strings to the constructor in that order. The shared INSTANCE serves as a one-argument function
 * over DocumentSnapshot.
 */
package app.booking.data;

import app.model.AppSettings;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormConfigMapper extends Lambda<AppSettings> implements Function1<DocumentSnapshot, AppSettings> {
    public static final FormConfigMapper INSTANCE = new FormConfigMapper();

    public FormConfigMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public AppSettings invoke(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "it");
        // Neither field is null-checked, so an absent value reaches AppSettings as null.
        return new AppSettings(documentSnapshot.getString("volunteerFormURL"), documentSnapshot.getString("shopFeedbackURL"));
    }
}
