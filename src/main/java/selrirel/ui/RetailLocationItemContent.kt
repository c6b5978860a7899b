/*
 * Renders one RetailLocationDetails row of a lazy list through LocationHeader. Before that, it
 * folds change checks for the item scope and the index into the flags, so the composer can skip
 * rows that did not change. The row list, navigation controller and state are fixed when the
 * object is built, and the index picks the element.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package selrirel.ui

import selrirel.SelriRelDetailsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails

class RetailLocationItemContent(
    val locations: List<*>,
    val navController: NavHostController,
    val callbacks: SelriRelDetailsState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Merge change flags for the item scope and the index when the caller left them unset
        var argFlags = flags
        if ((flags and 6) == 0) {
            // This only runs when the caller left these bits at 0. For example, flags 0 with an
            // unchanged item gives 2, and an unchanged index then raises it to 18.
            argFlags = flags or (if (composer.changed(item)) 4 else 2)
        }
        if ((flags and 48) == 0) {
            argFlags = argFlags or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((argFlags and 147) != 146, argFlags and 1)) {
            // This throws if the index is out of range or the element is not a
            // RetailLocationDetails.
            val location = locations[index] as RetailLocationDetails
            composer.startReplaceGroup(-577973600)
            // With argFlags 18, (18 and 126) shr 3 is 2, and 2 and 14 passes 2.
            LocationHeader(
                index,
                location,
                navController,
                callbacks,
                composer,
                (argFlags and 126 shr 3) and 14
            )
            // This must pair with the startReplaceGroup call above, or the composer's groups fall
            // out of balance.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
