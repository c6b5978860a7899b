/*
 * Returns a value picked by kind: kind 1 gives the result of
 * HomepageFMDCardEvent.ignoreToggleMapExpansion, while kind 0, kind 2 and every other kind return
 * Unit with no side effects.
 */
package app.lorlelio;

import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomepageCardEventProvider implements Function0 {

    // Selects which value invoke() returns.
    public final int kind;

    public HomepageCardEventProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return HomepageFMDCardEvent.ignoreToggleMapExpansion();
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
