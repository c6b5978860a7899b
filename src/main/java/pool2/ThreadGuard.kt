package pool2

import androidx.core.util.Preconditions

// Remembers the first thread that calls assertOwner and asserts that every later call comes from that thread.
internal class ThreadGuard {
    private var owner: Thread? = null

    fun assertOwner() {
        val current = Thread.currentThread()
        // The first calling thread claims ownership, without any locking.
        if (owner == null) {
            owner = current
        }
        Preconditions.checkState(owner == current)
    }
}
