package com.ixnotec.chatui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chatui.bubble.OnCustomerMessage;

/** Send button for sending customer messages with a simple shape background
 */
public class SimpleSendButton extends Button {

	
	private OnErrorListener errorListener;
	private int customerInputTextId;
	private OnCustomerMessage customerMessage;
	
	private boolean  isEnabled = true;

    boolean mDownTouch = false;

	/** Instantiates a new Simple send button.
	 *
	 * @param context the context
	 */
	public SimpleSendButton(Context context) {
		super(context);
		initSimpleSendButton(null);
	}

	/** Instantiates a new Simple send button.
	 *
	 * @param context the context
	 * @param attrs   the attribute set
	 */
	public SimpleSendButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSimpleSendButton(attrs);
	}

	/** Instantiates a new Simple send button.
	 *
	 * @param context  the context
	 * @param attrs    the attribute set
	 * @param defStyle the def style
	 */
	public SimpleSendButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSimpleSendButton(attrs);

	}
	
	public void setOnErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}
	
	/** Init simple send button with attributesSet
	 *
	 * @param attrs the attribute set
	 */
	private void initSimpleSendButton(AttributeSet attrs) {

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleSendButton);

        // The shared background is replaced first, so the GradientDrawable check below sees
        // bg_simple_button.
        setBackgroundResource(R.drawable.bg_simple_button);

		if (getBackground() instanceof GradientDrawable) {

			GradientDrawable gradientDrawable = (GradientDrawable) getBackground().mutate();
			int backgroundColor = a.getColor(R.styleable.SimpleSendButton_backgroundColor, -1);
			if (a.hasValue(R.styleable.SimpleSendButton_backgroundColor)) {
				gradientDrawable.setColor(backgroundColor);
			}


			int borderColor = a.getColor(R.styleable.SimpleSendButton_borderColor, -1);

			if (a.hasValue(R.styleable.SimpleSendButton_borderColor)) {
				float strokeWith = a.getDimension(R.styleable.SimpleSendButton_borderWidth, 5);
				gradientDrawable.setStroke((int) strokeWith, borderColor);
			}

			float borderRadius = a.getDimension(R.styleable.SimpleSendButton_borderRadius, -1);

			if (borderRadius != -1) {
				gradientDrawable.setCornerRadius(borderRadius);
			}

			// The arrow label is added only when the background is a GradientDrawable, unlike in
			// GradientSendButton.
			boolean rightArrow = a.getBoolean(R.styleable.SimpleSendButton_rightArrowAfterLabel, false);
			if (rightArrow) {
				String newLabel = getText() + " ⟩";
				setText(newLabel);
			}
		}

		this.customerInputTextId = a.getResourceId(R.styleable.SimpleSendButton_chatInputTextId,
		                       R.id.customer_input_editText);
		
		a.recycle();


	}

	/** Dispatch touch events to launch consistent behavior for interactions.
	 *
	 * @param event the touch event
	 * @return boolean response for the touch event
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super is called for the pressed state, but its result is ignored, and other actions
		// return false.
		super.onTouchEvent(event);
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownTouch = true;
                return true;

            case MotionEvent.ACTION_UP:
                // An UP without a matching DOWN, for example after a cancel, does not send.
                // mDownTouch is not reset on ACTION_CANCEL.
                if (!mDownTouch) {
                    return false;
                }
                mDownTouch = false;
                if (isEnabled) {
                    // A click is sent on UP only while enabled; performClick also checks
                    // isEnabled.
                    performClick();
                }
                return true;

        }

		return false;
	}

    @Override
    public boolean performClick() {
        if (!isEnabled) {
            return false;
        }
        super.performClick();

		NuanMessaging nuanMessaging = NuanMessaging.getInstance();
		if (customerInputTextId!=-1) {
			View view = getRootView().findViewById(customerInputTextId);
			if (view != null) {
                // The view must be a CustomerTextInput here, which is stricter than the other
                // buttons.
                CustomerTextInput textInput = (CustomerTextInput) view;
				UIElementUtil.sendCustomerMessage(textInput, errorListener, customerMessage);
			}
		}
        return true;
    }


    public void setOnCustomerMessage(OnCustomerMessage customerMessage){
		this.customerMessage = customerMessage;
	}

    public void clear() { this.customerMessage = null; }

    public void disable() {
        isEnabled = false;
		// The error look is applied only if a drawable with this name exists; the button is
		// disabled either way.
		setResourceIdentifier("bg_simple_button_error");
    }

    public void disableAfterInput() {
        isEnabled = false;
        setResourceIdentifier("bg_simple_button_disabled");
    }

	public void setResourceIdentifier(String id) {
		int resourceId = getResources().getIdentifier(id, "drawable", getContext().getPackageName());
		if (resourceId != 0) {
			setBackgroundResource(resourceId);
		}
	}

    public void enable() {
        isEnabled = true;
		// enable always restores the default background, even if none of the disabled looks was
		// ever applied.
		setBackgroundResource(R.drawable.bg_simple_button);
    }
}
