/*
 * Runs IssueHeader again with a stored requester role, issue type, problem subtype, package
 * location and continue callback whenever it is invoked with a Composer.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.IssueType;
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation;
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype;
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IssueDetailsContentLambda implements Function2 {
    public final RequesterRole requesterRole;
    public final IssueType issueType;
    public final ProblemSubtype problemSubtype;
    public final PackageLocation packageLocation;
    /**
     * The continue callback is passed through untouched. This class adds no behaviour to it.
     */
    public final Function0 onContinue;
    /**
     * This is the changed mask captured at construction. It is the only field invoke modifies
     * before forwarding.
     */
    public final int changed;

    public IssueDetailsContentLambda(RequesterRole requesterRole, IssueType issueType, ProblemSubtype problemSubtype, PackageLocation packageLocation, Function0 onContinue, int changed) {
        this.requesterRole = requesterRole;
        this.issueType = issueType;
        this.problemSubtype = problemSubtype;
        this.packageLocation = packageLocation;
        this.onContinue = onContinue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A stored value of 0 becomes 1 before updateChangedFlags runs. A value that already has
        // bit 0 set is passed through unchanged by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The four model values keep their constructor order, followed by the callback, the
        // Composer and the rebuilt mask.
        CreateClaimComposables.IssueHeader(this.requesterRole, this.issueType, this.problemSubtype, this.packageLocation, this.onContinue, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
