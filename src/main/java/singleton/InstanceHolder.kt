package singleton

object InstanceHolder {

    interface Marker

    @JvmField
    @Volatile
    var instance: InstanceHolderImpl? = null

    // Creates the shared instance on first use; the result is always false.
    @JvmStatic
    fun ensureInstance(): Boolean =
        (instance?.run { false }) ?: run {
            // The null check is repeated under the lock, so only one instance is created and
            // stored.
            synchronized(javaClass) {
                if (instance == null) {
                    instance = InstanceHolderImpl()
                }
            }

            false
        }
}
