package app.social.form;

import android.view.View;

import java.util.Iterator;

/**
 * Validates page 3's form and, only if that passes, moves every listener on to PART4.
 */
public final class OtherIncomesClickListener implements View.OnClickListener {
    public final SocialPage3Builder page;
    public final c.a.d.e.b form;

    public OtherIncomesClickListener(SocialPage3Builder socialPage3Builder, c.a.d.e.b form) {
        this.page = socialPage3Builder;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        // The listeners are notified only when validation passes.
        if (c.a.d.e.b.c(this.form, false, 1).a()) {
            Iterator iterator = this.page.initializer.presenter.listeners.iterator();
            while (iterator.hasNext()) {
                ((FormPresenter.PartListener) iterator.next()).onPartValidated(SocialPart.PART4);
            }
        }
    }
}
