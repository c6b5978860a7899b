/*
 * Returns Unit for variant 0 and for any value other than 0 or 1; variant 1 returns a list of six
 * fixed integers.
 */
package createclaim.ui;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceIdsProvider implements Function0 {
    public final int variant;

    public ResourceIdsProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A new list is built on each call, in the order written.
                return CollectionsKt.listOf(new Integer[]{2131823630, 2131823631, 2131823632, 2131823633, 2131823634, 2131823635});
            default:
                return Unit.INSTANCE;
        }
    }
}
