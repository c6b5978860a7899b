package collections

/**
 * Shared constant maps.
 */
object MapConstants {
    val DEFAULT: Map<String, String?> = emptyMap()
}
