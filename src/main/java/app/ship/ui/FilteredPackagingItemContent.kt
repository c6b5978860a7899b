/*
 * Composes one row of a lazy list of packaging types and hands the indexed item, the preference
 * and the navigation controller to PackageScreens.PackageTypeItem. Rows whose type the filter
 * excludes compose nothing. The composer protocol is kept throughout: change bits are filled in,
 * unchanged rows are skipped, and each started replace group is ended.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ship.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.packagesTab.data.model.AvailablePackagingTypes
import androidx.navigation.NavController
class FilteredPackagingItemContent(
    private val list: List<AvailablePackagingTypes>,
    private val preference: UserDataPreference,
    private val navController: NavController
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // Scope bits are computed only when the caller left them unset: 4 means changed, 2 means
        // unchanged.
        if ((changed and 0x6) == 0) {
            flags = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // The row is skipped only when the masked flags equal 0x92, meaning bits 0x80, 0x10 and
        // 0x02 are set and bit 1 is clear.
        if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 1)) {
            val item = list[index]
            composer.startReplaceGroup(-784389365)
            composer.startReplaceGroup(-1272228872)
            // Package types 02 and 30 are not shown
            if (item.packageType != "02" && item.packageType != "30") {
                 // Only the index bits (0x70) are forwarded as the child's change flags.
                 PackageScreens.PackageTypeItem(
                    item,
                    index,
                    preference,
                    navController,
                    composer,
                    flags and 0x70
                )
            }
            // Both groups close after the filter, so nesting stays balanced even when the row
            // draws nothing.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
