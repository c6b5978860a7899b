package com.galberio.mobile.android.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import unnamed.R;

/**
 * Button that takes bold and fontSize, given in sp, from custom XML attributes.
 */
public class UPSButton extends AppCompatButton {
	private Typeface typeface = null;

	public UPSButton(Context context) {
		super(context);
	}

	public UPSButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			// Skipped in the layout editor; the single-argument constructor applies no custom
			// attributes.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom_attrib_set);
			applyCustomAttributes(context, a);
			a.recycle();
		}
	}

	public UPSButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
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

			if (theAttributesSet != null) {
				isBold = theAttributesSet.getBoolean(R.styleable.custom_attrib_set_bold, false);
				// The default is 16 sp when the attribute is absent.
				fontSize = theAttributesSet.getInt(R.styleable.custom_attrib_set_fontSize, 16);
			}

			if (isBold) {
				// Bold is only ever turned on here; a false value keeps the inherited typeface.
				setTypeface(null, Typeface.BOLD);
			}

			setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		}
		catch (Exception theException) {
			theException.printStackTrace();
		}
	}
}
