/*
 * Converts a well-formed HTML fragment into a vertical stack of native views by walking it with an
 * XML pull parser. Inline markup and text collect as an HTML string. That string is rendered into
 * a NativeTextView whenever a block view interrupts it or the document ends. Images become sized
 * image views loaded by Glide, iframes become WebViews, and a list that contains an anchor becomes
 * a column of buttons wired to the caller's click listener. A stack of open tags is pushed before
 * each start tag is handled and popped after its end tag, so every handler can see the current
 * element and its ancestors. Finished views gather in creation order and are added to the root
 * only after the whole input is parsed; getNativeView resets most of the instance-field state at
 * the start of each call.
 */
package com.talritro;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixnotec.chat.NinaLinkMovementMethod;
import com.ixnotec.chat.R;
import com.ixnotec.chat.span.HtmlTagHandler;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.Util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HtmlNativeEngine2 {
    private Context context;
    /**
     * Inline HTML gathered since the last text view was emitted; putHtmlString turns it into a
     * view, and it is set to null once a parse finishes.
     */
    private StringBuilder htmlStringBuilder;
    /**
     * Open elements, innermost on top; each entry's parentTag points to the entry below it.
     */
    private Stack<HtmlTag> tags = new Stack<>();
    /**
     * Assigned at most once per instance: the first image outside a button item when showImgOut
     * was passed as true, exposed through getOutImage instead of being added to the layout.
     */
    private NativeImageView outImg;
    private boolean showImgOut;
    /**
     * True while inside a list that has met an anchor; in this mode each item becomes a button and
     * ordinary tags are not copied into any HTML.
     */
    private boolean shouldShowLiAsButton;
    /**
     * Markup and text of the list being parsed; while it is non-empty, the handlers treat content
     * as list content rather than ordinary text.
     */
    private StringBuilder listbuilder;
    private NativeListView nativeListView;
    private NativeContainerView horizontalLayout;
    /**
     * Views in the order they will appear in the root container.
     */
    private List<View> containers = new ArrayList<>();
    /**
     * True when htmlStringBuilder holds only reopened tags and no new text, so putHtmlString makes
     * no empty text view. It is cleared when text or plain-list markup is added, and set after
     * each top-level image, iframe or button list.
     */
    private boolean prependTags = true;
    /**
     * Container for the current button item; non-null from the anchor's start tag until the item's
     * li ends, and images met meanwhile go into it.
     */
    private NativeLiContainer nativeLiContainer;
    private int liIndex;
    /**
     * Attributes of the last anchor closed in button mode, stored on the next button as its view
     * tag so the click listener can read them.
     */
    private Map<String,String> anchorAttributes;

    public HtmlNativeEngine2(Context context, boolean showImgOut) {
        this.context = context;
        this.showImgOut = showImgOut;
    }

    /**
     * Returns the root container, or null when the input is not well-formed XML or cannot be read;
     * because the parser is strict, HTML with unclosed tags such as a bare br ends up here.
     */
    public View getNativeView(String html, View.OnClickListener listener) {
        try {
            htmlStringBuilder = new StringBuilder();
            listbuilder = new StringBuilder();
            containers.clear();
            tags.clear();
            shouldShowLiAsButton = false;
            nativeListView = null;
            nativeLiContainer = null;
            anchorAttributes = null;
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(html));
            int eventType = xpp.getEventType();
            ViewGroup mainLinearLayout = null;
            // Parse the XML
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    // The root is created on the first event, so it exists before any view is
                    // produced.
                    mainLinearLayout = getVerticalNativeContainerView();
                } else if (eventType == XmlPullParser.START_TAG) {
                    // Pushing first lets processStartTag find the new element on top of the stack.
                    addHtmlTag(xpp);
                    // Process start tag which also contains the values
                    processStartTag(xpp);
                } else if (eventType == XmlPullParser.END_TAG) {
                    // The end handler runs before the pop, so it still sees the closing element
                    // and its attributes.
                    processEndTag(xpp, listener);
                    removeHtmlTag();
                } else if (eventType == XmlPullParser.TEXT) {
                    // Text within a tag
                    processText(xpp);
                }
                eventType = xpp.next();
            }
            // Flushes trailing text; every tag is closed by now, so no parent chain is passed.
            putHtmlString(null);
            NLog.d("End document");
            // If available add all views from the containers into the main linear layout and clear other container elements
            if(mainLinearLayout != null && !containers.isEmpty()){
                for (View view : containers) {
                    mainLinearLayout.addView(view);
                }
            }
            containers.clear();
            tags.clear();
            htmlStringBuilder = null;
            return mainLinearLayout;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            NLog.i("Nuan:" + html);
            NLog.i("!!! ERROR:" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            NLog.i("!!! ERROR:" + e.getMessage());
        }
        return null;
    }

    private void removeHtmlTag() {
        tags.pop();
    }

    /**
     * Handles an element that has just been pushed. The "a" case falls through into default unless
     * it enters button mode. Only a, img and iframe get their attributes read, so other tags are
     * copied as bare names such as "<b>".
     */
    private void processStartTag(XmlPullParser xpp) {
        HtmlTag tag = tags.peek();
        switch (tag.name) {
            case "a":
                processAttributes(xpp, tag);
                // An anchor inside an open list starts button mode; the first one creates the list
                // view that will hold every button.
                if (!TextUtils.isEmpty(listbuilder) && !shouldShowLiAsButton) {
                    processButContainer(tag);
                    shouldShowLiAsButton = true;
                }
                if (shouldShowLiAsButton) {
                    //Create Button
                    listbuilder.setLength(0);
                    nativeLiContainer = getNativeLiContainer();
                    return;
                }
                // Otherwise the anchor is kept as HTML like any other tag
            default:
                // In button mode, tags inside items are dropped, so labels stay plain text.
                if (shouldShowLiAsButton) break;
                if (!TextUtils.isEmpty(listbuilder)) {
                    addTags(listbuilder,tag);
                } else {
                    addTags(htmlStringBuilder,tag);
                }
                break;
            // List tags only add markup to listbuilder, and its being non-empty then marks a list
            // as open.
            case "li":
                processListStartTag(tag);
                break;
            case "ul":
                processListStartTag(tag);
                break;
            case "ol":
                processListStartTag(tag);
                break;
             // Image attributes are read now, and the view is built on the end tag.
             case "img":
               processAttributes(xpp, tag);
                break;
             case "iframe":
                processAttributes(xpp, tag);
                // Text gathered before the iframe is emitted first, so it stays above the WebView.
                putHtmlString(tag.parentTag);
                break;
        }
    }

    /** Appends the opening tag with its attributes to the given builder. */

    private void addTags(StringBuilder builder, HtmlTag tag) {
        builder.append("<");
        builder.append(tag.name);
        // Append all attributes to the tag.
        Map<String, String> attrMap = tag.attributes;
        if (attrMap != null) {
            Set<String> attributeNames = attrMap.keySet();
            // Attribute order follows HashMap iteration, not the source order. Values are quoted
            // with single quotes, or double quotes when they hold one, without escaping.
            for (String attributeName : attributeNames) {
                builder.append(" ");
                builder.append(attributeName);
                builder.append("=");
                String attributeValue = attrMap.get(attributeName);
                String quote = attributeValue.contains("'") ? "\"" : "'";
                builder.append(quote + attributeValue + quote);
                builder.append(" ");
            }
        }
        // Append close tag
        builder.append(">");
    }

    private void processListStartTag(HtmlTag tag) {
      listbuilder.append("<").append(tag.name).append(">");
    }

    /**
     * Builds the column that collects one container per button item; its view tag is the tag name,
     * which is "a" for every caller here.
     */
    private void processButContainer(HtmlTag tag) {
        nativeListView = getNativeListView();
        nativeListView.setTag(tag.name);
    }

    // Turns the collected HTML into a text view, closing the open tags and reopening them afterwards
    private void putHtmlString(HtmlTag tag) {
        // Runs only when something besides reopened tags is pending. Example for "<div><p>Hi"
        // followed by an image in p: walking p then div appends "</p></div>" and renders
        // "<div><p>Hi</p></div>". It then restores "<div><p>" so later text stays inside both;
        // reopened tags lose their attributes.
        if (!TextUtils.isEmpty(htmlStringBuilder) && !prependTags) {
            TextView textView = new NativeTextView(context);
            HtmlTagHandler htmlTagHandler = setNinaLinkMethod(textView);
            List<String> tagList = new ArrayList<>();
            while(tag != null){
                htmlStringBuilder.append("</").append(tag.name).append(">");
                tagList.add(0,tag.name);
                tag = tag.parentTag;
            }
            // The string passes through the handler's overrideTags before the platform parser,
            // which calls the same handler for tags it does not know.
            String overrideTags = htmlTagHandler.overrideTags(htmlStringBuilder.toString());
            Spanned spannedText = Html.fromHtml(overrideTags, 2, null, htmlTagHandler);

            textView.setText(Util.removeHtmlBottomPadding(spannedText));
            htmlStringBuilder.setLength(0);
            containers.add(textView);
            for (String tagName : tagList) {
              htmlStringBuilder.append("<").append(tagName).append(">");
            }
        }
    }

    /**
     * Whitespace-only text is skipped, but kept text is stored untrimmed so spacing between inline
     * tags survives. Text goes to listbuilder while a list is open or in button mode; otherwise it
     * marks the HTML buffer as holding real content.
     */
    private void processText(XmlPullParser xpp) {
        String text = xpp.getText(); // Text inside the tag, not the tag itself
        String trimmedText = xpp.getText().trim(); // Text inside the tag, not the tag itself
        if (trimmedText.isEmpty()) return;
        HtmlTag tag = tags.peek();
        tag.text = text;
        if (shouldShowLiAsButton || !TextUtils.isEmpty(listbuilder)) {
            listbuilder.append(text);
        } else {
            prependTags = false;
            htmlStringBuilder.append(text);
        }
    }

    /**
     * Handles an end tag while its element is still on top of the stack. As in processStartTag,
     * "a" falls through to default. In button mode it keeps the anchor's attributes for the button
     * built at the end of the item and appends no end tag.
     */
    private void processEndTag(XmlPullParser xpp, View.OnClickListener onClickListener) {
        String tagName = xpp.getName();
        switch (tagName) {
            case "a":
                if (shouldShowLiAsButton) {
                    anchorAttributes = tags.peek().attributes;
                }
                // Otherwise the anchor is closed as HTML like any other tag
            default:
                if (shouldShowLiAsButton) return;
                if (!TextUtils.isEmpty(listbuilder)) {
                    listbuilder.append("</").append(tagName).append(">");
                } else {
                    htmlStringBuilder.append("</").append(tagName).append(">");
                }
                return;
            case "img":
                processImageEndTag();
                return;
            case "li":
                processLiEndTag(onClickListener);
                return;
            case "ol":
                processListEndTag(tagName);
                return;
            case "ul":
                processListEndTag(tagName);
                return;
            case "iframe":
                processIFrameEndTag();
                return;
        }
    }

    /**
     * The iframe becomes a WebView placed after the text already emitted. It is loaded only when
     * Util.isSanitizedUrl accepts the normalised src, and otherwise added unloaded. Width defaults
     * to full width and height to getDP(500); "300px" becomes getDP(300), while "100%" fails to
     * parse and keeps the default.
     */
    private void processIFrameEndTag() {
        Map<String, String> attributes = tags.peek().attributes;
        WebView  webView = new WebView(context);
        String url = getUrl(attributes.get("src"));
        if (Util.isSanitizedUrl(url)) configureWebView(webView, url);

        final int defaultWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        final int defaultHeight = getDP(500);

        int width = defaultWidth;
        int height = defaultHeight;
        if (attributes.containsKey("width")) {
            String widthAttr = attributes.get("width");
            width = getDP(widthAttr, defaultWidth);
        }
        if (tags.peek().attributes.containsKey("height")) {
            String heightAttr = attributes.get("height");
            height = getDP(heightAttr, defaultHeight);
        }
        LinearLayout.LayoutParams webViewLp = new LinearLayout.LayoutParams(width, height);
        webView.setLayoutParams(webViewLp);
        containers.add(webView);
        prependTags = true;
    }

    /**
     * Each image is wrapped in its own container. Inside a button item it joins that item.
     * Otherwise pending text is emitted before it, and it is either placed in the layout or kept
     * aside as the out image.
     */
    private void processImageEndTag() {
        NativeImageContainerView singleIMGContainer = getNativeImageContainerView();
        NativeImageView nativeImageView = getNativeImageView();
        singleIMGContainer.addView(nativeImageView);
        if (nativeLiContainer != null) {
            nativeLiContainer.addView(singleIMGContainer);
        } else {
            putHtmlString(tags.peek().parentTag);
            prependTags = true;
            // showImgOut is cleared for good here, so only the first such image on this instance
            // is kept aside.
            if (showImgOut) {
                showImgOut = false;
                outImg = getNativeImageView();
            } else {
                containers.add(singleIMGContainer);
            }
        }
    }

    /**
     * Ends an item. In button mode the item's collected text becomes the label of a NativeButton
     * carrying the anchor attributes and the caller's listener, and the finished item is added to
     * the list view. An item with no anchor just closes its HTML.
     */
    private void processLiEndTag(View.OnClickListener onClickListener) {
        if (nativeLiContainer != null) {
            nativeLiContainer.getChildAt(nativeLiContainer.getChildCount() - 1);
            NativeButton nativeLabel = new NativeButton(context);
            nativeLabel.setText(listbuilder);
            nativeLabel.setTag(anchorAttributes);
            nativeLabel.setOnClickListener(onClickListener);
            nativeLiContainer.addView(nativeLabel);
            listbuilder.setLength(0);
            nativeListView.addView(nativeLiContainer);
        } else listbuilder.append("</li>");
        // Reset so the next item starts without a container or attributes.
        nativeLiContainer = null;
        anchorAttributes = null;
    }

    /**
     * Ends a list. A button list is placed after any pending text. A plain list's collected markup
     * joins the inline HTML and marks it as content. Either way, the list buffer and button mode
     * are cleared.
     */
    private void processListEndTag(String tagName) {
        if (shouldShowLiAsButton) {
            putHtmlString(tags.peek().parentTag);
            containers.add(nativeListView);
            nativeListView = null;
            prependTags = true;
        } else {
            htmlStringBuilder.append(listbuilder.toString()).append("</").append(tagName).append(">");
            prependTags = false;
        }
        listbuilder.setLength(0);
        shouldShowLiAsButton = false;
    }

    /**
     * JavaScript and DOM storage are enabled, and the wide viewport with overview mode scales the
     * page to the view width; setting a WebViewClient keeps link navigation inside this WebView.
     */
    private void configureWebView(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        webView.loadUrl(url);
    }

    @NonNull
    private NativeImageView getNativeImageView() {
        // Builds an image view sized from its width and height attributes, defaulting to
        // getDP(160) by getDP(120); the src is normalised with getUrl, and Glide shows the
        // placeholder while loading.
        NativeImageView nativeImageView = new NativeImageView(context);
        nativeImageView.setImageResource(R.drawable.ic_agent_speech);
        Map<String, String> attributes = tags.peek().attributes;
        // Tags with no attributes leave the map null, so an empty map lets the lookups below run.
        if (attributes == null) attributes = new HashMap<>();
        String imgUrl = attributes.get("src");
        if (imgUrl != null) imgUrl = getUrl(imgUrl);
        final int defaultWidth = getDP(160);
        final int defaultHeight = getDP(120);
        int width = defaultWidth;
        int height = defaultHeight;
        if (attributes.containsKey("width")) {
            String widthAttr = attributes.get("width");
            width = getDP(widthAttr, defaultWidth);
        }
        if (attributes.containsKey("height")) {
            String heightAttr = attributes.get("height");
            height = getDP(heightAttr, defaultHeight);
        }
        LinearLayout.LayoutParams lpSingleImage = new LinearLayout.LayoutParams(width, height);
        nativeImageView.setLayoutParams(lpSingleImage);
        Glide.with(context).load(imgUrl).placeholder(R.drawable.ic_image_placeholder).into(nativeImageView);
        return nativeImageView;
    }

    private int getDP(String value) {
        // Strips every "px" and parses the rest, so "120px" and "120" both give
        // Util.convertpxtodp(120); other units or text throw NumberFormatException.
        return Util.convertpxtodp(Integer.parseInt(value.replace("px","")),context);
    }
    private int getDP(int value) {
        return Util.convertpxtodp(value,context);
    }

    private int getDP(String value, int defaultValue) {
        // A missing or unparsable size falls back to the default instead of failing the parse.
        if (value == null) return defaultValue;
        try {
            return getDP(value.trim());
        } catch (NumberFormatException e) {
            NLog.i("!!! ERROR:" + e.getMessage());
            return defaultValue;
        }
    }
    @NonNull
    private String getUrl(String imgUrl) {
        StringBuilder strbuilder = new StringBuilder();
        if (imgUrl.startsWith("https") || imgUrl.startsWith("http")) {
            return imgUrl;
        } else {
            if(!imgUrl.startsWith("https") || !imgUrl.startsWith("http")) strbuilder.append("https");
            if(!imgUrl.startsWith(":")) strbuilder.append(":");
            if(!imgUrl.startsWith("//")) strbuilder.append("//");
            strbuilder.append(imgUrl);
            imgUrl = strbuilder.toString();
        }
        return imgUrl;
    }

    private void addHtmlTag(XmlPullParser xpp) {
        HtmlTag tag = new HtmlTag();
        tag.name = xpp.getName();
        // If there is already a tag added, the current tag will be the child for that parent
        tag.parentTag = tags.size() > 0 ? tags.peek() : null;
        tags.push(tag);
    }

    private void processAttributes(XmlPullParser xpp, HtmlTag tag) {
        // Names are lowercased so lookups such as "src" match any case, and when two names differ
        // only in case the later value wins; elements without attributes keep a null map.
        int attributeCount = xpp.getAttributeCount();
        if (attributeCount > 0) {
            Map<String, String> attributes = new HashMap<>();
            for (int i = 0; i < attributeCount; i++) {
                NLog.d("attribute name " + xpp.getAttributeName(i) + " attribute value " + xpp.getAttributeValue(i));
                attributes.put(xpp.getAttributeName(i).toLowerCase(), xpp.getAttributeValue(i));
            }
            tag.attributes = attributes;
        }
    }

    @NonNull
    private NativeContainerView getVerticalNativeContainerView() {
        NativeContainerView mainLinearLayout = new NativeContainerView(context, null, 0, R.style.NinaNativeViewDefault_NinaNativeView);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        return mainLinearLayout;
    }

    @NonNull
    private NativeImageContainerView getNativeImageContainerView() {
        NativeImageContainerView nativeImageContainerView = new NativeImageContainerView(context, null, 0, R.style.NinaNativeImageContainerDefault_NinaNativeImageContainer);
        nativeImageContainerView.setOrientation(LinearLayout.VERTICAL);
        return nativeImageContainerView;
    }

    @NonNull
    private NativeListView getNativeListView() {
        NativeListView nativeListView = new NativeListView(context, null, 0, R.style.NinaNativeListViewDefault_NinaNativeListView);
        return nativeListView;
    }

    @NonNull
    private NativeLiContainer getNativeLiContainer() {
        NativeLiContainer nativeLiContainer = new NativeLiContainer(context, null, 0, R.style.NinaNativeLiContainerDefault_NinaNativeLiContainer);
        return nativeLiContainer;
    }

    /**
     * One open element. Its attributes are filled only for a, img and iframe, and stay null when
     * the element has none; text keeps the latest non-blank text seen directly inside it.
     */
    public static class HtmlTag {
        public String name;
        String text;
        public Map<String, String> attributes;
        HtmlTag parentTag;
    }

    /**
     * Sets the movement method for the textview so that links in it can be clicked
     *
     * @param textView                 - The textview which will contain the native text view
     * @return the tag handler for the textview's paint*/
    private HtmlTagHandler setNinaLinkMethod(TextView textView) {
        textView.setMovementMethod(NinaLinkMovementMethod.getInstance());
        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(textView.getPaint());
        return htmlTagHandler;
    }

    /**
     * Returns the image kept aside by processImageEndTag, or null if there is none; it is not
     * cleared between calls.
     */
    public NativeImageView getOutImage() {
        return outImg;
    }
}
