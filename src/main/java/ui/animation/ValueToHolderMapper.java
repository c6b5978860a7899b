/*
 * Wraps a FloatVector's value field in a new PreferenceLabel. An argument of another type throws
 * ClassCastException.
 */
package ui.animation;

import unit.PreferenceLabel;

import kotlin.jvm.functions.Function1;

public final class ValueToHolderMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return new PreferenceLabel(((FloatVector) obj).value);
    }
}
