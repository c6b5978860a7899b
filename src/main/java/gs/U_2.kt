package gs

import kotlinx.coroutines.delay

/** The suspending pause that the input handlers call as [b]: waits the given milliseconds. */
object U_2 {
    @JvmStatic
    suspend fun b(millis: Long) = delay(millis)
}
