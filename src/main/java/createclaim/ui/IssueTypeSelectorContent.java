/*
 * Draws the issue type selector by passing the captured current issue type, selection callback and
 * modifier to AddressComposables.IssueTypeSelector, along with the Composer given to invoke.
 */
package createclaim.ui;

import fe.AddressComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.createclaim.model.IssueType;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IssueTypeSelectorContent implements Function2 {
    public final IssueType issueType;
    public final Modifier modifier;
    public final Function1 onSelect;

    public IssueTypeSelectorContent(IssueType issueType, Function1 function1, Modifier modifier, int i) {
        this.issueType = issueType;
        this.onSelect = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The same flags, built from the constant 1, are used on each call, followed by a fixed 0.
        // The Integer argument is only cast.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressComposables.IssueTypeSelector(this.issueType, onSelect, modifier, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
