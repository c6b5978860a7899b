package F0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Updater.set in the compiled form that the callers use: writes a node property when it is new or changed. */
public final class P1_2 {
    private P1_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
