/*
 * Combines a shop id with the loading states of the shop and of the user's bookings into one
 * screen snapshot. The constructor derives two fields once: the shop, whenever a state carries
 * one, and the user's upcoming confirmed bookings at this shop. equals, hashCode and toString use
 * only the three inputs, and the derived fields depend on nothing else.
 */
package com.mirivia.auptitpanier.screens.shop_detail;

import app.model.Booking;
import app.model.Shop;
import app.model.UserBookings;
import app.ui.ViewState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShopScreenInfo {
    /**
     * Null when no bookings data is available, as opposed to an empty list when data exists but
     * none of it matches this shop.
     */
    public final List<Booking> bookings;
    public final ViewState<UserBookings> bookingsViewState;
    public final String shopId;
    public final ViewState<Shop> shopDetailViewState;
    /**
     * The shop from a Fetched or Loading state, or null for any other state.
     */
    public final Shop shop;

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
        String shopId = this.shopId;
        int bookingsHash = 0;
        // Combines the hashes with a multiplier of 31, counting null as 0: (h(shopId) * 31 +
        // h(shopDetailViewState)) * 31 + h(bookingsViewState).
        int hashCode = (shopId != null ? shopId.hashCode() : 0) * 31;
        ViewState<Shop> viewState = this.shopDetailViewState;
        int hashCode2 = (hashCode + (viewState != null ? viewState.hashCode() : 0)) * 31;
        ViewState<UserBookings> viewState2 = this.bookingsViewState;
        if (viewState2 != null) {
            bookingsHash = viewState2.hashCode();
        }
        return hashCode2 + bookingsHash;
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

    public ShopScreenInfo(String id, ViewState<Shop> shopState, ViewState<UserBookings> bookingsState) {

        Iterable<Booking> iterable;
        Object shopValue;
        this.shopId = id;
        this.shopDetailViewState = shopState;
        this.bookingsViewState = bookingsState;
        // A Loading state's value is used too, so the shop is available while loading whenever
        // that state holds one.
        if (shopState instanceof ViewState.Fetched) {
            shopValue = ((ViewState.Fetched) shopState).value;
        } else if (!(shopState instanceof ViewState.Loading)) {
            shopValue = null;
        } else {
            shopValue = ((ViewState.Loading) shopState).value;
        }
        this.shop = (Shop) shopValue;
        // Bookings follow the same rule. Fetched yields its upcoming confirmed bookings, Loading
        // does so only when its value is non-null, and any other state gives null.
        if (!(bookingsState instanceof ViewState.Fetched)) {
            if (bookingsState instanceof ViewState.Loading) {
                Object bookingsValue = ((ViewState.Loading) bookingsState).value;
                if (bookingsValue != null) {
                    UserBookings userBookings = (UserBookings) bookingsValue;
                    iterable = userBookings.getUpcomingConfirmedBookings();
                } else {
                    iterable = null;
                }
            } else {
                iterable = null;
            }
        } else {
            UserBookings userBookings2 = (UserBookings) ((ViewState.Fetched) bookingsState).value;
            iterable = userBookings2.getUpcomingConfirmedBookings();
        }
        ArrayList<Booking> shopBookings = null;
        if (iterable != null) {
            ArrayList<Booking> matchingBookings = new ArrayList<>();
            // Keeps bookings whose shopId equals this screen's id, where two nulls also count as
            // equal. For example, three upcoming bookings with two at this shop leave a list of
            // those two in their original order.
            for (Booking booking : iterable) {
                if (Intrinsics.areEqual(booking.shopId, this.shopId)) {
                    matchingBookings.add(booking);
                }
            }
            shopBookings = matchingBookings;
        }
        this.bookings = shopBookings;
    }
}
