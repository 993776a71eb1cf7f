/*
 * Handles the page-3 next button. It validates the page form, and only if the result is valid does
 * it tell each PartListener registered on the presenter that PART4 is validated. When the form is
 * invalid, no listener is called here.
 */
package app.social.form;

import android.view.View;

import java.util.Iterator;
import app.validation.FieldRegistry;

public final class Page3NextClickListener implements View.OnClickListener {
    public final SocialPage3Builder page;
    public final FieldRegistry form;

    public Page3NextClickListener(SocialPage3Builder socialPage3Builder, FieldRegistry form) {
        this.page = socialPage3Builder;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        if (this.form.validate(false).isValid()) {
            Iterator iterator = this.page.initializer.presenter.listeners.iterator();
            while (iterator.hasNext()) {
                ((FormPresenter.PartListener) iterator.next()).onPartValidated(SocialPart.PART4);
            }
        }
    }
}
