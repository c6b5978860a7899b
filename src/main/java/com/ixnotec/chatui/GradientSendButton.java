package com.ixnotec.chatui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chatui.bubble.OnCustomerMessage;

/**
 * Send button for sending customer messages with gradient background
 */
public class GradientSendButton extends Button {

	private OnErrorListener errorListener;
	private int customerInputTextId;
	private OnCustomerMessage customerMessage;
	
	private boolean isEnabled = true;

	/**
	 * Instantiates a new Gradient send button.
	 *
	 * @param context the context
	 */
	public GradientSendButton(Context context) {
		super(context);
		initGradientSendButton(null);
	}

	/**
	 * Instantiates a new Gradient send button.
	 *
	 * @param context the context
	 * @param attrs   the attribute set
	 */
	public GradientSendButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initGradientSendButton(attrs);
	}

	/**
	 * Instantiates a new Gradient send button.
	 *
	 * @param context  the context
	 * @param attrs    the attribute set
	 * @param defStyle the def style
	 */
	public GradientSendButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initGradientSendButton(attrs);

	}

	public void setOnErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}
	
	/**
	 * Init gradient send button with attributesSet
	 *
	 * @param attrs the attribute set
	 */
	private void initGradientSendButton(AttributeSet attrs) {

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GradientSendButton);
		int startColor = a.getColor(R.styleable.GradientSendButton_startColor, getResources().getColor(R.color.nuan_light_green));
		int endColor = a.getColor(R.styleable.GradientSendButton_endColor, getResources().getColor(R.color.nuan_green));
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { startColor, endColor });
		// The gradient keeps being changed after it is set as the background; this works because
		// the same instance is still referenced.
		setBackgroundDrawable(gradientDrawable);


		int borderColor = a.getColor(R.styleable.GradientSendButton_borderColor, -1);

		if (a.hasValue(R.styleable.GradientSendButton_borderColor)) {
			// When only a color is given, the border width defaults to 5 pixels, and the value is
			// cut to int for setStroke.
			float strokeWith = a.getDimension(R.styleable.GradientSendButton_borderWidth, 5);
			gradientDrawable.setStroke((int) strokeWith, borderColor);
		}

		float borderRadius = a.getDimension(R.styleable.GradientSendButton_borderRadius, -1);

		if (borderRadius != -1) {
			gradientDrawable.setCornerRadius(borderRadius);
		}

		boolean rightArrow = a.getBoolean(R.styleable.GradientSendButton_rightArrowAfterLabel, false);
		if (rightArrow) {
			// The arrow is added to the label text itself, so reading getText later includes " ⟩".
			String newLabel = getText() + " ⟩";
			setText(newLabel);
		}

		// Without the attribute, the default input id is used.
		this.customerInputTextId = a.getResourceId(R.styleable.GradientSendButton_chatInputTextId,
		                       R.id.customer_input_editText);

		
		a.recycle();

	}

	/**
	 * Sends the customer's input from the linked input field when the button is pressed
	 *
	 * @param motionEvent the motion event
	 * @return boolean response for the motion event
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {

		if (!isEnabled) {
			return false;
		}
		
		NuanMessaging nuanMessaging = NuanMessaging.getInstance();
		// The message is sent on press-down, and super still handles the event for the normal
		// click and pressed visuals.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (customerInputTextId!=-1) {
				View view = getRootView().findViewById(customerInputTextId);
				if (view != null) {
					// This cast fails with ClassCastException if the id points to something other
					// than an EditText.
					EditText textInput = (EditText) view;
					UIElementUtil.sendCustomerMessage(textInput, errorListener, customerMessage);
				}
			}
		}

		return super.onTouchEvent(motionEvent);
	}
	
	public void setOnCustomerMessage(OnCustomerMessage customerMessage){
		this.customerMessage = customerMessage;
	}

    
    public void clear() {
		this.customerMessage = null;
	}

    public void disable(){
        isEnabled = false;
    }

    public void enable(){
        isEnabled = true;
    }
}
