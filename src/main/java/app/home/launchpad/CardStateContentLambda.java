/*
 * Redraws the homepage card composable from a captured card state and card event when Compose
 * calls it with a Composer and an Integer.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent;
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardStateContentLambda implements Function2 {
    public final HomepageFMDCardState cardState;
    public final HomepageFMDCardEvent cardEvent;

    public CardStateContentLambda(HomepageFMDCardState cardState, HomepageFMDCardEvent cardEvent, int changed) {
        this.cardState = cardState;
        this.cardEvent = cardEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked; the flags handed on are built from
        // updateChangedFlags(1), not from that argument.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        HomepageFmdScreen.HomepageFmdCard(this.cardState, this.cardEvent, composer, updated);
        return Unit.INSTANCE;
    }
}
