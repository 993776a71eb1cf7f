/*
 * Exposes FirestoreMappers.toShop as the shared INSTANCE, a one-argument function over
 * DocumentSnapshot. It checks the snapshot for null and then hands the whole conversion to the
 * delegate.
 */
package app.booking.data;

import app.model.Shop;
import com.google.firebase.firestore.DocumentSnapshot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopMapper extends Lambda<Shop> implements Function1<DocumentSnapshot, Shop> {
    public static final ShopMapper INSTANCE = new ShopMapper();

    public ShopMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Shop invoke(DocumentSnapshot documentSnapshot) {
        Intrinsics.checkNotNullParameter(documentSnapshot, "it");
        return FirestoreMappers.toShop(documentSnapshot);
    }
}
