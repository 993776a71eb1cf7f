/*
 * Forwards a view click to the action held by a ClickAction, and does nothing when that action is
 * null.
 */
package app.ui.holder;

import android.view.View;

import common.item.ClickAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDelegate implements View.OnClickListener {
    public final ClickAction callback;

    public ClickDelegate(ClickAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The action is read on each click rather than at construction.
        Function0<Unit> action = this.callback.action;
        if (action != null) {
            action.invoke();
        }
    }
}
