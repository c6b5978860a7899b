/*
 * Composes one row of the lazy account list for an index. It skips the row when the change flags
 * allow it, and otherwise draws an AccountRow with a spacing call after it. The row's click
 * handler is a SelectAccountOtherAccountAction kept in a remembered slot, and it is rebuilt only
 * when one of its inputs changes. The start and end replace-group calls must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.accounts.list

import android.content.Context
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import androidx.navigation.NavHostController
import resources.DimensionResources
import valroren.ValroRenUserState

class ValroRenListItemContent(
    val items: List<ValroRenModel>,
    val state: ValroRenUserState,
    val navController: NavHostController,
    val onAccountSelected: (String?, SnackbarDuration, String?) -> Unit,
    val context: Context
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * For example, flag 0 with the scope and index both unchanged gives flags 2 or 16 = 18.
     */
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, flag: Int) {
        // Change flags: bits masked by 6 track the item scope, bits masked by 48 the index.
        var flags = if ((flag and 6) == 0) (if (composer.changed(lazyItemScope)) 4 else 2) or flag else flag
        if ((flag and 48) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // With flags 18, 18 and 147 is 18, which is not 146, so the row runs; the else branch
        // skips the group only when the masked bits equal exactly 146.
        if (composer.shouldExecute((flags and 147) != 146, flags and 1)) {
            val item = items.get(index)
            val itemFlags = flags and 126
            composer.startReplaceGroup(-1869010081)
            composer.startReplaceGroup(-198836386)
            // The index invalidates the action when its bits read 32, or when they read neither 16
            // nor 32 and composer.changed(index) is true; with bits 16, only the other inputs can
            // force a rebuild.
            val invalid = composer.changedInstance(state) or
                composer.changedInstance(navController) or
                composer.changed(onAccountSelected) or
                ((((flags and 112) xor 48) > 32 && composer.changed(index)) || (flags and 48) == 32) or
                composer.changedInstance(context)
            // Reuse the remembered click action unless one of its inputs changed.
            var action = composer.rememberedValue()
            if (invalid || action === Composer.Empty) {
                val newAction = SelectAccountOtherAccountAction(
                    index,
                    navController,
                    context,
                    onAccountSelected,
                    state
                )
                composer.updateRememberedValue(newAction)
                action = newAction
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClicked = action as () -> Unit
            composer.endReplaceGroup()
            // The last argument shifts the index bits down: for flags 18, ((18 and 126) shr 3) and
            // 14 is 2.
            AccountRow(
                position = index,
                accountNumber = item,
                userData = state,
                onItemClicked = onItemClicked,
                composer = composer,
                (itemFlags shr 3) and 14,
            )
            X0_2.a(composer, V0_2.g(Modifier, DimensionResources.dimension(composer, 2131165318)))
            // Closes the outer group opened before the click-action group, after the spacing call,
            // so both rows and spacing live in one group.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
