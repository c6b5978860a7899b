package com.ixnotec.chat.span;

import static org.junit.Assert.assertEquals;

import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTagHandlerTest {

    /** Each anchor becomes a span over its text that keeps all of the anchor's attributes. */
    @Test
    public void anchorsBecomeElementsWithTheirAttributesAndText() {
        HtmlTagHandler handler = new HtmlTagHandler(new TextPaint());
        String html = "Pick <a href=\"#\" data-vtz-link-type='Dialog'>Track</a> or <A data-vtz-jump=\"x1\">Ship</A>";

        Spanned text = Html.fromHtml(handler.overrideTags(html), Html.FROM_HTML_MODE_LEGACY, null, handler);

        HtmlTagHandler.ElementSpan[] spans = text.getSpans(0, text.length(), HtmlTagHandler.ElementSpan.class);
        assertEquals(2, spans.length);
        Element first = spans[0].getElement();
        assertEquals("Track", first.getData());
        assertEquals("Dialog", first.getAttributeValue("data-vtz-link-type"));
        assertEquals("#", first.getAttributeValue("href"));
        assertEquals("Track", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("x1", spans[1].getElement().getAttributeValue("data-vtz-jump"));
        assertEquals("Ship", spans[1].getElement().getData());
    }
}
