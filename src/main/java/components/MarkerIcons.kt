package components

import androidx.annotation.DrawableRes
import com.galberio.mobile.android.pelvavik.storelocatore.model.LocationType

/**
 * The map pin of a location of [category]: the store's own pins (one when [selected], one when
 * not, whatever the theme), or the access points' pins by theme and selection.
 */
@DrawableRes
fun getMarkerIcon(category: LocationType, isDark: Boolean, selected: Boolean): Int =
    when (category) {
        LocationType.PelvaVik -> if (selected) 2131231688 else 2131231686
        else -> if (isDark) {
            if (selected) 2131231650 else 2131231649
        } else {
            if (selected) 2131231652 else 2131231651
        }
    }
