package app.client.core.base;

import app.core.ViewCompanion;

/**
 * The same companion object, under the name FormPresenter's callers give its type.
 */
public final class PresenterDefaults extends ViewCompanion {
}
