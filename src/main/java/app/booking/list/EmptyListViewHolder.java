/*
 * RecyclerView holder with no behaviour beyond keeping its binding, whose root view is passed up
 * as the holder's item view.
 */
package app.booking.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderEmptyListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyListViewHolder extends RecyclerView.ViewHolder {
	public final ViewholderEmptyListBinding binding;


	public EmptyListViewHolder(ViewholderEmptyListBinding binding) {
		super(binding.root);
		Intrinsics.checkNotNullParameter(binding, "binding");
		this.binding = binding;
	}
}
