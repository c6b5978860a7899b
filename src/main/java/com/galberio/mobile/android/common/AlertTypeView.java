/*
 * Compound row that inflates a layout into itself to show one alert type's name with email, text
 * and voice checkboxes, and keeps that type's code alongside. Every constructor calls initView.
 * The checkbox setters skip a missing box, and the getters report false for one.
 */
package com.galberio.mobile.android.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;

public class AlertTypeView extends RelativeLayout{

	private Context context = null;
	private TextView alertTypeName = null;
	private CheckBox emailCheckBox = null, smsCheckBox = null, voiceCheckBox = null;
	private String alertType = "",alertTypeCode = "";
	
	public AlertTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AlertTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public AlertTypeView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// With attachToRoot true, the layout's children are added to this view, and the lookups
		// below search them.
		View view = inflater.inflate(R.layout.alert_types_seletion_layout, this, true);
		if(view != null){
			alertTypeName = (TextView) view.findViewById(R.id.alert_type_name);
			emailCheckBox = (CheckBox) view.findViewById(R.id.chkEmail);
			smsCheckBox = (CheckBox) view.findViewById(R.id.chkText);
			voiceCheckBox = (CheckBox) view.findViewById(R.id.chkVoice);
		}

		// Below API level 17, extra left padding is added, converted from dp to pixels with
		// rounding; at density 1.5, 30dp gives (int)(45 + 0.5) = 45 px.
		if (Build.VERSION.SDK_INT < 17) {
			float scale = getResources().getDisplayMetrics().density;
			emailCheckBox.setPadding(emailCheckBox.getPaddingLeft() + (int) (30.0f * scale + 0.5f), emailCheckBox.getPaddingTop(), 
										emailCheckBox.getPaddingRight(), emailCheckBox.getPaddingBottom());
			// Starts from the email box's left padding as already increased above, plus 10dp, so
			// this line must stay after the email box's change.
			smsCheckBox.setPadding(emailCheckBox.getPaddingLeft() + (int) (10.0f * scale + 0.5f), smsCheckBox.getPaddingTop(), 
					smsCheckBox.getPaddingRight(), smsCheckBox.getPaddingBottom());
			voiceCheckBox.setPadding(voiceCheckBox.getPaddingLeft() + (int) (30.0f * scale + 0.5f), voiceCheckBox.getPaddingTop(), 
					voiceCheckBox.getPaddingRight(), voiceCheckBox.getPaddingBottom());
		}
	}
	
	public void setEmailChecked(boolean checked){
		if(emailCheckBox != null){
			emailCheckBox.setChecked(checked);
		}
	}
	
	public boolean isEmailChecked(){
		return emailCheckBox != null ? emailCheckBox.isChecked() : false;
	}
	
	public void setSMSChecked(boolean checked){
		if(smsCheckBox != null){
			smsCheckBox.setChecked(checked);
		}
	}
	
	public boolean isSmsChecked(){
		return smsCheckBox != null ? smsCheckBox.isChecked() : false;
	}
	
	public void setVoiceChecked(boolean checked){
		if(voiceCheckBox != null){
			voiceCheckBox.setChecked(checked);
		}
	}
	
	public boolean isVoiceChecked(){
		return voiceCheckBox != null ? voiceCheckBox.isChecked() : false;
	}

	public String getAlertType() {
		return alertType;
	}

	/**
	 * Stores the type and also shows it in the name label.
	 */
	public void setAlertType(String alertType) {
		this.alertType = alertType;
		alertTypeName.setText(alertType);
	}

	public String getAlertTypeCode() {
		return alertTypeCode;
	}

	public void setAlertTypeCode(String alertTypeCode) {
		// The code is kept for callers and is not displayed.
		this.alertTypeCode = alertTypeCode;
	}
}
