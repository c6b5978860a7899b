package com.ixnotec.chatui;

import android.widget.EditText;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chatui.bubble.OnCustomerMessage;

/**
 * What the send controls share: sending the text of the customer's input.
 */
public class UIElementUtil {

    /**
     * Sends the trimmed text, or starts the engagement with it when there is none yet, then clears
     * the input and tells the listener. Blank text sends nothing; with neither an engagement nor a
     * messaging instance the text stays in the input.
     */
    public static void sendCustomerMessage(EditText textInput, OnErrorListener errorListener, OnCustomerMessage customerMessage) {
        String message = textInput.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        NuanMessaging nuanMessaging = NuanMessaging.getInstance();
        if (nuanMessaging.getEngagementID() != null) {
            nuanMessaging.sendCustomerText(message, null, errorListener);
        } else if (nuanMessaging.getMessagingInstance() != null) {
            nuanMessaging.getMessagingInstance().setInitialText(message);
            nuanMessaging.getMessagingInstance().startNewEngagement();
        } else {
            return;
        }
        textInput.setText("");
        if (customerMessage != null) {
            customerMessage.onNewMessage(message);
        }
    }
}
