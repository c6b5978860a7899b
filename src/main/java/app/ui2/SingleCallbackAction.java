/*
 * Runs the stored callback once on each invoke and returns Unit. Cases 0, 1 and the default all do
 * the same, so i does not change the behavior.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingleCallbackAction implements Function0 {

    public final int i;

    public final Function0 callback;


    public SingleCallbackAction(int i, Function0 callback) {
        this.i = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
