/*
 * Builds page 4 of the social form once FormBindingsInitializer hands it to FieldRegistry.form.
 * Into the fourth section's field layout it adds the residence group through
 * ResidenceFieldsBinder, then a charges section with a legend through ChargesFieldBinder, and it
 * points the section's button at Page4NextClickListener. Both binders bind into an array holding
 * the registry from construction and the one this is invoked on. The button validates only the
 * latter.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.client.core.base.PresenterDefaults;
import app.ui.base.BindingHolder;
import app.ui.binding.FragmentSocialFormBinding;
import app.validation.FieldRegistry;

import com.mirivia.auptitpanier.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SocialPage4Builder extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
    public final FormBindingsInitializer parent;
    public final FieldRegistry registry;

    @Override
    public Unit invoke(FieldRegistry fieldRegistry) {
        Intrinsics.checkNotNullParameter(fieldRegistry, "$receiver");
        BindingHolder bindingHolder = this.parent.presenter;
        PresenterDefaults defaults = FormPresenter.defaults;
        // The presenter's binding must be a FragmentSocialFormBinding, or this cast throws
        // ClassCastException.
        LinearLayout linearLayout = ((FragmentSocialFormBinding) bindingHolder.binding).fourthSection.linearLayoutFields;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.socialFormPage4.linearLayoutFields");
        // The registry captured at construction comes first, then the receiver, so each page-4
        // field is bound into both.
        FieldRegistry[] fieldRegistryArr = {this.registry, fieldRegistry};
        FormPresenter formPresenter = this.parent.presenter;
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new ResidenceFieldsBinder(this, fieldRegistryArr), 4);
        FormPresenter formPresenter2 = this.parent.presenter;
        // The legend is resolved through the presenter's context, so it follows the device's
        // language resources.
        String legend = formPresenter2.getContext().getString(R.string.residence_charges_legend);
        formPresenter2.addSection(linearLayout, null, legend, new ChargesFieldBinder(this, fieldRegistryArr));
        ((FragmentSocialFormBinding) this.parent.presenter.binding).fourthSection.button.setOnClickListener(new Page4NextClickListener(this, fieldRegistry));
        return Unit.INSTANCE;
    }

    public SocialPage4Builder(FormBindingsInitializer formBindingsInitializer, FieldRegistry fieldRegistry) {
        super(1);
        this.parent = formBindingsInitializer;
        this.registry = fieldRegistry;
    }
}
