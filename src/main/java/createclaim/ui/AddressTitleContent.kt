/*
 * Composes one layout node holding an image from a drawable resource and a localized title, and is
 * used as content for an AnimatedVisibilityScope. The spacing comes from LocalPaddings, which is
 * read once for the node's modifier and again for the title's modifier. The title uses
 * AppColors.highlight and the bodySmall style from the Typography in N7_2.a_5. Its modifier
 * carries a semantics block that is cached per value, and an accessibility label. The node is
 * opened with startReusableNode, filled with both children, and closed with endNode. That order
 * has to stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.T_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.N7_2
import androidx.compose.material3.P3_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import app.payment.ui.SemanticsLabelSetter
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings
import app.ui.theme2.LocalPaddings
import res.PainterResources
import resources.StringResources
import F0.g_2 as ComposerChecks
import androidx.compose.ui.semantics.semantics
import unnamed.AccessibilityModifiers

/**
 * value is the only input. When it changes between compositions, the cached SemanticsLabelSetter
 * for the title is rebuilt.
 */
class AddressTitleContent(val value: String) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val modifier = Modifier
        // Each consume of LocalPaddings sits in its own replace group. That group must close
        // before the node starts, so that the group and node structure stays balanced.
        composer.startReplaceGroup(-1136922674)
        val paddingsLocal = LocalPaddings
        val paddings = composer.consume(paddingsLocal) as Paddings
        composer.endReplaceGroup()
        // The node's modifier is built from paddings.sectionSpacing and the factor 1.0f. It is
        // materialized against the composer before the node is created or reused.
        val rowModifier = V0_2.e(D0_2.j(modifier, 0.0f, paddings.sectionSpacing, 0.0f, 0.0f, 13), 1.0f)
        val rowPolicy: MeasurePolicy = Q0_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 54)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val constructor = h1.e_2.a_2.b_4
        // With no applier, ComposerChecks.b() is called. If that returns, a NullPointerException
        // is thrown, so no node is ever started without an applier.
        if (composer.applier == null) {
            ComposerChecks.b()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition a node is created from the constructor. On later passes the
        // existing node is reused, and the property writes below update it.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, rowPolicy, h1.e_2.a_2.f)
        F0.P1_2.a(composer, locals, h1.e_2.a_2.e_4)
        val setKeyHash = h1.e_2.a_2.g
        // The key hash is written only for a new node or when the remembered value differs from
        // it. An unchanged node skips the write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            T_2.a(keyHash, composer, keyHash, setKeyHash)
        }
        F0.P1_2.a(composer, materialized, h1.e_2.a_2.d_4)

        val painter = PainterResources.painter(2131231391, composer, 6)
        val tint = Color.Unspecified
        // The image gets a localized content description and Color.Unspecified as its tint.
        P3_2.a(painter, StringResources.get(composer, 2131822864), null, tint, composer, 3072, 4)

        val title = StringResources.get(composer, 2131826132)
        val titleColor = AppColors.highlight
        composer.startReplaceGroup(-1969694559)
        val typography = composer.consume(N7_2.a_5) as Typography
        composer.endReplaceGroup()
        val style = typography.bodySmall
        composer.startReplaceGroup(-1136922674)
        // The second LocalPaddings read supplies itemSpacing for the title modifier. It repeats
        // the first read's group key.
        val titlePaddings = composer.consume(paddingsLocal) as Paddings
        composer.endReplaceGroup()
        val titleModifier = D0_2.j(modifier, titlePaddings.itemSpacing, 0.0f, 0.0f, 0.0f, 14)

        // Semantics block is remembered per value
        composer.startReplaceGroup(1890729166)
        val text = value
        val valueChanged = composer.changed(text)
        var cached = composer.rememberedValue()
        // A new block is built when composer.changed reports a new value or nothing is stored yet.
        // For example, recomposing with the same value keeps the earlier SemanticsLabelSetter
        // instance.
        if (valueChanged || cached == Composer.Empty) {
            cached = SemanticsLabelSetter(text, 1)
            composer.updateRememberedValue(cached)
        }
        val semanticsBlock = cached as Function1<*, *>
        composer.endReplaceGroup()

        // The title text's modifier is titleModifier with the cached semantics block. It is then
        // wrapped by withAccessibilityLabel with a resource and a second localized string.
        C7_2.b(
            title,
            AccessibilityModifiers.withAccessibilityLabel(
                2131826271,
                composer,
                titleModifier.semantics(false, semanticsBlock),
                StringResources.get(composer, 2131826134)
            ),
            titleColor,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            384,
            0,
            65528
        )
        // Closes the node opened above. The image and the title emitted in between become its
        // children.
        composer.endNode()
    }
}
