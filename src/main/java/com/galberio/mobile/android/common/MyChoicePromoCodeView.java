/*
 * Compound view with a promo code label and a button that toggles between entering a code and
 * removing it. While no code is validated, the button opens a dialog whose validate button stores
 * the typed text as the view tag and hands it to the listener. setValidatedPromoCode then reads
 * the code back from that tag, so the tag must be set before it is called. Once a code is
 * validated, the button asks the listener to remove it, and clearPromoCode resets the view.
 */
package com.galberio.mobile.android.common;

import android.app.Dialog;
import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.lib.ClearableEditText;

public class MyChoicePromoCodeView extends RelativeLayout implements
		View.OnClickListener {

	private TextView promoCodeLabel = null;
	private ImageButton promoCodeButton = null;
	private String promoCode = "";
	private Dialog entryDialog = null;
	private PromoCodeListener validateListener = null;
	private ViewGroup parent = null;
	/**
	 * When false, the button opens the entry dialog; when true, it reports removal to the
	 * listener.
	 */
	private boolean promoCodeValidated = false;
	private Context context;

	public MyChoicePromoCodeView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public MyChoicePromoCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public MyChoicePromoCodeView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public void setParent(ViewGroup parent) {
		this.parent = parent;
	}

	public PromoCodeListener getValidateListener() {
		return validateListener;
	}

	public void setValidateListener(PromoCodeListener validateListener) {
		this.validateListener = validateListener;
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.promo_code_view, this, true);

		if (view != null) {
			promoCodeLabel = (TextView) view.findViewById(R.id.lblPromotionCode);
			promoCodeButton = (ImageButton) view
					.findViewById(R.id.btnPromotionCode);

			promoCodeButton.setOnClickListener(this);
		}
	}

	public String getPromoCode() {
		return promoCode;
	}

	@Override
	public void onClick(View v) {

		if (!promoCodeValidated) {
			// The dialog is built once and reused, so the field keeps its text. The field is
			// filled from promoCode only on that first build.
			if (entryDialog == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View entryView = inflater.inflate(
						R.layout.promo_code_entry_layout, this, false);
				final ClearableEditText editText = (ClearableEditText) entryView
						.findViewById(R.id.editPromotionCode);
				Button btnValidate = (Button) entryView
						.findViewById(R.id.btnValidatePromoCode);

				btnValidate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag holds the pending code until setValidatedPromoCode copies it
						// into promoCode.
						setTag(editText.getText().toString());
						if (validateListener != null) {
							validateListener.onValidate(editText.getText()
									.toString());
						}
					}
				});

				editText.setText(promoCode);

				entryDialog =  new AppCompatDialog(context);
				entryDialog.setContentView(entryView);
			}

			entryDialog.show();
		} else {
			if (validateListener != null) {
				validateListener.onRemove(promoCode);
			}
		}
	}

	public void setValidatedPromoCode(String promoCode) {
		promoCodeLabel.setText(promoCode);

		if (entryDialog != null && entryDialog.isShowing()) {
			entryDialog.dismiss();
		}

		// Takes the code from the tag, not from the argument, which only sets the label. If
		// neither the dialog nor setPromoCode has set a tag, getTag() returns null and this
		// throws.
		this.promoCode = getTag().toString();
		this.promoCodeButton.setImageResource(R.drawable.ic_action_remove);
		this.promoCodeValidated = true;

	}

	public void clearPromoCode() {
		// Resets only the label, icon, stored code and flag. The tag and any text left in the
		// dialog stay as they are.
		promoCodeLabel.setText("");
		this.promoCodeButton.setImageResource(R.drawable.ic_action_bar_add);
		this.promoCode = "";
		this.promoCodeValidated = false;
	}

	public void setPromoCode(String promoCode) {
		// Also sets the tag, so a later setValidatedPromoCode has a code to read even without
		// dialog entry.
		this.promoCode = promoCode;
		this.setTag(promoCode);
	}

	public interface PromoCodeListener {
		void onValidate(String promoCode);
		void onRemove(String promoCode);
	}
}
