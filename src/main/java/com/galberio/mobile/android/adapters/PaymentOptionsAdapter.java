package com.galberio.mobile.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.util.Utils;

/**
 * The Class PaymentOptionsAdapter.
 */
public class PaymentOptionsAdapter extends ArrayAdapter<PaymentOptions> {
    /**
     * The payment options list.
     */
    private PaymentOptions[] paymentOptions;

    /**
     * The layout inflater.
     */
    private LayoutInflater layoutInflater;

    /**
     * Instantiates a new payment options adapter.
     *
     * @param context            the context
     * @param textViewResourceId the text view resource id
     * @param objects            the objects
     */
    public PaymentOptionsAdapter(Context context, int textViewResourceId,
                                 PaymentOptions[] objects) {
        // The array is kept as given and getItem reads from it directly.
        super(context, textViewResourceId, objects);
        paymentOptions = objects;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The getCount() method is invoked by the parent ListView to determine the
     * number of rows that it needs to display. So return the number of items
     * in your collection.
     *
     * @return int count
     */
    @Override
    public int getCount() {
        return paymentOptions.length;
    }

    /**
     * The getItem(int) method is passed an index, and must return the data
     * item from the collection that corresponds to that index. The parent
     * ListView will invoke this method repeatedly to retrieve the data that
     * it needs to show in the ListView.
     *
     * @param position
     * @return PaymentOptions
     */
    @Override
    public PaymentOptions getItem(int position) {
        return paymentOptions[position];
    }

    /**
     * Checks whether the list is empty.
     *
     * @return true, if the list is empty
     */
    public boolean isListEmpty() {
        boolean empty = paymentOptions.length == 0;
        return empty;
    }

    /**
     * The parent ListView calls getItemId(int) to retrieve the ID of
     * row [position].
     *
     * @param position
     * @return long
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The drop-down row is built fresh each time, so it always matches its position.
     */
    @Override
    public View getDropDownView(final int position, final View convertView,
                                final ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.credit_card_item, parent,
                false);
        TextView typeView = (TextView) view.findViewById(R.id.creditCardType);
        TextView displayableNameView = (TextView) view
                .findViewById(R.id.creditCardDisplayableNumber);
        ImageButton imgAddCard = (ImageButton) view
                .findViewById(R.id.imgAddCard);
        // Every type other than ADD_NEW, CARD and PAYPAL is read as a UPS account here;
        // a null getUpsAccount would throw.
        if (paymentOptions[position].getType() == PaymentType.ADD_NEW) {
            Typeface tf = Typeface.create("sans", Typeface.BOLD);
            typeView.setTypeface(tf);
            typeView.setText("");
            displayableNameView.setText("Add A Payment Card");
            imgAddCard.setVisibility(View.VISIBLE);
        } else if (paymentOptions[position].getType() == PaymentType.CARD) {
            if (paymentOptions[position].getCreditCard()
                    .isDefaultPaymentOption()) {
                view.findViewById(R.id.defaultIndicator).setVisibility(
                        View.VISIBLE);
            }
            typeView.setText(Utils.getCreditCardNameFromType((paymentOptions[position]
                    .getCreditCard().getCardType())));
            displayableNameView.setText(paymentOptions[position].getCreditCard()
                    .getCardNumber());
        } else if (paymentOptions[position].getType() == PaymentType.PAYPAL) {
            if (paymentOptions[position].getPaypalAccount()
                    .isDefaultPaymentAccountIndicator()) {
                view.findViewById(R.id.defaultIndicator).setVisibility(
                        View.VISIBLE);
            }
            typeView.setText(paymentOptions[position].getPaypalAccount()
                    .getAccountName());
            displayableNameView.setText(paymentOptions[position].getPaypalAccount()
                    .getDisplayableAccountNumber());
        } else {
            if (paymentOptions[position].getAccountEntry()
                    .isDefaultPaymentAccountIndicator()) {
                view.findViewById(R.id.defaultIndicator).setVisibility(
                        View.VISIBLE);
            }
            typeView.setText(paymentOptions[position].getAccountEntry()
                    .getAccountName());
            displayableNameView.setText(paymentOptions[position]
                    .getAccountEntry().getAccountNumber());
        }
        view.setTag(paymentOptions[position]);
        return view;
    }

    /**
     * The getView(int, View, ViewGroup) method is important. It is called by
     * the parent ListView to get the View object that is used to display the
     * row. To do this, the method will take an inflater appropriate to the
     * current Activity, and inflate the layout that was previously defined
     * for the rows in your list.
     *
     * @param position
     * @param convertView
     * @param parent
     * @return view
     */
    @Override
    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        // A recycled view is reused only when it already shows the option at this position;
        // otherwise a fresh row is built for this option.
        View v = convertView;
        if (v == null || v.getTag() != paymentOptions[position]) {
            v = layoutInflater.inflate(R.layout.credit_card_item, parent, false);
            TextView typeView = (TextView) v.findViewById(R.id.creditCardType);
            TextView displayableNameView = (TextView) v
                    .findViewById(R.id.creditCardDisplayableNumber);
            ImageButton imgAddCard = (ImageButton) v
                    .findViewById(R.id.imgAddCard);
            if (paymentOptions[position].getType() == PaymentType.ADD_NEW) {
                Typeface tf = Typeface.create("sans", Typeface.BOLD);
                typeView.setTypeface(tf);
                typeView.setText("");
                displayableNameView.setText("Add A Payment Card");
                imgAddCard.setVisibility(View.VISIBLE);
            } else if (paymentOptions[position].getType() == PaymentType.CARD) {
                if (paymentOptions[position].getCreditCard()
                        .isDefaultPaymentOption()) {
                    v.findViewById(R.id.defaultIndicator).setVisibility(
                            View.VISIBLE);
                }
                typeView.setText(Utils.getCreditCardNameFromType((paymentOptions[position]
                        .getCreditCard().getCardType())));
                displayableNameView.setText(paymentOptions[position]
                        .getCreditCard().getCardNumber());
            } else if (paymentOptions[position].getType() == PaymentType.UPSACCOUNT) {
                if (paymentOptions[position].getAccountEntry()
                        .isDefaultPaymentAccountIndicator()) {
                    v.findViewById(R.id.defaultIndicator).setVisibility(
                            View.VISIBLE);
                }
                typeView.setText(paymentOptions[position].getAccountEntry()
                        .getAccountName());
                displayableNameView.setText(paymentOptions[position]
                        .getAccountEntry().getAccountNumber());
            } else if (paymentOptions[position].getType() == PaymentType.PAYPAL) {
            	if (paymentOptions[position].getPaypalAccount()
            			.isDefaultPaymentAccountIndicator()) {
            		v.findViewById(R.id.defaultIndicator).setVisibility(
            				View.VISIBLE);
            	}
            	typeView.setText(paymentOptions[position].getPaypalAccount()
            			.getAccountName());
            	displayableNameView.setText(paymentOptions[position].getPaypalAccount()
            			.getDisplayableAccountNumber());
            }

            // The tag lets click handlers get back the option shown in the row.
            v.setTag(paymentOptions[position]);
        }
        return v;
    }
}
