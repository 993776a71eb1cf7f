package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.booking.adapter.BookingRequiredInfo;
import app.news.NewsScreenInfo;
import app.tabs.Tab;
import app.viewmodel.state.BookProcessFeature;
import app.viewmodel.state.CartStateHolder;
import app.viewmodel.state.ErrorStateHolder;
import app.viewmodel.state.OrderStateHolder;
import app.viewmodel.state.ProductStateHolder;
import app.viewmodel.state.ReviewStateHolder;
import app.viewmodel.state.ShopStateHolder;
import app.viewmodel.state.UserAuthenticatedFeature;
import c.h.c.x.r;
import c.k.a.e;
import c.k.a.i;

import v.p.o;
import v.p.q;
import v.p.x_2;

/** Represent the Main "App"-like [ViewModel] subclass. */
public final class MainViewModel extends x_2 {

    /**
     * All holders receive this view model and are created in field order before the constructor
     * body runs, so they exist when the combined sources are wired.
     */
    public final UserAuthenticatedFeature profileHolder = new UserAuthenticatedFeature(this);

    public final ShopStateHolder shopHolder = new ShopStateHolder(this);

    public final ProductStateHolder productHolder = new ProductStateHolder(this);

    public final BookProcessFeature favoriteHolder = new BookProcessFeature(this);

    public final ReviewStateHolder reviewHolder = new ReviewStateHolder(this);

    public final ErrorStateHolder errorHolder = new ErrorStateHolder(this);

    public final OrderStateHolder orderHolder = new OrderStateHolder(this);

    public final CartStateHolder cartHolder = new CartStateHolder(this);

    /** Stream of [Tab] messages. */
    public final q<Tab> messages = new q<>();

    /** Combined cart, product and shop state. */
    public final LiveData<NewsScreenInfo> detailState;

    /** Combined shop, favorite, product and order state. */
    public final LiveData<BookingRequiredInfo> listState;

    /**
     * Builds two combined streams, each seeded with the current values of its inputs and then
     * updated whenever any input emits.
     */
    public MainViewModel() {
        LiveData carts = cartHolder.carts;
        LiveData product = productHolder.product;
        LiveData shop = shopHolder.shop;
        o detailSource = new o<>();
        // Seeding with the current values means the combined stream has a value before any input
        // changes; inputs with no value contribute null.
        detailSource.j(new z.h<>(carts.d(), product.d(), shop.d()));
        detailSource.l(carts, new c.k.a.c_2<>(detailSource));
        detailSource.l(product, new c.k.a.d<>(detailSource));
        detailSource.l(shop, new e<>(detailSource));
        // The mapper turns each combined triple into the detail screen state.
        detailState = v.i.b.e.I(detailSource, new ShopDetailMapper<>());

        // The shop and product streams feed both combined sources, so one change updates both
        // screen states.
        LiveData listShop = shopHolder.shop;
        LiveData pullState = favoriteHolder.pullStateLiveData;
        LiveData listProduct = productHolder.product;
        LiveData orders = orderHolder.orders;
        o listSource = new o<>();
        // The four slots are ordered shop, pull state, product, orders; ShopListMapper reads them
        // in that order.
        listSource.j(new c.k.b.a<>(listShop.d(), pullState.d(), listProduct.d(), orders.d()));
        listSource.l(listShop, new c.k.a.f<>(listSource));
        listSource.l(pullState, new c.k.a.g<>(listSource));
        listSource.l(listProduct, new c.k.a.h<>(listSource));
        listSource.l(orders, new i<>(listSource));
        // The mapper yields null until all four inputs are present and fetched.
        listState = v.i.b.e.I(listSource, new ShopListMapper<>());
    }

    /** Clears the held states and removes the registered listeners. */
    @Override
    public void b() {
        // Values are set to null before and after removing listener registrations, so observers
        // see an empty state once the view model is cleared.
        profileHolder.state.j(null);
        shopHolder.shop.j(null);
        r shopSubscription = shopHolder.subscription;
        // A holder that never registered a listener has a null subscription and is skipped.
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        // Clearing the reference stops a second clear from removing the same registration twice.
        shopHolder.subscription = null;
        productHolder.product.j(null);
        r productSubscription = productHolder.subscription;
        if (productSubscription != null) {
            productSubscription.remove();
        }
        productHolder.subscription = null;
        favoriteHolder.pullStateLiveData.j(null);
        r orderSubscription = orderHolder.subscription;
        if (orderSubscription != null) {
            orderSubscription.remove();
        }
        orderHolder.subscription = null;
        orderHolder.orders.j(null);
        cartHolder.carts.j(null);
        r cartSubscription = cartHolder.subscription;
        if (cartSubscription != null) {
            cartSubscription.remove();
        }
        cartHolder.subscription = null;
    }
}
