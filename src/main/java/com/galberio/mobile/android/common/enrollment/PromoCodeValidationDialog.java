/*
 * Shows a title-less dialog with Yes, No and Compare buttons and reports the chosen option to a
 * PromoCodeSelectionListener before dismissing. The layout is inflated in onCreateView and wired
 * in onViewCreated, so bindButtons runs only once getView() is available. Cancelling the dialog
 * reports NO, the same as pressing No.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galberio.mobile.android.R;

public class PromoCodeValidationDialog extends DialogFragment {
	private String titleText;
	private PromoCodeSelectionListener listener;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Removing the window title lets the inflated layout's own dialogTitleText view act as the
		// title.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.enroll_invalid_promo_code_dialog, container, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindButtons();
	}

	private void bindButtons() {
		TextView title = (TextView) getView().findViewById(R.id.dialogTitleText);
		// Shows whatever titleText holds when the view is created.
		title.setText(titleText);

		Button btnYes = (Button) getView().findViewById(R.id.btnYes);
		Button btnNo = (Button) getView().findViewById(R.id.btnNo);
		Button btnCompare = (Button) getView().findViewById(R.id.btnCompare);

		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every button dismisses the dialog even when no listener is set, so the choice is
				// simply lost.
				if (listener != null) {
					listener.onOptionSelected(PromoCodeOptions.YES);
				}

				dismiss();
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onOptionSelected(PromoCodeOptions.NO);
				}

				dismiss();
			}
		});

		btnCompare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onOptionSelected(PromoCodeOptions.COMPARE);
				}

				dismiss();
			}
		});
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// A back press or outside tap reaches here, and the caller is told NO so it handles this
		// like an explicit refusal.
		super.onCancel(dialog);

		if (listener != null) {
			listener.onOptionSelected(PromoCodeOptions.NO);
		}
	}

	public enum PromoCodeOptions {
		YES, NO, COMPARE
	}

	public interface PromoCodeSelectionListener {
		public void onOptionSelected(PromoCodeOptions promoCodeOption);
	}
}
