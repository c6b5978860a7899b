/*
 * Returns a value chosen by kind. Kind 1 yields the result of
 * ClaimIneligibilityMapper.createDefault(); kind 0 and every other value yield Unit.
 */
package app.ui;

import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IneligibilityProvider implements Function0 {
    public final int kind;

    public IneligibilityProvider(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ClaimIneligibilityMapper.createDefault();
            default:
                return Unit.INSTANCE;
        }
    }
}
