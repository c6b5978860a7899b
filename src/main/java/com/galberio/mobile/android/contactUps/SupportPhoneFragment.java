/*
 * Lists support phone numbers from a ContactUPS object, one inflated row per phone. setContactUps
 * must be called before the view is created, because onViewCreated walks contactUps.getPhone()
 * directly. Each row shows the number and an optional charge note. The number becomes a dial link
 * only when it is non-empty and the device can make calls; otherwise it is restyled as plain text.
 */
package com.galberio.mobile.android.contactUps;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.webservices.support.ContactUPS;
import com.galberio.mobile.webservices.support.Phone;

import com.galberio.mobile.android.util.Utils;
import unnamed.CloseDialogListener;

public class SupportPhoneFragment extends UPSFragment {

    private LinearLayout phoneNumberList = null;
    private ContactUPS contactUps = null;

    public void setContactUps(ContactUPS contactUps) {
        this.contactUps = contactUps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through an inflater built from the host activity rather than through the one
        // passed in.
        LayoutInflater localInflater = LayoutInflater.from(activity);

        return localInflater.inflate(R.layout.support_phone_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneNumberList = (LinearLayout) getView().findViewById(R.id.phoneNumberList);

        // Rows are appended in the order the phone list returns them.
        for (Phone phone : contactUps.getPhone()) {
            addPhoneNumberView(phone);
        }
    }

    private void addPhoneNumberView(final Phone phone) {
        // The parent is passed only for layout parameters; attachToRoot is false, so the addView
        // call at the end is what attaches the row.
        View phoneNumberView = LayoutInflater.from(activity).inflate(R.layout.support_phone_number_item_layout, phoneNumberList, false);

        if (phoneNumberView != null) {
            TextView phoneText = (TextView) phoneNumberView.findViewById(R.id.phoneNumber);
            TextView chargeDisclaimer = (TextView) phoneNumberView.findViewById(R.id.chargeDisclaimer);

            phoneText.setText(phone.getNumber());

            // Only a non-empty charge description is shown; otherwise the disclaimer keeps its
            // layout visibility.
            if (!Utils.isNullOrEmpty(phone.getChargeDescription())) {
                chargeDisclaimer.setText(phone.getChargeDescription());
                chargeDisclaimer.setVisibility(View.VISIBLE);
            }

            // make the number clickable only when it is present and the device can dial
            if (!Utils.isNullOrEmpty(phoneText.getText().toString()) && Utils.canMakeCalls(activity)) {
                phoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialNumber(phone.getNumber());
                        Utils.trackEvent("onButtonClick",
                                "contact/contactus/callcustomersupport~Contact Us Call Customer Support~click~contact;",
                                activity, null);
                    }
                });
            } else {
                // A number that cannot be dialled gets the normal text style so it does not look
                // tappable.
                phoneText.setTextAppearance(activity, R.style.normal_text);
            }

            // add the view
            phoneNumberList.addView(phoneNumberView);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, for example "tel:5551234", and does
     * not place the call. Any Throwable raised while starting it is caught and shown as an alert
     * with a close button.
     */
    private void dialNumber(String phoneNumber) {
        try {
            String uri = "tel:" + phoneNumber;
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dialIntent);
        } catch (Throwable ex) {
            new AlertDialog.Builder(activity).setMessage(getString(R.string.location_feature_error))
                    .setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();
        }
    }
}
