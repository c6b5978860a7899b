/*
 * Turns props text that contains brace-delimited link tokens into a single TextView in which each
 * link is shown as its placeholder text inside a clickable span. parseLinks rebuilds the plain
 * text and collects Link objects with character ranges. getSpannableText then applies text color,
 * style and size to the stretches between links and link color, style and size to the links. A
 * custom movement method finds the span under a touch, and on release it writes that link's
 * attributes and placeholder into props and fires the props event on GlobalBus. Visibility follows
 * an engine-evaluated guard, and the enable callbacks only set a flag in props.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.BaseContext;
import com.ixnotec.richengine.store.nodestore.controls.FormattedLinkTextProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide
 */

public class GuideFormattedLinkView extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {
    /**
     * Filled by parseLinks with the plain text and placeholders; getSpannableText and the
     * constructor's log read it, so parseLinks has to run first.
     */
    private StringBuilder textBuilder;
    private FormattedLinkTextProps formattedLinkTextProps;
    public GuideFormattedLinkView(Context context, PropsBase props) {
        super(context);
        this.formattedLinkTextProps = (FormattedLinkTextProps)props;
        WidgetUtil.setLinearLayoutVerticalLayoutParams(this);

        // The order matters: parseLinks builds textBuilder and the span ranges that
        // getSpannableText needs.
        List<Link> links = parseLinks();
        Spannable spanText = getSpannableText(links);

        TextView textView = new TextView(getContext());
        textView.setText(spanText);
        setLinkClick(textView);
        addView(textView);



        Log.i("@@@", textBuilder.toString());
        setTag(R.id.STYLE_LOADED, true);
    }

    public void setLinkClick(TextView textView) {
        textView.setMovementMethod(new LinkMovementMethod() {
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                // Moves and cancels clear any selection and use the default handling. Down and up
                // are handled here without calling super, so this method never runs the span's
                // onClick.
                if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction()!=MotionEvent.ACTION_UP) {
                    Selection.removeSelection(buffer);
                    return super.onTouchEvent(widget, buffer, event);
                }

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point to layout coordinates by removing the padding and
                // adding the scroll, then to a character offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] span = buffer.getSpans(off, off, ClickableSpan.class);

                if (span == null || span.length == 0) {
                    // With no span under the touch, a down is consumed and an up is not.
                    return event.getAction() == MotionEvent.ACTION_DOWN;
                }

                else {
                    // Only an up over a link acts; a down over a link just returns true so the
                    // gesture continues.
                    if(event.getAction()==MotionEvent.ACTION_UP) {
                        if (span[0] instanceof GuideClickableSpan) {
                            GuideClickableSpan clickableURLSpan = (GuideClickableSpan) span[0];
                            // The cast holds while Link keeps its attributes in a HashMap. The
                            // selected link data is the placeholder text, not the href.
                            formattedLinkTextProps.setAttributes((HashMap<String, String>) clickableURLSpan.link.getAttributes());
                            formattedLinkTextProps.setSelectedLink(clickableURLSpan.link.getData());
                            if(formattedLinkTextProps.getEvent()!=null){
                                GlobalBus.fireEvent(formattedLinkTextProps.getEvent(),formattedLinkTextProps.getEngine());
                            }
                        }
                    }
                }
                Selection.removeSelection(buffer);
                return true;
            }
        });
    }

    @NonNull
    public Spannable getSpannableText(List<Link> links) {
        int index = 0;

        Spannable spannableText = new SpannableString(textBuilder.toString());
        BaseContext context = formattedLinkTextProps.getContext();
        for(Link link:links){

            Log.i("@@@",link.toString());

            // Text styles cover the stretch before each link. Text after the last link is styled
            // after the loop.
            setTextColor(spannableText, index, link, context);
            setTextStyle(spannableText, index, link, context);
            setTextSize(spannableText, index, link, context);
            // The link span covers spanStart to spanEnd, exclusive; the link styles below cover
            // the same range.
            spannableText.setSpan(new GuideClickableSpan(link), link.spanStart,link.spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setLinkTextColor(spannableText, context, link);
            setLinkStyle(spannableText, context, link);
            setLinkTextSize(spannableText, context, link);

            // The next plain stretch starts where this link ends. For links at 7..10 and 15..20,
            // the plain ranges are 0..7, 10..15, and then 20 to the end.
            index = link.spanEnd;
        }

        int end = spannableText.length();
        // The tail is styled only if text follows the last link; with no links, index is 0 and the
        // whole text is styled here.
        if(index < end){
            if(context.hasProperty("text")){
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                setColor(spannableText,Color.parseColor((String)context.getProperty("text")), index,end);
            }
            if(context.hasProperty("textStyle")){
                setStyle(spannableText, (String)context.getProperty("textStyle"), index,end);
            }
            if(context.hasProperty("textSize")){
                setSize(spannableText, (Integer) context.getProperty("textSize"), index,end);
            }
        }

        return spannableText;
    }

    public void setLinkTextSize(Spannable spannableText, BaseContext context, Link link) {
        if(context.hasProperty("linkSize")){
            setSize(spannableText, (Integer) context.getProperty("linkSize"), link.spanStart,link.spanEnd);
        }
    }

    public void setLinkStyle(Spannable spannableText, BaseContext context, Link link) {
        if(context.hasProperty("linkStyle")){
            setStyle(spannableText, (String)context.getProperty("linkStyle"), link.spanStart,link.spanEnd);
        }
    }

    public void setLinkTextColor(Spannable spannableText, BaseContext context, Link link) {
        if(context.hasProperty("linkColor")){
            setColor(spannableText,Color.parseColor((String)context.getProperty("linkColor")), link.spanStart,link.spanEnd);
        }
    }

    public void setTextSize(Spannable spannableText, int index, Link link, BaseContext context) {
        if(context.hasProperty("textSize")){
            setSize(spannableText, (Integer) context.getProperty("textSize"), index,link.spanStart);
        }
    }

    public void setTextStyle(Spannable spannableString, int index, Link link, BaseContext context) {
        if(context.hasProperty("textStyle")){
            setStyle(spannableString, (String)context.getProperty("textStyle"), index,link.spanStart);
        }
    }

    public void setTextColor(Spannable spannableText, int index, Link link, BaseContext context) {
        if(context.hasProperty("text")){
            setColor(spannableText,Color.parseColor((String)context.getProperty("text")), index,link.spanStart);
        }
    }

    public List<Link> parseLinks() {
        // Splits on whitespace and adds each word back with one leading space, so runs of spaces
        // collapse and the text starts with a space.
        StringTokenizer stringTokenizer = new StringTokenizer(formattedLinkTextProps.getText());
        textBuilder = new StringBuilder();
        StringBuilder linkBuilder = null;

        List<Link> links = new ArrayList<>();
        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();

            // A link written as one token, such as {a:b,c}, is converted at once.
            if (token.startsWith("{") && token.endsWith("}")) {
                 linkBuilder = new StringBuilder(token);
                 appendLink(textBuilder, linkBuilder, links);
                 linkBuilder = null;
            } else if (token.startsWith("{") && !token.endsWith("}")) {
                 linkBuilder = new StringBuilder(token);
            } else if (token.endsWith("}") && linkBuilder != null) {
                 linkBuilder = linkBuilder.append(" ").append(token);
                 appendLink(textBuilder, linkBuilder, links);
                 linkBuilder = null;
            } else{
                // Words inside an open link stay in linkBuilder. For example, Hello {go:x, Tap}
                // gives the tokens Hello, {go:x, and Tap}, so the text becomes " Hello Tap" with
                // the span at 7..10.
                if(linkBuilder!=null){
                    linkBuilder.append(" ").append(token);
                }
                else {
                    textBuilder.append(" ").append(token);
                }
            }
        }
        // A link still open at the end is left out of both the text and the list.
        return links;
    }

    private void setColor(Spannable spannableString, int color, int start, int end) {
        spannableString.setSpan(new ForegroundColorSpan(color), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setStyle(Spannable spannableString, String style, int start, int end) {
        int styleType;
        // Any value other than bold or italic maps to NORMAL, which adds no styling.
        switch (style){
            case "bold":
                styleType = Typeface.BOLD;
                break;
            case "italic":
                styleType = Typeface.ITALIC;
                break;
            default:
                styleType = Typeface.NORMAL;
        }
        spannableString.setSpan(new StyleSpan(styleType), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    private void setSize(Spannable spannableString, int size, int start, int end) {
        // The true flag makes the size density-independent.
        spannableString.setSpan(new AbsoluteSizeSpan(size,true), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Nullable
    public void appendLink(StringBuilder textBuilder, StringBuilder linkBuilder, List<Link> links) {
       // The space keeps the placeholder apart from the word before it and is not part of the
       // span.
       textBuilder.append(" ");
        Link link = new Link(linkBuilder.toString());
        // spanStart is the text length before the placeholder; setSpanStart adds the placeholder
        // length to get spanEnd.
        link.setSpanStart(textBuilder.toString().length());
        textBuilder.append(link.placeHolder);
        links.add(link);
    }

    public void setVisibilityState(boolean state) {
        setVisibility(state ? VISIBLE : GONE);
    }
    @Override
    public void onVisibilityChange() {
        // Evaluates the visible guard with the engine; false sets GONE, so the view takes no
        // space.
        setVisibilityState(checkCondition(this.formattedLinkTextProps.getVisible().getGuard()));
    }

    private boolean checkCondition(String condition) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, this.formattedLinkTextProps.getEngine());
    }



    /**
     * Parsed from raw text such as {go:x:y, Tap, k=v}: link is x:y, the placeholder and data are
     * Tap, and the attributes are href=x:y and k=v.
     */
    private class Link {
        public Map<String,String> attributes = new HashMap<>();
        private final String link;
        private final String placeHolder;
        private int spanStart;
        private int spanEnd;
        private String data;

        Link(String linkRawText){
            // Drops only the trailing }; the leading { stays in the first part, and getLink
            // removes it along with everything up to the first colon.
            linkRawText = linkRawText.substring(0,linkRawText.length()-1);
            String[] splits = linkRawText.split(",");
            this.link = getLink(splits[0]);
            // Needs at least two comma-separated parts; the placeholder is trimmed, and it cannot
            // contain a comma.
            this.placeHolder = splits[1].trim();
            setAttribute("href",link);
            setData(placeHolder);

            for(int i=2;i<splits.length;i++){
                String attributes = splits[i];
                // Each extra part has to be key=value. Keys are trimmed and values are not, and
                // only the text between the first and second = is kept.
                String[] keyValArray = attributes.split("=");
                setAttribute(keyValArray[0].trim(),keyValArray[1]);
            }
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }

        public String getAttributeValue(String key){
            return attributes.get(key);
        }

        public void setAttribute(String id, String attribute){
            attributes.put(id, attribute);
        }

        public boolean hasKey(String id){
            return attributes.containsKey(id);
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
        private void setSpanStart(int spanStart) {
            this.spanStart = spanStart;
            this.spanEnd = spanStart + this.placeHolder.length();
        }

        @NonNull
        private String getLink(String linkActionText) {
            // Rejoins every part after the first colon, so later colons survive; {go:x:y gives
            // x:y, and text with no colon gives an empty string.
            String[] linkData = linkActionText.split(":");
            StringBuilder builder = new StringBuilder();
            for(int i=1;i<linkData.length;i++){
                builder.append(linkData[i]);
                if(!isLastElement(i,linkData.length)){
                    builder.append(":");
                }
            }
            return builder.toString().trim();
        }

        private boolean isLastElement(int currentPos, int length) {
            return (currentPos == length - 1);
        }

        @Override
        public String toString() {
            // Builds a log form: the link, then key:value pairs separated by spaces, then a marker
            // and the placeholder.
            StringBuilder builder = new StringBuilder(link);
            Set<String> keys = getAttributes().keySet();
            for(String key:keys){
                builder.append(" ");
                builder.append(key);
                builder.append(":");
                builder.append(getAttributes().get(key));
            }
            builder.append("$$$$$");
            builder.append(placeHolder);
            return builder.toString();
        }

        /**
         * Serializes all attributes, href included, as one flat JSON object of strings.
         */
        public String getAttributeJson(){
            JSONObject object = new JSONObject();
            try {
                for(String key:getAttributes().keySet()){
                    object.put(key,getAttributes().get(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object.toString();
        }


    }


    private class GuideClickableSpan extends URLSpan{
        private final Link link;

        GuideClickableSpan(Link link) {
            // The href attribute becomes the span's URL.
            super(link.getAttributeValue("href"));
            this.link = link;
        }

        @Override
        public void onClick(@NonNull View widget) {
            super.onClick(widget);
            Log.i("@@@",link.link);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // set to false to remove underline
        }
    }


    @Override
    public void onEnabledState() {
        // Only the props flag changes; the view's own enabled state is left as it is.
        formattedLinkTextProps.setForceDisable(false);
    }

    @Override
    public void onForceDisable() {
        formattedLinkTextProps.setForceDisable(true);
    }

}
