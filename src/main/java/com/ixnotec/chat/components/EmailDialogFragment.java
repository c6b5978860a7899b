/*
 * Shows an email-entry dialog whose positive button validates the typed address, reports it to an
 * optional listener and closes, while the negative button dismisses and reports NEGATIVE. A
 * contacts icon, hidden when a boolean resource says so, checks or requests the contacts read
 * permission and then opens the system contact picker. The picked contact's email rows are
 * queried: one address fills the field directly, several are offered in a list, none gives a
 * toast. Errors appear either as the field's built-in error or as a separate label with restyled
 * input, chosen by a boolean resource, and the current message survives recreation through the
 * saved state bundle.
 */
package com.ixnotec.chat.components;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixnotec.chat.R;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class EmailDialogFragment extends NuanceDialogFragment {

    public static final String TAG = EmailDialogFragment.class.getSimpleName();

    /**
     * Request code matched in onActivityResult so only the contact picker's result is processed.
     */
    private static final int PICK_CONTACT = 101;
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code go to super.
     */
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 201;

    /**
     * Bundle key under which the shown error text is saved and read back on recreation.
     */
    private static final String ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY";

    /**
     * Event values passed to the listener's finish: POSITIVE after a valid address was reported,
     * NEGATIVE after the cancel button.
     */
    public static final int POSITIVE = 1011;
    public static final int NEGATIVE = 1012;

    /**
     * Error text currently shown, or null when none; set by showError, cleared by
     * hideEmailTextBoxError, and saved only when non-null.
     */
    private String errorMessage;
    /**
     * Clears any error first, then either requests the contacts permission or opens the picker
     * straight away.
     */
    View.OnClickListener contactListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideEmailTextBoxError();
            checkPermissionToReadUserContacts();
        }
    };
    /**
     * May be null; every call to it is guarded, so the dialog still works without a listener.
     */
    private EmailDialogFragmentListener emailDialogFragmentListener;
    private AlertDialog alertDialog;
    private EditText txtEmailId;
    private TextView lblError;
    private ImageView imgContact;
    private RelativeLayout container;
    private Button btnPositive;
    private boolean showErrorInDialog;
    private Button btnNegative;

    /**
     * The no-argument path leaves the listener null, and the button handlers then skip reporting
     * to it.
     */
    public EmailDialogFragment() {
        this(null);
    }

    /**
     * A fragment the framework re-creates goes through the no-argument constructor, so a listener
     * passed here is not restored after recreation.
     */
    public EmailDialogFragment(EmailDialogFragmentListener emailDialogFragmentListener) {
        this.emailDialogFragmentListener = emailDialogFragmentListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.EmailAlertDialogTheme_EmailDialogTheme);
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_email, null);
        builder.setView(view);

        // Views must be looked up first, since the visibility check and the contact listener both
        // use imgContact.
        initUIComponents(view);
        contactsIconVisibilityCheck();
        setContactListener(getContactListener());

        // alertDialog must be assigned before any positive click, which calls
        // alertDialog.cancel().
        alertDialog = builder.create();

        setButtonsListeners();

        // Read before setEmailTextBoxWatcher, which installs its watcher only when this is false;
        // true routes errors to EditText.setError, false to the separate label.
        showErrorInDialog = getContext().getResources().getBoolean(R.bool.showDefaultEmailErrorMessage);
        // Requested on the freshly created dialog, before it is shown, so no title bar is added.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setEmailTextBoxWatcher();

        // A transparent window background lets the inflated layout's own drawables form the
        // visible dialog shape.
        alertDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        return alertDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation a saved error is shown again; on a fresh start the label is hidden and the
        // input gets its normal styling.
        if (savedInstanceState != null) {
            String errorMessage = savedInstanceState.getString(ERROR_MESSAGE_KEY);
            if (errorMessage != null) {
                showError(errorMessage);
            }
        } else {
            hideErrorUi();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored when no error is shown, so the restore path in onActivityCreated finds
        // null and shows nothing.
        if (errorMessage != null) {
            outState.putString(ERROR_MESSAGE_KEY, errorMessage);
        }
    }

    private void setEmailTextBoxWatcher() {
        // Only in label mode: typing then removes a visible label error and restores normal
        // styling.
        if (!showErrorInDialog)
            txtEmailId.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (lblError.getVisibility() == View.VISIBLE)
                        hideEmailTextBoxError();
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
    }

    /**
     * These are the layout's own buttons, not the AlertDialog's built-in ones, so they are bound
     * directly.
     */
    private void setButtonsListeners() {
        btnPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The old error is cleared before validation, so a failed attempt shows a fresh
                // message and a valid one leaves none.
                hideEmailTextBoxError();
                onPositiveButtonClick();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first, then reports NEGATIVE if a listener is set.
                dismiss();
                if (emailDialogFragmentListener != null) {
                    emailDialogFragmentListener.finish(NEGATIVE);
                }
            }
        });
    }


    private void initContainerTouchListener() {
        container.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showError(null);
                return false;
            }
        });
    }

    //if displayed within the email field, use the inbuilt error display
    //if displayed outside the email field, use the custom displayed error
    private void showError(String errorMessage) {
        // Storing the text here is what lets onSaveInstanceState keep it across rotation.
        this.errorMessage = errorMessage;

        if (showErrorInDialog) {
            txtEmailId.setError(errorMessage);
        } else {
            showErrorUi(errorMessage);
        }
    }

    private void showErrorUi(String errorMessage) {
        //if not showing the error label visible make it visible
        if (lblError.getVisibility() == View.GONE) {
            lblError.setVisibility(View.VISIBLE);
        }

        lblError.setText(errorMessage);
        // Moving accessibility focus to the label and announcing the text lets screen-reader users
        // hear the error.
        lblError.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        lblError.announceForAccessibility(errorMessage);

        // Error text color and background replace the normal ones; hideErrorUi restores them.
        txtEmailId.setTextColor(getResources().getColor(R.color.txt_error_dialog_email_id));
        Drawable errorIndicator = getContext().getResources().getDrawable(R.drawable.bg_email_dialog_text_input_error);
        txtEmailId.setBackgroundDrawable(errorIndicator);
    }

    private void contactsIconVisibilityCheck() {
        // A false resource only hides the icon; its click listener is still attached.
        if (!getResources().getBoolean(R.bool.email_dialog_contacts_icon)) {
            imgContact.setVisibility(View.GONE);
        }
    }

    @NonNull
    private View.OnClickListener getContactListener() {
        return contactListener;
    }

    private void initUIComponents(View view) {
        txtEmailId = (EditText) view.findViewById(R.id.txt_dialog_email);
        imgContact = (ImageView) view.findViewById(R.id.img_dialog_contact);
        container = (RelativeLayout) view.findViewById(R.id.container_email_dialog);
        btnPositive = (Button) view.findViewById(R.id.btn_dialog_email_positive);
        btnNegative = (Button) view.findViewById(R.id.btn_dialog_email_negative);
        lblError = (TextView) view.findViewById(R.id.lbl_dialog_error);
    }

    private void setContactListener(View.OnClickListener contactListener) {
        imgContact.setOnClickListener(contactListener);
    }

    private void hideEmailTextBoxError() {
        // Clearing the stored text means a following save keeps no error.
        errorMessage = null;
        if (showErrorInDialog) {
            txtEmailId.setError(null);
        } else {
            hideErrorUi();
        }
    }

    private void hideErrorUi() {
        // Empties and hides the label, then restores the normal input colour and background
        // drawable.
        lblError.setText("");
        lblError.setVisibility(View.GONE);

        txtEmailId.setTextColor(getResources().getColor(R.color.txt_dialog_email_id));
        txtEmailId.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_email_dialog_text_input));
    }

    private void setOnShowListener(final AlertDialog alertDialog) {
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                updatePositiveButtonClickListener(alertDialog);

                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        });
    }

    private void updatePositiveButtonClickListener(final AlertDialog alertDialog) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideEmailTextBoxError();
                onPositiveButtonClick();
            }
        });
    }

    private void onPositiveButtonClick() {
        // On success the text is reported before the dialog closes, and POSITIVE is reported after
        // closing; emailId always precedes finish.
        if (Util.validateEmailAddress(txtEmailId.getText().toString())) {
            if (emailDialogFragmentListener != null) {
                emailDialogFragmentListener.emailId(txtEmailId.getText().toString());
            }
            // cancel() also fires any cancel listener before the dialog is dismissed.
            alertDialog.cancel();
            if (emailDialogFragmentListener != null) {
                emailDialogFragmentListener.finish(POSITIVE);
            }
        } else {
            showError(getStringResource("dialog_txt_email_error", R.string.dialog_txt_email_error));//invalid email id.
        }
    }

    private void chooseFromContacts() {
        // The picker returns a contact URI whose last path segment is the contact id used by
        // getEmailContentUriCursor.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick or a result for another request is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_CONTACT) {
            processContactForEmail(data);
        }
    }

    /**
     * Any failure while querying or reading is logged; the finally block closes the cursor, and
     * closeCursor accepts a null one when the query itself failed.
     */
    private void processContactForEmail(Intent data) {
        Cursor cursor = null;
        try {
            cursor = getEmailContentUriCursor(data);

            List<String> emailIds = getEmailsFromCursor(cursor);

            // Example: a contact with two address rows gives size 2, so a choice list is shown
            // instead of filling the field.
            if (emailIds.size() == 1) {
                updateEmailTextBox(emailIds.get(0));
            } else if (emailIds.size() > 1) {
                onMultipleEmailIds(emailIds);
            } else {
                onEmptyEmailList();
            }

        } catch (Exception e) {
            NLog.e("Failed to get email data " + e);
        } finally {
            closeCursor(cursor);
        }
    }

    private void onEmptyEmailList() {
        Toast.makeText(getActivity(), getStringResource("no_email_address_for_contacts", R.string.no_email_address_for_contacts), Toast.LENGTH_SHORT).show();
    }

    /**
     * The clicked item index maps back into the same list, since showEmailList builds its items in
     * list order.
     */
    private void onMultipleEmailIds(final List emailIds) {
        showEmailList(emailIds, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                updateEmailTextBox((String) emailIds.get(item));
            }
        });
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    private void updateEmailTextBox(String email) {
        // A blank address row shows a long toast and leaves the field unchanged.
        if (TextUtils.isEmpty(email)) {
            onEmailError();
        } else {
            txtEmailId.setText(email);
        }
    }

    private void onEmailError() {
        Toast.makeText(getActivity(), getStringResource("dialog_email_contact_error_message", R.string.dialog_email_contact_error_message), Toast.LENGTH_LONG).show();
    }

    private List<String> getEmailsFromCursor(Cursor cursor) {
        List<String> emails = new ArrayList<String>();
        // The column index is looked up once; moveToNext then walks every row from before the
        // first, so an empty result gives an empty list.
        int indexId = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
        while (cursor.moveToNext()) {
            emails.add(cursor.getString(indexId));
        }
        return emails;
    }

    /**
     * Selects all columns of email rows whose contact id equals the picked URI's last segment; a
     * URI ending in /42 selects rows for contact 42.
     */
    private Cursor getEmailContentUriCursor(Intent data) {
        return getActivity().getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                new String[]{data.getData().getLastPathSegment()},
                null);
    }

    public void checkPermissionToReadUserContacts() {
        // Uses the fragment's requestPermissions so the answer arrives in this fragment's
        // onRequestPermissionsResult.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String permissions[] = {Manifest.permission.READ_CONTACTS};
            requestPermissions(permissions, READ_CONTACTS_PERMISSIONS_REQUEST);
        } else {
            chooseFromContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == READ_CONTACTS_PERMISSIONS_REQUEST) {
            // Exactly one result is expected because one permission was requested; a denial or an
            // empty array shows the error toast.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseFromContacts();
            } else {
                Toast.makeText(getActivity(), getStringResource("msg_read_contacts_permissions_error", R.string.msg_read_contacts_permissions_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A separate plain list dialog over the email dialog; clicking an item passes its index to the
     * given listener.
     */
    private void showEmailList(List<String> emailIds, DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getStringResource("dialog_email_list_title", R.string.dialog_email_list_title));
        builder.setItems(emailIds.toArray(new String[emailIds.size()]), onClickListener);

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Callback for the dialog's outcome: emailId receives a validated address, finish receives
     * POSITIVE or NEGATIVE.
     */
    public interface EmailDialogFragmentListener {
        void emailId(String emailId);

        void finish(@EmailDialogFragment.Event int event);
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message stops the view teardown from
        // sending a dismiss, so the dialog is not dismissed on a configuration change.
        Dialog dialog = getDialog();

        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }

    /**
     * Source-only marker on finish's parameter; the values used are POSITIVE and NEGATIVE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

}
