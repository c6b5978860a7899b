/*
 * Renders IssueHeader for one fixed case: a shipper reporting damaged contents, with the package
 * at the recipient. The role callback is an EmptyAction2 created once through remember, so
 * recomposition reuses the same instance.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole

object RequesterRoleDamagedLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val role = RequesterRole.Shipper
        val issueType = IssueType.Damaged
        val subtype = ProblemSubtype.DamagedContents
        val packageLocation = PackageLocation.Recipient
        val onRole = remember { EmptyAction2() }
        IssueHeader(
            role = role,
            issueType = issueType,
            subtype = subtype,
            packageLocation = packageLocation,
            onRole = onRole
        )
    }
}
