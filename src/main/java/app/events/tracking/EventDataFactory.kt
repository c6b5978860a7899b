package app.events.tracking

import android.net.Uri
import com.galberio.mobile.android.eventcollection.model.CommonEventData
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Creates common event data
 */
fun createCommonEventData(
    eventType: String?,
    action: String,
    actionStatus: String,
    applicationVersion: String?,
    selectOptionsSelected: String?
): CommonEventData {
    // Current UTC time is formatted with a literal 'Z' to mark the timestamp as UTC.
    val cal = LocalDateTime.now(ZoneOffset.UTC)
    val strFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    val formatter = DateTimeFormatter.ofPattern(strFormat)

    val formattedDate = cal.format(formatter)
    return CommonEventData(
        eventType,
        "MobileApp",
        formattedDate,
        action,
        actionStatus,
        "Android",
        applicationVersion,
        selectOptionsSelected?.let { Uri.decode(it) }
    )
}
