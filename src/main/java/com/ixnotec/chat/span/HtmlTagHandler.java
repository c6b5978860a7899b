package com.ixnotec.chat.span;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the anchors of a chat message into clickable element spans that keep all their attributes,
 * since Html.TagHandler sees tag names only: overrideTags renames each anchor and records its
 * attributes, in order, for handleTag.
 */
public class HtmlTagHandler implements Html.TagHandler {
    static final String LINK_TAG = "ninalink";
    private static final Pattern ANCHOR = Pattern.compile("<a(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    private final TextPaint paint;
    private final List<Element> elements = new ArrayList<>();
    private int nextElement;

    public HtmlTagHandler(TextPaint paint) {
        this.paint = paint;
    }

    public String overrideTags(String html) {
        if (html == null) {
            return null;
        }
        elements.clear();
        nextElement = 0;
        Matcher anchor = ANCHOR.matcher(html);
        StringBuffer out = new StringBuffer();
        while (anchor.find()) {
            Element element = new Element();
            if (anchor.group(1) != null) {
                Matcher attribute = ATTRIBUTE.matcher(anchor.group(1));
                while (attribute.find()) {
                    String value = attribute.group(2) != null ? attribute.group(2)
                            : attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                    element.setAttribute(attribute.group(1), value);
                }
            }
            elements.add(element);
            anchor.appendReplacement(out, "<" + LINK_TAG + ">");
        }
        anchor.appendTail(out);
        return out.toString().replaceAll("(?i)</a>", "</" + LINK_TAG + ">");
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!LINK_TAG.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Element element = nextElement < elements.size() ? elements.get(nextElement++) : new Element();
            output.setSpan(new ElementSpan(element), output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            return;
        }
        ElementSpan[] open = output.getSpans(0, output.length(), ElementSpan.class);
        for (int i = open.length - 1; i >= 0; i--) {
            if (output.getSpanFlags(open[i]) == Spanned.SPAN_MARK_MARK) {
                int start = output.getSpanStart(open[i]);
                output.removeSpan(open[i]);
                open[i].element.setData(output.subSequence(start, output.length()).toString());
                output.setSpan(open[i], start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return;
            }
        }
    }

    /**
     * The span of one link element; its click goes through the movement method of the text.
     */
    public static class ElementSpan extends ClickableSpan {
        private final Element element;

        ElementSpan(Element element) {
            this.element = element;
        }

        public Element getElement() {
            return element;
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
