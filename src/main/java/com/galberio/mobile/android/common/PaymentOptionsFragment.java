/*
 * Lets the user pick a saved payment option or go add a new card, and hands the choice to whoever
 * set the listener. When the view is created it loads the options. It uses the app-wide cache in
 * UPSMobileApplicationData if a load already ran, and otherwise calls PaymentOptionsLoader behind
 * a progress dialog. The flipper shows child 0 when options exist and child 1 when none were
 * found. Tapping the selection text opens a dialog that is built once and lists the options.
 * Adding a card starts AddPaymentCardActivity with request code 700, and onActivityResult turns
 * the returned card into the current selection.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.profile.type.PaypalAccount;

import java.util.ArrayList;

import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import unnamed.PaymentOptionsLoader;

public class PaymentOptionsFragment extends UPSFragment {

    private TextView selectedPaymentText = null;
    private HeaderView paymentInfoBar = null;
    private Dialog paymentDialog = null;
    /**
     * Null means nothing is chosen. It is cleared when the selection text is tapped, when the
     * dialog is first built and when the add-card screen opens.
     */
    private PaymentOptions selectedPayment = null;
    /**
     * Dialog positions index straight into this list, because the adapter's array is copied from
     * it in the same order.
     */
    private ArrayList<PaymentOptions> paymentOptions = null;
    private TextView pageDescView = null;
    /**
     * Holds a description given before the view existed, so onViewCreated can apply it.
     */
    private String pageDescription = "";
    /**
     * Set once a load returns null or empty, so later loads read the cache instead of calling the
     * loader again.
     */
    private boolean noPaymentOptions = false;
    private OnPaymentSelectedListener selectionListener = null;
    private Button selectPaymentButton = null;
    private ViewFlipper paymentFlipper = null;
    /**
     * Only chooses which loader overload is called; empty or null picks the three-argument one.
     */
    private String postalCode = "";
    /**
     * Decides whether the dialog's pnlAddNewCard row is visible.
     */
    private boolean addNewCardEnabled = true;

    /**
     * Receives the option picked in the dialog, on every pick.
     */
    public interface OnPaymentSelectedListener {
        void onPaymentSelected(PaymentOptions selectedPayment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.payment_option_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paymentFlipper = (ViewFlipper) getView().findViewById(R.id.paymentOptionsFlipper);
        selectedPaymentText = (TextView) getView().findViewById(R.id.selectPaymentInfo);

        selectedPaymentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before reopening means that dismissing the dialog without a pick leaves
                // no selection.
                selectedPayment = null;
                selectedPaymentText.setText("");
                if (paymentOptions == null || paymentOptions.size() == 0) {
                    // If there are no options, check again for payment
                    // options.
                    loadPaymentOptions(true);
                } else {
                    showPaymentDialog();
                }
            }
        });

        paymentInfoBar = (HeaderView) getView().findViewById(R.id.paymentInformationBar);
        pageDescView = (TextView) getView().findViewById(R.id.paymentPageDesc);
        // A description set earlier through setPageDescription is applied here, because
        // pageDescView did not exist then.
        if (!Utils.isNullOrEmpty(pageDescription)) {
            pageDescView.setText(pageDescription);
        }
        // The first load fills the cache and sets the flipper but does not open the dialog.
        loadPaymentOptions(false);

        selectPaymentButton = (Button) getView().findViewById(R.id.selectPaymentButton);
        selectPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddCardScreen();
            }
        });
    }

    public PaymentOptions getSelectedPayment() {
        return selectedPayment;
    }

    /**
     * && binds tighter than ||, so the cached path runs when the list is non-empty or
     * noPaymentOptions is set. On the first call the list is null and the flag is false, so the
     * loader runs. If that load comes back empty, the flag becomes true, and the next tap reads
     * the cache and opens the dialog showing the no-card label.
     */
    private void loadPaymentOptions(final boolean showDialog) {

        if (paymentOptions != null && paymentOptions.size() != 0 || noPaymentOptions) {
            // Reads back what the callback below stored, which may be null or empty.
            paymentOptions = UPSMobileApplicationData.getInstance().getPaymentOptions();
            if (showDialog) {
                showPaymentDialog();
            }
        } else {
            // The progress dialog stays up until the callback dismisses it.
            activity.showProgressDialog(getString(R.string.loading)).show();
            PaymentOptionsLoader.OnPaymentOptionsLoadedListener callback = new PaymentOptionsLoader.OnPaymentOptionsLoadedListener() {

                @Override
                public void onPaymentOptionsLoaded(ArrayList<PaymentOptions> newPaymentOptions) {
                    // The result is stored even when null, which the dialog code treats the same
                    // as empty.
                    paymentOptions = newPaymentOptions;
                    if (newPaymentOptions == null || newPaymentOptions.size() == 0) {
                        noPaymentOptions = true;
                        if (paymentFlipper != null) {
                            // The flipper null checks cover a callback that arrives before
                            // onViewCreated has assigned it.
                            paymentFlipper.setDisplayedChild(1);
                        }
                    } else {
                        if (paymentFlipper != null) {
                            paymentFlipper.setDisplayedChild(0);
                        }
                    }

                    // The result is cached app-wide whatever its size, which is what the cached
                    // branch above reads.
                    UPSMobileApplicationData.getInstance().setPaymentOptions(newPaymentOptions);
                    activity.dismissProgressDialog();
                    if (showDialog) {
                        showPaymentDialog();
                    }
                }
            };

            // Both calls pass an empty string as the second argument; a set postal code only adds
            // "US".
            if (Utils.isNullOrEmpty(postalCode)) {
                PaymentOptionsLoader.loadPaymentOptions(activity, callback, "");
            } else {
                PaymentOptionsLoader.loadPaymentOptions(activity, callback, "", "US");
            }
        }
    }

    private void showPaymentDialog() {

        // The dialog is built on first use and then reused, so its rows are the options present on
        // that first build.
        if (paymentDialog == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            LinearLayout theDialogLayout = (LinearLayout) layoutInflater.inflate(R.layout.payment_options_view, null, false);

            final ListView view = (ListView) theDialogLayout.findViewById(R.id.paymentList);

            paymentDialog = new Dialog(activity);
            paymentDialog.setTitle(R.string.paymentMethod);
            if (paymentOptions != null && paymentOptions.size() > 0) {
                final PaymentOptions[] options = paymentOptions.toArray(new PaymentOptions[paymentOptions.size()]);
                PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(activity,
                        android.R.layout.simple_spinner_item, options);
                // Opening a new dialog clears any earlier choice.
                selectedPayment = null;
                view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        // Positions at or beyond the array length are ignored.
                        if (position < options.length) {
                            selectedPayment = paymentOptions.get(position);
                            if (selectedPaymentText != null) {
                                // CARD shows the card-type name followed by the masked number.
                                if (selectedPayment.getType() == PaymentType.CARD) {
                                    CreditCardInformation selectedCard = selectedPayment.getCreditCard();
                                    selectedPaymentText.setText(Utils.getCreditCardNameFromType(selectedCard.getCardType())
                                            + " " + Utils.maskCardNumber(selectedCard.getCardNumber()));
                                }

                                // CARD matches neither branch of this if/else, so the card text
                                // set above stays.
                                if (selectedPayment.getType() == PaymentType.UPSACCOUNT) {
                                    selectedPaymentText.setText(selectedPayment.getAccountEntry().getAccountName() + " "
                                            + selectedPayment.getAccountEntry().getAccountNumber());
                                } else if (selectedPayment.getType() == PaymentType.PAYPAL) {
                                    PaypalAccount paypalAccount = selectedPayment.getPaypalAccount();
                                    selectedPaymentText.setText(paypalAccount.getAccountName() + " " + paypalAccount.getDisplayableAccountNumber());
                                }
                                // The dialog closes only when selectedPaymentText exists, but the
                                // listener below is told either way.
                                paymentDialog.dismiss();
                            }
                            if (selectionListener != null) {
                                selectionListener.onPaymentSelected(selectedPayment);
                            }
                        }
                    }
                });

                view.setVisibility(View.VISIBLE);
                view.setAdapter(adapter);
                Utils.setListViewHeightBasedOnChildren(view);
            } else {
                // With no options, the list is hidden and the lblNoCardOnFile label is shown in
                // its place.
                view.setVisibility(View.GONE);
                theDialogLayout.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
            }

            RelativeLayout layAddNewCardHeader = (RelativeLayout) theDialogLayout.findViewById(R.id.pnlAddNewCard);
            layAddNewCardHeader.setVisibility(isAddNewCardEnabled() ? View.VISIBLE : View.GONE);

            if (layAddNewCardHeader != null) {
                layAddNewCardHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAddCardScreen();
                    }
                });
            }
            paymentDialog.setContentView(theDialogLayout);
        }
        // The show call is skipped if the dialog is already up, so repeated taps do not show it
        // twice.
        if (paymentDialog != null && !paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    /**
     * Builds the user details, clears the current choice, starts the add-card activity and closes
     * the dialog. The result arrives in onActivityResult.
     */
    private void openAddCardScreen() {
        Intent intent = new Intent(activity, AddPaymentCardActivity.class);
        UserInfo info = buildUserInfo();

        //User will select "Add new card". Clear selected payment option from main screen
        if (selectedPaymentText != null) {
            selectedPaymentText.setText("");
            selectedPayment = null;
        }

        intent.putExtra("UserInfo", info);
        // 700 is the request code for adding a new card
        activity.startActivityForResult(intent, 700);
        if (paymentDialog != null) {
            if (paymentDialog.isShowing()) {
                paymentDialog.dismiss();
            }
        }
    }

    /**
     * Copies the contact name and the delivery address from the activity's enrollment response.
     * Without a response it returns a UserInfo with none of these set.
     */
    private UserInfo buildUserInfo() {
        UserInfo info = new UserInfo();

        if (activity.getEnrollmentResponse() != null) {
            Address addr = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress();

            info.setFirstName(activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getFirstName());
            info.setLastName(activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getLastName());

            info.getProfileAddress().setAddressLine1(addr.getAddressLine1());
            info.getProfileAddress().setAddressLine2(addr.getAddressLine2());
            info.getProfileAddress().setAddressLine3(addr.getAddressLine3());
            info.getProfileAddress().setCity(addr.getCity());
            info.getProfileAddress().setStateProvince(addr.getStateProvince());
            info.getProfileAddress().setPostalCode(addr.getPostalCode());
            info.getProfileAddress().setCountry(addr.getCountry());
        }
        return info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed add-card result is ignored, so the selection stays cleared from
        // openAddCardScreen.
        if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            CreditCardInformation newCardInfo = (CreditCardInformation) data
                    .getSerializableExtra("NEW_CARD_INFO");

            if (newCardInfo != null) {
                // The new card becomes the selection only; it is not added to paymentOptions or to
                // the cache.
                selectedPayment = new PaymentOptions.PaymentOptionsBuilder()
                        .withType(PaymentType.CARD).withCreditCard(newCardInfo).build();
                selectedPaymentText.setText(Utils.getCreditCardNameFromType(newCardInfo.getCardType()) + " " + Utils.maskCardNumber(newCardInfo.getCardNumber()));
                //If user adds a new card then we dont know the authentication status of card
                //Mark this payment option as needing authentication.
                selectedPayment.setRequiringAuthentication(true);

                if (paymentFlipper != null) {
                    // Switches to child 0 even when the earlier load had shown the no-options
                    // child.
                    paymentFlipper.setDisplayedChild(0);
                }
            }
        }
    }

    /**
     * After the view exists the text is set directly; before that it is kept for onViewCreated.
     */
    public void setPageDescription(String pageDesc) {
        if (pageDescView != null) {
            pageDescView.setText(pageDesc);
        } else {
            pageDescription = pageDesc;
        }
    }

    /**
     * It only affects loads that start after this call, such as the one in onViewCreated.
     */
    public void setPostalCode2(String postalCode) {
        this.postalCode = postalCode;
    }

    public boolean isAddNewCardEnabled() {
        return addNewCardEnabled;
    }

    public void showPaymentError() {
        // Does nothing before the view is created. Otherwise it fades the flipper's background
        // using background_error_fade, with 3000 passed as the duration.
        if (selectedPaymentText != null) {
            Utils.fadeBackgroundColor(activity, paymentFlipper,
                    R.drawable.background_error_fade, 3000);
        }
    }
}
