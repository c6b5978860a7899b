package app.home

internal class DelayedAction(
    private val delayer: androidx.compose.material3.j6_2
) {
    suspend operator fun invoke() {
        // Suspends until the call on the delayer returns.
        delayer.d()
    }
}
