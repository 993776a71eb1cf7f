package app.social.form;

import android.view.View;

import app.core.ViewCompanion;
import app.core.view.BaseView;

import java.util.Iterator;
import java.util.Objects;

/**
 * Submit button of page 2: it moves to part 3 only when validating the form gives a() true, and
 * does nothing visible otherwise.
 */
public final class SocialFormSubmitClickListener implements View.OnClickListener {
  public final SocialFormPage2Binder parent;
  public final c.a.d.e.b formData;

  public SocialFormSubmitClickListener(SocialFormPage2Binder socialFormPage2Binder, c.a.d.e.b form) {
    this.parent = socialFormPage2Binder;
    this.formData = form;
  }

  @Override
  public final void onClick(View view) {
    // Only the form passed in at construction is validated here, not the whole fieldArray.
    if (!c.a.d.e.b.c(formData, false, 1).a()) {
      SocialFormView outer = parent.parent.this$0;
      ViewCompanion companion = SocialFormView.Companion;
      Objects.requireNonNull(outer);
    } else {
      BaseView outer2 = parent.parent.this$0;
      ViewCompanion companion = SocialFormView.Companion;
      // Every registered listener is notified, in list order.
      Iterator it = outer2.listeners.iterator();
      while (it.hasNext()) ((SocialFormView.Listener) it.next()).onPartRequested(FormPart.PART3);
    }
  }
}
