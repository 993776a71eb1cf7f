package app.social.form;

import android.view.View;

import java.util.Iterator;

/**
 * Validates page 1's form and, only if that passes, moves every listener on to PART2.
 */
public final class SocialHelpClickListener implements View.OnClickListener {
    public final SocialPage1Builder page;
    public final c.a.d.e.b form;

    public SocialHelpClickListener(SocialPage1Builder socialPage1Builder, c.a.d.e.b form) {
        this.page = socialPage1Builder;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        // The listeners are notified only when validation passes.
        if (c.a.d.e.b.c(this.form, false, 1).a()) {
            Iterator iterator = this.page.initializer.presenter.listeners.iterator();
            while (iterator.hasNext()) {
                ((FormPresenter.PartListener) iterator.next()).onPartValidated(SocialPart.PART2);
            }
        }
    }
}
