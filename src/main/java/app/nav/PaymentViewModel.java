package app.nav;

import java.util.Collection;
import java.util.Vector;

public final class PaymentViewModel {

    public static final String threadLocalKey;
    public static final ThreadLocal actionStack;

    static {
        boolean r = TraceConfig.debugEnabled;
        threadLocalKey = "dtxActionThreadLocal";
        // Each thread gets its own empty Vector on first access.
        actionStack = new ThreadLocal() {

            @Override
            public final Object initialValue() {
                return new Vector();
            }
        };
    }

    /**
     * Removes only finished actions. Entries are read from a snapshot, so a removal does not shift
     * the entries still to be examined in that pass.
     */
    public static final synchronized void clearThreadActions() {
        Vector copy = new Vector((Collection) PaymentViewModel.actionStack.get());

        for (int i = 0; i < copy.size(); i++) {
            Event action;
            try {
                action = (TraceFactory) copy.get(i);
            } catch (ArrayIndexOutOfBoundsException e) {
                break;
            }

            if (action != null && action.finished) {
                ((Vector) PaymentViewModel.actionStack.get()).remove(action);
            }
        }

        copy.clear();
    }
}
