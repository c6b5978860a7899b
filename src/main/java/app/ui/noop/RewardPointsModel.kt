package app.ui.noop

import androidx.annotation.DrawableRes

/**
 * One row of the rewards list, built from an earned, redeemed or reversed transaction: [name]
 * is its service or identifier, [timeStamp] the formatted date and [date] the raw one (the
 * list's sort key), [type] the tab it belongs to.
 */
data class RewardPointsModel(
    val id: String = "",
    val name: String? = null,
    @DrawableRes val iconId: Int = 0,
    val timeStamp: String = "",
    val date: String = "",
    val points: String = "",
    val type: RewardFilter = RewardFilter.ALL,
    val description: Any? = null,
) {
    val pointType: RewardFilter get() = type
    val direction: RewardDirection get() = if (type == RewardFilter.EARNED) RewardDirection.EARNED else RewardDirection.REDEEMED
    val detail: String? = name
    val subtitle: String get() = timeStamp

    /** The row's title when it has no [detail]: the list's own title. */
    val titleResId: Int get() = 2131824206
}
