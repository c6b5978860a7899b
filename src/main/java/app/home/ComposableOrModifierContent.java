/*
 * Serves two composable re-entries, chosen by $r8$classId. Id 0 calls DeliveryScreens.ActionButton
 * with a held callback. Any other id calls AssetConfigurationSection with a held
 * AssetConfiguration. Both paths pass the stored changed value with bit 0 set.
 */
package app.home;

import app.assets.AssetConfiguration;
import app.profile3.UserPreferencesScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableOrModifierContent implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    public final Object f$0;

    /**
     * The first argument is the changed value and the second is the selector. f$0 must have the
     * type its branch casts to, or invoke throws ClassCastException.
     */
    public ComposableOrModifierContent(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is tested explicitly; e.g. id 1 and id 7 both take the AssetConfigurationSection
        // branch.
        switch (this.$r8$classId) {
            case 0:
                Function0 function0 = (Function0) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DeliveryScreens.ActionButton(function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                AssetConfiguration assetConfiguration = (AssetConfiguration) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                UserPreferencesScreenKt.AssetConfigurationSection(assetConfiguration, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
