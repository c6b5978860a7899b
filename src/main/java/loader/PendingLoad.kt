package loader

/** A load not yet run: StepActionHandler calls repository.load(params) and hands back its result. */
class PendingLoad(@JvmField val repository: Repository, @JvmField val params: Any?) {
    fun interface Repository {
        fun load(params: Any?): Any?
    }
}
