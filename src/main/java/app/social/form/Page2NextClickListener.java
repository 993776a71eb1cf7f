/*
 * Handles the page 2 button and is installed by SocialFormPage2Binder with that page's own
 * registry. Only that registry is validated, and on success every listener of the presenter is
 * asked for PART3.
 */
package app.social.form;

import android.view.View;

import app.core.ViewCompanion;
import app.core.view.BaseView;
import app.validation.FieldRegistry;

import java.util.Iterator;
import java.util.Objects;

/**
 * Submit button of page 2: it moves to part 3 only when the form validates, and
 * does nothing visible otherwise.
 */
public final class Page2NextClickListener implements View.OnClickListener {
  public final SocialFormPage2Binder parent;
  public final FieldRegistry formData;

  public Page2NextClickListener(SocialFormPage2Binder socialFormPage2Binder, FieldRegistry form) {
    this.parent = socialFormPage2Binder;
    this.formData = form;
  }

  @Override
  public final void onClick(View view) {
    // Only this page's registry is checked here, not the shared one.
    if (!formData.validate(false).isValid()) {
      SocialFormView screen = parent.parent.presenter;
      ViewCompanion companion = SocialFormView.Companion;
      // This is only a null check on the presenter, and it throws when the presenter is null.
      Objects.requireNonNull(screen);
    } else {
      BaseView screen = parent.parent.presenter;
      ViewCompanion companion = SocialFormView.Companion;
      // Each registered listener receives onPartRequested(PART3) in iteration order. With no
      // listeners the click has no effect.
      Iterator it = screen.listeners.iterator();
      while (it.hasNext()) ((SocialFormView.Listener) it.next()).onPartRequested(SocialPart.PART3);
    }
  }
}
