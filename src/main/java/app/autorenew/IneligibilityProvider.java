/*
 * Zero-argument supplier chosen by id: id 0 returns Unit, and any other id returns the
 * ClaimIneligibilityMapper singleton instance, so repeated calls hand back the same object.
 */
package app.autorenew;

import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IneligibilityProvider implements Function0 {
    public final int id;

    public IneligibilityProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.id) {
            case 0:
                obj = Unit.INSTANCE;
                break;
            default:
                obj = ClaimIneligibilityMapper.INSTANCE;
        }
        return obj;
    }
}
