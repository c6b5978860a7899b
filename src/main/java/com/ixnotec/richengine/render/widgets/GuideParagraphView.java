/*
 * Renders a paragraph node as a vertical LinearLayout that holds one themed text view. The
 * constructor resolves the props text through ValueMapper's template parser, turns it into spans
 * with Html.fromHtml and strips trailing newlines before showing it. Styling from the props'
 * BaseContext (color, size, alignment, typeface) is applied once during construction. The public
 * setters let callers override size, color, alignment, typeface and line limit afterwards.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.jexpp.ValueMapper;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.ParagraphProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideParagraphView extends LinearLayout {
    private AppCompatTextView textView;
    private ParagraphProps paragraphProps;

    public GuideParagraphView(Context context, PropsBase modelProperties) {
        super(context);
        // The props must be a ParagraphProps, or this cast throws.
        this.paragraphProps = (ParagraphProps) modelProperties;
        setContainerLayoutParams();
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, R.style.GuideParagraphDefault_GuideParagraph);
        textView = new AppCompatTextView(contextWrapper);
        Spanned text = Html.fromHtml(ValueMapper.parseValueMapperTemplate(paragraphProps.getText(), paragraphProps.getEngine()));
        // fromHtml ends block elements with newline characters, which would leave blank space
        // under the text, so removeHtmlBottomPadding trims them first.
        textView.setText(removeHtmlBottomPadding(text));
        // A maxLine value in the context truncates the text with an ellipsis and skips the link
        // movement method, so links in a truncated paragraph do not respond to taps. Without
        // maxLine, the engine's movement method makes links clickable.
        if (modelProperties.getContext() != null && modelProperties.getContext().hasProperty("maxLine")) {
            setMaxLine((int) modelProperties.getContext().getProperty("maxLine"));
        } else {
            textView.setMovementMethod(EngineManager.getEngineManager().getWebViewLinkMovementMethod());
        }
        // Context styling runs after the theme has applied its defaults, so any value present in
        // the context overrides the GuideParagraph style.
        setContext(paragraphProps.getContext());
        this.addView(textView);
        setTag(R.id.STYLE_LOADED,true);
    }

    /**
     * Returns without change when there is no context, and applies each property only when it is
     * present, so missing keys keep the theme's values. The color must be a string that
     * Color.parseColor accepts, and the size is read as an int and applied in sp.
     */
    void setContext(BaseContext context) {
        if (context == null) {
            return;
        }
        if (context.hasProperty(BaseContext.TEXT_COLOR)) {
            textView.setTextColor(Color.parseColor((String) context.getProperty(BaseContext.TEXT_COLOR)));
        }
        if (context.hasProperty(BaseContext.TEXT_SIZE)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) context.getProperty(BaseContext.TEXT_SIZE));
        }
        setTextAlignment(context);
        setTextStyle(context);

    }

    /**
     * Keeps the current typeface family and changes only its style. Values other than normal, bold
     * and italic leave the typeface as it is.
     */
    private void setTextStyle(BaseContext context) {
        if (context.hasProperty(BaseContext.TEXT_STYLE)) {
            switch ((String) context.getProperty(BaseContext.TEXT_STYLE)) {
                case "normal":
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);

                    break;
                case "bold":
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

                    break;
                case "italic":
                    textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);

                    break;
            }
        }
    }

    private void setTextAlignment(BaseContext context) {
        if (context.hasProperty(BaseContext.TEXT_ALIGNMENT)) {
            setTextAlignment((String) context.getProperty(BaseContext.TEXT_ALIGNMENT));

        }
    }

    /**
     * Sets gravity on the inner text view, not on this container. Values other than center, right
     * and left are ignored.
     */
    public void setTextAlignment(String value) {
        switch (value) {
            case "center":
                textView.setGravity(Gravity.CENTER);

                break;
            case "right":
                textView.setGravity(Gravity.RIGHT);

                break;
            case "left":
                textView.setGravity(Gravity.LEFT);

                break;
        }
    }

    protected void setContainerLayoutParams() {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
    }

    public void setTextSize(int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Upper-casing makes the match case-insensitive, so "bold" and "Bold" both give BOLD, while an
     * empty or unrecognized value resets to NORMAL. Passing a null typeface selects the default
     * family, so unlike setTextStyle this drops any family the theme set.
     */
    public void setParagraphStyle(String style) {
        switch (style.toUpperCase()) {
            case "BOLD":
                textView.setTypeface(null, Typeface.BOLD);
                break;
            case "ITALIC":
                textView.setTypeface(null, Typeface.ITALIC);
                break;
            case "BOLD_ITALIC":
                textView.setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            case "":
            default:
                textView.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    /**
     * Removes trailing '\n' characters one at a time, so "Hello\n\n" becomes "Hello". A text of
     * only newlines becomes empty, and null is returned as null.
     */
    public static CharSequence removeHtmlBottomPadding(@Nullable CharSequence html) {
        if (html == null) {
            return null;
        }
        while (html.length() > 0 && html.charAt(html.length() - 1) == '\n') {
            html = html.subSequence(0, html.length() - 1);
        }
        return html;
    }
    /**
     * Ends the last visible line with an ellipsis when the text needs more than maxLines lines.
     */
    public void setMaxLine(int maxLines){
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
