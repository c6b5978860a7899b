/*
 * Holds an optional x and y coordinate, both null by default.
 */
package app.telemetry

data class AutofillItemCoordinate(
    val x: Double? = null,
    val y: Double? = null
)
