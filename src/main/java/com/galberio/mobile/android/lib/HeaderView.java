/*
 * Header text view that styles itself from XML attributes. It uses a named font if one is given;
 * otherwise it uses serif below API 14 or a font file loaded through FontLoader. It then applies
 * the text size and optional bold. Font load failures are logged and leave the current typeface in
 * place.
 */
package com.galberio.mobile.android.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.DisplayUtils;
import unnamed.FontLoader;
import unnamed.R;

public class HeaderView extends TextView {

	private Context context = null;
	private Typeface typeface = null;
	public HeaderView(Context context) {
		super(context);
		this.context = context;
		applyStyle(context,null);
		
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyStyle(context, a);
			a.recycle();
		}
	}
	
	public HeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyStyle(context, a);
			a.recycle();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void applyStyle(Context context, TypedArray a){
		
		try{
		
			boolean isBold = false;
			int fontSize = 16;
			String fontName = "";
			
			if(a != null){
				isBold = a.getBoolean(R.styleable.custom_attrib_set_bold, false);
				// The default size depends on the path: 24 sp when attributes are read but
				// fontSize is absent, and 16 sp for the one-argument constructor, which passes no
				// attributes.
				fontSize = a.getInt(R.styleable.custom_attrib_set_fontSize, 24);
				fontName = a.getString(R.styleable.custom_attrib_set_fontName);
			}
			
			if(!DisplayUtils.isEmpty(fontName)){
				try{
					Typeface typeface = FontLoader.loadTypeface(context, fontName);
					if(typeface != null){
						setTypeface(typeface);
					}
				}catch (Exception err){
					Log.d("UPSTextView", err.getMessage());
				}
			}else{
				Typeface typeface = null;
				// Below API 14 a serif system font is created, bold when requested; from API 14
				// on, the font file is loaded instead.
				if(android.os.Build.VERSION.SDK_INT < 14){
					 
					
					if(isBold){
						typeface =  Typeface.create("serif",Typeface.BOLD);
					}else{
						typeface =  Typeface.create("serif",Typeface.NORMAL);
					}
				}
				else{
					try{
						Typeface type = FontLoader.loadTypeface(context, "GuardianReg.otf");
						if(type != null){
							setTypeface(type);
						}
					}catch (Exception err){
						Log.d("UPSTextView", err.getMessage());
					}
				}
				
				if(typeface != null)
					setTypeface(typeface);
			}
			
			setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
			// Bold is applied last on top of the current typeface, so any family set above is
			// kept in its bold style.
			if(isBold){
				setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
			}
		}catch (Exception err){
			err.printStackTrace();
		}
	}

	public void setFontType(boolean isThinFont){
		try{		
			setTypeface (typeface);
		}catch (Exception err){
			err.printStackTrace();
		}
	}
	
	/**
	 * Empty names are ignored, and a load that fails or returns null keeps the current typeface.
	 */
	public void setFont(String fontName){
		if(!DisplayUtils.isEmpty(fontName)){
			try{
				Typeface typeface = FontLoader.loadTypeface(context, fontName);
				if(typeface != null){
					setTypeface(typeface);
				}
			}catch (Exception err){
				Log.d("UPSTextView", err.getMessage());
			}
		}
	}
}
