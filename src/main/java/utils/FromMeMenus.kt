package utils

import app.support.ActionIds
import com.galberio.mobile.android.tracking.home.model.PackageStatus

/** The entries of a "From me" package's options menu. */
enum class FromMeMenuOption {
    TRACK,
    GET_LABEL,
    SHIP_AGAIN,
    SCHEDULE_PICKUP,
    CANCEL_SHIPMENT,
}

/** The status codes that change what a "From me" card offers. */
object StatusCodes {
    /** A canceled package's card has no options menu. */
    val optionMenuHiddenStatusCodes: List<String> get() = PackageStatus.Canceled.codes

    /** The codes of a delayed package. */
    val delayStatusCodes: List<String> get() = ActionIds.delayedCodes
}
