/*
 * Classifies a chat link element into an ActionType from its attributes. getAction builds one lazy
 * rule per ActionType, each pairing a condition Supplier with a result Supplier. It returns the
 * first constant, in enum declaration order, whose condition holds, or null when none does.
 * Conditions read the href, the message text, message data and datapass attributes, and the link
 * type, which comes from data-vtz-link or else data-vtz-link-type. The dialog and datapass checks
 * also consult the NuanMessaging singleton, for its mix flag and for a resource flag from its
 * context.
 */
package com.ixnotec.chat.link;

import android.content.Context;

import androidx.core.util.Supplier;

import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.span.Element;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * @hide
 */
public final class Link {
    /**
     * Attribute names read from the element. DIALOG_ATTRIBUTE and WEB are link-type values,
     * compared ignoring case.
     */
    public static final String DATA_NUANCE_MESSAGE_DATA = "data-nuance-message-data";
    public static final String DATA_NUANCE_MESSAGE_TEXT = "data-nuance-message-text";
    public static final String DATA_VTZ_BROWSE = "data-vtz-browse";
    public static final String DATA_VTZ_LINK = "data-vtz-link";
    public static final String DATA_VTZ_SHOW_TEXT = "data-vtz-show-text";
    public static final String HREF = "href";
    public static final String DIALOG_ATTRIBUTE = "Dialog";
    public static final String WEB = "Web";
    public static final String DATA_VTZ_JUMP = "data-vtz-jump";
    public static final String DATA_NUANCE_DATAPASS = "data-nuance-datapass";
    public static final String DATA_VTZ_LINK_TYPE = "data-vtz-link-type";
    public static final String DATA_VTZ_JUMPTO = "data-vtz-jumpto";
    /**
     * Href prefixes, matched case-sensitively with startsWith, and the URL protocols accepted by
     * isHttpScheme.
     */
    private static final String TEL = "tel";
    private static final String MAILTO = "mailto";
    private static final String HASH = "#";
    private static final String HTTP = "http";
    private static final String HTTPS = "https";

    /**
     * The element must be non-null, because the link-type lookup calls it directly. The stream is
     * lazy, so conditions after the first match are never evaluated. Order decides overlaps: with
     * isMix() true, any element carrying a link type, even "Web", is classified DIALOG before
     * BROWSE is tried. Example: an element with href "tel:123" and no data, text or link-type
     * attributes fails DIALOG, BROWSE and DATA_PASS, then returns TEL_HREF.
     */
    public static ActionType getAction(final Element element) {
        final Map<ActionType, Rule<ActionType>> rules = createRules(element);
        return Stream.of(ActionType.values())
                .filter(actionType -> rules.get(actionType).condition.get())
                .map(actionType -> (rules.get(actionType)).process.get())
                .findFirst()
                .orElse(null);
    }

    /**
     * Every ActionType constant needs an entry here, because getAction looks up and dereferences a
     * rule for each constant. Insertion order does not matter, since the enum order drives
     * matching.
     */
    private static Map<ActionType, Rule<ActionType>> createRules(final Element element) {
        final Map<ActionType, Rule<ActionType>> rules = new HashMap<>();
        rules.put(ActionType.DIALOG, createRuleForDialog(element));
        rules.put(ActionType.BROWSE, createRuleForBrowse(element));
        rules.put(ActionType.MESSAGE_TEXT, createRuleForMessageText(element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATA, createRuleForMessageTextWithData(element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS, createRuleForMessageTextWithDataAndDatapass(element));
        rules.put(ActionType.MESSAGE_DATA, createRuleForMessageData(element));
        rules.put(ActionType.MESSAGE_DATA_WITH_DATAPASS, createRuleForMessageDataWithDatapass(element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATAPASS, createRuleForMessageTextWithDatapass(element));
        rules.put(ActionType.DATA_PASS, createRuleForDataPass(element));
        rules.put(ActionType.TEL_HREF, createRuleForTelephoneHref(element));
        rules.put(ActionType.MAILTO_HREF, createRuleForMailHref(element));
        return rules;
    }

    private static Rule<ActionType> createRuleForMessageTextWithDatapass(Element element) {
        return createRule(() -> isMessageTextWithDatapass(element), () -> ActionType.MESSAGE_TEXT_WITH_DATAPASS);
    }

    /**
     * The six message rules split on which of text, data and datapass are present, so at most one
     * of them holds. This one is text and datapass without data. All six, and DATA_PASS, exclude
     * dialog links.
     */
    private static Boolean isMessageTextWithDatapass(Element element) {
        final String messageData = getMessageData(element);
        final String messageText = getMessageText(element);
        final String messageDataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageData == null && messageText != null && messageDataPass != null;
    }

    private static Rule<ActionType> createRuleForMessageDataWithDatapass(Element element) {
        return createRule(() -> isMessageDataWithDatapass(element), () -> ActionType.MESSAGE_DATA_WITH_DATAPASS);
    }

    /**
     * Data and datapass present, text absent.
     */
    private static Boolean isMessageDataWithDatapass(Element element) {
        final String messageData = getMessageData(element);
        final String messageText = getMessageText(element);
        final String messageDataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageData != null && messageText == null && messageDataPass != null;
    }

    private static Rule<ActionType> createRuleForMessageData(Element element) {
        return createRule(() -> isMessageData(element), () -> ActionType.MESSAGE_DATA);
    }

    /**
     * Data only.
     */
    private static Boolean isMessageData(Element element) {
        final String messageData = getMessageData(element);
        final String messageText = getMessageText(element);
        final String messageDataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageData != null && messageText == null && messageDataPass == null;
    }

    private static Rule<ActionType> createRuleForMessageTextWithDataAndDatapass(Element element) {
        return createRule(() -> isMessageTextWithDataAndDatapass(element), () -> ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS);
    }

    /**
     * All three present.
     */
    private static Boolean isMessageTextWithDataAndDatapass(Element element) {
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final String messageDataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageText != null && messageData != null && messageDataPass != null;
    }

    private static Rule<ActionType> createRuleForMessageTextWithData(Element element) {
        return createRule(() -> isMessageTextWithData(element), () -> ActionType.MESSAGE_TEXT_WITH_DATA);
    }

    /**
     * Text and data, no datapass.
     */
    private static Boolean isMessageTextWithData(Element element) {
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final String messageDataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageText != null && messageData != null && messageDataPass == null;
    }

    private static Rule<ActionType> createRuleForMessageText(Element element) {
        return createRule(() -> isMessageText(element), () -> ActionType.MESSAGE_TEXT);
    }

    /**
     * Text only; once data is also present, this fails and MESSAGE_TEXT_WITH_DATA matches instead.
     */
    private static Boolean isMessageText(Element element) {
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final String messageDataPass = getMessageDataPass(element);
        return !isDialogLink(element) && messageText != null && messageData == null && messageDataPass == null;
    }

    private static Rule<ActionType> createRuleForMailHref(Element element) {
        return createRule(() -> isMailtoHref(element), () -> ActionType.MAILTO_HREF);
    }

    private static Rule<ActionType> createRuleForTelephoneHref(Element element) {
        return createRule(() -> isTelephoneHref(element), () -> ActionType.TEL_HREF);
    }

    private static Rule<ActionType> createRuleForDataPass(Element element) {
        return createRule(() -> isDataPass(element), () -> ActionType.DATA_PASS);
    }

    private static Rule<ActionType> createRuleForBrowse(Element element) {
        return createRule(() -> isBrowse(element), () -> ActionType.BROWSE);
    }

    private static Rule<ActionType> createRuleForDialog(Element element) {
        return createRule(() -> isDialog(element), () -> ActionType.DIALOG);
    }


    /**
     * Wraps both Suppliers so nothing is evaluated until getAction reads them through the
     * condition and process fields.
     */
    private static Rule<ActionType> createRule(Supplier<Boolean> condition, Supplier<ActionType> process) {
        return new Rule<>(condition, process);
    }

    public static boolean isHttpScheme(final String href) {
        boolean flag = false;
        if (href == null) {
            return false;
        }
        try {
            final URL url = new URL(href);
            if (url.getProtocol().equals(HTTP) || url.getProtocol().equals(HTTPS)) {
                flag = true;
            }
        } catch (MalformedURLException ignored) {
        }
        return flag;
    }

    /**
     * These accessors return null both for a null element and for a missing attribute, and the
     * rules treat both as absent.
     */
    static String getHref(final Element element) {
        if (element == null) {
            return null;
        }
        final String hrefAttributeValue = element.getAttributeValue(HREF);
        return hrefAttributeValue;
    }

    static String getMessageText(final Element element) {
        if (element == null) {
            return null;
        }
        return element.getAttributeValue(DATA_NUANCE_MESSAGE_TEXT);
    }

    static String getMessageData(final Element element) {
        if (element == null) {
            return null;
        }
        final String dataNuanceMessageData = element.getAttributeValue(DATA_NUANCE_MESSAGE_DATA);
        return dataNuanceMessageData;
    }

    static String getDataVtzBrowseValue(final Element element) {
        if (element == null) {
            return null;
        }
        final String dataVtzBrowseAttribute = element.getAttributeValue(DATA_VTZ_BROWSE);
        return dataVtzBrowseAttribute;
    }

    /**
     * True when href is present and no attribute key starts with "data" (case-sensitive).
     * Attributes {href, class} give true, while {href, data-vtz-link} give false.
     */
    static boolean hasOnlyHrefAttribute(final Element element) {
        if (element == null) {
            return false;
        }

        final Set<String> attributeKeys = element.getAttributes().keySet();

        if ((attributeKeys.size() == 1 && element.hasKey(HREF)))
            return true;

        else if (element.hasKey(HREF) && hasNoDataAttributes(element))
            return true;

        else return false;
    }

    static String getDataVtzShowText(final Element element) {
        if (element == null) {
            return null;
        }
        final String dataVtzShowText = element.getAttributeValue(DATA_VTZ_SHOW_TEXT);
        return dataVtzShowText;
    }

    private static boolean hasNoDataAttributes(Element element) {
        final Set<String> attributeKeys = element.getAttributes().keySet();
        for (String key : attributeKeys) {

            if (key.startsWith("data")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prefix test on the raw href: "mailto:someone" matches. null and "#" are rejected first, so
     * startsWith never sees null.
     */
    private static boolean isMailtoHref(Element element) {
        final String href = getHref(element);
        boolean isMailto = ((!isInvalidHref(href)) && href.startsWith(MAILTO));
        return isMailto;
    }

    /**
     * Same check with the "tel" prefix, also case-sensitive, so "TEL:123" does not match.
     */
    private static boolean isTelephoneHref(Element element) {
        final String href = getHref(element);
        boolean isTelephone = ((!isInvalidHref(href)) && href.startsWith(TEL));
        return isTelephone;
    }

    private static String getInvalidHrefErrorMessage(final String href) {
        if (href == null) {
            return LinkMovementException.HREF_IS_NULL;
        } else if (href.equals("#")) {
            return LinkMovementException.HREF_IS_HASH;
        } else return null;
    }

    /**
     * Only null and exactly "#" count as invalid; an anchor such as "#top" is not.
     */
    static boolean isInvalidHref(final String href) {
        return href == null || href.equals("#");
    }

    /**
     * Datapass alone, outside dialog links, plus one more condition. Either the app resource
     * shouldAllowAnyValueForHrefInDataPass is true, in which case the href is not examined and may
     * even be null, or the href is http or https. Without a context, only the scheme test applies.
     */
    private static boolean isDataPass(final Element element) {

        final String href = getHref(element);
        final String dataPass = getMessageDataPass(element);
        final String messageText = getMessageText(element);
        final String messageData = getMessageData(element);
        final Context context = NuanMessaging.getInstance().getContext();
        return !isDialogLink(element) &&
                dataPass != null &&
                messageText == null &&
                messageData == null &&
                ((context != null && NuanMessaging.getInstance().getContext().getResources().getBoolean(R.bool.shouldAllowAnyValueForHrefInDataPass)) || isHttpScheme(href));

    }

    private static String getMessageDataPass(Element element) {
        if (element == null) {
            return null;
        }
        final String dataNuanceDatapass = element.getAttributeValue(DATA_NUANCE_DATAPASS);
        return dataNuanceDatapass;
    }

    private static boolean isDialogWithMessage(final Element element) {
        return getMessageText(element) != null;
    }

    /**
     * The link type matches "Dialog" in any case, so "dialog" or "DIALOG" both count.
     */
    private static boolean isDialogLink(final Element element) {
        final String linkType = getDateVtzLink(element);
        return linkType != null && linkType.equalsIgnoreCase(DIALOG_ATTRIBUTE);
    }

    /**
     * data-vtz-link wins when both are set; data-vtz-link-type is read only when it is absent.
     */
    private static String getDateVtzLink(Element element) {
        String dateVtzLink = element.getAttributeValue(DATA_VTZ_LINK);
        if (dateVtzLink == null) {
            dateVtzLink = getDataVtzLinkTypeValue(element);
        }
        return dateVtzLink;
    }

    /**
     * Needs link type "Web" in any case plus a data-vtz-browse attribute; the browse value itself
     * is not inspected.
     */
    private static boolean isBrowse(final Element element) {
        final String linkType = getDateVtzLink(element);
        final String dataVtzBrowseAttribute = getDataVtzBrowseValue(element);
        boolean isBrowseLink = ((linkType != null) && linkType.equalsIgnoreCase(WEB) && dataVtzBrowseAttribute != null);
        return isBrowseLink;
    }

    /**
     * The jump target is data-vtz-jump, else data-vtz-jumpto. In mix mode any link type qualifies
     * and no jump target is needed; otherwise the type must be "Dialog" and a jump target must
     * exist.
     */
    private static boolean isDialog(final Element element) {
        final String linkType = getDateVtzLink(element);
        String dataVtzJumpToAttribute = getDataVtzJumpValue(element);
        if (dataVtzJumpToAttribute == null) dataVtzJumpToAttribute = getDataVtzJumpTo(element);
        return (linkType != null) && (NuanMessaging.getInstance().isMix() || (linkType.equalsIgnoreCase(DIALOG_ATTRIBUTE) && dataVtzJumpToAttribute != null));
    }

    private static String getDataVtzJumpTo(Element element) {
        final String dataVtzJumpToAttr = element.getAttributeValue(DATA_VTZ_JUMPTO);
        return dataVtzJumpToAttr;

    }

    private static String getDataVtzJumpValue(final Element element) {
        final String dataVtzJump = element.getAttributeValue(DATA_VTZ_JUMP);
        return dataVtzJump;
    }

    private static String getDataVtzLinkTypeValue(final Element element) {
        final String dataVtzLinkType = element.getAttributeValue(DATA_VTZ_LINK_TYPE);
        return dataVtzLinkType;
    }

    /**
     * Public read of the datapass attribute. The element must be non-null, since it is
     * dereferenced directly.
     */
    public static String getDataPass(final Element element) {
        return element.getAttributeValue(DATA_NUANCE_DATAPASS);
    }
}
