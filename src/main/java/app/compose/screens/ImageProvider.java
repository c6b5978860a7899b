package app.compose.screens;

import F0.M1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 yields Unit; any other kind returns a shared coil3 value.
 */
public final class ImageProvider implements Function0 {

    public final int kind;

    public ImageProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default: {
               // key is read but not used.
               M1_2 key = coil3.compose.l_2.a;
               return coil3.compose.b_2.a;
            }
        }
    }
}
