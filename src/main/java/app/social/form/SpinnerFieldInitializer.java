package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.spinner.SpinnerField;

/**
 * Callback that prepares a spinner field: it calls buildRules() on the field first, then hands it to
 * SocialFormView.configureSpinner on the owning view.
 */
public final class SpinnerFieldInitializer extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
  public final NationalityFieldsBuilder parent;

  public SpinnerFieldInitializer(NationalityFieldsBuilder nationalityFieldsBuilder) {
    super(1);
    this.parent = nationalityFieldsBuilder;
  }

  @Override
  public Unit invoke(SpinnerField field) {
    field.buildRules();
    SocialFormView.configureSpinner(parent.page.initializer.presenter, field);
    return Unit.INSTANCE;
  }
}
