package com.ixnotec.chatui;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixnotec.chat.span.Element;
import com.ixnotec.chat.span.HtmlTagHandler;

/**
 * Movement method of the agent's messages: a tap on a plain link hands its URL to the listener,
 * a tap on a link element the element.
 */
public class AgentLinkMovementMethod extends LinkMovementMethod {
    private static AgentLinkMovementMethod instance;
    private OnLinkClickListener onLinkClickListener;

    public interface OnLinkClickListener {
        void onClick(String url);

        void onClick(Element element);
    }

    public static AgentLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new AgentLinkMovementMethod();
        }
        return instance;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if ((action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) || widget.getLayout() == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        HtmlTagHandler.ElementSpan[] elements = buffer.getSpans(offset, offset, HtmlTagHandler.ElementSpan.class);
        URLSpan[] urls = buffer.getSpans(offset, offset, URLSpan.class);
        if (elements.length == 0 && urls.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            if (elements.length > 0) {
                onLinkClickListener.onClick(elements[0].getElement());
            } else {
                onLinkClickListener.onClick(urls[0].getURL());
            }
        }
        return true;
    }
}
