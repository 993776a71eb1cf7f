package app.social.form;

import app.field.text.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules of the birth date and birth place of page 1 (one instance per field): each is required.
 */
public final class BirthFieldRules extends Lambda<Unit> implements Function1<TextField, Unit> {
    /**
     * The constructor is private, so these two are the only instances. Each field gets its own
     * object, even though both behave alike.
     */
    public static final BirthFieldRules BIRTH_DATE = new BirthFieldRules();
    public static final BirthFieldRules BIRTH_PLACE = new BirthFieldRules();

    private BirthFieldRules() {
        super(1);
    }

    @Override
    public Unit invoke(TextField field) {
        field.buildRules();
        return Unit.INSTANCE;
    }
}
