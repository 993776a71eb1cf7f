/*
 * Fills page 3 of the social form with income sections and wires its next button.
 * IncomeFieldsBinder sections with indexes 0 to 2 go through addSectionWithDefaults. The fourth,
 * index 3, goes through addSection with the other_incomes string as its title. The button gets a
 * Page3NextClickListener that validates only the page registry passed to invoke.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.social.client.databinding.SocialFormBinding;
import app.validation.FieldRegistry;

import com.mirivia.auptitpanier.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocialPage3Builder extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
    public final FormPresenter.FormBindingsInitializer initializer;
    public final FieldRegistry form;

    public SocialPage3Builder(FormBindingsInitializer formBindingsInitializer, FieldRegistry form) {
        super(1);
        this.initializer = formBindingsInitializer;
        this.form = form;
    }

    @Override
    public Unit invoke(FieldRegistry pageForm) {
        FormPresenter formPresenter = this.initializer.presenter;
        LinearLayout linearLayout = ((SocialFormBinding) formPresenter.binding).page3.linearLayoutFields;
        // Index 0 is the registry given at construction and index 1 the page registry; each
        // IncomeFieldsBinder receives both along with its own index.
        FieldRegistry[] forms = {this.form, pageForm};
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new IncomeFieldsBinder(0, this, forms), 4);
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new IncomeFieldsBinder(1, this, forms), 4);
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new IncomeFieldsBinder(2, this, forms), 4);
        FormPresenter formPresenter2 = this.initializer.presenter;
        formPresenter2.addSection(linearLayout, formPresenter2.getContext().getString(R.string.other_incomes), null, new IncomeFieldsBinder(3, this, forms));
        ((SocialFormBinding) this.initializer.presenter.binding).page3.button.setOnClickListener(new Page3NextClickListener(this, pageForm));
        return Unit.INSTANCE;
    }
}
