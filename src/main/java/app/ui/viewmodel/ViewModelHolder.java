package app.ui.viewmodel;

import androidx.annotation.NonNull;

import v.p.x_2;

/**
 * Base for screens that keep one view model for their lifetime.
 */
public abstract class ViewModelHolder {

    public final x_2 viewModel;

    public ViewModelHolder(@NonNull x_2 viewModel) {
        this.viewModel = viewModel;
    }

}
