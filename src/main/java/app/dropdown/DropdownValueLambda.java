/*
 * Binds a fixed string to a one-argument callback, giving a no-argument action that passes that
 * string to onValueChange each time it runs.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DropdownValueLambda implements Function0 {
    public final Function1 $onValueChange;
    public final String $value;

    public DropdownValueLambda(String value, Function1 onValueChange) {
        this.$onValueChange = onValueChange;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        this.$onValueChange.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
