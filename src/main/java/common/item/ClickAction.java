package common.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The action a ClickDelegate runs on a click (built by setClickDelegate). */
public final class ClickAction {
    /**
     * The function to run; it is stored as given, with no copy or check.
     */
    public final Function0<Unit> action;

    public ClickAction(Function0<Unit> action) {
        this.action = action;
    }
}
