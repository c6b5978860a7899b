/*
 * Redraws the FMD user content composable from a captured card state, card event, user state and
 * callback, drawing into the Composer it is invoked with. The Integer argument is only
 * type-checked, and the flags passed on come from the value stored at construction.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent;
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState;
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FmdCardContentLambda implements Function2 {
    public final HomepageFMDCardState cardState;
    public final HomepageFMDCardEvent cardEvent;
    public final ToMeFMDUserState userState;
    public final Function1 callback;
    /**
     * Flags recorded at construction; here they feed into the flags passed on, unlike most sibling
     * classes that start from a plain 1.
     */
    public final int changed;

    public FmdCardContentLambda(HomepageFMDCardState cardState, HomepageFMDCardEvent cardEvent, ToMeFMDUserState userState, Function1 callback, int changed) {
        this.cardState = cardState;
        this.cardEvent = cardEvent;
        this.userState = userState;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets the lowest bit and keeps the stored bits, for example stored 6 gives 7
        // before updateChangedFlags adjusts it.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomepageFmdScreen.FmdUserContent(this.cardState, this.cardEvent, this.userState, this.callback, composer, updated);
        return Unit.INSTANCE;
    }
}
