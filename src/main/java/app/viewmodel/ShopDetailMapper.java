package app.viewmodel;

import app.news.NewsScreenInfo;
import app.ui.ViewState;

import z.h;

/** Builds the [NewsScreenInfo] from the combined cart, product and shop states. */
public final class ShopDetailMapper<I, O> implements v.c.a.c.a {
    @Override
    public final Object a(Object input) {
        // The triple carries carts, product and shop in the order MainViewModel builds it.
        h triple = (h) input;
        ViewState carts = (ViewState) triple.g;
        ViewState product = (ViewState) triple.h;
        ViewState shop = (ViewState) triple.i;
        // Any of the three states may be null when its source has not yet emitted.
        return new NewsScreenInfo(carts, product, shop);
    }
}
