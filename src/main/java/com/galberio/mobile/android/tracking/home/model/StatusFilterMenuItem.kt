/*
 * Closed set of filter menu entries: a show-all row carrying a total, per-status checkable rows,
 * and a dismiss entry.
 */
package com.galberio.mobile.android.tracking.home.model

sealed class StatusFilterMenuItem {
    data class ShowAll(
        val totalCount: Int,
        val isActive: Boolean,
    ) : StatusFilterMenuItem()

    data class StatusFilter(
        val packageStatus: PackageStatus,
        val count: Int,
        val isChecked: Boolean
    ) : StatusFilterMenuItem()

    data object Dismiss : StatusFilterMenuItem()
}
