package com.ixnotec.chatui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chatui.bubble.OnCustomerMessage;

/**
 * Send button for sending customer messages with an arrow drawable
 */
public class ArrowSendButton extends ImageView {

	private Paint mBorderPaint;
	private OnErrorListener errorListener;

	private int customerInputText;
	private OnCustomerMessage customerMessage;
	private boolean isEnabled = true;

	/**
	 * Instantiates a new Arrow send button.
	 *
	 * @param context the context
	 */
	public ArrowSendButton(Context context) {
		super(context);
		initArrowSendButton(null);
	}

	/**
	 * Instantiates a new Arrow send button.
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public ArrowSendButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initArrowSendButton(attrs);
	}

	/**
	 * Instantiates a new Arrow send button.
	 *
	 * @param context  the context
	 * @param attrs    the attrs
	 * @param defStyle the def style
	 */
	public ArrowSendButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initArrowSendButton(attrs);
	}

	/**
	 * Init arrow send button.
	 *
	 * @param attrs the attribute set
	 */
	private void initArrowSendButton(AttributeSet attrs) {

		// The TypedArray must be recycled, which happens at the end of this method; any early
		// return added above that point would leak it.
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArrowSendButton);

		// The layer ids arrow_button_bg1 and bg2 must each wrap a RotateDrawable around a
		// GradientDrawable, or the casts below throw ClassCastException.
		LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.arrow_button).mutate();

		// Get arrow color and apply it to both arrow layers
		int arrowBackgroundColor = a.getColor(R.styleable.ArrowSendButton_arrowColor, -1);

		// Applied whenever the attribute is set, so an explicit opaque white (0xFFFFFFFF, which is
		// -1 as an int) is applied too.
		if (a.hasValue(R.styleable.ArrowSendButton_arrowColor)) {
			((GradientDrawable) ((RotateDrawable) layerDrawable.findDrawableByLayerId(R.id.arrow_button_bg1)).getDrawable()).setColor(arrowBackgroundColor);
			((GradientDrawable) ((RotateDrawable) layerDrawable.findDrawableByLayerId(R.id.arrow_button_bg2)).getDrawable()).setColor(arrowBackgroundColor);
		}

		// Apply background color to button
		int BackgroundColor = a.getColor(R.styleable.ArrowSendButton_backgroundColor, -1);
		if (a.hasValue(R.styleable.ArrowSendButton_backgroundColor)) {
			setBackgroundColor(BackgroundColor);
		}

		int borderColor = a.getColor(R.styleable.ArrowSendButton_borderColor, -1);
		float borderWidth = a.getDimension(R.styleable.ArrowSendButton_borderWidth, -1);

		// The border needs both attributes; a color without a width, or a width without a color,
		// draws no border.
		if (a.hasValue(R.styleable.ArrowSendButton_borderColor) && borderWidth != -1) {
			mBorderPaint = new Paint();
			mBorderPaint.setAntiAlias(true);
			mBorderPaint.setStyle(Paint.Style.STROKE);
			mBorderPaint.setColor(borderColor);
			mBorderPaint.setStrokeWidth(borderWidth);

		}

		int inputTextId = a.getResourceId(R.styleable.ArrowSendButton_chatInputTextId,
		                                  R.id.customer_input_editText);

		// getResourceId falls back to R.id.customer_input_editText, so this only skips when the
		// attribute explicitly resolves to -1.
		if (inputTextId != -1) {
			customerInputText = inputTextId;
		}

		setImageDrawable(layerDrawable);
		setClickable(true);
		a.recycle();

	}

	public void setOnErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBorderPaint != null) {
			// The stroke is centred on the view edge, so about half of borderWidth falls outside
			// the canvas and is clipped.
			canvas.drawRect(0F, 0F, this.getWidth(), this.getHeight(), mBorderPaint);

		}
	}

	/**
	 * Sends the customer's input from the linked input field when the button is pressed
	 *
	 * @param motionEvent the motion event
	 * @return boolean response for the motion event
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// A disabled button returns false, so the event is not consumed and no click or pressed
		// state follows.
		if (!isEnabled) {
			return false;
		}
		
		NuanMessaging nuanMessaging = NuanMessaging.getInstance();
		// Sending fires on ACTION_DOWN, before the finger lifts, so a press that is dragged away
		// still sends.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (customerInputText!=-1) {
				View view = getRootView().findViewById(customerInputText);
				if (view != null) {
					// The view found by this id must be an EditText, or the cast throws
					// ClassCastException.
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
