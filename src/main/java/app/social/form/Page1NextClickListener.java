/*
 * Handles the page-1 next button. It validates the page form, and only if the result is valid does
 * it tell each PartListener registered on the presenter that PART2 is validated. When the form is
 * invalid, nothing is dispatched here.
 */
package app.social.form;

import android.view.View;

import java.util.Iterator;
import app.validation.FieldRegistry;

public final class Page1NextClickListener implements View.OnClickListener {
    public final SocialPage1Builder page;
    public final FieldRegistry form;

    public Page1NextClickListener(SocialPage1Builder socialPage1Builder, FieldRegistry form) {
        this.page = socialPage1Builder;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        if (this.form.validate(false).isValid()) {
            Iterator iterator = this.page.initializer.presenter.listeners.iterator();
            while (iterator.hasNext()) {
                ((FormPresenter.PartListener) iterator.next()).onPartValidated(SocialPart.PART2);
            }
        }
    }
}
