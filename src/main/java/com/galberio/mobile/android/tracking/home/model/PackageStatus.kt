/*
 * Maps shipment status codes to a fixed set of statuses, each with a string resource and separate
 * dark and light theme colors. Lookups go through allStatuses: fromCode scans it in order, and
 * getColorForCode picks a color from the status it returns. Unknown catches any code that no
 * status lists.
 */
package com.galberio.mobile.android.tracking.home.model

import androidx.compose.ui.graphics.Color
import com.galberio.mobile.android.R
import app.support.ActionIds
import app.ui.theme2.AppColors

/**
 * Shipment status with its label resource, matching status codes and theme colors.
 */
sealed class PackageStatus(
    val labelResId: Int,
    val codes: List<String>,
    val darkModeColor: Color,
    val lightModeColor: Color
) {
    data object InTransit : PackageStatus(
        labelResId = R.string.tracking_status_in_transit,
        codes = listOf("005"),
        darkModeColor = AppColors.inTransitDark,
        lightModeColor = AppColors.inTransitLight
    )

    data object Delivered : PackageStatus(
        labelResId = R.string.tracking_delivery_status,
        codes = listOf("011"),
        darkModeColor = AppColors.deliveredDark,
        lightModeColor = AppColors.deliveredLight
    )

    data object LabelCreated : PackageStatus(
        labelResId = R.string.tracking_status_label_created,
        codes = listOf("003"),
        darkModeColor = AppColors.labelCreatedDark,
        lightModeColor = AppColors.labelCreatedLight
    )

    /**
     * If any of these codes also appears in a status placed earlier in allStatuses, fromCode
     * returns that earlier status instead.
     */
    data object Delayed : PackageStatus(
        labelResId = R.string.tracking_status_delayed,
        codes = ActionIds.delayedCodes,
        darkModeColor = AppColors.delayedDark,
        lightModeColor = AppColors.delayedLight
    )

    data object Canceled : PackageStatus(
        labelResId = R.string.tracking_status_canceled,
        codes = listOf("007"),
        darkModeColor = AppColors.canceledDark,
        lightModeColor = AppColors.canceledLight
    )

    /** Fallback */
    data object Unknown : PackageStatus(R.string.tracking_status_unknown, emptyList(), AppColors.unknownDark, AppColors.unknownLight)

    companion object {
        /**
         * This list is rebuilt on each access, and its order decides ties in fromCode.
         */
        val allStatuses: List<PackageStatus>
            get() = listOf(LabelCreated, InTransit, Delivered, Delayed, Canceled, Unknown)

        /**
         * Returns the first status whose codes contain the given code, so "011" gives Delivered. A
         * null or unlisted code gives Unknown, whose empty list never matches.
         */
        fun fromCode(code: String?): PackageStatus =
            allStatuses.firstOrNull { code in it.codes } ?: Unknown


        /**
         * For example, a null code with isDarkTheme true yields Unknown's darkModeColor.
         */
        fun getColorForCode(code: String?, isDarkTheme: Boolean): Color {
            val status = fromCode(code)
            return if (isDarkTheme) status.darkModeColor else status.lightModeColor
        }

        /**
         * Unknown lists no codes, so the filter leaves the result unchanged, and the Set drops
         * duplicate codes.
         */
        val knownStatusCodes: Set<String>
            get() = allStatuses.filter { it !is Unknown }.flatMap { it.codes }.toSet()
    }
}
