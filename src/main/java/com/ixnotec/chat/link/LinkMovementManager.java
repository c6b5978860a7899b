/*
 * Turns a clicked chat link element into an action: a plain URL is loaded in the client WebView or
 * handed to another app, while an element with an action type sends chat messages, passes data, or
 * opens the mail app or dialer. executeLink validates the element and tells the listener about it,
 * then either opens the href or goes through performLinkAction. performLinkAction builds one Rule
 * per ActionType and runs the first rule whose condition holds. The Context is used to start
 * activities and read the delegateDeeplink resource, and the listener hears about valid elements,
 * WebView loads and customer messages.
 */
package com.ixnotec.chat.link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.core.util.Supplier;

import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.span.Element;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.JsonUtil;
import com.ixnotec.util.Util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import static android.content.Intent.ACTION_DIAL;
import static android.content.Intent.ACTION_SENDTO;
import static android.text.TextUtils.isEmpty;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/***
 * Class responsible for handling link clicks
 * <p>
 * If a link cannot be opened as a deeplink, the href is broadcast
 * to the registered click listeners.
 */

public class LinkMovementManager {

    /**
     * Used for startActivity calls and for reading the delegateDeeplink boolean resource, so it
     * must stay valid for as long as links are executed.
     */
    private Context context;

    /**
     * Gets told about every valid element, every URL loaded in the WebView, and each customer
     * message shown in the chat.
     */
    private LinkMovementListener linkListener;


    public LinkMovementManager(final Context context, final LinkMovementListener linkListener) {
        this.context = context;
        this.linkListener = linkListener;
    }

    /**
     * The listener hears about an element before any action runs, so it is told even when the
     * later URL or action step fails or throws.
     */
    public void executeLink(final Element element) throws LinkMovementException {
        // An element that is null, or whose attributes are null or empty, fails here, and the
        // exception carries "Element is null" or "Empty attributes".
        if (!isValidElement(element)) {
            final String errorMessage = getElementErrorMessage(element);
            throw new LinkMovementException(errorMessage);
        }
        broadCastValidElement(element);
        // An element with just an href is opened as a URL; any other element goes through the
        // action rules, which read its action attribute.
        if (Link.hasOnlyHrefAttribute(element)) {
            openUrl(Link.getHref(element));
        } else {
            performLinkAction(element);
        }

    }

    private void broadCastValidElement(final Element element) {
        linkListener.isValidElement(element);
    }

    /***
     * Open a URL in WebView <br/>
     * If WebView is not available open it as a deeplink
     * Throws LinkMovementException if the url is not valid
     *
     * @param href
     * @throws LinkMovementException
     */

    public void openUrl(final String href) throws LinkMovementException {
        if (!isValidUrl(href)) {
            throw new LinkMovementException("Not a valid url");
        }
        // A URL that is not whitelisted makes openUrlInWebView throw, and that exception leaves
        // openUrl without trying a deep link; the deep-link path is taken only when no client
        // WebView exists.
        if (openUrlInWebView(href)) {
            linkListener.openedLinkInWebView();
        } else {
            openAsDeepLink(href);
        }
    }

    /***
     * Perform the action matching the element's action type
     *
     * @param element
     * @throws LinkMovementException
     */

    private void performLinkAction(final Element element) throws LinkMovementException {
        // When the element has no recognised action type, nothing runs and no click is broadcast.
        final ActionType type = Link.getAction(element);
        if (type != null) {
            final Map<ActionType, Rule<Boolean>> mapRule = createRules(type, element);
            // The stream is lazy and findFirst stops at the first match, so only one rule's
            // process ever runs, chosen in ActionType declaration order. Each condition compares
            // the same captured type with a different constant, so at most one can match anyway.
            Stream.of(ActionType.values())
                    .filter(actionType -> mapRule.get(actionType).condition.get())
                    .map(actionType -> mapRule.get(actionType).process.get())
                    .findFirst().orElse(Boolean.FALSE);
            // The href is broadcast after the action runs, whether the chosen process returned
            // TRUE or FALSE.
            broadCastLinkClick(element);
        }

    }

    /***
     *
     * @param type
     * @param element
     * @return Map<ActionType, Rule<Boolean>>, one rule per action type
     */
    private Map<ActionType, Rule<Boolean>> createRules(final ActionType type, final Element element) {
        // Conditions and processes are only Suppliers, so building all eleven rules performs no
        // side effects; a process runs only when performLinkAction selects it.
        final Map<ActionType, Rule<Boolean>> rules = new HashMap<>();
        rules.put(ActionType.DIALOG, createRuleForDialog(type, element));
        rules.put(ActionType.BROWSE, createRuleForBrowse(type, element));
        rules.put(ActionType.MESSAGE_TEXT, createRuleForMessageText(type, element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATA, createRuleForMessageTextWithData(type, element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS, createRuleForMessageTextWithDataAndDatapass(type, element));
        rules.put(ActionType.MESSAGE_DATA, createRuleForMessageData(type, element));
        rules.put(ActionType.DATA_PASS, createRuleForDataPass(type, element));
        rules.put(ActionType.MESSAGE_DATA_WITH_DATAPASS, createRuleForMessageDataWithDatapass(type, element));
        rules.put(ActionType.MESSAGE_TEXT_WITH_DATAPASS, createRuleForMessageTextWithDatapass(type, element));
        rules.put(ActionType.TEL_HREF, createRuleForTelephoneHref(type, element));
        rules.put(ActionType.MAILTO_HREF, createRuleForMailHref(type, element));

        return rules;
    }

    private Rule<Boolean> createRuleForMessageTextWithDatapass(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MESSAGE_TEXT_WITH_DATAPASS, () -> onMessageTextWithDatapass(element));
    }

    /**
     * The text goes to the server and into the transcript before the data pass, so it is sent even
     * if the later openUrl fails. In that case FALSE is returned.
     */
    private Boolean onMessageTextWithDatapass(final Element element) {
        final String messageText = Link.getMessageText(element);
        NuanMessaging.getInstance().sendCustomerText(messageText);
        linkListener.addCustomerMessage(messageText);
        try {
            onDataPass(element);
        } catch (LinkMovementException linkException) {
            return FALSE;
        }
        return TRUE;
    }

    private Rule<Boolean> createRuleForMessageDataWithDatapass(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MESSAGE_DATA_WITH_DATAPASS, () -> onMessageDataWithDatapass(element));

    }

    /**
     * The element's own data is used as the visible text and its message-data attribute as the
     * payload. After that it behaves like the data-pass step of the rule above.
     */
    private Boolean onMessageDataWithDatapass(final Element element) {
        onMessageTextWithData(element.getData(), Link.getMessageData(element));
        try {
            onDataPass(element);
        } catch (LinkMovementException linkException) {
            return FALSE;
        }
        return TRUE;
    }

    private Rule<Boolean> createRuleForMessageData(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MESSAGE_DATA, () -> onMessageData(element));

    }

    /**
     * The message is sent first, then the href is opened; a bad href is logged and the result is
     * still TRUE.
     */
    private Boolean onMessageData(final Element element) {
        onMessageTextWithData(element.getData(), Link.getMessageData(element));
        openUrlWithHandledException(element);
        return TRUE;
    }

    private Rule<Boolean> createRuleForMessageTextWithDataAndDatapass(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MESSAGE_TEXT_WITH_DATA_AND_DATAPASS, () -> onMessageTextWithDataAndDatapass(element));
    }

    /**
     * Unlike the other data-pass variants, a failed URL open here is logged and still reports
     * TRUE.
     */
    private Boolean onMessageTextWithDataAndDatapass(final Element element) {
        onMessageTextWithData(Link.getMessageText(element), Link.getMessageData(element));
        try {
            onDataPass(element);
        } catch (LinkMovementException linkException) {
            NLog.i("onMessageTextWithDataAndDatapass: " + linkException.getMessage());
        }
        return TRUE;
    }

    private Rule<Boolean> createRuleForMessageTextWithData(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MESSAGE_TEXT_WITH_DATA, () -> onMessageTextWithData(element));

    }

    private Boolean onMessageTextWithData(final Element element) {
        onMessageTextWithData(Link.getMessageText(element), Link.getMessageData(element));
        openUrlWithHandledException(element);
        return TRUE;
    }

    /**
     * Sends the text with its data payload and adds only the text to the visible transcript.
     */
    private Boolean onMessageTextWithData(final String messageText, final String messageData) {
        NuanMessaging.getInstance().sendCustomerText(messageText, messageData);
        linkListener.addCustomerMessage(messageText);
        return TRUE;
    }

    private Rule<Boolean> createRuleForMessageText(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MESSAGE_TEXT, () -> onMessageText(element));
    }

    /**
     * Swallows the URL failure so that actions which already sent a message still finish normally
     * when the href is missing or invalid.
     */
    private void openUrlWithHandledException(final Element element) {
        try {
            openUrl(Link.getHref(element));
        } catch (LinkMovementException linkException) {
            NLog.i("openUrlWithHandledException: " + linkException.getMessage());
        }
    }

    private Boolean onMessageText(final Element element) {
        final String messageText = Link.getMessageText(element);
        NuanMessaging.getInstance().sendCustomerText(messageText);
        linkListener.addCustomerMessage(messageText);
        openUrlWithHandledException(element);
        return TRUE;
    }

    /**
     * Its process returns FALSE when no mail app can take the mailto intent.
     */
    private Rule<Boolean> createRuleForMailHref(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.MAILTO_HREF, () -> openEmail(Link.getHref(element)));
    }

    private Rule<Boolean> createRuleForTelephoneHref(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.TEL_HREF, () -> openDialer(Link.getHref(element)));
    }

    /**
     * An invalid or unwhitelisted URL during the data pass becomes FALSE instead of escaping
     * performLinkAction.
     */
    private Rule<Boolean> createRuleForDataPass(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.DATA_PASS, () -> {
            try {
                return onDataPass(element);
            } catch (LinkMovementException linkException) {
                return FALSE;
            }
        });
    }

    private Rule<Boolean> createRuleForBrowse(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.BROWSE, () -> {
            try {
                return onBrowse(element);
            } catch (LinkMovementException linkException) {
                return FALSE;
            }
        });
    }

    private Rule<Boolean> createRuleForDialog(final ActionType type, final Element element) {
        return createRule(() -> type == ActionType.DIALOG, () -> onDialog(element));
    }

    /**
     * Pairs a condition with the work it guards; the Rule simply keeps the two suppliers for
     * performLinkAction to call.
     */
    private static Rule<Boolean> createRule(final Supplier<Boolean> condition, final Supplier<Boolean> process) {
        return new Rule<>(condition, process);
    }

    private void broadCastLinkClick(final Element element) {
        final String href = Link.getHref(element);
        broadCastLinkClick(href);
    }

    /**
     * Hrefs that Link rejects as invalid are never broadcast to the click listeners.
     */
    private void broadCastLinkClick(final String href) {
        if (Link.isInvalidHref(href)) {
            return;
        }
        NuanMessaging.getInstance().broadcastNinaClickListener(href);
    }

    /**
     * When no activity can handle the intent, the failure is logged and FALSE is returned.
     */
    private boolean openEmail(final String href) {
        // ACTION_SENDTO with the parsed href as data lets a mail app pick up a mailto: address
        // directly.
        final Intent emailIntent = new Intent(ACTION_SENDTO);
        emailIntent.setData(Uri.parse(href));
        try {
            context.startActivity(emailIntent);
        } catch (ActivityNotFoundException exception) {
            NLog.e(exception.getMessage());
            return FALSE;
        }
        return TRUE;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. It
     * returns FALSE when no app handles it.
     */
    private boolean openDialer(final String href) {
        final Intent dialerIntent = new Intent(ACTION_DIAL);
        dialerIntent.setData(Uri.parse(href));
        try {
            context.startActivity(dialerIntent);
        } catch (ActivityNotFoundException exception) {
            NLog.e(exception.getMessage());
            return FALSE;
        }
        return TRUE;
    }

    /**
     * The data-pass JSON is stored in ChatData before being sent to the agent. When the
     * delegateDeeplink resource is true, FALSE is returned without opening anything; otherwise
     * openUrl runs and may throw.
     */
    private boolean onDataPass(final Element ninaElement) throws LinkMovementException {
        HashMap<String, String> properties = getDataPass(ninaElement);
        if (properties != null) {
            persistDataPass(properties);
            sendDataPass(properties);
        }
        if (shouldDelegateLink()) {
            return FALSE;
        }
        openUrl(Link.getHref(ninaElement));
        return true;
    }


    private void persistDataPass(HashMap<String, String> dataPass) {
        ChatData.setDataPass(dataPass);
    }

    /**
     * A missing data-pass attribute gives null, which makes onDataPass skip both storing and
     * sending.
     */
    private HashMap<String, String> getDataPass(Element ninaElement) {
        final String json = Link.getDataPass(ninaElement);
        if (json == null) {
            return null;
        }
        return JsonUtil.convertJsonObjectToMap(json);
    }

    private boolean onDialogWithMessageAndData(Element ninaElement) {
        final String showText = Link.getMessageText(ninaElement);
        final String vtzBrowseString = Link.getMessageData(ninaElement);
        return onDialogWithMessageAndData(showText, vtzBrowseString);
    }

    /**
     * The show text goes to the server with the payload string, and the same text is added to the
     * transcript.
     */
    private boolean onDialogWithMessageAndData(final String showText, final String vtzBrowseString) {
        NuanMessaging.getInstance().sendCustomerText(showText, vtzBrowseString);
        linkListener.addCustomerMessage(showText);
        return TRUE;
    }

    /**
     * Same as the variant above, but the visible text comes from the element's data rather than
     * its message-text attribute.
     */
    private boolean onDialogWithData(Element ninaElement) {
        final String showText = ninaElement.getData();
        final String vtzBrowseString = Link.getMessageData(ninaElement);
        return onDialogWithMessageAndData(showText, vtzBrowseString);
    }


    /**
     * The element is sent as a message before the delegate check, so it goes out even when no URL
     * is opened. A non-empty browse attribute wins over the href; null or "" falls back to the
     * href.
     */
    private boolean onBrowse(Element ninaElement) throws LinkMovementException {
        NuanMessaging.getInstance().sendNinaMessage(ninaElement, null, null);
        if (shouldDelegateLink()) {
            return FALSE;
        }
        final String dataVtzBrowseValue = Link.getDataVtzBrowseValue(ninaElement);
        final String url = isEmpty(dataVtzBrowseValue) ? Link.getHref(ninaElement) : dataVtzBrowseValue;
        openUrl(url);
        return true;
    }

    /**
     * Read from resources on each call, so behaviour follows the active resource configuration.
     */
    private boolean shouldDelegateLink() {
        return context.getResources().getBoolean(R.bool.delegateDeeplink);
    }

    /**
     * In mix mode only the text is sent; otherwise the whole element is sent. Either way the text
     * is added to the transcript.
     */
    private boolean onDialog(Element ninaElement) {
        final String showText = Link.getDataVtzShowText(ninaElement);
        final String message = getMessage(ninaElement, showText);
        if (NuanMessaging.getInstance().isMix()) {
            NuanMessaging.getInstance().sendCustomerText(message);
        } else {
            NuanMessaging.getInstance().sendNinaMessage(ninaElement, null, null);
        }
        linkListener.addCustomerMessage(message);
        return TRUE;
    }

    /**
     * Only null falls back: a show text of "" is kept as the message, while a missing one gives
     * the element's data.
     */
    private String getMessage(final Element ninaElement, final String showText) {
        return showText == null ? ninaElement.getData() : showText;
    }

    /**
     * True only for a non-null text that contains the "##EmptyAnswer" marker.
     */
    private boolean isEmptyText(final String dataVtzShowText) {
        return dataVtzShowText != null && dataVtzShowText.contains("##EmptyAnswer");
    }

    /**
     * Gives null for an element that passes the check, so it is only meaningful after
     * isValidElement has failed.
     */
    private String getElementErrorMessage(final Element element) {
        if (element == null) return "Element is null";
        if (element.getAttributes() == null || element.getAttributes().size() == 0) return "Empty attributes";
        return null;
    }

    /**
     * When no activity can view the URI, the href is broadcast to the click listeners instead, as
     * the class comment describes.
     */
    private void openAsDeepLink(final String href) {
        try {
            final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(href));
            context.startActivity(webIntent);
        } catch (ActivityNotFoundException exception) {
            broadCastLinkClick(href);
            NLog.e(exception.getMessage());
        }
    }

    /**
     * Returns FALSE without the whitelist check when there is no client WebView, so deep links are
     * not checked by Util.isSanitizedUrl.
     */
    private boolean openUrlInWebView(final String href) throws LinkMovementException {
        final WebView currentWebView = NuanMessaging.getInstance().getClientWebView();
        if (currentWebView == null) return FALSE;
        if (!Util.isSanitizedUrl(href)) throw new LinkMovementException("Url is not white listed");
        currentWebView.loadUrl(href);
        return true;
    }

    private boolean isValidUrl(final String strUrl) {
        try {
            // A no-op handler lets any scheme parse; only the URL syntax is checked
            new URL(null, strUrl, new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return null;
                }
            });

            return true;
        } catch (MalformedURLException ignored) {
            return FALSE;
        }
    }

    /**
     * Requires a non-null element with at least one attribute; this is the same test whose failure
     * leads to getElementErrorMessage.
     */
    private boolean isValidElement(final Element element) {
        return element != null && element.getAttributes() != null && element.getAttributes().size() > 0;
    }

    /**
     * Each map entry is copied into the DataPassAPI builder, and the result is sent to the agent
     * in one call. A null map sends nothing.
     */
    private void sendDataPass(HashMap<String, String> additionalProperties) {
        if (additionalProperties != null) {
            DataPassAPI.DataPassProps builder = DataPassAPI.builder();
            for (Map.Entry<String, String> entry : additionalProperties.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            ((DataPassAPI.DataPassBuilder) builder).build().sendDataPassToAgent();
        }
    }

}
