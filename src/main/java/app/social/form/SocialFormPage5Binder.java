/*
 * Fills page 5 with two expense sections built by ExpenseFieldsBinder, told apart by the index 0
 * or 1. The first uses addSection with a legend from resources, and the second uses
 * addSectionWithDefaults. Fields are bound to the shared and page registries through fieldArray.
 * The button gets SocialFormValidateClickListener, which checks the page registry, then the shared
 * one, before submitting.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.core.ViewCompanion;
import app.core.view.BaseView;
import app.databinding.ViewSocialFormBinding;
import app.validation.FieldRegistry;

import com.mirivia.auptitpanier.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocialFormPage5Binder extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
  public final SocialFormView.FormBindingsInitializer parent;
  public final FieldRegistry formData;

  public SocialFormPage5Binder(FormBindingsInitializer formBindingsInitializer, FieldRegistry form) {
    super(1);
    this.parent = formBindingsInitializer;
    this.formData = form;
  }

  @Override
  public Unit invoke(FieldRegistry pageForm) {
    BaseView screen = parent.presenter;
    ViewCompanion companion = SocialFormView.Companion;
    LinearLayout linearLayout = ((ViewSocialFormBinding) screen.binding).socialFormPage5.linearLayoutFields;
    // The same two-registry array is passed to both expense sections.
    FieldRegistry[] fieldArray = {formData, pageForm};
    SocialFormView formView = parent.presenter;
    // Only this first section gets a title, resolved from the view's context when the page is
    // built.
    formView.addSection(linearLayout, null, formView.getContext().getString(R.string.month_expenses_legend),
        new ExpenseFieldsBinder(0, this, fieldArray));
    SocialFormView.addSectionWithDefaults(parent.presenter, linearLayout, null, null,
        new ExpenseFieldsBinder(1, this, fieldArray), 4);
    ((ViewSocialFormBinding) parent.presenter.binding).socialFormPage5.button.setOnClickListener(
        new SocialFormValidateClickListener(this, pageForm));
    return Unit.INSTANCE;
  }
}
