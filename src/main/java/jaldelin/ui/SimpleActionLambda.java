package jaldelin.ui;

import F0.U0_2;
import jalvirix.SelriRelScreen;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreen#BodyText} for kind 0
 * and {@link SelriRelScreen#InfoText} otherwise.
 */
public final class SimpleActionLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Zero selects the body text; any other value shows the alternate-location info text.
     */
    public final int kind;

    public SimpleActionLambda(int changedFlags, int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0: {
                // Each branch passes the fixed flags value 1.
                int u = U0_2.a(1);
                JaldeLinScreen.BodyText(composer, u);
                return Unit.INSTANCE;
            }
            default: {
                int u = U0_2.a(1);
                SelriRelScreen.InfoText(composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
