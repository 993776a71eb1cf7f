package app.social.form;

import android.widget.LinearLayout;

import app.validation.FieldRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The institution section's builder (InstitutionFieldsBinder) under the name its rules hold it by.
 */
public abstract class SocialFormInstitutionBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
  public final SocialFormPage2Binder parent;
  public final FieldRegistry[] fieldArray;

  public SocialFormInstitutionBinder(SocialFormPage2Binder socialFormPage2Binder, FieldRegistry[] fieldArr) {
    super(1);
    this.parent = socialFormPage2Binder;
    this.fieldArray = fieldArr;
  }
}
