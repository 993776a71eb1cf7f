/*
 * Shows validation errors for a switch field. invoke turns the FormError list into text with the
 * presenter's formatErrors and displays it through DialogUtils.showError on the switch binding
 * stored at construction. The errors are therefore shown on that stored binding, not on the view
 * passed in at call time.
 */
package app.social.form;

import android.view.View;

import app.lib.forms.field.FormError;
import app.ui.binding.SwitchFieldBinding;

import common.util.DialogUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SwitchErrorsHandler extends Lambda<Unit> implements Function2<View, List<? extends FormError>, Unit> {
    public final FormPresenter presenter;
    public final SwitchFieldBinding binding;
    public final Function1 block;

    public SwitchErrorsHandler(FormPresenter formPresenter, SwitchFieldBinding switchFieldBinding, String fieldName, Function1 block) {
        super(2);
        this.presenter = formPresenter;
        this.binding = switchFieldBinding;
        this.block = block;
    }

    @Override
    public Unit invoke(View view, List<? extends FormError> list) {
        DialogUtils.showError(this.binding, FormPresenter.formatErrors(this.presenter, list));
        return Unit.INSTANCE;
    }
}
