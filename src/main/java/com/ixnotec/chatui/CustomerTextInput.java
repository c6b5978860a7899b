/*
 * Chat text field that forwards edits to an optional extra watcher and a length listener, reports
 * the customer's typing status, and can send on the keyboard's Done action. One internal
 * TextWatcher, registered during construction, drives the typing status. On the first inserted
 * characters during an active engagement it sends typing=true, and each completed edit reschedules
 * a main-thread check that sends typing=false about two seconds after the last edit. Sending goes
 * through the NuanMessaging singleton, either into the current engagement or by starting a new one
 * with the text as its opening message.
 */
package com.ixnotec.chatui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chatui.bubble.OnCustomerMessage;
import com.ixnotec.logger.NLog;
import com.ixnotec.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Customer's text input field with input state listener
 */
public class CustomerTextInput extends AppCompatEditText {

	private OnErrorListener errorListener;
	private OnCustomerMessage customerMessage;

	/**
	 * If set to true, the done action of the keyboard will send the message
	 */
	boolean sendMessageFromEnterKey;
	private String hint;
	InputMethodManager imm;

	/**
	 * Additional TextWatcher; setting a new one replaces the previous one
	 */
	TextWatcher textWatcher;
	boolean isConstructor;
	boolean isTyping;
	private boolean removeLineBreak;

	/**
	 * Instantiates a new Input text with default constructor
	 *
	 * @param context the context
	 */
	public CustomerTextInput(Context context) {
		// This is the only constructor that skips init, so hint stays null and the Done key never
		// sends.
		super(context);
		addTextListener();
	}

	/**
	 * Instantiates a new Input text with attribute sets
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public CustomerTextInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextListener();
		init(attrs);
	}

	/**
	 * Instantiates a new Input text with set style
	 *
	 * @param context  the context
	 * @param attrs    the attrs
	 * @param defStyle the def style
	 */
	public CustomerTextInput(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addTextListener();
		init(attrs);
	}

	/**
	 * Init.
	 *
	 * @param attrs the attribute set
	 */
	private void init(AttributeSet attrs) {

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomerTextInput);

		sendMessageFromEnterKey = a.getBoolean(R.styleable.CustomerTextInput_sendMessageOnEnter, false);
		hint = Util.getStringResource(getContext(),"messagingInputText",R.string.messagingInputText,
		                              a.getString(R.styleable.CustomerTextInput_hintText));
		imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		setHint(hint);
		// The plain text class together with IME_ACTION_DONE lets the keyboard offer a Done
		// action, which onEditorAction turns into a send.
		if (sendMessageFromEnterKey) {
			setRawInputType(InputType.TYPE_CLASS_TEXT);
			setImeOptions(EditorInfo.IME_ACTION_DONE);
		}
		a.recycle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = super.onKeyDown(keyCode, event);
		return retValue;
	}

	/**
	 * Only the outgoing text passes through here. With line-break removal on, "a\nb" is sent as "a
	 * b", while carriage returns are left as they are.
	 */
	protected String processText(@NonNull String text) {
		return removeLineBreak ? removeLineBreak(text) : text;
	}

	@NonNull
	private String removeLineBreak(@NonNull String text) {
		return text.replaceAll("\n", " ");
	}

	private String removeEmojis(@NonNull String text) {
		String e = "";
		try {
			byte[] bytes = text.getBytes("UTF-8");
			e = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException uee) {
			NLog.e(uee.getMessage());
		}

		String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
		Pattern pattern = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(e);
		String x = matcher.replaceAll("");
		return x;
	}

	@Override
	public void onEditorAction(int actionCode) {
		// An all-blank entry is swallowed here and never reaches the superclass handler.
		if (actionCode == EditorInfo.IME_ACTION_DONE) {
			String message = this.getText().toString().trim();
			if (message.isEmpty()) {
				return;
			}
			// Any message that contains /chatinfo, even mid-sentence, is consumed as a command:
			// the field is cleared and nothing is sent.
			if (isInfoCommandMessage(message)) {
				this.setText("");
				if (null != customerMessage) {
					customerMessage.onInfoCmd();
				}
				return;
			}
			if (sendMessageFromEnterKey) {
				sendMessageOnEnterKey(message);
			}
		}
		super.onEditorAction(actionCode);
	}

	/**
	 * With an engagement ID the text goes straight to that engagement, and only failures are
	 * reported, to errorListener. Otherwise, if a messaging instance exists, the text becomes the
	 * opening text of a new engagement. With neither, the method returns before clearing, so the
	 * customer's text stays in the field.
	 */
	private void sendMessageOnEnterKey(String message) {
		NuanMessaging nuanMessaging = NuanMessaging.getInstance();
		String messageToSend = processText(message);
		if (nuanMessaging.getEngagementID() != null) {
			NuanMessaging.getInstance().sendCustomerText(messageToSend, new OnSuccessListener<Response>() {
				@Override
				public void onResponse(Response response) {
				}
			}, new OnErrorListener() {
				@Override
				public void onErrorResponse(Response response) {
					if (null != errorListener) {
						errorListener.onErrorResponse(response);
					}
				}
			});
		} else if (nuanMessaging.getMessagingInstance() != null) {
			nuanMessaging.getMessagingInstance().setInitialText(messageToSend);
			nuanMessaging.getMessagingInstance().startNewEngagement();
		} else {
			return;
		}

		this.setText("");
		// The callback receives the trimmed message as typed, before line-break processing.
		if (null != customerMessage) {
			customerMessage.onNewMessage(message);
		}
	}

	private boolean isInfoCommandMessage(final String message) {

		return message.contains("/chatinfo");
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// hide the hint while the field has focus
		if (focused) {
			this.setHint("");
		} else {
			this.setHint(hint);
		}
	}

	private void addTextListener() {
		// isConstructor makes the next addTextChangedListener call register with the superclass,
		// so this watcher is the one really attached. Later callers are routed to the textWatcher
		// field.
		isConstructor = true;
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(s, start, count, after);
                }

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(s, start, before, count);
                }
                // Typing start is reported once per burst. isTyping stays true until
                // input_finish_checker resets it, and only insertions (count > 0) during an
                // engagement set it.
                if (!isTyping && count > 0 && NuanMessaging.getInstance().getEngagementID() != null) {
                    isTyping = true;
                    sendTypingStatus(isTyping);
                }
				// Cancels the pending stop check; afterTextChanged posts it again when an
				// engagement is active.
				handler.removeCallbacks(input_finish_checker);
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The length listener runs before the forwarded watcher, with the new length after
				// the edit.
				if (null != customerTextInputLengthListener) {
					customerTextInputLengthListener.onLengthChanged(s.length());
				}
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(s);
                }
				// Each edit restarts the 2000 ms countdown. For example, a last edit at t=10000
				// posts the check for about t=12000, which passes its test because 12000 > 10000 +
				// 2000 - 500 = 11500.
				if (NuanMessaging.getInstance().getEngagementID() != null) {
					last_text_edit = System.currentTimeMillis();
					handler.removeCallbacks(input_finish_checker);
					handler.postDelayed(input_finish_checker, delay);
				}
				// Restores the hint once the field is emptied, even while focused, where
				// onFocusChanged had cleared it.
				if (s.length() == 0) {
					setHint(hint);
				}
			}
		});

	}

	@Override
	public void addTextChangedListener(TextWatcher textWatcher) {
		// After construction, each call replaces the single forwarded watcher instead of adding
		// another; passing null stops the forwarding.
		if (isConstructor) {
			super.addTextChangedListener(textWatcher);
			isConstructor = false;
		} else {
			// only one TextWatcher could be set
			this.textWatcher = textWatcher;
		}
	}

	private void sendTypingStatus(boolean isTyping) {
		NuanMessaging.getInstance().sendCustomerTypingStatus(isTyping);
	}

	long delay = 2000; // 2 seconds after user stops typing
	long last_text_edit = 0;
	/**
	 * A main-looper handler runs the stop check on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	private Runnable input_finish_checker = new Runnable() {
		public void run() {
			// The 500 ms slack lets a check that fires slightly early still count as the end of
			// typing. isTyping is cleared even when no engagement remains, so the next burst
			// reports again.
			if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
				isTyping = false;
				if (NuanMessaging.getInstance().getEngagementID() != null) {
					sendTypingStatus(isTyping);
				}
			}
		}
	};

	/**
	 * Register a callback to be invoked when there was an request error in the chatui.
	 * ErrorResponse contains more information.
	 *
	 * @param errorListener The callback that will run.
	 */
	public void setOnErrorListener(OnErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setOnCustomerMessage(OnCustomerMessage customerMessage) {
		this.customerMessage = customerMessage;
	}

	public void clear() {
		this.customerMessage = null;
	}

	/**
	 * setFilters replaces every filter, so this drops a limit set by limitInput. With excludeEmoji
	 * false, all filters, including any length limit, are removed, and a maxLength of -1 means no
	 * length limit.
	 */
	public void escapeEmoji(boolean excludeEmoji, int maxLength) {
		if (excludeEmoji) {
			InputFilter[] filter;
			// With a maxLength, the length filter and the emoji filter are both set.
			if (maxLength != -1) {
				filter = new InputFilter[] {new InputFilter.LengthFilter(maxLength), new EmojiExcludeFilter()};
			} else {
				filter = new InputFilter[] {new EmojiExcludeFilter()};
			}
			setFilters(filter);
		} else {
			setFilters(new InputFilter[0]);
		}
	}


	public void limitInput(int lengthMax) {
		// A value of -1 leaves the current filters untouched; any other value replaces them all,
		// which removes emoji exclusion.
		if (lengthMax != -1) {
			setFilters(new InputFilter[] { new InputFilter.LengthFilter(lengthMax) });
		}
	}

	/**
	 * Rejects the whole insertion, not just the offending characters, when any char is a surrogate
	 * half or an OTHER_SYMBOL; returning null keeps the input as is. Pasting "hi 😀" therefore
	 * inserts nothing.
	 */
	private class EmojiExcludeFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
		                           int dstart, int dend) {
			for (int index = start; index < end; index++) {
				int type = Character.getType(source.charAt(index));
				if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
					return "";
				}
			}
			return null;
		}
	}

	/**
	 * Set a listener when ever the user changes the input text length
	 */
	public void setCustomerTextInputLengthListener(CustomerTextInputLengthListener customerTextInputLengthListener) {
		this.customerTextInputLengthListener = customerTextInputLengthListener;
	}
	public void escapeLineBreaks(boolean enabled) {
		removeLineBreak = enabled;
	}

	public interface CustomerTextInputLengthListener {
		/**
		 * Called when the users changes the input length
		 */
		void onLengthChanged(int newLength);
	}

	private CustomerTextInputLengthListener customerTextInputLengthListener;
}
