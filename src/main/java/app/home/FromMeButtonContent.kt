/*
 * Picks a button's chevron: animated for sort buttons in compact layout, otherwise inverted for
 * filter buttons.
 */
package app.home

import androidx.compose.runtime.Composable
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton

@Composable
/** Button content for from me actions. */
fun FromMeButtonContent(
    button: FromMeViewButton,
    showCompactLayout: Boolean,
    darkTheme: Boolean,
) {
    if (!showCompactLayout || !button.isSort) {
        // Buttons that are not filters and miss the compact sort case show no chevron.
        if (button.isFilter) {
            InvertedChevron(darkTheme)
        }
    } else {
        AnimatedChevron(darkTheme)
    }
}
