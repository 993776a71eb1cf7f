/*
 * RecyclerView holder for a title row whose binding root is itself the text view, and that view
 * can be restyled through applyStyle.
 */
package app.booking.list;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderTitleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
	public final ViewholderTitleBinding binding;


	public TitleViewHolder(ViewholderTitleBinding binding) {
		super(binding.rootView);
		Intrinsics.checkNotNullParameter(binding, "binding");
		this.binding = binding;
	}

	/**
	 * A null size or colour leaves that property unchanged, but the typeface is set on every call,
	 * null included. The size uses the TextView default unit, scaled pixels.
	 */
	public final void applyStyle(Float textSize, Integer textColor, Typeface typeface) {
		if (textSize != null) {
			Intrinsics.checkNotNullExpressionValue(this.binding.rootView, "binding.root");
			this.binding.rootView.setTextSize(textSize.floatValue());
		}
		if (textColor != null) {
			this.binding.rootView.setTextColor(textColor.intValue());
		}
		Intrinsics.checkNotNullExpressionValue(this.binding.rootView, "binding.root");
		this.binding.rootView.setTypeface(typeface);
	}
}
