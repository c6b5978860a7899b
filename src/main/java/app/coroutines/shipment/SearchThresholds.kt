/*
 * Holds mutable, process-wide thresholds for query length, minimum keyword score and confidence
 * bands.
 */
package app.coroutines.shipment

internal object SearchThresholds {

    var minQueryLength = 2
    var minKeywordScore = 0.15

    // Confidence thresholds

    var highThreshold: Float = 0.75f
    var mediumThreshold: Float = 0.45f
    var lowThreshold: Float = 0.15f
}
