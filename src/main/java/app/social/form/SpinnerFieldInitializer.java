package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that prepares a spinner field: it calls e() on the field first, then hands it to
 * SocialFormView.initSpinner on the owning view.
 */
public final class SpinnerFieldInitializer extends Lambda implements Function1<c.a.d.d.j.a, Unit> {
  public final NationalityFieldsBuilder parent;

  public SpinnerFieldInitializer(NationalityFieldsBuilder nationalityFieldsBuilder) {
    super(1);
    this.parent = nationalityFieldsBuilder;
  }

  @Override
  public Unit invoke(c.a.d.d.j.a field) {
    field.e();
    SocialFormView.initSpinner(parent.parent.parent.this$0, field);
    return Unit.INSTANCE;
  }
}
