/*
 * Draws the recently tracked section: a clickable header row with a title and icon above a lazy
 * list filled by RecentlyTrackedItems. RecentTrackedItem renders one entry as a card stacking the
 * ship-from name, a nickname or tracking number, and a row pairing an optional colored dot with
 * the status text, each line drawn by LabeledText. Every function opens a restart group and folds
 * the caller's flags and its own argument checks into a dirty mask. It skips its body when that
 * mask marks all arguments unchanged, then registers a restart object so the runtime can rerun it
 * alone. Click wrappers and draw blocks are cached in the composer and rebuilt only when the
 * argument they wrap is marked changed.
 */
@file:JvmName("RecentlyTrackedKt")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.launchpad

import actions.ClickInvoker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.material3.P3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import card.AppCardKt
import app.ui.theme2.AppColors
import com.galberio.mobile.android.tracking.home.model.RecentlyTracked
import N0.h_2 as ComposableLambdas
import F0.g_2 as Composables
import androidx.compose.ui.text.font.FontWeight
import handlers.HeaderClickInvoker
import modifiers.PainterModifiers
import resources.DimensionResources
import m1.c_2 as PainterResources
import resources.StringResources
import restarts.RecentlyTrackedListRestart
import androidx.compose.ui.text.TextStyle
import theme.DarkThemeChecker as ThemeMode
import app.support.ColorHelper as DimenUnits
import unnamed.ComposeNodeUtils

/**
 * The modifier sits in the 4/2 bits and the color in the 32/16 bits. With the modifier same (2)
 * and the color changed (32), dirty is 34. Then 34 and 0x13 is 2, not 18, so the body runs.
 */
fun StatusIndicatorDot(changed: Int, color: Long, composer: Composer, modifier: Modifier) {
    val impl = composer.startRestartGroup(-1783696750)
    val dirty = (if (impl.changed(modifier)) 4 else 2) or changed or (if (impl.changed(color)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(170856706)
        // Only a changed color (32 under 0x70) rebuilds the StatusDotDrawer. Otherwise the
        // remembered one is reused, and Composer.Empty marks first composition.
        val colorChanged = (dirty and 0x70) == 32
        var drawBlock = impl.rememberedValue()
        if (colorChanged || drawBlock === Composer.Empty) {
            drawBlock = StatusDotDrawer(color)
            impl.updateRememberedValue(drawBlock)
        }
        impl.endReplaceGroup()
        // Only the modifier's bits (dirty and 0xe) go on as the callee's flags.
        androidx.compose.foundation.E_2.a(modifier, drawBlock as (Any?) -> Unit, impl, dirty and 0xe)
    }
    // A non-null scope gets StatusDotRestart, which holds the same arguments so this function can
    // be rerun by itself when invalidated.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(StatusDotRestart(changed, color, modifier))
    }
}

/**
 * The text sits in the 4/2 bits and the style in the 32/16 bits. The body is skipped only when
 * both are marked same (18 under 0x13) and the composer is skipping.
 */
fun LabeledText(text: String, style: TextStyle, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(-161059640)
    val dirty = changed or (if (impl.changed(text)) 4 else 2) or (if (impl.changed(style)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The text's bits are forwarded as dirty and 0xe. The style's bits are shifted from 0x70
        // left by 15 into 0x380000, so a changed style (32) becomes 0x100000, which is then ORed
        // with 0xc30.
        C7_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, impl,
            dirty and 0xe, ((dirty shl 15) and 0x380000) or 0xc30, 55294)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TrackedTextRestart(text, changed, 0, style))
    }
}

/**
 * The entry sits in the 4/2 bits and onClick in the 32/16 bits. onClick is checked with
 * changedInstance, so a new lambda instance counts as changed.
 */
fun RecentTrackedItem(tracked: RecentlyTracked, onClick: () -> Unit, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(2097139215)
    val dirty = (if (impl.changed(tracked)) 4 else 2) or changed or (if (impl.changedInstance(onClick)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // A null status becomes empty text. Empty text hides the dot below, but the empty status
        // label is still composed.
        val statusDescription = tracked.currentStatusDescription ?: ""
        val cardModifier = coil3.compose.k_2.c(V0_2.e(Modifier, 1.0f))
        impl.startReplaceGroup(1643892037)
        // ClickInvoker is rebuilt only when onClick is marked changed. Dirty 34 gives 32 under
        // 0x70 and rebuilds; dirty 18 gives 16 and reuses the cached wrapper.
        val clickChanged = (dirty and 0x70) == 32
        var clickAction = impl.rememberedValue()
        if (clickChanged || clickAction === Composer.Empty) {
            clickAction = ClickInvoker(1, onClick)
            impl.updateRememberedValue(clickAction)
        }
        impl.endReplaceGroup()
        AppCardKt.AppCard(cardModifier, 0.0f, true, null, null, clickAction as () -> Unit,
            ComposableLambdas.d(-2048811269, { content: Composer, flags: Int ->
                if ((flags and 3) == 2 && content.skipping) {
                    content.skipToGroupEnd()
                } else {
                    val emptyModifier = Modifier
                    // The card body's modifier chains four dimension resources. The id 2131165318
                    // is shared with the list's header, spacing and padding, so changing that
                    // resource moves all of them.
                    val cardPadding = D0_2.f(
                        V0_2.i(
                            V0_2.u(
                                emptyModifier,
                                DimensionResources.dimensionResource(content, 2131165927),
                                DimensionResources.dimensionResource(content, 2131165935)
                            ),
                            DimensionResources.dimensionResource(content, 2131165912), 0.0f, 2
                        ),
                        DimensionResources.dimensionResource(content, 2131165318)
                    )
                    val columnPolicy = x_2.a(
                        Arrangement.spacedBy(Dp(DimensionResources.dimensionResource(content, 2131165664))),
                        androidx.compose.ui.Alignment.Start, content, 0
                    )
                    // The column node is emitted by hand. The key hash, composition locals and
                    // materialized modifier are read before the node starts; the node is then
                    // created while inserting, or reused on recomposition.
                    val hashCode = content.compositeKeyHashCode.hashCode()
                    val localMap = content.currentCompositionLocalMap
                    val columnModifier = content.materialize(cardPadding)
                    val createNode = h1.e_2.a_2.b_4
                    if (content.applier == null) {
                        Composables.b()
                    }
                    content.startReusableNode()
                    if (content.inserting) {
                        content.createNode(createNode)
                    } else {
                        content.useNode()
                    }
                    val setMeasurePolicy = h1.e_2.a_2.f
                    F0.P1_2.a(content, columnPolicy, setMeasurePolicy)
                    val setLocalMap = h1.e_2.a_2.e_4
                    F0.P1_2.a(content, localMap, setLocalMap)
                    val setKeyHash = h1.e_2.a_2.g
                    // The key hash is written only on insertion or when the stored value differs,
                    // so an unchanged node skips that update.
                    if (content.inserting || content.rememberedValue() != hashCode) {
                        androidx.compose.animation.T_2.a(hashCode, content, hashCode, setKeyHash)
                    }
                    val setModifier = h1.e_2.a_2.d_4
                    F0.P1_2.a(content, columnModifier, setModifier)
                    // The Typography read sits in its own replace group, and the subtitle's read
                    // reuses the key -1969694559. Each start needs its matching end, or the
                    // composer's group structure is left unbalanced.
                    content.startReplaceGroup(-1969694559)
                    val typographyLocal = N7_2.a_5
                    val typography = content.consume(typographyLocal) as Typography
                    content.endReplaceGroup()
                    val titleBase = typography.titleMedium
                    val weight = FontWeight.Bold
                    // The title style starts from titleMedium, picks the dark or light primary
                    // color through ThemeMode.isDark, turns two dimension resources into sp with
                    // dimenToSp, and sets bold.
                    val titleStyle = q1.s0_2.a(
                        titleBase,
                        if (ThemeMode.isDark(content)) AppColors.onDarkPrimary else AppColors.onLightPrimary,
                        DimenUnits.dimenToSp(DimensionResources.dimensionResource(content, 2131165276), content),
                        weight, null, null, 0L, null, 0,
                        DimenUnits.dimenToSp(DimensionResources.dimensionResource(content, 2131165452), content),
                        null, null, 16646136
                    )
                    content.startReplaceGroup(-1969694559)
                    val subtitleTypography = content.consume(typographyLocal) as Typography
                    content.endReplaceGroup()
                    // The subtitle style follows the same steps from labelLarge with the secondary
                    // colors and the same bold weight. Both the name line and the status text use
                    // it.
                    val subtitleStyle = q1.s0_2.a(
                        subtitleTypography.labelLarge,
                        if (ThemeMode.isDark(content)) AppColors.onDarkSecondary else AppColors.onLightSecondary,
                        DimenUnits.dimenToSp(DimensionResources.dimensionResource(content, 2131165862), content),
                        weight, null, null, 0L, null, 0,
                        DimenUnits.dimenToSp(DimensionResources.dimensionResource(content, 2131165443), content),
                        null, null, 16646136
                    )
                    // A missing ship-from name still composes the line, as empty text.
                    LabeledText(tracked.shipFromName ?: "", titleStyle, content, 0)
                    // An empty nickname falls back to the tracking number.
                    val displayName = tracked.nickname?.takeIf { it.length > 0 } ?: tracked.trackingNumber ?: ""
                    LabeledText(displayName, subtitleStyle, content, 0)
                    // Indicator values 1 to 4 pick a color. Any other value, such as 0 or 5,
                    // yields Transparent, which suppresses the dot.
                    val indicatorColor = when (tracked.iconColorIndicator) {
                        1 -> AppColors.indicatorFirst
                        2 -> AppColors.indicatorSecond
                        3 -> AppColors.indicatorThird
                        4 -> AppColors.indicatorFourth
                        else -> Color.Transparent
                    }
                    // The status row centers its children vertically and spaces them by the same
                    // dimension the column uses.
                    val rowPolicy = Q0_2.a(
                        Arrangement.spacedBy(Dp(DimensionResources.dimensionResource(content, 2131165664))),
                        androidx.compose.ui.Alignment.CenterVertically, content, 48
                    )
                    val rowHashCode = content.compositeKeyHashCode.hashCode()
                    val rowLocalMap = content.currentCompositionLocalMap
                    val rowModifier = content.materialize(emptyModifier)
                    if (content.applier == null) {
                        Composables.b()
                    }
                    // This second node nests inside the column. Both close with the two final
                    // endNode calls, the row first.
                    content.startReusableNode()
                    if (content.inserting) {
                        content.createNode(createNode)
                    } else {
                        content.useNode()
                    }
                    F0.P1_2.a(content, rowPolicy, setMeasurePolicy)
                    F0.P1_2.a(content, rowLocalMap, setLocalMap)
                    if (content.inserting || content.rememberedValue() != rowHashCode) {
                        androidx.compose.animation.T_2.a(rowHashCode, content, rowHashCode, setKeyHash)
                    }
                    F0.P1_2.a(content, rowModifier, setModifier)
                    content.startReplaceGroup(-541947040)
                    val status = statusDescription
                    // The dot needs both a non-empty status and a known indicator. Indicator 2
                    // with an empty status draws no dot; indicator 0 with a status draws only the
                    // text.
                    if (status.length > 0 && !(indicatorColor == Color.Transparent)) {
                        StatusIndicatorDot(
                            0, indicatorColor.value.toLong(), content,
                            V0_2.p(emptyModifier, DimensionResources.dimensionResource(content, 2131165398))
                        )
                    }
                    content.endReplaceGroup()
                    LabeledText(status, subtitleStyle, content, 0)
                    // Closes the row, then the column, in reverse of their start order.
                    content.endNode()
                    content.endNode()
                }
            }, impl), impl, 1573248, 26)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // RecentTrackedItemRestart reruns just this card with the same entry, click and flags.
        scope.updateScope(RecentTrackedItemRestart(tracked, onClick, changed))
    }
}

/**
 * list, modifier, onRecentTrackClicked and onClick hold the 4/2, 32/16, 256/128 and 2048/1024 bit
 * pairs. list and both lambdas are compared by instance.
 */
fun RecentlyTrackedList(
    list: List<RecentlyTracked>,
    modifier: Modifier,
    onRecentTrackClicked: () -> Unit,
    onClick: (RecentlyTracked) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer.startRestartGroup(-1702156574)
    val dirty = changed or (if (impl.changedInstance(list)) 4 else 2) or (if (impl.changed(modifier)) 32 else 16) or
        (if (impl.changedInstance(onRecentTrackClicked)) 256 else 128) or (if (impl.changedInstance(onClick)) 2048 else 1024)
    // The body is skipped only when 2, 16, 128 and 1024 are set and 1 is clear. If onClick alone
    // changed, the mask gives 146, not 1170, and the body runs.
    if ((dirty and 0x493) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val columnPolicy = x_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
        val hashCode = impl.compositeKeyHashCode.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val columnModifier = impl.materialize(modifier)
        val createNode = h1.e_2.a_2.b_4
        if (impl.applier == null) {
            Composables.b()
        }
        // The outer column node, closed by the last endNode.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(impl, columnPolicy, setMeasurePolicy)
        val setLocalMap = h1.e_2.a_2.e_4
        F0.P1_2.a(impl, localMap, setLocalMap)
        val setKeyHash = h1.e_2.a_2.g
        if (impl.inserting || impl.rememberedValue() != hashCode) {
            ComposeNodeUtils.updateCompositeKeyHash(hashCode, impl, hashCode, setKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(impl, columnModifier, setModifier)
        val emptyModifier = Modifier
        val headerModifier = PainterModifiers.withPadding(2131165318, impl, V0_2.e(emptyModifier, 1.0f), -1825082178)
        // The header's click wrapper is rebuilt only when onRecentTrackClicked is marked changed
        // (256 under 0x380), or on first composition.
        val clickChanged = (dirty and 0x380) == 256
        var headerClick = impl.rememberedValue()
        val empty = Composer.Empty
        if (clickChanged || headerClick === empty) {
            headerClick = HeaderClickInvoker(onRecentTrackClicked, 2)
            impl.updateRememberedValue(headerClick)
        }
        impl.endReplaceGroup()
        // The clickable modifier covers the whole header row, title and icon alike.
        val clickableHeader = headerModifier.clickable(onClick = headerClick as () -> Unit)
        val rowPolicy = Q0_2.a(Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, impl, 54)
        val rowHashCode = impl.compositeKeyHashCode.hashCode()
        val rowLocalMap = impl.currentCompositionLocalMap
        val rowModifier = impl.materialize(clickableHeader)
        if (impl.applier == null) {
            Composables.b()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        F0.P1_2.a(impl, rowPolicy, setMeasurePolicy)
        F0.P1_2.a(impl, rowLocalMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != rowHashCode) {
            ComposeNodeUtils.updateCompositeKeyHash(rowHashCode, impl, rowHashCode, setKeyHash)
        }
        F0.P1_2.a(impl, rowModifier, setModifier)
        val title = StringResources.stringResource(impl, 2131825204)
        val titleWidth = V0_2.e(emptyModifier, 1.0f)
        // The weight must be positive. With the constant 0.8 this always passes, and
        // LayoutWeightElement receives it with fill set to true.
        if (!(0.8f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val titleModifier = D0_2.j(
            titleWidth.then(LayoutWeightElement(0.8f, true)), 0.0f, 0.0f,
            DimensionResources.dimensionResource(impl, 2131166002), 0.0f, 11
        )
        impl.startReplaceGroup(-1969694559)
        val typography = impl.consume(N7_2.a_5) as Typography
        impl.endReplaceGroup()
        // The header style is built from titleLarge, two dimension resources converted to sp, and
        // bold weight.
        val titleBase = typography.titleLarge
        val weight = FontWeight.Bold
        C7_2.b(title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
            q1.s0_2.a(
                titleBase, 0L,
                DimenUnits.dimenToSp(DimensionResources.dimensionResource(impl, 2131166007), impl),
                weight, null, null, 0L, null, 0,
                DimenUnits.dimenToSp(DimensionResources.dimensionResource(impl, 2131165450), impl),
                null, null, 16646137
            ), impl, 0, 3072, 57340)
        // The icon painter comes from a drawable resource and is drawn over a circular
        // AppColors.iconBackground with the onDarkPrimary tint.
        val arrowPainter = PainterResources.a(2131231156, impl, 6)
        val tint = AppColors.onDarkPrimary
        P3_2.a(
            arrowPainter, null,
            V0_2.p(
                D0_2.f(
                    emptyModifier.background(AppColors.iconBackground, androidx.compose.foundation.shape.CircleShape),
                    DimensionResources.dimensionResource(impl, 2131166002)
                ),
                DimensionResources.dimensionResource(impl, 2131165316)
            ),
            tint, impl, 3120, 0
        )
        // Closes the header row; the box that follows is the column's second child.
        impl.endNode()
        val boxModifier = V0_2.e(emptyModifier, 1.0f)
        val boxPolicy = BoxKt.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHashCode = impl.compositeKeyHashCode.hashCode()
        val boxLocalMap = impl.currentCompositionLocalMap
        val boxNodeModifier = impl.materialize(boxModifier)
        if (impl.applier == null) {
            Composables.b()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(createNode)
        } else {
            impl.useNode()
        }
        F0.P1_2.a(impl, boxPolicy, setMeasurePolicy)
        F0.P1_2.a(impl, boxLocalMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != boxHashCode) {
            ComposeNodeUtils.updateCompositeKeyHash(boxHashCode, impl, boxHashCode, setKeyHash)
        }
        F0.P1_2.a(impl, boxNodeModifier, setModifier)
        // Item spacing and content padding both come from resource 2131165318, the same one the
        // header's padding uses.
        val itemSpacing = Arrangement.spacedBy(Dp(DimensionResources.dimensionResource(impl, 2131165318)))
        val contentPadding = D0_2.a(DimensionResources.dimensionResource(impl, 2131165318), 2)
        impl.startReplaceGroup(-288188064)
        // The lazy content is rebuilt when the list instance changes or onClick is marked changed
        // (2048 under 0x1c00). A new list with equal elements still rebuilds, because
        // changedInstance compares identity.
        val itemsChanged = impl.changedInstance(list) or ((dirty and 0x1c00) == 2048)
        var listContent = impl.rememberedValue()
        if (itemsChanged || listContent === empty) {
            listContent = RecentlyTrackedItems(list, onClick)
            impl.updateRememberedValue(listContent)
        }
        impl.endReplaceGroup()
        androidx.compose.foundation.lazy.e_2.b(null, null, contentPadding, itemSpacing, null, null, false, null,
            listContent as (Any?) -> Unit, impl, 0, 491)
        // Closes the box, then the outer column.
        impl.endNode()
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart object reruns this whole list composable with the original flags when its
        // scope is invalidated.
        scope.updateScope(RecentlyTrackedListRestart(list, modifier, onRecentTrackClicked, onClick, changed))
    }
}
