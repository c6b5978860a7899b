/*
 * List row that inflates a checkable text view and a selection image into itself and keeps them in
 * step. setChecked drives both, while the checked state is read back only from the text view. The
 * default-check flag is stored for callers and is not used by any method here.
 */
package com.galberio.mobile.android.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.R;

public class CheckedItemView extends RelativeLayout {

	private UPSCheckedTextView checkedText = null;
	private ImageView selectedImage = null;
	private boolean defaultChecked;
	public CheckedItemView(Context context) {
		super(context);
		initView();
	}
	
	public CheckedItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public CheckedItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		initView();
	}
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root with attachToRoot true adds the inflated children straight into
		// this layout, so the lookups below search them here.
		View rootView = inflater.inflate(R.layout.checked_item_layout, this, true);
		if(rootView != null){
			checkedText = (UPSCheckedTextView) rootView.findViewById(R.id.text1);
			selectedImage = (ImageView)rootView.findViewById(R.id.imgSelected);
		}
		// Makes the whole row clickable, so taps land on this layout rather than only on its
		// children.
		setClickable(true);
	}
	
	public void setChecked(boolean status){
		checkedText.setChecked(status);
		// GONE also frees the image's space when the row is unchecked.
		selectedImage.setVisibility(status ? View.VISIBLE : View.GONE);
	}
	
	public boolean getChecked(){
		return checkedText.isChecked();
	}
	
	public void setText(String value){
		checkedText.setText(value);
	}
	public void setText(int resId){
		checkedText.setText(resId);
	}
	public String getText(){
		return checkedText.getText().toString();
	}
	public void setDefaultCheck(boolean isDefaultCheck){
	    this.defaultChecked = isDefaultCheck;
	}
	public boolean getDefaultCheck(){
	    return this.defaultChecked;
	}

}
