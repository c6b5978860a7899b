/*
 * Draws a file type badge by passing the captured id, name, description and flag to
 * DamageDetailsKt.FileTypeBadge, along with the Composer given to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimItemContent implements Function2 {
    public final int changedFlags;
    public final long id;
    public final boolean flag;
    public final String name;
    public final String description;

    public ClaimItemContent(long j, String str, String str2, boolean z, int i) {
        this.id = j;
        this.name = str;
        this.description = str2;
        this.flag = z;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR with 1 sets the lowest bit of the captured flags before updateChangedFlags, so 4
        // becomes 5 while 5 stays 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DamageDetailsKt.FileTypeBadge(this.id, name, description, flag, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
