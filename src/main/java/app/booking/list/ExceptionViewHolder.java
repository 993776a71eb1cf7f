package app.booking.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderExceptionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for an error row, with no behaviour beyond keeping its binding.
 */
public final class ExceptionViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Kept so onBindViewHolder can write the exception's user message into the root.
	 */
	public final ViewholderExceptionBinding binding;


	public ExceptionViewHolder(ViewholderExceptionBinding binding) {
		super(binding.root);
		// The null check runs after super has already read the root, so a null binding fails there
		// first.
		Intrinsics.checkNotNullParameter(binding, "binding");
		this.binding = binding;
	}
}
