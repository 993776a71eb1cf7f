/*
 * Holds the ShopRepository given at construction in a public final field.
 */
package app.usecase;

import app.booking.data.ShopRepository;

public final class SocialFormUseCase {
    public final ShopRepository provider;

    public SocialFormUseCase(ShopRepository provider) {
        this.provider = provider;
    }
}
