/*
 * Text view whose font, size and boldness come from custom_attrib_set attributes, or from defaults
 * when it is built in code. applyCustomAttributes picks a typeface first: the named font through
 * FontLoader when a name is given, otherwise a sans typeface before API level 14 or a loaded
 * RobotoReg.ttf from 14 on. It then sets the size in scaled pixels, with a default of 16, and
 * finally applies bold on top of whichever typeface is current. setFont and setFontSize change the
 * font and size after construction.
 */
package com.galberio.mobile.android.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import unnamed.DisplayUtils;
import unnamed.FontLoader;
import unnamed.R;

public class UPSTextView extends AppCompatTextView {
	private Context context = null;
	private Typeface typeface = null;

	public UPSTextView(Context context) {
		super(context);
		this.context = context;
		// A null attribute set keeps the defaults of not bold and 16sp.
		applyCustomAttributes(context, null);
	}

	public UPSTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyCustomAttributes(context, a);
			a.recycle();
		}
	}

	public UPSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyCustomAttributes(context, a);
			a.recycle();
		}
	}

	private void applyCustomAttributes(final Context theContext, final TypedArray theAttributesSet) {
		try {
			boolean isBold = false;
			int fontSize = 16;
			String font = "";

			if (theAttributesSet != null) {
				isBold = theAttributesSet.getBoolean(R.styleable.custom_attrib_set_bold, false);
				fontSize = theAttributesSet.getInt(R.styleable.custom_attrib_set_fontSize, 16);
				font = theAttributesSet.getString(R.styleable.custom_attrib_set_fontName);
			}

			Typeface theTypeface = null;
			if (!DisplayUtils.isNullOrEmpty(font)) {
				try {
					theTypeface = FontLoader.loadTypeface(theContext, font);
					if (theTypeface != null) {
						setTypeface(theTypeface);
					}
				} catch (Exception theException) {
					// A load failure is logged at debug level, and the current typeface is kept.
					Log.d("UPSTextView", theException.getMessage());
				}
			} else {
				// Before API 14 the typeface is created here and applied below. From 14 on, the
				// loaded default font is applied directly and theTypeface stays null, so the later
				// setTypeface is skipped.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					if (isBold) {
						theTypeface = Typeface.create("sans", Typeface.BOLD);
					} else {
						theTypeface = Typeface.create("sans", Typeface.NORMAL);
					}
				} else {
					try {
						Typeface defaultTypeface = FontLoader.loadTypeface(theContext, "RobotoReg.ttf");
						if (defaultTypeface != null) {
							setTypeface(defaultTypeface);
						}
					} catch (Exception theException) {
						Log.d("UPSTextView", theException.getMessage());
					}
				}

				if (theTypeface != null) {
					setTypeface(theTypeface);
				}
			}

			setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

			// Bold is applied last so that it keeps the family chosen above rather than replacing
			// it.
			if (isBold) {
				setTypeface(getTypeface(), Typeface.BOLD);
			}
		}
		catch (Exception theException) {
			theException.printStackTrace();
		}
	}

	public void setFontType(boolean isBold) {
		try {
			setTypeface(typeface);
		}
		catch (Exception theException) {
			theException.printStackTrace();
		}
	}

	/**
	 * Uses the context saved at construction; a name rejected by isNullOrEmpty or a failed load
	 * leaves the typeface unchanged.
	 */
	public void setFont(String theFont) {
		if (!DisplayUtils.isNullOrEmpty(theFont)) {
			try {
				Typeface theTypeface = FontLoader.loadTypeface(context, theFont);
				if (theTypeface != null) {
					setTypeface(theTypeface);
				}
			} catch (Exception theException) {
				Log.d("UPSTextView", theException.getMessage());
			}
		}
	}

	/**
	 * The size is in scaled pixels, the same unit as the XML fontSize attribute.
	 */
	public void setFontSize(int theSize) {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, theSize);
	}
}
