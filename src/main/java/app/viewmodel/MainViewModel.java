package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.booking.adapter.BookingRequiredInfo;
import app.news.NewsScreenInfo;
import app.tabs.TabsView.Tab;
import app.viewmodel.state.BookProcessFeature;
import app.viewmodel.state.CartStateHolder;
import app.viewmodel.state.ErrorStateHolder;
import app.viewmodel.state.OrderStateHolder;
import app.viewmodel.state.ProductStateHolder;
import app.viewmodel.state.ReviewStateHolder;
import app.viewmodel.state.ShopStateHolder;
import app.viewmodel.state.UserAuthenticatedFeature;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Triple;

/** Represent the Main "App"-like [ViewModel] subclass. */
public final class MainViewModel extends ViewModel {

    /**
     * All holders receive this view model and are created in field order before the constructor
     * body runs, so they exist when the combined sources are wired.
     */
    public final UserAuthenticatedFeature profileHolder = new UserAuthenticatedFeature(this);

    public final ShopStateHolder shopHolder = new ShopStateHolder(this);

    public final ProductStateHolder productHolder = new ProductStateHolder(this);

    public final BookProcessFeature bookProcessFeature = new BookProcessFeature(this);

    public final ReviewStateHolder reviewHolder = new ReviewStateHolder(this);

    public final ErrorStateHolder errorHolder = new ErrorStateHolder(this);

    public final OrderStateHolder orderHolder = new OrderStateHolder(this);

    public final CartStateHolder cartHolder = new CartStateHolder(this);

    /** Stream of [Tab] messages. */
    public final MutableLiveData<Tab> messages = new MutableLiveData<>();

    /** Combined cart, product and shop state. */
    public final LiveData<NewsScreenInfo> newsInfo;

    /** Combined shop, favorite, product and order state. */
    public final LiveData<BookingRequiredInfo> bookingRequiredInfo;

    /**
     * Builds two combined streams, each seeded with the current values of its inputs and then
     * updated whenever any input emits.
     */
    public MainViewModel() {
        LiveData carts = cartHolder.carts;
        LiveData product = productHolder.product;
        LiveData shop = shopHolder.shop;
        MediatorLiveData<Triple> detailSource = new MediatorLiveData<>();
        // Seeding with the current values means the combined stream has a value before any input
        // changes; inputs with no value contribute null.
        detailSource.setValue(new Triple<>(carts.getValue(), product.getValue(), shop.getValue()));
        // Each input replaces its own slot and keeps the other two.
        detailSource.addSource(carts, value -> detailSource.setValue(new Triple<>(value, detailSource.getValue().getSecond(), detailSource.getValue().getThird())));
        detailSource.addSource(product, value -> detailSource.setValue(new Triple<>(detailSource.getValue().getFirst(), value, detailSource.getValue().getThird())));
        detailSource.addSource(shop, value -> detailSource.setValue(new Triple<>(detailSource.getValue().getFirst(), detailSource.getValue().getSecond(), value)));
        // The mapper turns each combined triple into the detail screen state.
        newsInfo = Transformations.map(detailSource, new ShopDetailMapper<>());

        // The shop and product streams feed both combined sources, so one change updates both
        // screen states.
        LiveData listShop = shopHolder.shop;
        LiveData pullState = bookProcessFeature.pullStateLiveData;
        LiveData listProduct = productHolder.product;
        LiveData orders = orderHolder.orders;
        MediatorLiveData<Tuple4> listSource = new MediatorLiveData<>();
        // The four slots are ordered shop, pull state, product, orders; ShopListMapper reads them
        // in that order.
        listSource.setValue(new Tuple4<>(listShop.getValue(), pullState.getValue(), listProduct.getValue(), orders.getValue()));
        listSource.addSource(listShop, value -> listSource.setValue(new Tuple4<>(value, listSource.getValue().second, listSource.getValue().third, listSource.getValue().fourth)));
        listSource.addSource(pullState, value -> listSource.setValue(new Tuple4<>(listSource.getValue().first, value, listSource.getValue().third, listSource.getValue().fourth)));
        listSource.addSource(listProduct, value -> listSource.setValue(new Tuple4<>(listSource.getValue().first, listSource.getValue().second, value, listSource.getValue().fourth)));
        listSource.addSource(orders, value -> listSource.setValue(new Tuple4<>(listSource.getValue().first, listSource.getValue().second, listSource.getValue().third, value)));
        // The mapper yields null until all four inputs are present and fetched.
        bookingRequiredInfo = Transformations.map(listSource, new ShopListMapper<>());
    }

    /** Clears the held states and removes the registered listeners. */
    @Override
    public void onCleared() {
        // Values are set to null before and after removing listener registrations, so observers
        // see an empty state once the view model is cleared.
        profileHolder.liveData.setValue(null);
        shopHolder.shop.setValue(null);
        ListenerRegistration shopSubscription = shopHolder.subscription;
        // A holder that never registered a listener has a null subscription and is skipped.
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        // Clearing the reference stops a second clear from removing the same registration twice.
        shopHolder.subscription = null;
        productHolder.product.setValue(null);
        ListenerRegistration productSubscription = productHolder.subscription;
        if (productSubscription != null) {
            productSubscription.remove();
        }
        productHolder.subscription = null;
        bookProcessFeature.pullStateLiveData.setValue(null);
        ListenerRegistration orderSubscription = orderHolder.subscription;
        if (orderSubscription != null) {
            orderSubscription.remove();
        }
        orderHolder.subscription = null;
        orderHolder.orders.setValue(null);
        cartHolder.carts.setValue(null);
        ListenerRegistration cartSubscription = cartHolder.subscription;
        if (cartSubscription != null) {
            cartSubscription.remove();
        }
        cartHolder.subscription = null;
    }
}
