/*
 * Turns a transaction response into display-ready in-store activity models and exposes a flow that
 * fetches them. mapStoreActivities drops each activity that has neither a type-1 or type-4
 * shipment nor a mobile id. It builds one model per remaining activity, using mapShipments for the
 * shipment rows and the transaction type, and formatCharges for money. Three private String
 * extensions parse the activity timestamp as UTC and render it in the activity's offset as a
 * date-time, a date or a time of day. The mapping functions keep no state of their own, so they
 * can run on any response in any order.
 */
package app.store.activity

import app.auth2.AuthRepository
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.ErrorMessages
import app.support.LocaleConfig
import app.support.Logger2
import app.util.StringChecks
import text.StringJoiner
import strings.StringUtils2
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.pelvavik.instoreactivity.model.Shipments
import com.galberio.mobile.android.pelvavik.instoreactivity.model.PelvaVikTransactionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.galberio.mobile.android.util.Resource
import instore.model.InStoreActivities
import instore.model.InStoreActivityModel
import instore.model.ShipmentModel
import instore.model.ShipmentType
import instore.model.StoreDetailModel
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.ArrayList

/**
 * Extends UserSessionRepository with the same DataStoreManager it keeps as dataStore, and supplies
 * transactionFlow for TransactionSource.
 */
class StoreActivityRepository(val service: AuthRepository, val dataStore: DataStoreManager) :
    UserSessionRepository(dataStore), TransactionSource {

    /**
     * Each collection runs one fetch: TransactionFetchFlow emits loading, then the mapped
     * activities or the error, into this flow.
     */
    override fun transactionFlow(): Flow<Resource<InStoreActivities>> = flow {
        TransactionFetchFlow(this@StoreActivityRepository)(this)
    }

    companion object {
        /**
         * Output order matches the response order of the kept activities. Empty strings stand in
         * for a missing date, price, name or number. The address joins addressLine1 and postalCode
         * with a space, dropping only nulls, so a null postalCode gives just the line. tenderType
         * lists each distinct tender once, in first-seen order, one per line.
         */
        fun mapStoreActivities(
            sr: StoreActivityRepository,
            response: PelvaVikTransactionResponse
        ): ArrayList<InStoreActivityModel> {
            // Keep activities that contain a shipment or drop-off, or that carry a mobile id
            val filteredActivities =
                response.storeActivities.filter { activity ->
                    activity.shipments.any {
                        // Codes 1 and 4 are the ones mapShipments turns into SHIPMENT and
                        // DROP_OFF. An activity whose shipments all have other codes and whose
                        // mobileId has no value is dropped.
                        it.typeid in listOf(1, 4)
                    } || StringChecks.hasValue(activity.mobileId)
                }

            // mapShipments runs twice per activity, once for shipmentList and once for
            // transactionType, so both are built from the same shipments.
            return ArrayList(
                filteredActivities.map { activity ->
                    InStoreActivityModel(
                        activityDate =
                            activity.timestamp?.convertStoreActivityDate(activity.timeOffset)
                                ?: "",
                        totalPrice = formatCharges(activity.totalCharges),
                        storeDetail =
                            activity.storeLocation.let { loc ->
                                StoreDetailModel(
                                    name = loc?.name ?: "",
                                    storeAddress =
                                        listOfNotNull(loc?.addressLine1, loc?.postalCode)
                                            .takeIf { it.isNotEmpty() }
                                            ?.joinToString(" ") ?: "",
                                    storeNumber = StringUtils2.prefixed("#", loc?.storeNumber) ?: ""
                                )
                            },
                        shipmentList = mapShipments(activity.shipments),
                        paymentSummary =
                            activity.paymentSummary
                                .joinToString("") { tender ->
                                    StringJoiner.concat(
                                        tender.paymentType,
                                        tender.cardOrAccountEndingDigits,
                                        "\n"
                                    )
                                }
                                .trim(),
                        // 0: shipment and drop-off, 1: shipment, 2: drop-off or mobile id, -1: none
                        transactionType =
                            mapShipments(activity.shipments).let { shipmentModels ->
                                when {
                                    // Both types in any positions give 0, so [DROP_OFF, SHIPMENT]
                                    // → 0 just as [SHIPMENT, DROP_OFF] does.
                                    shipmentModels.size > 1 &&
                                        shipmentModels
                                            .any { it.type == ShipmentType.SHIPMENT } &&
                                        shipmentModels
                                            .any { it.type == ShipmentType.DROP_OFF } -> 0
                                    // Past the mixed case only the first model decides. [SHIPMENT,
                                    // ELSE] → 1, while [ELSE, SHIPMENT] skips this branch and
                                    // gives 2 with a mobile id or -1 without.
                                    shipmentModels.firstOrNull()?.type ==
                                        ShipmentType.SHIPMENT -> 1
                                    // A mobile id alone is enough for 2, so an activity with no
                                    // shipments but a mobile id, the other way past the filter,
                                    // gets 2.
                                    shipmentModels.firstOrNull()?.type ==
                                        ShipmentType.DROP_OFF ||
                                        StringChecks.hasValue(activity.mobileId) -> 2
                                    else -> -1
                                }
                            },
                        tenderType =
                            activity.paymentSummary
                                .map { it.tenderType }
                                .toSet()
                                .joinToString("\n"),
                        dropOffDate =
                            activity.timestamp?.convertDropOffDate(activity.timeOffset) ?: "",
                        dropOffTime = activity.timestamp?.convertDropOffTime(activity.timeOffset) ?: "",
                        receiptId = activity.receiptId,
                        mobileId = activity.mobileId,
                    )
                }
            )
        }

        /**
         * Empty, null and exactly "0" give "". Otherwise the text is parsed as a double and shown
         * with two decimals, so "12.5" → "$12.50" and "0.00" → "$0.00". A non-numeric string
         * throws NumberFormatException out of the mapping, and the decimal separator follows the
         * default locale.
         */
        fun formatCharges(s: String?): String =
            if (!s.isNullOrEmpty() && s != "0") "$%.2f".format(s.toDouble()) else ""

        /**
         * Builds one model per shipment in list order, filled by position. The third value is the
         * 1-based position as text, so the first shipment gets "1".
         */
        fun mapShipments(list: ArrayList<Shipments>): ArrayList<ShipmentModel> =
            ArrayList(
                list.mapIndexed { index, shipments ->
                    ShipmentModel(
                        shipments.shipmentDetails?.shipFromAddress?.companyName,
                        shipments.shipmentId,
                        (index + 1).toString(),
                        shipments.shipmentDetails?.shipToAddress?.companyName,
                        when (shipments.typeid) {
                            // Same codes as the filter in mapStoreActivities. Any other code maps
                            // to ELSE and counts as neither type for transactionType.
                            1 -> ShipmentType.SHIPMENT
                            4 -> ShipmentType.DROP_OFF
                            else -> ShipmentType.ELSE
                        },
                        shipments.trackingNumber,
                        formatCharges(shipments.shipmentCharges),
                        shipments.shipmentDetails?.displayShipFromAddress,
                        shipments.shipmentDetails?.shipToAddress?.run {
                            // Yields a line only when addressLine1, countryCode and postalCode are
                            // all non-empty, otherwise null. With all three present nothing is
                            // dropped, e.g. "A", "B", "C" → "A B C".
                            if (
                                !addressLine1.isNullOrEmpty() &&
                                    !countryCode.isNullOrEmpty() &&
                                    !postalCode.isNullOrEmpty()
                            ) {
                                listOfNotNull(addressLine1, countryCode, postalCode)
                                    .takeIf { it.isNotEmpty() }
                                    ?.joinToString(" ")
                            } else null
                        },
                        shipments.shipmentDetails?.shipToAddress?.run {
                            // Same rule for state, companyName and postalCode, joined in that
                            // order. An empty state makes the whole value null even when the other
                            // two are set.
                            if (
                                !state.isNullOrEmpty() &&
                                    !companyName.isNullOrEmpty() &&
                                    !postalCode.isNullOrEmpty()
                            ) {
                                listOfNotNull(state, companyName, postalCode)
                                    .takeIf { it.isNotEmpty() }
                                    ?.joinToString(" ")
                            } else null
                        },
                        null,
                        serviceLevelDescription =
                            shipments.shipmentDetails?.serviceLevelDescription
                    )
                }
            )
    }
}

// Parses a UTC timestamp and shows it in the given offset (UTC when the offset is missing or invalid)
private fun String.convertStoreActivityDate(timeOffset: String?): String? =
    try {
        // An empty timestamp gives "" without parsing. A null one never reaches here, and the
        // caller substitutes "" for it.
        if (isEmpty()) {
            ""
        } else {
            // Matches only whole-second text ending in a literal Z. Fractional seconds or a
            // numeric offset make parse throw, which the outer catch turns into null.
            val formatter =
                DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").toFormatter()
            // The pattern carries no zone, so withZone supplies UTC for the parsed fields.
            var time = ZonedDateTime.parse(this, formatter.withZone(ZoneId.of("UTC")))
            if (!timeOffset.isNullOrBlank()) {
                try {
                    // ZoneOffset.of accepts forms such as "+05:30", "-0800" or "Z". An unparsable
                    // value throws and is caught here, so only the offset is lost and time stays
                    // in UTC.
                    time = time.withZoneSameInstant(ZoneOffset.of(timeOffset))
                } catch (e: Exception) {
                    Logger2.e("convertStoreActivityDate", "Invalid offset: $timeOffset")
                }
            }
            // Formats as abbreviated month, day, year and 12-hour time with an AM/PM marker in the
            // configured language, then passes the text through DateTimeUtil.normalize. The
            // drop-off helpers return their text without this step.
            DateTimeUtil.normalize(
                time.format(
                    DateTimeFormatter.ofPattern(
                        "MMM dd, yyyy hh:mm a",
                        LocaleConfig.localeFor(AppConfig.language)
                    )
                )
            )
        }
    } catch (e: Exception) {
        // Any other failure, such as a malformed timestamp, is logged and yields null, which
        // mapStoreActivities turns into "".
        Logger2.e("convertStoreActivityDate", ErrorMessages.messageOf(e))
        null
    }

// Parses a UTC timestamp and shows its date in the given offset (system zone when the offset is missing or invalid)
private fun String.convertDropOffDate(timeOffset: String?): String? =
    try {
        if (isEmpty()) {
            ""
        } else {
            val formatter =
                DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").toFormatter()
            // Parsed the same way as in convertStoreActivityDate, so the same input rules apply.
            var time = ZonedDateTime.parse(this, formatter.withZone(ZoneId.of("UTC")))
            if (!timeOffset.isNullOrBlank()) {
                try {
                    time = time.withZoneSameInstant(ZoneOffset.of(timeOffset))
                } catch (e: Exception) {
                    Logger2.e("convertDropOffDate", "Invalid offset: $timeOffset")
                    // Unlike convertStoreActivityDate, a bad offset falls back to the device's
                    // default zone, so the shown date can differ by device. Near midnight UTC the
                    // day itself may shift.
                    time = time.withZoneSameInstant(ZoneId.systemDefault())
                }
            } else {
                // A missing offset also uses the device zone.
                time = time.withZoneSameInstant(ZoneId.systemDefault())
            }
            // Shows the date only, with the locale's month abbreviation and no normalization step.
            time.format(
                DateTimeFormatter.ofPattern(
                    "MMM dd, yyyy",
                    LocaleConfig.localeFor(AppConfig.language)
                )
            )
        }
    } catch (e: Exception) {
        // A malformed timestamp yields null here, which the caller replaces with "".
        Logger2.e("convertDropOffDate", ErrorMessages.messageOf(e))
        null
    }

// Parses a UTC timestamp and shows its time of day in the given offset (system zone when the offset is missing or invalid)
private fun String.convertDropOffTime(timeOffset: String?): String? =
    try {
        if (isEmpty()) {
            ""
        } else {
            val formatter =
                DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").toFormatter()
            // Parsed the same way as in the other two helpers.
            var time = ZonedDateTime.parse(this, formatter.withZone(ZoneId.of("UTC")))
            if (!timeOffset.isNullOrBlank()) {
                try {
                    time = time.withZoneSameInstant(ZoneOffset.of(timeOffset))
                } catch (e: Exception) {
                    Logger2.e("convertDropOffTime", "Invalid offset: $timeOffset")
                    // Same device-zone fallback as convertDropOffDate, so the date and time shown
                    // for one activity use the same zone.
                    time = time.withZoneSameInstant(ZoneId.systemDefault())
                }
            } else {
                time = time.withZoneSameInstant(ZoneId.systemDefault())
            }
            // Uses a 12-hour clock with an AM/PM marker, leaving the date part to
            // convertDropOffDate.
            time.format(
                DateTimeFormatter.ofPattern(
                    "hh:mm a",
                    LocaleConfig.localeFor(AppConfig.language)
                )
            )
        }
    } catch (e: Exception) {
        // A parse failure is logged and yields null, which the caller replaces with "".
        Logger2.e("convertStoreActivityDate", ErrorMessages.messageOf(e))
        null
    }
