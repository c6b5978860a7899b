package capability

/**
 * How well a capability matched a query, from the search thresholds.
 */
enum class Confidence {
    HIGH,
    MEDIUM,
    LOW
}
