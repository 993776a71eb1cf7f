/*
 * Empty ViewModel subclass that declares no state or methods of its own.
 */
package app.profile.adapter;

import androidx.lifecycle.ViewModel;

public final class ProfileViewModel extends ViewModel {
}
