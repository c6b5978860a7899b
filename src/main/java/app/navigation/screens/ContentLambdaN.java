package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Forwards content and block to paymentCheckoutSummaryScreen. The changedFlags constructor
 * argument is not kept.
 */
public final class ContentLambdaN implements Function2 {
    public final c0_2 content;
    public final Function3 block;

    public ContentLambdaN(int changedFlags, c0_2 content, Function3 block) {
        this.content = content;
        this.block = block;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).getClass();
        // The flags come from the constant 1, not from a stored value.
        WelviNixScreensKt.paymentCheckoutSummaryScreen(U0_2.a(1), content, composer, block);
        return Unit.INSTANCE;
    }
}
