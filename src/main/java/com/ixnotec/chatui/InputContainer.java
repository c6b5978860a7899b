/*
 * Layout that styles its own state-list background from XML attributes shared with
 * CustomerTextInput. Border colour, width and radius and the fill colour are written into the
 * first state's GradientDrawable, and the padding grows by the border width so children sit inside
 * the stroke. setResourceIdentifier can later swap the background for a drawable named at runtime.
 */
package com.ixnotec.chatui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.ixnotec.chat.R;

/**
 * Container for input text field and send button
 */
public class InputContainer extends RelativeLayout {

	private float borderRadius;
	private int borderColor;
	private float borderWidth;
	private int color;

	public InputContainer(Context context) {
		// Without attributes, init is skipped and the background keeps its resource styling.
		super(context);
	}

	public InputContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public InputContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	protected static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Scales by densityDpi/160, so 2 dp at 480 dpi gives 2 * 3 = 6 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	private void init(AttributeSet set) {

		TypedArray a = this.getContext().obtainStyledAttributes(set, R.styleable.CustomerTextInput);

		// Styling applies only to a StateListDrawable background, and its first child is cast to
		// GradientDrawable. mutate keeps these changes from reaching other views that share the
		// same drawable resource.
		if (this.getBackground() instanceof StateListDrawable) {

			StateListDrawable state = (StateListDrawable) this.getBackground().mutate();
			DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) state.getConstantState();
			Drawable[] drawableItems = dcs.getChildren();
			GradientDrawable gradientDrawable = (GradientDrawable) drawableItems[0];

			borderColor = a.getColor(R.styleable.CustomerTextInput_inputBorderColor, -1);

			int strokeWidth = (int) a.getDimension(R.styleable.CustomerTextInput_inputBorderSize, convertDpToPixel(2, this.getContext()));

			// Padding grows by the stroke width on every side whether or not a border colour is
			// set; the default width is 2 dp.
			setPadding(this.getPaddingLeft() + strokeWidth, this.getPaddingTop() + strokeWidth, this.getPaddingRight() + strokeWidth, this.getPaddingBottom() + strokeWidth);

			if (a.hasValue(R.styleable.CustomerTextInput_inputBorderColor)) {
				gradientDrawable.setStroke(strokeWidth, this.borderColor);
			}

			borderRadius = a.getDimension(R.styleable.CustomerTextInput_inputBorderRadius, -1);

			if (borderRadius != -1) {
				gradientDrawable.setCornerRadius(borderRadius);
			}

			color = a.getColor(R.styleable.CustomerTextInput_inputBackgroundColor, -1);

			if (a.hasValue(R.styleable.CustomerTextInput_inputBackgroundColor)) {
				gradientDrawable.setColor(color);
			}
		}
		a.recycle();
	}

	public void setResourceIdentifier(String id) {
		// getIdentifier returns 0 for an unknown name, in which case the background stays
		// unchanged.
		int resourceId = getResources().getIdentifier(id, "drawable", getContext().getPackageName());
		if (resourceId != 0) {
			setBackgroundResource(resourceId);
		}

	}
}
