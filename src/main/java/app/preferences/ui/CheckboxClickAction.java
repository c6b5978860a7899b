/*
 * Turns a checkbox click into a callback carrying the flipped state. invoke logs the state
 * captured at construction and passes its negation to $onCheckedChange. The variant selects one of
 * two branches that, as written, behave the same way.
 */
package app.preferences.ui;

import app.support.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxClickAction implements Function0 {
    public final int variant;
    public final boolean $state;
    public final Function1 $onCheckedChange;

    public CheckboxClickAction(boolean bl2, Function1 k2, int n10) {
        this.variant = n10;
        this.$state = bl2;
        this.$onCheckedChange = k2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                boolean state = this.$state;
                Logger2.debug("Checkbox state on click : " + state);
                // The negation comes from the captured $state, not from the live checkbox: a true
                // state sends false, and a false state sends true.
                Boolean toggled = !state;
                this.$onCheckedChange.invoke(toggled);
                return Unit.INSTANCE;
            }
            default: {
                boolean state = this.$state;
                Logger2.debug("Checkbox state on click : " + state);
                Boolean toggled = !state;
                this.$onCheckedChange.invoke(toggled);
                return Unit.INSTANCE;
            }
        }
    }
}
