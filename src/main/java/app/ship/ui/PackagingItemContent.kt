/*
 * Composes every row of a lazy list of packaging types, with no type excluded. The indexed item,
 * the preference and the navigation controller are passed to PackageScreens.PackageTypeItem inside
 * a single replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ship.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.packagesTab.data.model.AvailablePackagingTypes
import androidx.navigation.NavController
class PackagingItemContent(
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
        // Scope change bits are computed only when the caller did not supply them.
        if ((changed and 0x6) == 0) {
            flags = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // Composition runs unless the masked flags equal 0x92. In that case, skipToGroupEnd reuses
        // the earlier output.
        if (composer.shouldExecute((flags and 0x93) != 0x92, flags and 1)) {
            val item = list[index]
            composer.startReplaceGroup(1658532806)
            PackageScreens.PackageTypeItem(
                item,
                index,
                preference,
                navController,
                composer,
                flags and 0x70
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
