/*
 * Text watcher for an input field that calls DialogUtils.showError with null for the field on each
 * change. It then passes the new text as a String to the callback.
 */
package app.filter.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.FieldInputBinding;

import common.util.DialogUtils;

import kotlin.jvm.functions.Function1;

public final class FieldTextWatcher implements TextWatcher {
	public final FieldInputBinding binding;
	public final Function1 onTextChange;


	public FieldTextWatcher(FieldInputBinding fieldInputBinding, Function1 onTextChange) {
		this.binding = fieldInputBinding;
		this.onTextChange = onTextChange;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		DialogUtils.showError(this.binding, null);
		// The callback receives the whole current text, not just the changed range, and receives
		// null if the sequence is null.
		this.onTextChange.invoke(charSequence != null ? charSequence.toString() : null);
	}
}
