/*
 * Stores a message and its duration and, each time it is invoked with a Composer, renders
 * PrivacyScreens.SupportLink with them.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationMessageComposableLambda implements Function2 {
    public final long $messageDuration;
    public final String $message;

    public DurationMessageComposableLambda(final String $message, final long $messageDuration, final int n) {
        this.$message = $message;
        this.$messageDuration = $messageDuration;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags are always updateChangedFlags(1), whatever int the constructor received.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        final long $messageDuration = this.$messageDuration;
        final String $message = this.$message;
        // SupportLink takes the duration before the message, the reverse of this constructor's
        // parameter order.
        PrivacyScreens.SupportLink($messageDuration, $message, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
