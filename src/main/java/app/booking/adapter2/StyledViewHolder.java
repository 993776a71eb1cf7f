package app.booking.adapter2;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewholderTitleBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder whose root is itself a text view, so styling applies straight to the root.
 */
public final class StyledViewHolder extends RecyclerView.ViewHolder {
	public final ViewholderTitleBinding binding;


	public StyledViewHolder(ViewholderTitleBinding titleBinding) {
		super(titleBinding.rootView);
		Intrinsics.checkNotNullParameter(titleBinding, "binding");
		this.binding = titleBinding;
	}

	/**
	 * A null size or colour leaves the current value in place, but the typeface is always set, so
	 * null passes through to setTypeface.
	 */
	public final void applyStyle(Float textSize, Integer textColor, Typeface typeface) {
		if (textSize != null) {
			textSize.floatValue();
			Intrinsics.checkNotNullExpressionValue(this.binding.rootView, "binding.root");
			this.binding.rootView.setTextSize(textSize.floatValue());
		}
		if (textColor != null) {
			textColor.intValue();
			this.binding.rootView.setTextColor(textColor.intValue());
		}
		Intrinsics.checkNotNullExpressionValue(this.binding.rootView, "binding.root");
		this.binding.rootView.setTypeface(typeface);
	}
}
