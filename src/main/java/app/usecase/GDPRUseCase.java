package app.usecase;

import app.booking.data.ShopRepository;

/**
 * Holds the repository for GDPR work; the class has no operations of its own.
 */
public final class GDPRUseCase {
    /**
     * This is stored as passed, and a null provider is not rejected here.
     */
    public final ShopRepository provider;

    public GDPRUseCase(ShopRepository provider) {
        this.provider = provider;
    }
}
