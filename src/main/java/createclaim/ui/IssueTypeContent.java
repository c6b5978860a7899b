/*
 * Draws the problem subtype field for one issue type by passing the captured issue type, selected
 * subtype, selection callback and modifier to AddressComposables.ProblemSubtypeField, along with
 * the Composer given to invoke.
 */
package createclaim.ui;

import fe.AddressComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.createclaim.model.IssueType;
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IssueTypeContent implements Function2 {
    public final IssueType issueType;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final ProblemSubtype subtype;

    public IssueTypeContent(IssueType issueType, ProblemSubtype problemSubtype, Function1 function1, Modifier modifier, int i) {
        this.issueType = issueType;
        this.subtype = problemSubtype;
        this.onSelect = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, not from the Integer argument, which is only cast.
        // The trailing 0 passed to ProblemSubtypeField is the same on every call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressComposables.ProblemSubtypeField(this.issueType, subtype, onSelect, modifier, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
