/*
 * Lists the two bottom-sheet kinds: a location list and a location filter.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

enum class BottomSheetType {
    LOCATION_LIST, LOCATION_FILTER
}
