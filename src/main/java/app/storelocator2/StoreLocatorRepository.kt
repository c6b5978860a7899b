/*
 * Keeps the user's drop-off locations in a local database and turns locator search responses into
 * display models. DAO writes in this repository move two per-row flags, isMyStore and
 * isMySavedLocation, and some paths delete a row instead of clearing its last remaining flag.
 * toStoreLocatorModel maps each response location to a DropLocationModel, copies flags from the
 * stored list and keeps the location's raw JSON, which loadDropLocations parses later to rebuild
 * pickup deadlines. The private StandardHour extensions read the entry for today, matched against
 * Calendar.DAY_OF_WEEK, to produce opening-hour text and open or closed flags.
 */
package app.storelocator2

import app.auth2.AuthRepository
import app.melronix.viewmodel.FieldStringBuilder
import app.service.contract.UserSessionRepository
import app.support.DateTimeUtil
import app.support.ErrorMessages
import app.support.Logger2
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DeadLine
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocation
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLines
import com.galberio.mobile.android.pelvavik.storelocatore.model.LocationAttribute
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.StandardHour
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorResponse
import com.galberio.mobile.android.pelvavik.storelocatore.model.getOptionCode
import kotlinx.coroutines.flow.Flow as FlowBuilder
import kotlinx.coroutines.flow.flow as FlowBuilder
import com.google.gson.Gson
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import app.util.StringChecks

class StoreLocatorRepository(
    val settings: AuthRepository,
    val database: UpsDatabase,
    val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), DropLocationRepository {
    /**
     * Arguments reach SearchDropLocationsFlow in a different order from this signature, with
     * country first, so the two lists must be changed together.
     */
    override fun searchDropLocations(
        street         : String,
        city           : String,
        state          : String,
        country        : String,
        postal         : String,
        fields         : FieldStringBuilder,
    ): FlowBuilder<DropLocationModel> =
        FlowBuilder(SearchDropLocationsFlow(this, country, street, city, state, postal, fields, null))

    /**
     * Returns the row the DAO reports as selected, or null when there is none.
     */
    override suspend fun fetchDropLocations(): DropLocationModel? =
        database.storeLocatorDao().getSelected()

    /**
     * Rows with null or empty rawData are returned exactly as stored. For the other rows, the
     * drop-off deadlines are rebuilt from the stored JSON, and an empty deadline model is created
     * first when a row has none.
     */
    override suspend fun loadDropLocations(): List<DropLocationModel> =
        database.storeLocatorDao().getAll().also { list ->
            // restore updated drop off time
            list.takeIf { it.count() > 0 }?.forEach { item ->
                val rawData = item.rawData?.takeIf { it.count() > 0 } ?: return@forEach
                (Gson().fromJson(rawData, DropLocation::class.java) as DropLocation).also { drop ->
                    item.dropOffDeadLineModel = item.dropOffDeadLineModel ?: DropOffDeadLineModel()
                    // This replaces any deadline list already on the row, so the stored JSON is
                    // the only source for these deadlines.
                    item.dropOffDeadLineModel?.dropOffDeadLines = getDropOffDeadLines(drop.locationAttribute)
                }
            }
        }

    /**
     * Marks the model as saved and stamps it with the current ISO time before the upsert. The full
     * table is then read back, so the caller receives the list including this row.
     */
    override suspend fun saveDropLocation(model: DropLocationModel): List<DropLocationModel> = model.apply {
        isMySavedLocation = true
        timeStamp         = DateTimeUtil.getIsoNow()
    }.apply {
        database.storeLocatorDao().upsert(this)
    }.run {
        database.storeLocatorDao().getAll()
    }

    /**
     * Moves the "my store" flag to item. The previous store keeps its row only if it is also a
     * saved location; otherwise its row is deleted. This always returns true.
     */
    override suspend fun selectDropLocation(item: DropLocationModel): Boolean {
        val existingMyStore = database.storeLocatorDao().getSelected()
        val existingID      = existingMyStore?.locationId

        existingMyStore?.takeIf { existingID != null }?.also {
            if (it.isMySavedLocation == true) {
                it.isMyStore = false
                database.storeLocatorDao().upsert(it)
            } else {
                database.storeLocatorDao().deleteById(it.locationId)
            }
        }

        // The row count is taken after the previous store may have been deleted and before item is
        // written. For example, with 4 rows item becomes saved too. With 5 rows it keeps whatever
        // saved flag it already had.
        item.apply {
            isMyStore = true

            (database.storeLocatorDao().getAll().count() < 5).takeIf { b -> b }?.also {
                isMySavedLocation = true
            }
        }.apply {
            database.storeLocatorDao().upsert(this)
        }

        return true
    }

    /**
     * Removes the location from the saved list. A stored row that is still the user's store is
     * kept with its saved flag cleared. Any other row is deleted. The caller's model has its flag
     * cleared in every case.
     */
    override suspend fun findNearbyDropLocations(drop: DropLocationModel): List<DropLocationModel> {
        database.storeLocatorDao().getById(drop.locationId)?.apply { // remove "save to my location"
            if (this.isMyStore == true) {
                this.isMySavedLocation = false
                drop.isMySavedLocation = false
                database.storeLocatorDao().upsert(this)
            } else {
                drop.isMySavedLocation = false
                database.storeLocatorDao().deleteById(drop.locationId)
            }
        } ?: run {
            // No stored row exists, so the delete by id only affects the table if a row appears in
            // the meantime, and the caller's model is still updated.
            drop.isMySavedLocation = false
            database.storeLocatorDao().deleteById(drop.locationId)
        }

        // The remaining rows are read back after the change, so the caller gets the updated list.
        return database.storeLocatorDao().getAll()
    }

    companion object {
        /**
         * Shared numbering state for toStoreLocatorModel. It is reset to 1 at the start of each
         * conversion and advanced once for each address built.
         */
        @JvmField
        var counter = 1

        /**
         * If the response has no drop location list, dropLocation is left null rather than empty.
         * A location without locationID makes the !! throw, which aborts the whole conversion.
         */
        @JvmStatic
        fun toStoreLocatorModel(repo: StoreLocatorRepository, response: StoreLocatorResponse, existingList: List<DropLocationModel>): StoreLocatorModel = counter.also { counter = 1 }.run {
            StoreLocatorModel().also {
                it.dropLocation = response.takeUnless { it.locatorResponse?.searchResults?.dropLocation == null }?.let { response ->
                    response.locatorResponse?.searchResults?.dropLocation?.map { drop ->
                        DropLocationModel(
                            locationId          = drop.locationID!!,
                            addressKeyFormat    = drop.addressKeyFormat?.let { item ->
                                val geoCode      = drop.geocode
                                val attribute    = drop.locationAttribute
                                val distance     = drop.distance
                                val phoneNumber  = drop.phoneNumber
                                // The two values taken from the attributes here are separate from
                                // geoCode's latitude and longitude, and both pairs are passed into
                                // the address model.
                                val (latitude, longitude) = LocationAttribute().getLocationData(attribute)

                                // counter++ numbers addresses in response order, for example 1, 2,
                                // 3. A location without addressKeyFormat takes no number, so
                                // numbers can differ from list positions.
                                AddressKeyFormatModel(
                                    latitude,
                                    longitude,
                                    distance?.value,
                                    distance?.unitOfMeasurement?.code?.lowercase(),
                                    item.consigneeName,
                                    item.addressLine,
                                    item.politicalDivision2,
                                    item.politicalDivision1,
                                    item.postcodePrimaryLow,
                                    item.countryCode,
                                    geoCode?.latitude,
                                    geoCode?.longitude,
                                    counter++,
                                    phoneNumber
                                )
                            },
                            rawData                     = Gson().toJson(drop),
                            isMyStore                   = existingList.any { m -> (m.locationId == drop.locationID) && (m.isMyStore == true) },
                            isMySavedLocation           = existingList.any { m -> (m.locationId == drop.locationID) && (m.isMySavedLocation == true) },
                            operatingHourModel          = drop.operatingHours?.standardHours?.filter { it.hoursType == "10" }?.let { item ->
                                OperatingHoursModel(
                                    operatingHours              = item.getOpenUntilTime(),
                                    openNextDayHours            = item.getNextDayOpeningTime(),
                                    isBetweenWorkingHours       = item.isCurrentTimeInRange(),
                                    standardHoursOfOperation    = drop.standardHoursOfOperation,
                                    is24Hours                   = item.isOpen24Hours())
                            },
                            dropOffDeadLineModel        = DropOffDeadLineModel(drop.latestAirDropOffTime, drop.latestGroundDropOffTime).also {
                                // The list is derived from the same attributes that
                                // loadDropLocations later re-reads from rawData.
                                it.dropOffDeadLines     = getDropOffDeadLines(drop.locationAttribute)
                            },
                            availableService            = drop.locationAttribute?.filter { a -> listOf("03", "04").contains(a.optionType?.code) }
                                ?.flatMap {
                                    // Option names come only from attributes whose type code is
                                    // "03" or "04". They are joined with ";", and a location with
                                    // no attributes gets an empty string.
                                    getOptionCode(it.optionCode).map { c -> "${c.name}"
                                    }
                                }?.joinToString(";") ?: ""
                        )
                    }?.toCollection(ArrayList())
                }
            }
        }
    }
}

/**
 * A null list gives an empty result. Only attributes of type "03" and option codes "001" to "005"
 * are read. A code with no pickup schedule, or an empty one, produces no entry, so the result can
 * be shorter than the number of matching codes.
 */
fun getDropOffDeadLines(list: ArrayList<LocationAttribute>?): ArrayList<DropOffDeadLines> = when (list) {
    null -> ArrayList()
    else -> list.filter { it.optionType?.code == "03" }.flatMap { attribute ->
        getOptionCode(attribute.optionCode).filter { code -> listOf("001", "002", "003", "004", "005").contains(code.code) }.mapNotNull { code ->
            val deadLine  = code.transportationPickUpSchedule?.pickUp
                ?.mapTo(ArrayList()) { pick ->
                    DeadLine().apply {
                        day         = pick.dayOfWeek
                        // Any non-null indicator value counts as no pickup, whatever that value
                        // is.
                        noPickUp    = pick.pickUpDetails?.noPickUpIndicator != null
                        timeStamp   = pick.pickUpDetails?.pickUpTime
                    }
                }?.takeIf { item -> item.isNotEmpty() }

            // Each kept entry pairs the option code with its list of days, and the list is never
            // empty.
            deadLine?.let { item -> DropOffDeadLines(code.code, item) }
        }
    }.toCollection(ArrayList())
}

/**
 * Reads only the first StandardHour's day list. It returns "" when the list is empty, when no
 * entry matches today, or when any step throws.
 */
private fun List<StandardHour>.getOpenUntilTime(): String {
    val days = firstOrNull()?.dayOfWeek ?: return ""
    return try {
        var result = ""
        days.forEach { week ->
            val calendar = Calendar.getInstance()
            val day = week.day
            // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so day must hold that
            // number. A non-numeric day throws and ends in "".
            if (day != null && day.toInt() == calendar.get(Calendar.DAY_OF_WEEK)) {
                val closeHours = DateTimeUtil.firstPassedTime(DateTimeUtil.toStringList(week.closeHours))
                if (!closeHours.isNullOrEmpty()) {
                    // If several entries match today, the last one with a close time sets the
                    // result.
                    result = DateTimeUtil.formatUntilTime(DateTimeUtil.formatTime(closeHours))
                }
            }
        }
        result
    } catch (e: Exception) {
        Logger2.e("getOpenUntilTime", ErrorMessages.describe(e))
        ""
    }
}

/**
 * Result prefixes: "TODAY" when today's entry has opening text, "NEXT_DAY" when the following list
 * position has hours, "UPCOMING_DAY" with a weekday name for a later position. "0000" means the
 * list was empty or no entry matched today.
 */
private fun List<StandardHour>.getNextDayOpeningTime(): String {
    val days = firstOrNull()?.dayOfWeek ?: return "0000"
    return try {
        var result = "0000"
        days.forEachIndexed { index, week ->
            val calendar = Calendar.getInstance()
            val day = week.day
            if (day != null && day.toInt() == calendar.get(Calendar.DAY_OF_WEEK)) {
                val openHours = DateTimeUtil.firstPassedTime(DateTimeUtil.toStringList(week.openHours))
                if (!StringChecks.hasText(openHours)) {
                    // closed today: look ahead, wrapping around the week, for the next day with opening hours
                    var next = if (day.toInt() == Calendar.SATURDAY) 0 else index + 1
                    var hours = days[next].openHours
                    while (hours == null) {
                        // The search wraps modulo the list size and stops on returning to today's
                        // position, so it cannot loop forever.
                        next = (next + 1) % days.size
                        if (next == index) break
                        hours = days[next].openHours
                    }
                    result = if (result.isNullOrBlank()) {
                        ""
                    } else if (next == (if (day.toInt() == Calendar.SATURDAY) 0 else index + 1)) {
                        "NEXT_DAY " + DateTimeUtil.formatTime(DateTimeUtil.toStringList(hours)[0])
                    } else {
                        val upcoming = Calendar.getInstance()
                        // The list position becomes a Calendar weekday as next + 1. Position 0
                        // maps to SUNDAY (1), so a Saturday closure with position 0 empty and
                        // position 1 filled gives Monday.
                        upcoming.set(Calendar.DAY_OF_WEEK, next + 1)
                        val displayName = upcoming.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) ?: ""
                        "UPCOMING_DAY " + DateTimeUtil.formatDayTime(displayName, DateTimeUtil.toStringList(hours)[0])
                    }
                } else {
                    result = "TODAY " + DateTimeUtil.formatTime(openHours!!)
                }
            }
        }
        result
    } catch (e: Exception) {
        Logger2.e("getNextDayOpeningTime", ErrorMessages.describe(e))
        ""
    }
}

/**
 * Returns null whenever parsing fails. That includes the case where no entry matches today,
 * because the "0000" defaults do not fit the "hh:mm a" pattern.
 */
private fun List<StandardHour>.isCurrentTimeInRange(): Boolean? {
    val days = firstOrNull()?.dayOfWeek
    return try {
        var openTime = "0000"
        var closeTime = "0000"
        days?.forEach { week ->
            val calendar = Calendar.getInstance()
            val day = week.day
            if (day != null && day.toInt() == calendar.get(Calendar.DAY_OF_WEEK)) {
                openTime = DateTimeUtil.formatTime(DateTimeUtil.toStringList(week.openHours)[0])
                closeTime = DateTimeUtil.formatTime(DateTimeUtil.toStringList(week.closeHours)[0])
            }
        }
        // Parsing succeeds only if DateTimeUtil.formatTime returns text such as "09:30 PM" in the
        // default locale's AM/PM form.
        val formatter = DateTimeFormatter.ofPattern("hh:mm a")
        val open = LocalTime.parse(openTime, formatter)
        val close = LocalTime.parse(closeTime, formatter)
        val now = LocalTime.now()
        if (open.isBefore(close)) {
            // The comparisons are strict, so the exact opening or closing minute counts as outside
            // the range.
            now.isAfter(open) && now.isBefore(close)
        } else {
            // opening hours span midnight
            now.isAfter(open) || now.isBefore(close)
        }
    } catch (e: Exception) {
        Logger2.e("isCurrentTimeInRange", ErrorMessages.describe(e))
        null
    }
}

private fun List<StandardHour>.isOpen24Hours(): Boolean {
    val days = firstOrNull()?.dayOfWeek
    val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    // True only when an entry for today carries a non-null open-24-hours indicator. An empty list
    // or no entry for today gives false.
    return days != null && days.any { week -> week.day?.toInt() == today && week.open24HoursIndicator != null }
}
