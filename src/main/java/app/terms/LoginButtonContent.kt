/*
 * Fills ShipperDetailsSection with resource strings, an icon, the held value and placeholder, and
 * a remembered ClosePaymentAction built from the navigation controller and the enabled flag.
 */
package app.terms

import app.ui.ShipperDetailsSection
import androidx.compose.runtime.Composer
import app.support.AutomationStrings
import androidx.navigation.NavHostController
import m1.c_2 as DrawableRes
import resources.StringResources

class LoginButtonContent(
    val value: String,
    val enabled: Boolean,
    val state: NavHostController,
    val placeholder: String
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the low two bits equal 2 and the composer is skipping: changed = 2 may skip,
        // while 0 or 3 always redraws.
        if ((changed and 0b11) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = StringResources.get(composer, 2131826808)
            val icon = DrawableRes.a(2131231332, composer, 6)
            // The automation tag is a resource string passed through joinWithUnderscore.
            val automationTag = AutomationStrings.joinWithUnderscore(StringResources.get(composer, 2131826363))
            val headerText = StringResources.get(composer, 2131821147)
            composer.startReplaceGroup(-1929969296)
            // Bitwise or makes both change checks run on every pass. The action is rebuilt when
            // enabled or the controller instance changes, or on first composition.
            val inputsChanged = composer.changed(enabled) or composer.changedInstance(state)
            var rememberedValue = composer.rememberedValue()
            if (inputsChanged || rememberedValue === Composer.Empty) {
                rememberedValue = ClosePaymentAction(state, enabled)
                composer.updateRememberedValue(rememberedValue)
            }
            val onReferenceChange = rememberedValue as Function0<Unit>
            composer.endReplaceGroup()
            // Only the automation tag, value, icon, title, the remembered action, header text and
            // placeholder are supplied. The other slots get null or false.
            ShipperDetailsSection(
                automationTag,
                value,
                null,
                icon,
                title,
                null,
                null,
                false,
                null,
                onReferenceChange,
                headerText,
                placeholder,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                1044964
            )
        }
    }
}
