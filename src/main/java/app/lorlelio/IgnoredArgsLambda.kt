package app.lorlelio

import androidx.compose.material3.SnackbarDuration as n6_2
@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
public class IgnoredArgsLambda() : Function3<String, n6_2, String, Unit> {
    public override fun invoke(p0: String, p1: n6_2, p2: String) {}
}
