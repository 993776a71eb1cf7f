package app.booking.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderLoadingInfoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a loading row, with no behaviour beyond keeping its binding.
 */
public final class LoadingInfoViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Kept so onBindViewHolder can set the loading title. The progress bar is not touched there.
	 */
	public final ViewholderLoadingInfoBinding binding;


	public LoadingInfoViewHolder(ViewholderLoadingInfoBinding binding) {
		super(binding.root);
		// The null check runs after super has already read the root, so a null binding fails there
		// first.
		Intrinsics.checkNotNullParameter(binding, "binding");
		this.binding = binding;
	}
}
