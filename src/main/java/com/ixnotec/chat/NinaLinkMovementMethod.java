package com.ixnotec.chat;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnotec.chat.span.Element;
import com.ixnotec.chat.span.HtmlTagHandler;

import java.util.Map;

/**
 * Movement method of the virtual assistant's messages: a tap on a link element hands that element
 * to the listener.
 */
public class NinaLinkMovementMethod extends LinkMovementMethod {
    private static NinaLinkMovementMethod instance;
    private OnLinkClickListener onLinkClickListener;

    public interface OnLinkClickListener {
        void onClick(Element element);
    }

    public static NinaLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new NinaLinkMovementMethod();
        }
        return instance;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    /**
     * For native views: the view's tag holds the anchor's attributes, its text the element's data.
     */
    public View.OnClickListener getNativeListenerInstance() {
        return new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View view) {
                Element element = new Element();
                if (view.getTag() instanceof Map) {
                    for (Map.Entry<String, String> entry : ((Map<String, String>) view.getTag()).entrySet()) {
                        element.setAttribute(entry.getKey(), entry.getValue());
                    }
                }
                if (view instanceof TextView) {
                    element.setData(((TextView) view).getText().toString());
                }
                if (onLinkClickListener != null) {
                    onLinkClickListener.onClick(element);
                }
            }
        };
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        HtmlTagHandler.ElementSpan span = spanAt(widget, buffer, event);
        if (span == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            onLinkClickListener.onClick(span.getElement());
        }
        return true;
    }

    static HtmlTagHandler.ElementSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if ((action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) || widget.getLayout() == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        HtmlTagHandler.ElementSpan[] spans = buffer.getSpans(offset, offset, HtmlTagHandler.ElementSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
