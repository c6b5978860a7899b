/*
 * Renders the entries of a leave-at dropdown menu inside a column. Each LeaveAt option becomes one
 * item whose text is drawn by LeaveAtOption. Clicks go to a PostActionLambda, which receives the
 * selected-value holder, the option, the view model, the scope and the expanded state.
 */
package app.brineren

import androidx.compose.runtime.MutableState
import app.shipping.PostActionLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.k_2
import com.galberio.mobile.android.preferences.brineren.model.LeaveAt
import sysator.SysaTorViewModel
import kotlin.jvm.internal.Ref

/**
 * Every item's click handler gets the same selectedValue reference object, so they all share one
 * holder.
 */
@Composable
fun ColumnScope.LeaveAtMenuContent(
    leaveAtOptions: ArrayList<LeaveAt>,
    selectedValue: Ref.ObjectRef<String>,
    selection: SysaTorViewModel?,
    scope: String?,
    expanded: MutableState<Boolean>?
) {
    // Builds one menu item per option, in reverse list order; an empty list renders no items.
    leaveAtOptions.reversed().forEachIndexed { _, option ->
        DropdownMenuItem(
            text = {
                LeaveAtOption(option)
            },
            onClick = PostActionLambda(selectedValue, option, selection, scope, expanded, 2),
            modifier = k_2.c(Modifier),
        )
    }
}
