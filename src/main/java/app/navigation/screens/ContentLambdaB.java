package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds a content object and a block and forwards them to addressSearchScreen. The changedFlags
 * constructor argument is not stored.
 */
public final class ContentLambdaB implements Function2 {
    public final c0_2 content;
    public final Function3 block;

    public ContentLambdaB(int changedFlags, c0_2 content, Function3 block) {
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).getClass();
        // The flags argument is built from the constant 1, not from a captured value, because none
        // is kept.
        DestinationScreens.addressSearchScreen(U0_2.a(1), content, composer, block);
        return Unit.INSTANCE;
    }
}
