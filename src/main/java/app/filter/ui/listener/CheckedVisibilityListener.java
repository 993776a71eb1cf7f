/*
 * Switch listener that calls DialogUtils.showError with null for its field on each toggle. It
 * shows the target view while the switch is checked and otherwise hides it with GONE, so it takes
 * no layout space.
 */
package app.filter.ui.listener;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.SwitchFieldBinding;

import common.util.DialogUtils;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	public final SwitchFieldBinding binding;
	public final View target;


	public CheckedVisibilityListener(SwitchFieldBinding switchFieldBinding, View view) {
		this.binding = switchFieldBinding;
		this.target = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		DialogUtils.showError(this.binding, null);
		this.target.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
}
