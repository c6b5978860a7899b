/*
 * Replays ShipperComponents.ShipperDetailsSection from eighteen saved arguments and two flag
 * words. The constructor copies each argument into a field of the same name in call order. invoke
 * reads the fields back in that order, appends the Composer that Compose passes as its first
 * argument, and adds the two adjusted flag words. The Integer second argument is unboxed and
 * otherwise unused. Changing the composable's signature means changing the fields, the constructor
 * and the call together.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ShipperDetailsSection: it holds every argument of the earlier call so that
 * Compose can invoke the composable again with the same values.
 */
public final class ComposeContentUpdater implements Function2 {
    public final /* synthetic */ String title;
    /**
     * The only boolean argument. It must stay second in the call, between title and subtitle.
     */
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ String label;
    public final /* synthetic */ String hint;
    public final /* synthetic */ TextStyle textState;
    public final /* synthetic */ Painter textStyle;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ String placeholder;
    public final /* synthetic */ String contentDescription;
    public final /* synthetic */ String testTag;
    public final /* synthetic */ String errorText;
    /**
     * A three-argument function passed through unchanged as the thirteenth argument.
     */
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ androidx.compose.ui.graphics.Color containerColor;
    public final /* synthetic */ androidx.compose.ui.graphics.Color contentColor;
    public final /* synthetic */ String supportingText;
    public final /* synthetic */ String prefixText;
    public final /* synthetic */ String suffixText;
    /**
     * changedFlags and changedFlagsAlt fill the first and second flag slots of
     * ShipperDetailsSection, in that order.
     */
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ int changedFlagsAlt;

    public ComposeContentUpdater(String title, boolean enabled, String subtitle, String label, String hint, TextStyle textState, Painter textStyle, Function0 onClick, String placeholder, String contentDescription, String testTag, String errorText, Function3 content, androidx.compose.ui.graphics.Color containerColor, androidx.compose.ui.graphics.Color contentColor, String supportingText, String prefixText, String suffixText, int changedFlags, int changedFlagsAlt) { this.title = title; this.enabled = enabled; this.subtitle = subtitle; this.label = label; this.hint = hint; this.textState = textState; this.textStyle = textStyle; this.onClick = onClick; this.placeholder = placeholder; this.contentDescription = contentDescription; this.testTag = testTag; this.errorText = errorText; this.content = content; this.containerColor = containerColor; this.contentColor = contentColor; this.supportingText = supportingText; this.prefixText = prefixText; this.suffixText = suffixText; this.changedFlags = changedFlags; this.changedFlagsAlt = changedFlagsAlt; }
    /**
     * Only the first word gets its lowest bit set before updateChangedFlags, so 8 becomes 9; the
     * second word goes through updateChangedFlags as stored. The argument order must match the
     * parameter order exactly, because many neighbouring arguments share the String type and a
     * swap would still compile.
     */
    @Override public final Object invoke(Object landArcIndex, Object endAngleRad) { Composer composer = (Composer) landArcIndex; ((Integer) endAngleRad).intValue(); int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1); int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt); ShipperComponents.ShipperDetailsSection(title, enabled, subtitle, label, hint, textState, textStyle, onClick, placeholder, contentDescription, testTag, errorText, content, containerColor, contentColor, supportingText, prefixText, suffixText, composer, updateChangedFlags, updateChangedFlags2); return Unit.INSTANCE; }
}
