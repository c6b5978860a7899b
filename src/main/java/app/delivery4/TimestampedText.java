package app.delivery4;

import F0.U0_2;

import W2.m;

import Y0.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays TrackingNumberCard with the captured long, text and model values. The constructor's
 * flags are dropped, and the constant 1 is passed.
 */
public final class TimestampedText implements Function2 {
    public final String $buttonText;
    public final long $modifier;
    public final m $onBackClick;
    public final c_2 $title;

    public TimestampedText(long modifier, c_2 title, m onBackClick, String buttonText, int flags) {
        this.$modifier = modifier;
        this.$title = title;
        this.$onBackClick = onBackClick;
        this.$buttonText = buttonText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        UpgradeScreenComponents.TrackingNumberCard(this.$modifier, this.$title, this.$onBackClick, this.$buttonText, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
