package com.mirivia.auptitpanier.screens.shop_detail;

import app.model.Booking;
import app.model.Shop;
import app.model.UserBookings;
import app.ui.ViewState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combined shop and booking state for the screen; shop and bookings are derived in the
 * constructor.
 */
public final class ShopScreenInfo {
    public final List<Booking> bookings;
    public final ViewState<UserBookings> bookingsViewState;
    public final String shopId;
    public final ViewState<Shop> shopDetailViewState;
    public final Shop shop;

    /**
     * Equality and hashing use only the id and the two states, because shop and bookings are
     * derived from them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShopScreenInfo) {
                ShopScreenInfo shopScreenInfo = (ShopScreenInfo) obj;
                if (Intrinsics.areEqual(this.shopId, shopScreenInfo.shopId) &&
                        Intrinsics.areEqual(this.shopDetailViewState, shopScreenInfo.shopDetailViewState) &&
                        Intrinsics.areEqual(this.bookingsViewState, shopScreenInfo.bookingsViewState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.shopId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ViewState<Shop> viewState = this.shopDetailViewState;
        int hashCode2 = (hashCode + (viewState != null ? viewState.hashCode() : 0)) * 31;
        ViewState<UserBookings> viewState2 = this.bookingsViewState;
        if (viewState2 != null) {
            i = viewState2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ShopScreenInfo(shopId=");
        builder.append(this.shopId);
        builder.append(", shopDetailViewState=");
        builder.append(this.shopDetailViewState);
        builder.append(", bookingsViewState=");
        builder.append(this.bookingsViewState);
        builder.append(")");
        return builder.toString();
    }

    public ShopScreenInfo(String str, ViewState<Shop> viewState, ViewState<UserBookings> viewState2) {

        Iterable<Booking> iterable;
        Object t;
        this.shopId = str;
        this.shopDetailViewState = viewState;
        this.bookingsViewState = viewState2;
        // Loading may still carry a previous value, so stale data is shown while a refresh runs;
        // Error yields a null shop.
        if (viewState instanceof ViewState.Fetched) {
            t = ((ViewState.Fetched) viewState).value;
        } else if (!(viewState instanceof ViewState.Loading)) {
            boolean z = viewState instanceof ViewState.Error;
            t = null;
        } else {
            t = ((ViewState.Loading) viewState).value;
        }
        this.shop = (Shop) t;
        if (!(viewState2 instanceof ViewState.Fetched)) {
            if (viewState2 instanceof ViewState.Loading) {
                Object t2 = ((ViewState.Loading) viewState2).value;
                if (t2 != null) {
                    UserBookings userBookings = (UserBookings) t2;
                    iterable = userBookings.getUpcomingConfirmedBookings();
                } else {
                    iterable = null;
                }
            } else {
                boolean z2 = viewState2 instanceof ViewState.Error;
                iterable = null;
            }
        } else {
            UserBookings userBookings2 = (UserBookings) ((ViewState.Fetched) viewState2).value;
            iterable = userBookings2.getUpcomingConfirmedBookings();
        }
        // bookings is null when no bookings are available and empty when none match this shop, so
        // callers can tell the two cases apart.
        ArrayList<Booking> arrayList = null;
        if (iterable != null) {
            ArrayList<Booking> arrayList2 = new ArrayList<>();
            for (Booking booking : iterable) {
                // Only the user's upcoming confirmed bookings at this shop are kept.
                if (Intrinsics.areEqual(booking.shopId, this.shopId)) {
                    arrayList2.add(booking);
                }
            }
            arrayList = arrayList2;
        }
        this.bookings = arrayList;
    }
}
