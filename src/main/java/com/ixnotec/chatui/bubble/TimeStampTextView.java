package com.ixnotec.chatui.bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixnotec.util.TimeStampUtil;

/**
 * Shows the time a chat message was sent, in the user's locale.
 */
public class TimeStampTextView extends AppCompatTextView {
    private static final String TIME_FORMAT = "h:mm a";

    public TimeStampTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The time stamp is an epoch time in milliseconds; any other text is shown as it is.
     */
    public String getFormattedTimeStamp(String timeStamp) {
        try {
            return TimeStampUtil.getUserLocaleTimeFormat(timeStamp, TIME_FORMAT);
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }
}
