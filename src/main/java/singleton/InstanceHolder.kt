package singleton

object InstanceHolder {

    interface Marker

    @JvmField
    var instance: InstanceHolderImpl? = null

    // Creates the shared instance on first use; the result is always false.
    @JvmStatic
    fun ensureInstance(): Boolean =
        (instance?.run { false }) ?: run {
            // Only the assignment is locked, so two first callers can each create and store an
            // instance.
            synchronized(javaClass) {
                instance = InstanceHolderImpl()
            }

            false
        }
}
