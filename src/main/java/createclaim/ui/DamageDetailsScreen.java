package createclaim.ui;

import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState;
import kotlin.jvm.functions.Function1;

/**
 * The damage details form (DamageDetailsKt.kt) in the compiled form that the shared route lambda
 * (DamageDetailsRoute, its first kind) calls: the form's state, its event callback, the composer
 * and the change flags.
 */
public final class DamageDetailsScreen {
    private DamageDetailsScreen() {
    }

    public static void DamageDetailsContent(DamageDetailsState state, Function1 onEvent, Composer composer, int changed) {
        DamageDetailsKt.DamageDetailsContent(state, onEvent, composer, changed);
    }
}
