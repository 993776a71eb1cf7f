/*
 * Fills page 2 of the social form. It takes the page's field layout from the view binding, adds
 * three sections in order (civil state, number of children, institution), then wires the page
 * button. Every section binder receives the same fieldArray, so its fields are bound both to the
 * registry given at construction and to the page registry passed to invoke. The button listener
 * gets only the page registry.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.core.ViewCompanion;
import app.core.view.BaseView;
import app.databinding.ViewSocialFormBinding;
import app.validation.FieldRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocialFormPage2Binder extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
  public final SocialFormView.FormBindingsInitializer parent;
  public final FieldRegistry formData;

  public SocialFormPage2Binder(FormBindingsInitializer formBindingsInitializer, FieldRegistry form) {
    super(1);
    this.parent = formBindingsInitializer;
    this.formData = form;
  }

  @Override
  public Unit invoke(FieldRegistry pageForm) {
    BaseView screen = parent.presenter;
    ViewCompanion companion = SocialFormView.Companion;
    LinearLayout linearLayout = ((ViewSocialFormBinding) screen.binding).socialFormPage2.linearLayoutFields;
    // The shared registry comes first and the page registry second. The section binders pass this
    // array on to their bind calls.
    FieldRegistry[] fieldArray = {formData, pageForm};
    SocialFormView.addSectionWithDefaults(parent.presenter, linearLayout, null, null,
        new CivilStateFieldsBinder(this, fieldArray), 4);
    SocialFormView.addSectionWithDefaults(parent.presenter, linearLayout, null, null,
        new NumberOfChildrenFieldBinder(this, fieldArray), 4);
    SocialFormView.addSectionWithDefaults(parent.presenter, linearLayout, null, null,
        new InstitutionFieldsBinder(this, fieldArray), 4);
    ((ViewSocialFormBinding) parent.presenter.binding).socialFormPage2.button.setOnClickListener(
        new Page2NextClickListener(this, pageForm));
    return Unit.INSTANCE;
  }
}
