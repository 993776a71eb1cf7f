/*
 * Kotlin no-argument function that opens the screen's shop address in the Google Maps app through
 * a geo: search intent.
 */
package com.mirivia.auptitpanier.screens.shop_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.model.Shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenGoogleMapsAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShopScreenInfo screenInfo;
    public final Context context;

    public OpenGoogleMapsAction(ShopScreenInfo shopScreenInfo, Context context) {
        super(0);
        this.screenInfo = shopScreenInfo;
        this.context = context;
    }

    @Override
    public Unit invoke() {
        Shop shop = this.screenInfo.shop;

        try {
            // Joins street, optional number, postal code and city with '+'. For example, Rue
            // Haute, 12, 1000, Brussels gives geo:0,0?q=Rue Haute+12+1000+Brussels, and with no
            // number the "12+" is left out.
            Uri uri = Uri.parse("geo:0,0?q=" + shop.street + '+'
                    + (shop.number != null ? shop.number + "+" : "") + shop.postalCode + '+' + shop.city);

            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Pinning the Maps package means no other app is offered. Any exception, such as no
            // matching activity, is swallowed and Unit is still returned.
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception unused) {
        }

        return Unit.INSTANCE;
    }
}
