package createclaim.ui

import androidx.compose.material3.SnackbarDuration as n6_2
/**
 * Placeholder field action that ignores all three arguments.
 */
class NoOpThreeArgLambda : (String, n6_2, String) -> Unit {
    override fun invoke(p1: String, p2: n6_2, p3: String) = Unit
}
