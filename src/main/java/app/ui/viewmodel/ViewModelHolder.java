/*
 * Base class that keeps one ViewModel, set once at construction.
 */
package app.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public abstract class ViewModelHolder {

    public final ViewModel viewModel;

    public ViewModelHolder(@NonNull ViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
