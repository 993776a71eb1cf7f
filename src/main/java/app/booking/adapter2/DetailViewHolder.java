package app.booking.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderExceptionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a counter row, with no behaviour beyond keeping its binding.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
	public final ViewholderExceptionBinding binding;


	public DetailViewHolder(ViewholderExceptionBinding counterBinding) {
		super(counterBinding.root);
		// The null check runs after super has already read the root, so a null binding fails there
		// first.
		Intrinsics.checkNotNullParameter(counterBinding, "binding");
		this.binding = counterBinding;
	}
}
