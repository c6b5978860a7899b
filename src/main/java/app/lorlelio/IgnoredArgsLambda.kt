package app.lorlelio

import androidx.compose.material3.SnackbarDuration
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class IgnoredArgsLambda() : Function3<String, SnackbarDuration, String, Unit> {
    /**
     * Takes a message, a snackbar duration and another string, and ignores all three.
     */
    public override fun invoke(p0: String, p1: SnackbarDuration, p2: String) {}
}
