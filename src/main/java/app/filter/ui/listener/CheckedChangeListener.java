/*
 * Switch listener that calls DialogUtils.showError with null for its bound field on every toggle,
 * whichever state the switch moves to.
 */
package app.filter.ui.listener;

import android.widget.CompoundButton;

import app.ui.binding.SwitchFieldBinding;

import common.util.DialogUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final SwitchFieldBinding binding;


	public CheckedChangeListener(SwitchFieldBinding switchFieldBinding) {
		this.binding = switchFieldBinding;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		DialogUtils.showError(this.binding, null);
	}
}
