package com.ixnotec.chatui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixnotec.chat.R;
import com.ixnotec.chatui.bubble.ArrowDirection;
import com.ixnotec.chatui.bubble.BubbleType;

/**
 * A chat line styled by the SpeechChatLine attributes: agents on the left, the customer on the
 * right, no names.
 */
public class SpeechChatLine extends BubbleChatLine {

    public SpeechChatLine(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpeechChatLine);
        initAttributesForSpeach(ta, context);
        ta.recycle();
    }

    public void setSpeachTypeText(BubbleType type, String message) {
        ArrowDirection direction;
        if (type == BubbleType.CUSTOMER_MESSAGE || type == BubbleType.CUSTOMER_MESSAGE_WITH_HEADER) {
            direction = ArrowDirection.RIGHT;
        } else if (type == BubbleType.TYPING_MESSAGE || type == BubbleType.SYSTEM_MESSAGE) {
            direction = ArrowDirection.NONE;
        } else {
            direction = ArrowDirection.LEFT;
        }
        setBubbleTypeTextDirection(type, message, null, direction);
    }
}
