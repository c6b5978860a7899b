/*
 * Turns drop-off deadline data into display rows of day ranges and formatted times. The domestic
 * and international getters read dropOffDeadLines. They map numeric days to week indices, group
 * the days that share the same times, and merge adjacent indices into ranges such as "Mon-Wed".
 * usAirGroundDropOffModel instead parses the two constructor strings into per-day air and ground
 * times, and currentDayAirGroundDropOff picks today's row from that result. Every getter
 * recomputes on each access, and the first two return empty lists until dropOffDeadLines is
 * assigned.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable
import app.support.DateTimeUtil
import app.support.DayAndTime
import app.support.DayAndTimes
import app.support.DropoffTimeComparator
import app.support.PickupTimeComparator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@kotlinx.android.parcel.Parcelize
data class DropOffDeadLineModel(
    val latestAirDropOffTime: String? = "",
    val latestGroundDropOffTime: String? = ""
) : Parcelable {
    /**
     * This property is set after construction. Because it is declared in the class body, it is
     * outside the data-class equals, hashCode and copy, and Parcelize does not write it into the
     * parcel.
     */
    var dropOffDeadLines: MutableList<DropOffDeadLines>? = null

    val domesticDropOffModel: List<DayAndTimes>
        get() {
            // Only the first group with each type code is read, and any later group with the same
            // code is ignored.
            val type1 = dropOffDeadLines?.firstOrNull { it.type == DEADLINE_TYPE_1 }?.deadLines
            val type2 = dropOffDeadLines?.firstOrNull { it.type == DEADLINE_TYPE_2 }?.deadLines
            // If only type2 has entries, the loop below still yields no rows, because iteration
            // runs over type1.
            if (type1.isNullOrEmpty() && type2.isNullOrEmpty()) {
                return emptyList()
            }

            val fullDayList = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").toList()
            val type = mutableMapOf<Pair<String, String>, MutableList<Int>>()

            // Entries are paired by list position, not by day: the type-2 entry at the same index
            // supplies the second time. A type-1 entry whose day is missing or not a number is
            // dropped. The shift maps day 2 to 0 (Mon) and day 1 to 6 (Sun), since (1 + 5) % 7 =
            // 6.
            type1?.forEachIndexed { index, deadLine ->
                val dayIndex = domesticDayIndex(deadLine = deadLine)?.let { (it + 5) % 7 } ?: return@forEachIndexed
                val type2NoPickup = type2?.getOrNull(index)
                // The noPickUp flag wins over any timestamp, and a null entry or a null timestamp
                // also falls back to "No Pickup".
                val type1Pickup = when {
                    deadLine?.let { domesticNoPickUp(deadLine = it) } == true -> "No Pickup"
                    else -> deadLine?.let { domesticTimeStamp(deadLine = it) } ?: "No Pickup"
                }
                // The same rule applies to the type-2 entry, which is absent when type2 is shorter
                // than type1.
                val type2Pickup = when {
                    type2NoPickup?.let { domesticNoPickUpAlt(deadLine = it) } == true -> "No Pickup"
                    else -> type2NoPickup?.let { domesticTimeStampAlt(deadLine = it) } ?: "No Pickup"
                }

                // Days with identical time pairs share one map entry, so each distinct pair yields
                // one output row.
                val times = Pair(first = type1Pickup, second = type2Pickup)
                type.computeIfAbsent(times) { mutableListOf() }.add(element = dayIndex)
            }

            val answer = mutableListOf<DayAndTimes>()

            for ((times, dayIndices) in type) {
                dayIndices.sort()

                val range = StringBuilder()
                var start = dayIndices.first()
                var end = start

                for (i in dayIndices.drop(n = 1)) {
                    // A gap closes the current run. For example, [0, 1, 2, 4] emits "Mon-Wed" when
                    // 4 arrives, and the tail below then adds "Fri", giving "Mon-Wed, Fri".
                    if (i != end + 1 && !(end == 6 && i == 0)) {
                        if (range.isNotEmpty()) {
                            range.append(", ")
                        }
                        range.append(if (start == end) fullDayList[start] else "${fullDayList[start]}-${fullDayList[end]}")
                        start = i
                    }

                    end = i
                }

                // The last open run is never emitted inside the loop, so it is appended here.
                if (range.isNotEmpty()) {
                    range.append(", ")
                }
                range.append(if (start == end) fullDayList[start] else "${fullDayList[start]}-${fullDayList[end]}")

                // Both times pass through formatMilitaryTime and then formatHours, including the
                // "No Pickup" placeholder.
                answer.add(element = DayAndTimes(day = range.toString(),
                                                 type1Time = DateTimeUtil.formatHours(hours = DateTimeUtil.formatMilitaryTime(militaryTime = times.first)),
                                                 type2Time = DateTimeUtil.formatHours(hours = DateTimeUtil.formatMilitaryTime(militaryTime = times.second))))
            }

            // PickupTimeComparator, built from the day names, sets the row order; a single row is
            // left as it is.
            if (answer.size > 1) {
                answer.sortWith(comparator = PickupTimeComparator(fullDayList = fullDayList))
            }

            return answer.map { DayAndTimes(day = it.day, type1Time = it.type1Time, type2Time = it.type2Time) }
        }

    /**
     * Extract day index of given deadline
     *
     * @param deadLine - [DeadLine]
     * @return day number, or null if it is missing or not a number
     */
    private fun domesticDayIndex(deadLine: DeadLine?): Int? = deadLine?.day?.let { it.toIntOrNull() }

    /**
     * Extract time stamp of given deadline
     *
     * @param deadLine - [DeadLine]
     * @return time stamp of the deadline
     */
    private fun domesticTimeStamp(deadLine: DeadLine?): String? = deadLine?.timeStamp

    private fun domesticTimeStampAlt(deadLine: DeadLine?): String? = deadLine?.timeStamp

    /**
     * Check if deadline indicates no pickup
     *
     * @param deadLine - [DeadLine]
     * @return true if no pickup
     */
    private fun domesticNoPickUp(deadLine: DeadLine?): Boolean = deadLine?.noPickUp == true

    private fun domesticNoPickUpAlt(deadLine: DeadLine?): Boolean = deadLine?.noPickUp == true

    val internationDropOffModel: List<DayAndTime>
        get() {
            val deadLines = dropOffDeadLines?.firstOrNull { it.type == DEADLINE_TYPE_3 }?.deadLines

            if (deadLines.isNullOrEmpty()) {
                return emptyList()
            }

            val fullDayList = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").toList()
            val deadLinesByTimes = mutableMapOf<String, MutableList<Int>>()

            // This uses the same day shift as the domestic list. However, an entry with neither a
            // no-pickup flag nor a timestamp is skipped rather than shown as "No Pickup".
            deadLines.forEach { deadLine ->
                val dayOfWeek = internationDayIndex(deadLine = deadLine)?.let { (it + 5) % 7 } ?: return@forEach
                val time = when {
                    internationNoPickUp(deadLine = deadLine) -> "No Pickup"
                    else -> internationTimeStamp(deadLine = deadLine) ?: return@forEach
                }

                // Days are grouped by their single time string, giving one output row per distinct
                // time.
                deadLinesByTimes.computeIfAbsent(time) { mutableListOf() }?.add(element = dayOfWeek)
            }

            val pickupTimesForDays = mutableListOf<DayAndTime>()
            deadLinesByTimes.forEach { (times, dayIndices) ->
                dayIndices.sort()

                val range = StringBuilder() // Create a string builder to store the selected days

                var start = dayIndices[0] // Initialize two index pointers, which represent the numerical index of the days
                var end = dayIndices[0]

                for (i in 1 until dayIndices.size) {
                    // Runs are merged as in the domestic list, but the separator is written right
                    // after each closed run rather than before the next one.
                    if (dayIndices[i] != end + 1 && !(end == 6 && dayIndices[i] == 0)) {
                        if (start == end) {
                            range.append(fullDayList[start])
                        } else {
                            range.append("${fullDayList[start]}-${fullDayList[end]}")
                        }

                        range.append(", ")
                        start = dayIndices[i]
                    }
                    end = dayIndices[i]
                }

                // Appends the final run, which the loop leaves open.
                if (start == end) {
                    range.append(fullDayList[start])
                } else {
                    range.append("${fullDayList[start]}-${fullDayList[end]}")
                }

                pickupTimesForDays.add(element = DayAndTime(day = range.toString(),
                                                            type1Time = DateTimeUtil.formatHours(hours = DateTimeUtil.formatMilitaryTime(militaryTime = times))))
            }

            if (pickupTimesForDays.size > 1) {
                pickupTimesForDays.sortWith(comparator = DropoffTimeComparator(fullDayList = fullDayList))
            }

            return pickupTimesForDays
        }

    /**
     * Extract time stamp of given deadline
     *
     * @param deadLine - [DeadLine]
     * @return time stamp of the deadline
     */
    private fun internationTimeStamp(deadLine: DeadLine?): String? = deadLine?.timeStamp

    /**
     * Check if deadline indicates no pickup
     *
     * @param deadLine - [DeadLine]
     * @return true if no pickup
     */
    private fun internationNoPickUp(deadLine: DeadLine?): Boolean = deadLine?.noPickUp == true

    /**
     * Extract day index of given deadline
     *
     * @param deadLine - [DeadLine]
     * @return day number, or null if it is missing or not a number
     */
    private fun internationDayIndex(deadLine: DeadLine?): Int? = deadLine?.day?.let { it.toIntOrNull() }

    /**
     * Each string is split into ";"-separated items of the form "days: time", where days is a
     * ","-separated list. For example, "Mon,Tue: 17:00;Sun" maps Mon and Tue to "17:00" and maps
     * Sun, which has no ": ", to "No Pickup". A later item naming the same day overwrites the
     * earlier one.
     */
    val usAirGroundDropOffModel: List<DayAndTimes>
        get() = try {
            val airTimes = mutableMapOf<String, String>()
            val groundTimes = mutableMapOf<String, String>()

            latestAirDropOffTime?.split(";")?.forEach { item ->
                val data = item.split(": ", limit = 2).map { it.trim() }
                if (data.size > 1) { // If deadline times available for given week days
                    data[0].split(",").forEach { day ->
                        airTimes[day.trim()] = data[1]
                    }
                } else { // No deadline times available for given week days
                    data[0].split(",").forEach { day ->
                        airTimes[day.trim()] = "No Pickup"
                    }
                }
            }

            // Ground times are parsed by the same rules into their own map.
            latestGroundDropOffTime?.split(";")?.forEach { item ->
                val data = item.split(": ", limit = 2).map { it.trim() }
                if (data.size > 1) { // If deadline times available for given week days
                    data[0].split(",").forEach { day ->
                        groundTimes[day.trim()] = data[1]
                    }
                } else { // No deadline times available for given week days
                    data[0].split(",").forEach { day ->
                        groundTimes[day.trim()] = "No Pickup"
                    }
                }
            }

            // Day keys are sorted in week order, from "Mon" to "Sun", a "Start-End" range by its
            // first day; unknown keys come last.
            val weekOrder = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").toList()
            // Each key keeps the text written in the input, so "Mon-Fri" stays one row. A day that
            // appears in only one string passes null to formatHours for the other time.
            val times = (airTimes.keys union groundTimes.keys).toList().sortedBy { key ->
                weekOrder.indexOfFirst { it.equals(other = key.substringBefore("-").trim(), ignoreCase = true) }.let { if (it < 0) Int.MAX_VALUE else it }
            }
            times.map { day ->
                val airPickup = airTimes[day]
                val groundPickup = groundTimes[day]

                DayAndTimes(day = day,
                            type1Time = DateTimeUtil.formatHours(hours = airPickup),
                            type2Time = DateTimeUtil.formatHours(hours = groundPickup))
            }
        } catch (e: Exception) {
            // Any exception during parsing or formatting is printed, and the getter returns an
            // empty list.
            e.printStackTrace()
            listOf()
        }

    val currentDayAirGroundDropOff: DayAndTimes?
        get() {
            // Today's English three-letter weekday, such as "Wed", is matched against the rows of
            // usAirGroundDropOffModel, which is rebuilt on every call.
            val currentDayOfWeek = LocalDate.now().format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH))
            return usAirGroundDropOffModel.firstOrNull { model ->
                val dayRange = model.day.split("-")

                // A "Start-End" row matches inclusively and may wrap past Sunday. For "Fri-Mon",
                // start is 4 and end is 0, so Sun (6) matches because 6 >= 4.
                if (dayRange.size == 2) {
                    val dayList = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun").toList()
                    // indexOf here is case-sensitive and returns -1 for an unknown name, unlike
                    // the case-insensitive single-day check below.
                    val startDay = dayList.indexOf(element = dayRange[0])
                    val endDay = dayList.indexOf(element = dayRange[1])
                    val currentDay = dayList.indexOf(element = currentDayOfWeek)
                    ((currentDay >= startDay && currentDay <= endDay) || ((endDay < startDay) && (currentDay >= startDay || currentDay <= endDay)))
                } else {
                    model.day.equals(other = currentDayOfWeek, ignoreCase = true)
                }
            }
        }

    /**
     * These type codes select which DropOffDeadLines group feeds which getter: types 1 and 2 feed
     * the domestic pair, and type 3 feeds the international list.
     */
    companion object {
        private const val DEADLINE_TYPE_1 = "003"
        private const val DEADLINE_TYPE_2 = "004"
        private const val DEADLINE_TYPE_3 = "005"
    }
}
