package app.social.form;

import z.q.c.j;

/**
 * Applies e, then attaches a new rule and sets its c_4 to 9. The value is set after the rule is
 * attached to the field.
 */
public final class SetChildrenNineAction extends z.q.c.k implements z.q.b.l<c.a.d.d.i.a, z.l> {
    public static final SetChildrenNineAction INSTANCE = new SetChildrenNineAction();

    @Override
    public Object f(Object obj) {
        c.a.d.d.i.a textField = (c.a.d.d.i.a) obj;
        j.e(textField, "$receiver");
        textField.e();
        c.a.d.c.d.a rule = new c.a.d.c.d.a();
        textField.a(rule);
        rule.c_4 = 9;
        return z.l.a;
    }

    public SetChildrenNineAction() {
        super(1);
    }
}
