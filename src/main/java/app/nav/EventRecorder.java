/*
 * Holds two independent static helpers. recordEvent creates a placeholder event whose parent id,
 * agent and index come from the innermost view model on the thread's stack, or from fallbacks. It
 * files the event under that model or in a per-thread pending map, and returns the enrollment
 * wrapper. It returns null when the session is not initialized or web requests are disabled.
 * resolveDefaults copies a text style, replacing each unspecified span and paragraph field with a
 * default.
 */
package app.nav;

import androidx.compose.ui.graphics.Shadow;

import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;

import agent.AgentHolder;
import app.callback.CallbackConfig;
import app.callback.CallbackType;
import drawing.DrawStyleValue;
import drawing.FillDrawStyle;
import font.FontFamilyValue;
import font.FontStyleValue;
import font.FontSynthesisValue;
import font.FontWeightValue;
import intl.LocaleListValue;
import intl.LocaleProvider;
import app.logging.DtLog;
import style.BaselineShiftValue;
import style.ForegroundStyle;
import style.GeometricTransform;
import style.LineBreakValue;
import style.LineHeightStyleValue;
import style.TextDecorationValue;
import style.TextIndentValue;
import style.TextMotionValue;
import text.DefaultColorSupplier;
import text.ParagraphStyleData;
import text.ParagraphStyleDefaults;
import text.PlatformParagraphStyleData;
import text.PlatformSpanStyleData;
import text.PlatformStyleData;
import text.SpanStyleData;
import text.SpanStyleDefaults;
import text.TextStyleData;
import unit.LayoutDirectionValue;

public final class EventRecorder {
    public static EnrollmentWrapper recordEvent() {
        // Returns before anything is touched, so no event or map entry exists for an uninitialized
        // session.
        if (!CommPrefsAnalytics.sessionManager.initialized.get()) {
            return null;
        }

        FieldStringBuilder.init();
        WelviNixViewModel model = null;
        try {
            // Uses the innermost (last) view model on the stack. An empty Vector makes lastElement
            // throw NoSuchElementException, which leaves model null, so the default view model is
            // tried next.
            model = (WelviNixViewModel) ((Vector) FieldStringBuilder.viewModelStack.get()).lastElement();
        } catch (NoSuchElementException e) {
            // no view model on this thread
        }
        if (model == null) {
            model = AddressBookViewModel.DEFAULT_VIEW_MODEL;
        }

        long parentId = 0;
        AgentHolder agent = null;
        int pinnedSquare = 0;
        EnrollmentWrapper enrollment = null;
        // model is still null if the default view model is null; enrollment then stays null and
        // the fallback below applies.
        if (model != null) {
            parentId = model.id;
            agent = model.agentHolder;
            pinnedSquare = model.index;
            enrollment = model.toEnrollmentWrapper();
        }

        // This fallback runs when no model produced an enrollment. It uses a fresh agent from
        // AgentHolder.create(false), the configured default state as the index, and parent id 0,
        // so the event is treated as parentless.
        if (enrollment == null) {
            agent = AgentHolder.create(false);
            pinnedSquare = AlertViewModel.settings.defaultState;
            enrollment = new EnrollmentWrapper(0L, pinnedSquare, agent);
            parentId = 0;
        }

        // agent is non-null here because of the fallback above. If this agent has web requests
        // disabled, null is returned and no event is created.
        if (!agent.config.isEnabled(ChangeDeliveryState.WEB_REQUEST)) {
            return null;
        }

        ConsentRepository event = new ConsentRepository(enrollment.toString(),
                100, ChangeDeliveryState.PLACEHOLDER, parentId, agent, pinnedSquare, true);
        // parentId is nonzero only when it came from a model's id, so model is non-null in the
        // else branch. A parentless event is stored per thread unless the callback type is SAAS;
        // in that case it is stored nowhere.
        if (parentId == 0) {
            CallbackConfig callbackConfig = AlertViewModel.settings.callbackInfo;
            if (callbackConfig == null || callbackConfig.type != CallbackType.SAAS) {
                // without a parent, the event is kept per thread
                ConcurrentHashMap<Long, Vector<ConsentRepository>> map = WelviNixViewModel.pendingEvents;
                Vector<ConsentRepository> threadEvents = map.get(DtLog.threadId());
                if (threadEvents == null) {
                    threadEvents = new Vector<>();
                    map.put(DtLog.threadId(), threadEvents);
                }

                threadEvents.add(event);
            }
        } else {
            model.addEvent(event);
        }

        if (TraceConfig.debugEnabled) {
            DtLog.debug(CommPrefsAnalytics.TAG, String.format("Added an event %s id=%d pid=%d", event.type, event.id, event.parentId));
        }
        return enrollment;
    }

    /**
     * Each field is taken from the input unless it holds its unspecified marker (null, a sentinel
     * number or no unit bits), in which case the default is used. Platform styles and
     * lineHeightStyle pass through unchanged, even when null.
     */
    public static final TextStyleData resolveDefaults(TextStyleData style, LayoutDirectionValue layoutDirection) {
        SpanStyleData spanStyle = style.spanStyle;
        ForegroundStyle foreground = spanStyle.foreground.orElse(new DefaultColorSupplier());
        // an unspecified unit (no unit bits set) falls back to the default
        long fontSize = (spanStyle.fontSize & 0xff00000000L) == 0L ? SpanStyleDefaults.defaultFontSize : spanStyle.fontSize;
        FontWeightValue fontWeight = spanStyle.fontWeight == null ? FontWeightValue.NORMAL : spanStyle.fontWeight;
        // A null fontStyle becomes value 0 and a null fontSynthesis becomes 65535; a null
        // baselineShift becomes multiplier 0.
        FontStyleValue fontStyle = new FontStyleValue(spanStyle.fontStyle != null ? spanStyle.fontStyle.value : 0);
        FontSynthesisValue fontSynthesis = new FontSynthesisValue(spanStyle.fontSynthesis != null ? spanStyle.fontSynthesis.value : 65535);
        FontFamilyValue fontFamily = spanStyle.fontFamily == null ? FontFamilyValue.DEFAULT : spanStyle.fontFamily;
        String fontFeatureSettings = spanStyle.fontFeatureSettings == null ? "" : spanStyle.fontFeatureSettings;
        long letterSpacing = (spanStyle.letterSpacing & 0xff00000000L) == 0L ? SpanStyleDefaults.defaultLetterSpacing : spanStyle.letterSpacing;
        BaselineShiftValue baselineShift = new BaselineShiftValue(spanStyle.baselineShift != null ? spanStyle.baselineShift.multiplier : 0.0F);
        GeometricTransform geometricTransform = spanStyle.geometricTransform == null ? GeometricTransform.NONE : spanStyle.geometricTransform;
        LocaleListValue localeList = spanStyle.localeList;
        // A missing locale list is read from the platform's current locales at call time, so
        // results can differ between calls.
        if (localeList == null) {
            localeList = LocaleProvider.platform.current();
        }
        // 16 marks an unspecified color
        long background = spanStyle.background == 16L ? SpanStyleDefaults.defaultBackground : spanStyle.background;
        TextDecorationValue decoration = spanStyle.decoration == null ? TextDecorationValue.NONE : spanStyle.decoration;
        Shadow shadow = spanStyle.shadow == null ? Shadow.None : spanStyle.shadow;
        PlatformSpanStyleData platformSpanStyle = spanStyle.platformStyle;
        DrawStyleValue drawStyle = spanStyle.drawStyle == null ? FillDrawStyle.INSTANCE : spanStyle.drawStyle;
        SpanStyleData resolvedSpanStyle = new SpanStyleData(foreground, fontSize, fontWeight, fontStyle, fontSynthesis,
                fontFamily, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList,
                background, decoration, shadow, platformSpanStyle, drawStyle);

        ParagraphStyleData paragraphStyle = style.paragraphStyle;
        // Integer.MIN_VALUE marks an unspecified value
        int textAlign = paragraphStyle.textAlign;
        if (textAlign == Integer.MIN_VALUE) {
            textAlign = 5;
        }
        // The value 3 and the unspecified marker are both resolved from the layout direction's
        // ordinal. 3 maps ordinal 0 to 4 and ordinal 1 to 5. The marker maps ordinal 0 to 1 and
        // ordinal 1 to 2. Any other ordinal throws NoWhenBranchMatchedException, and other values
        // pass through.
        int textDirection = paragraphStyle.textDirection;
        if (textDirection == 3) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal == 0) {
                textDirection = 4;
            } else if (ordinal == 1) {
                textDirection = 5;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (textDirection == Integer.MIN_VALUE) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal == 0) {
                textDirection = 1;
            } else if (ordinal == 1) {
                textDirection = 2;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        long lineHeight = (paragraphStyle.lineHeight & 0xff00000000L) == 0L ? ParagraphStyleDefaults.defaultLineHeight : paragraphStyle.lineHeight;
        TextIndentValue textIndent = paragraphStyle.textIndent == null ? TextIndentValue.NONE : paragraphStyle.textIndent;
        PlatformParagraphStyleData platformParagraphStyle = paragraphStyle.platformStyle;
        LineHeightStyleValue lineHeightStyle = paragraphStyle.lineHeightStyle;
        // lineBreak uses 0 as its unspecified marker, not Integer.MIN_VALUE.
        int lineBreak = paragraphStyle.lineBreak == 0 ? LineBreakValue.DEFAULT : paragraphStyle.lineBreak;
        int hyphens = paragraphStyle.hyphens == Integer.MIN_VALUE ? 1 : paragraphStyle.hyphens;
        TextMotionValue textMotion = paragraphStyle.textMotion == null ? TextMotionValue.DEFAULT : paragraphStyle.textMotion;
        ParagraphStyleData resolvedParagraphStyle = new ParagraphStyleData(textAlign, textDirection, lineHeight,
                textIndent, platformParagraphStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
        PlatformStyleData platformStyle = style.platformStyle;
        return new TextStyleData(resolvedSpanStyle, resolvedParagraphStyle, platformStyle);
    }

}
