/*
 * Maps one Firestore document to a User by delegating to FirestoreMappers.toUser. The shared
 * INSTANCE acts as a one-argument Kotlin function and adds only a null check on the snapshot.
 */
package app.booking.data;

import app.model.user.User;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserMapper extends Lambda<User> implements Function1<DocumentSnapshot, User> {
    public static final UserMapper INSTANCE = new UserMapper();

    public UserMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public User invoke(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "it");
        return FirestoreMappers.toUser(documentSnapshot);
    }
}
