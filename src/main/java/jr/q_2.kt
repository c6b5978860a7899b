package jr

/** The empty map that the callers start their string maps with. */
object q_2 {
    @JvmField
    val a: Map<String, String> = emptyMap()
}
