package app.viewmodel;

import app.news.NewsScreenInfo;
import app.ui.ViewState;

import androidx.arch.core.util.Function;

import kotlin.Triple;

/** Builds the [NewsScreenInfo] from the combined cart, product and shop states. */
public final class ShopDetailMapper<I, O> implements Function<Triple, NewsScreenInfo> {
    @Override
    public final NewsScreenInfo apply(Triple input) {
        // The triple carries carts, product and shop in the order MainViewModel builds it.
        Triple triple = input;
        ViewState carts = (ViewState) triple.getFirst();
        ViewState product = (ViewState) triple.getSecond();
        ViewState shop = (ViewState) triple.getThird();
        // Any of the three states may be null when its source has not yet emitted.
        return new NewsScreenInfo(carts, product, shop);
    }
}
