/*
 * Value pair of start and end padding, compared by value.
 */
package padding

data class PaddingBundle(val paddingStart: Float, val paddingEnd: Float)
