package app.ui.holder;

import android.view.View;

import common.item.callback;

import z.l;

public final class ClickDelegate implements View.OnClickListener {
    public final callback callback;

    public ClickDelegate(callback callback) {
        this.callback = callback;
    }

    /**
     * Runs the callback's action when one is set; a null action makes the click do nothing, and
     * any result is discarded.
     */
    @Override
    public final void onClick(View view) {
        z.q.b.a<l> function0 = this.callback.action;
        if (function0 != null) {
            l invoke = (l) function0.a();
        }
    }
}
