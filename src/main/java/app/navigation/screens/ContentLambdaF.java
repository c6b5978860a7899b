package app.navigation.screens;

import androidx.compose.runtime.Composer;

import F0.U0_2;
import W2.j_2;
import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes AnyToAnyShippingScreen with the captured state and content. The stored changedFlags
 * has bit 0 set each time.
 */
public final class ContentLambdaF implements Function2 {
    public final c0_2 content;
    public final j_2 state;
    public final int changedFlags;

    public ContentLambdaF(int changedFlags, j_2 state, c0_2 content) {
        this.content = content;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changedBits) {
        Composer composer = (Composer) value;
        ((Integer) changedBits).intValue();
        // With changedFlags 0, the value passed to U0_2.a is 1.
        ShipScreens.AnyToAnyShippingScreen(U0_2.a(changedFlags | 1), state, content, composer);
        return Unit.INSTANCE;
    }
}
