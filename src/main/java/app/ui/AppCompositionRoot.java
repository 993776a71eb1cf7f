/*
 * Application-wide wiring that owns the ShopRepository, built once from the application when this
 * root is constructed.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import app.booking.data.ProviderImpl;
import app.booking.data.ShopRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AppCompositionRoot {

    public final Application application;

    /**
     * The activity-level classes reach storage through this root, so they all share this one
     * instance.
     */
    public final ShopRepository storage;

    public AppCompositionRoot(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        Context applicationContext = this.application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        applicationContext.getSharedPreferences("au_ptit_panier", 0);
        this.storage = new ProviderImpl(this.application);
    }
}
