package app.claims.holddate;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 ignores a Boolean argument; any other kind turns an Offset into an AnimationVector2D.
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
                Offset focusEvent = (Offset) arg;
                // Unpacks the two floats stored in the high and low 32 bits
                return new AnimationVector2D(Float.intBitsToFloat((int) (focusEvent.getPackedValue() >> 32)), Float.intBitsToFloat((int) (focusEvent.getPackedValue() & 0xFFFFFFFFL)));
            }
        }
    }

}
