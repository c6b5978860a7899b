package com.ixnotec.chat.components;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog of the chat, with its label.
 */
public class NuanceProgressDialog extends ProgressDialog {

    public NuanceProgressDialog(Context context, String message) {
        super(context);
        setIndeterminate(true);
        setMessage(message);
    }

    public void setLabelMessage(String message) {
        setMessage(message);
    }
}
