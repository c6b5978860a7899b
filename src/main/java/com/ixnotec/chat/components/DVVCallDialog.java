/*
 * Alert dialog that invites the user to accept or reject a voice or video call. It inflates a
 * custom layout and labels the accept button by call type. Both buttons share one click listener.
 * That listener reports POSITIVE or NEGATIVE to the DialogActionListener registered through
 * setOnActionListener.
 */
package com.ixnotec.chat.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ixnotec.chat.R;
import com.ixnotec.util.Util;

public class DVVCallDialog extends AlertDialog{

    public static final String TAG = DVVCallDialog.class.getSimpleName();
    /**
     * Codes passed to DialogActionListener.onAction to tell accept from reject.
     */
    public static final int POSITIVE = 1111;
    public static final int NEGATIVE = 1112;

    private Button btnAccepetCall;
    private Button btnRejectCall;

    private DialogActionListener dialogActionListener;
    private Boolean isAudioCall;


    /**
     * isAudioCall must be assigned before initialize, which reads it. A null audioCall fails when
     * unboxed there.
     */
    protected DVVCallDialog(Context context, Boolean audioCall) {
        super(context);
        isAudioCall = audioCall;
        initialize();

    }

    private void initialize() {
        View customDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dvv_invitation_dialog,null);

        btnAccepetCall = (Button) customDialogView.findViewById(R.id.btn_dialog_accept_VideoCall);
        btnRejectCall = (Button) customDialogView.findViewById(R.id.btn_dialog_reject_videoCall);
        if(isAudioCall){
            btnAccepetCall.setText(Util.getStringResource(getContext(), "lbl_start_voice_call", R.string.lbl_start_voice_call));
        } else {
            btnAccepetCall.setText(Util.getStringResource(getContext(), "lbl_start_video_call", R.string.lbl_start_video_call));
        }

        // mOnClickListener is already non-null here because field initializers run before the
        // constructor body.
        setClickListener(btnAccepetCall, btnRejectCall);
        setView(customDialogView);
    }

    private void setClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(mOnClickListener);
        }
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            // Buttons are told apart by view id, so the ids must match the ones looked up in
            // initialize.
            int id = v.getId();
            if (id == R.id.btn_dialog_accept_VideoCall) {
                // The listener is not null-checked, so setOnActionListener must be called before
                // the user can tap a button.
                dialogActionListener.onAction(POSITIVE);
            } else if (id == R.id.btn_dialog_reject_videoCall) {
                dialogActionListener.onAction(NEGATIVE);
            }
        }
    };

    public void setOnActionListener(final DialogActionListener dialogActionListener) {
        this.dialogActionListener = dialogActionListener;
    }


    public interface DialogActionListener {
        /**
         * This method is called when the user taps one of the action buttons.
         *
         * @param dialogAction {@link DVVCallDialog#POSITIVE} or
         *                     {@link DVVCallDialog#NEGATIVE}.
         */
        public void onAction(final int dialogAction);
    }
}
