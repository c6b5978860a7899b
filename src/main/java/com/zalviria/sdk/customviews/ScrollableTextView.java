package com.zalviria.sdk.customviews;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * A text view that scrolls its text, plain or HTML, and may end it with a tappable link.
 */
public class ScrollableTextView extends TextView {

    public ScrollableTextView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(true);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setText(String text, boolean isHtml) {
        setText(format(text, isHtml));
    }

    /** The text followed by linkText, whose tap calls onLinkClick. */
    public void setHyperlinkText(String text, String linkText, boolean isHtml, final Function0<?> onLinkClick) {
        SpannableStringBuilder builder = new SpannableStringBuilder(format(text, isHtml));
        String link = linkText == null ? "" : linkText;
        builder.append(' ');
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onLinkClick.invoke();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    private static CharSequence format(String text, boolean isHtml) {
        String value = text == null ? "" : text;
        return isHtml ? Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY) : value;
    }
}
