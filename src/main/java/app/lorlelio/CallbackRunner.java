/*
 * Forwards invoke to the stored language-tap callback, drops its result and always returns Unit.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final Function0 $onLanguageTap;

    public CallbackRunner(Function0 function0) {
        this.$onLanguageTap = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onLanguageTap.invoke();
        return Unit.INSTANCE;
    }
}
