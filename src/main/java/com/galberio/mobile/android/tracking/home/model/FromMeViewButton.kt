package com.galberio.mobile.android.tracking.home.model

import com.galberio.mobile.android.R

/**
 * The view buttons of the From Me tab: each has its kind and the string resource of its label.
 * The divider has no label.
 */
enum class FromMeViewButton(val type: FromMeViewButtonType, val labelResourceId: Int) {
    SELECT(FromMeViewButtonType.TOGGLE, R.string.from_me_button_select),
    DIVIDER(FromMeViewButtonType.DIVIDER, 0),
    DATE(FromMeViewButtonType.SORT, R.string.from_me_button_date),
    SHIP_TO(FromMeViewButtonType.SORT, R.string.from_me_button_ship_to),
    STATUS(FromMeViewButtonType.FILTER, R.string.from_me_button_status),
    GROUP(FromMeViewButtonType.TOGGLE, R.string.from_me_button_group),
    AT_LOCATION(FromMeViewButtonType.TOGGLE, R.string.from_me_button_at_location),
    DELIVERED(FromMeViewButtonType.TOGGLE, R.string.from_me_button_delivered),
    EMAIL(FromMeViewButtonType.TOGGLE, R.string.from_me_button_email),
    ;

    val isToggle: Boolean get() = type == FromMeViewButtonType.TOGGLE
    val isSort: Boolean get() = type == FromMeViewButtonType.SORT
    val isFilter: Boolean get() = type == FromMeViewButtonType.FILTER
}
