package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton
import com.galberio.mobile.android.tracking.home.model.FromMeViewButtonType
import com.galberio.mobile.android.tracking.home.model.FromMeViewOption

/**
 * Item content that renders the option at the given index of [options] within a [LazyItemScope].
 *
 * Covers three cases:
 *  - [FromMeViewButtonType.DIVIDER]: renders the From Me divider row.
 *  - [FromMeViewButton.STATUS]: renders the view-button row followed by [StatusFilterDropdownMenu].
 *  - All other buttons: renders the view-button row only.
 */
internal fun FromMeOptionItem(
    options: List<FromMeViewOption>,
    onOptionClick: (FromMeViewOption) -> Unit,
    showStatus: Boolean,
    onStatusClick: (FromMeViewOption) -> Unit,
    statuses: List<String>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = options[index]
    when (option.button.type) {
        // Divider rows render without a click handler; they are never selectable.
        FromMeViewButtonType.DIVIDER -> {
            Divider()
        }

        else -> {
            // The Box lets the dropdown anchor to the status button it belongs to.
            Box {
                // The click action is remembered per callback and option, so a recomposition with
                // an unchanged option reuses the same handler.
                ViewButton(
                    option.button,
                    option.isActive,
                    option.isDownArrow,
                    remember(onOptionClick, option) { OptionClickAction(onOptionClick, option) }
                )
                // Only the status button carries the filter menu; showStatus alone does not show
                // it for other buttons.
                if (option.button == FromMeViewButton.STATUS) {
                    StatusFilterDropdownMenu(
                        showStatus,
                        remember(onStatusClick) { StatusMenuDismissAction(onStatusClick) },
                        statuses,
                        onStatusClick
                    )
                }
            }
        }
    }
}
