/*
 * Carries out one of three link actions with the given Context. Variant 0 opens target as a URL
 * through a VIEW intent carrying Custom Tabs extras. Variant 1 hands target to
 * DialogUtils.actionDial. Variant 2 starts a DIAL intent for target as a tel: URI.
 */
package common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkOpener extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    public final Object target;
    public final Object extra;
    public final Object context;

    public LinkOpener(int variant, Object target, Object extra, Object context) {
        super(0);
        this.variant = variant;
        this.target = target;
        this.extra = extra;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int variant = this.variant;
        if (variant == 0) {
            // Open the URL in a custom tab
            Intent intent = new Intent("android.intent.action.VIEW");
            // The Custom Tabs protocol needs the EXTRA_SESSION key to be present, even with a null
            // binder, for the browser to treat the VIEW intent as a custom tab.
            if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                Bundle bundle = new Bundle();
                bundle.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                intent.putExtras(bundle);
            }
            intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
            intent.putExtras(new Bundle());
            intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, 0);
            Context context = (Context) this.context;
            // target must be a String holding the URL. It is parsed as given, with no scheme
            // added.
            intent.setData(Uri.parse((String) this.target));
            // A null options Bundle starts the activity with default options. Unlike variant 2, a
            // missing handler is not caught here.
            context.startActivity(intent, null);
        } else if (variant == 1) {
            DialogUtils.actionDial((Context) this.context, (String) this.target);
        } else if (variant == 2) {
            Context dialContext = (Context) this.context;
            String number = (String) this.target;
            try {
                // For example, target "0123" gives the URI tel:0123. DIAL opens the dialer with
                // the number filled in but does not place the call.
                dialContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number)));
            } catch (Exception e) {
                // A launch failure is only printed, so invoke still returns Unit normally.
                e.printStackTrace();
            }
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
