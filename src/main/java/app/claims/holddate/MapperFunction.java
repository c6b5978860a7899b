package app.claims.holddate;

import app.focus.FocusEvent;

import app.geometry.SizeValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 ignores a Boolean argument; any other kind turns a FocusEvent into SizeValues.
 */
public final class MapperFunction implements Function1 {

    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ((Boolean) arg).booleanValue();
                return Unit.INSTANCE;
            }
            default: {
                FocusEvent focusEvent = (FocusEvent) arg;
                // Unpacks the two floats stored in the high and low 32 bits
                return new SizeValues(Float.intBitsToFloat((int) (focusEvent.packedSize >> 32)), Float.intBitsToFloat((int) (focusEvent.packedSize & 0xFFFFFFFFL)));
            }
        }
    }

}
