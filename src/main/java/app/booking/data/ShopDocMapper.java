/*
 * Turns a Firestore DocumentSnapshot into a Shop by delegating to FirestoreMappers.toShop. The
 * shared INSTANCE serves as a one-argument Kotlin function and adds only a null check on its
 * input.
 */
package app.booking.data;

import app.model.Shop;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopDocMapper extends Lambda<Shop> implements Function1<DocumentSnapshot, Shop> {
    public static final ShopDocMapper INSTANCE = new ShopDocMapper();

    public ShopDocMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Shop invoke(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "documentSnapshot");
        return FirestoreMappers.toShop(documentSnapshot);
    }
}
