package app.booking.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StatusBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a status row, with no behaviour beyond keeping its binding.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
	public final StatusBinding binding;


	public HeaderViewHolder(StatusBinding statusBinding) {
		super(statusBinding.root);
		// The null check runs after super has already read the root, so a null binding fails there
		// first.
		Intrinsics.checkNotNullParameter(statusBinding, "binding");
		this.binding = statusBinding;
	}
}
