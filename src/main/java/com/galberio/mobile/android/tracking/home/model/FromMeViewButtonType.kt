package com.galberio.mobile.android.tracking.home.model

/**
 * A list of from me view buttons
 */
enum class FromMeViewButtonType {
    /**
     * Declaration order fixes each constant's ordinal, so reorder with care.
     */
    TOGGLE,
    DIVIDER,
    SORT,
    FILTER,
}
