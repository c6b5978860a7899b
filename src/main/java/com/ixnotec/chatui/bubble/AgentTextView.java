package com.ixnotec.chatui.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of an agent's message in a bubble.
 */
public class AgentTextView extends AppCompatTextView {

    public AgentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
