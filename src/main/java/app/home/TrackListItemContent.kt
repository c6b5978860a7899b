/*
 * Adds one dot per index to a lazy list, as a page indicator. The dot at selectedIndex is drawn in
 * selectedColor and the rest in defaultColor, with a spacer after every dot but the last. When the
 * header flag is 0, composing the selected dot also writes the page title, and whether more pages
 * follow, into the caller's states.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.support.BuildConfig
import com.galberio.mobile.android.R

@Suppress("NOTHING_TO_INLINE")
inline fun LazyListScope.TrackListItemContent(
    selectedIndex: Int,
    count: Int,
    selectedColor: Color,
    defaultColor: Color,
    titleState: MutableState<String>,
    isNotLastState: MutableState<Boolean>,
    stringIds: List<Int>
) {
    items(
        count = count
    ) { index ->
        if (index == selectedIndex) {
            if (BuildConfig.tutorialHeaderFlag.toInt() == 0 && index >= 0) {
                val ids = stringIds
                // An index past the end of stringIds leaves both states unchanged.
                if (index < ids.size) {
                    titleState.value = stringResource(ids[index])
                    // With tutorialPageCount 3, index 1 sets true and index 2 sets false.
                    isNotLastState.value = index != BuildConfig.tutorialPageCount - 1
                }
            }
            // The circle comes from the clip, which cuts the rectangular background to shape.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.x3_5))
                    .clip(CircleShape)
                    .background(selectedColor, RectangleShape)
            )
        } else {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.x3_5))
                    .clip(CircleShape)
                    .background(defaultColor, RectangleShape)
            )
        }
        // For count 3, spacers follow indices 0 and 1 only.
        if (index != count - 1) {
            Spacer(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.x6)))
        }
    }
}
