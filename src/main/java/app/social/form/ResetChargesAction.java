package app.social.form;

import z.q.c.j;

/**
 * Applies e to the text field and adds nothing more.
 */
public final class ResetChargesAction extends z.q.c.k implements z.q.b.l<c.a.d.d.i.a, z.l> {
    public static final ResetChargesAction INSTANCE = new ResetChargesAction();

    @Override
    public Object f(Object obj) {
        c.a.d.d.i.a textField = (c.a.d.d.i.a) obj;
        j.e(textField, "$receiver");
        textField.e();
        return z.l.a;
    }

    public ResetChargesAction() {
        super(1);
    }
}
