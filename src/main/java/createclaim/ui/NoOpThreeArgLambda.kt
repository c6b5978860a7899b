/*
 * Three-argument callback that ignores its arguments and does nothing when called.
 */
package createclaim.ui

import androidx.compose.material3.SnackbarDuration
class NoOpThreeArgLambda : (String, SnackbarDuration, String) -> Unit {
    override fun invoke(p1: String, p2: SnackbarDuration, p3: String) = Unit
}
