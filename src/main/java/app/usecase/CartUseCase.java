package app.usecase;

import app.booking.data.ShopRepository;

/**
 * Holds the repository for cart work; the class has no operations of its own.
 */
public final class CartUseCase {
    public final ShopRepository provider;

    public CartUseCase(ShopRepository provider) {
        this.provider = provider;
    }
}
