/*
 * A chat message row that draws its text as a styled bubble, in one of four looks: agent,
 * customer, typing or system. The constructor inflates a layout holding an icon, a text view and a
 * web view, then reads each look's colours, sizes, margins and padding into four parallel field
 * sets. initAttributesForSpeach can later overwrite those sets from a second attribute group and
 * switch on speech mode. Each setBubbleTypeTextDirection call copies the matching set into the
 * inherited bubble fields and the text view, applies margins, arrow and padding, and then sets the
 * message as HTML. setLinkMovementMethod and isAutomatonMessage must be called before it to affect
 * how the text is parsed.
 */
package com.ixnotec.chatui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnotec.chat.R;
import com.ixnotec.chat.span.HtmlTagHandler;
import com.ixnotec.chatui.bubble.ArrowDirection;
import com.ixnotec.chatui.bubble.BubbleLayout;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.util.Util;

public class BubbleChatLine extends BubbleLayout {

	/**
	 * Last kind and arrow direction passed to setBubbleTypeTextDirection; setBubbleIconAndDefaults
	 * reads both to choose the style branch and the arrow.
	 */
	BubbleType bubbleType;
	ArrowDirection direction;

	/**
	 * Fields prefixed a hold agent styling, read from the agent* attributes; the c, t and s groups
	 * below mirror it for customer, typing and system bubbles.
	 */
	private int aTextColor;
	private int aTextLinkColor;

	private int aTypeFace;

	private int aStrokeColor;
	private int aBubbleColor;
	private float aStrokeWidth;
	private float aCornerRadius;
	private float aMarginLeft;
	private float aMarginRight;
	private float aMarginTop;
	private float aMarginBottom;
	private float aPadding;
	/**
	 * Arrow size copied from the inherited fields at init, so displayArrow can restore it after a
	 * NONE call has zeroed them.
	 */
	private float pArrowWidth;
	private float pArrowHeight;
	private int agentIcon;
	private int custIcon;
	/**
	 * Pixel values of 80, 30 and 10 dp, used as fallbacks whenever a margin attribute is missing
	 * or zero.
	 */
	private int dMargin1;
	private int dMargin2;
	private int dMargin3;

	// Speech declaration
	boolean isSpeach;

	private int cTextColor;
	private int cBubbleColor;
	private int cTypeFace;

	private int cStrokeColor;
	private float cStrokeWidth;
	private float cCornerRadius;
	private float cMarginLeft;
	private float cMarginRight;
	private float cMarginTop;
	private float cMarginBottom;
	private float cPadding;

	private int tTextColor;
	private int tBubbleColor;
	private int tTypeFace;
	private int tStrokeColor;
	private float tStrokeWidth;
	private float tCornerRadius;
	private float tMarginLeft;
	private float tMarginRight;
	private float tMarginTop;
	private float tMarginBottom;
	private float tPadding;

	private int sTextColor;
	private int sBubbleColor;
	private int sTypeFace;
	private int sStrokeColor;
	private float sStrokeWidth;
	private float sCornerRadius;
	private float sMarginLeft;
	private float sMarginRight;
	private float sMarginTop;
	private float sMarginBottom;
	private float sPadding;

	private float cTextSize;
	private float aTextSize;
	private float tTextSize;
	private float sTextSize;
	

	/**
	 * Read from app boolean resources, not from XML attributes, so every line in the app shares
	 * the same values.
	 */
	boolean useArrowBubbles;
	boolean useIconInBubbles;
	boolean showName;
	/**
	 * When true, bubble kinds other than AGENT_MESSAGE and AGENT_URL_MESSAGE are rendered through
	 * updateLinkMethod with the custom tag handler.
	 */
	boolean isAutomaton = false;

	// TextView and ImageView
	ImageView imageView;
	TextView textView;
	private LinkMovementMethod movementMethod;
	private WebView webView;

	public BubbleChatLine(Context context) {
		this(context, null);
	}

	public BubbleChatLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Children are looked up before initAttributes runs, because initAttributes sets the icon on
	 * imageView. The TypedArray is recycled right after, so a later initAttributesForSpeach call
	 * needs a fresh one.
	 */
	public BubbleChatLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// With null attrs (the one-argument constructor), every lookup below returns its default
		// value.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleChatLine);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the layout's views become children of this bubble itself.
		inflater.inflate(R.layout.bubblechatline, this, true);

		imageView = (ImageView) findViewById(R.id.bubbleline_icon);
		textView = (TextView) findViewById(R.id.bubbleline_messagge);
		webView = (WebView) findViewById(R.id.bubbleline_frame);

		initAttributes(ta, context);
		
		ta.recycle();

	}

	/**
	 * Each getDimension result is already in pixels, which is why the defaults are converted from
	 * dp or sp first. Icons use -1 as the "not set" sentinel, since getResourceId returns the
	 * given default when an attribute is absent.
	 */
	public void initAttributes(TypedArray ta, Context context) {

		aStrokeColor = ta.getColor(R.styleable.BubbleChatLine_agentStrokeColor, Color.GRAY);
		cStrokeColor = ta.getColor(R.styleable.BubbleChatLine_customerStrokeColor, Color.GRAY);
		tStrokeColor = ta.getColor(R.styleable.BubbleChatLine_typingStrokeColor, Color.GRAY);
		sStrokeColor = ta.getColor(R.styleable.BubbleChatLine_systemStrokeColor, Color.GRAY);

		aStrokeWidth = ta.getDimension(R.styleable.BubbleChatLine_agentStrokeSize, DEFAULT_STROKE_WIDTH);
		cStrokeWidth = ta.getDimension(R.styleable.BubbleChatLine_customerStrokeSize, DEFAULT_STROKE_WIDTH);
		tStrokeWidth = ta.getDimension(R.styleable.BubbleChatLine_typingStrokeSize, DEFAULT_STROKE_WIDTH);
		sStrokeWidth = ta.getDimension(R.styleable.BubbleChatLine_systemStrokeSize, DEFAULT_STROKE_WIDTH);

		aCornerRadius = ta.getDimension(R.styleable.BubbleChatLine_agentCornerRadius, 0);
		cCornerRadius = ta.getDimension(R.styleable.BubbleChatLine_customerCornerRadius, 0);
		tCornerRadius = ta.getDimension(R.styleable.BubbleChatLine_typingCornerRadius, 0);
		sCornerRadius = ta.getDimension(R.styleable.BubbleChatLine_systemCornerRadius, 0);

		aBubbleColor = ta.getColor(R.styleable.BubbleChatLine_agentBubbleColor, Color.WHITE);
		cBubbleColor = ta.getColor(R.styleable.BubbleChatLine_customerBubbleColor, Color.parseColor("#d4ebf2"));
		tBubbleColor = ta.getColor(R.styleable.BubbleChatLine_typingBubbleColor, Color.WHITE);
		sBubbleColor = ta.getColor(R.styleable.BubbleChatLine_systemBubbleColor, Color.TRANSPARENT);

		aTextColor = ta.getColor(R.styleable.BubbleChatLine_agentTextColor, Color.BLACK);
		aTextLinkColor = ta.getColor(R.styleable.BubbleChatLine_agentTextLinkColor, Color.BLUE);
		cTextColor = ta.getColor(R.styleable.BubbleChatLine_customerTextColor, Color.BLACK);
		tTextColor = ta.getColor(R.styleable.BubbleChatLine_typingTextColor, Color.GRAY);
		sTextColor = ta.getColor(R.styleable.BubbleChatLine_systemTextColor, Color.GRAY);

		aTypeFace = ta.getInt(R.styleable.BubbleChatLine_agentTextStyle, Typeface.NORMAL);
		cTypeFace = ta.getInt(R.styleable.BubbleChatLine_customerTextStyle, Typeface.NORMAL);
		tTypeFace = ta.getInt(R.styleable.BubbleChatLine_typingTextStyle, Typeface.NORMAL);
		sTypeFace = ta.getInt(R.styleable.BubbleChatLine_systemTextStyle, Typeface.BOLD_ITALIC);

		agentIcon = ta.getResourceId(R.styleable.BubbleChatLine_agentIcon, -1);
		custIcon = ta.getResourceId(R.styleable.BubbleChatLine_customerIcon, -1);

		// These must be computed before the margin reads below, which use them as defaults.
		dMargin1 = (int) convertDpToPixel(80, context);
		dMargin2 = (int) convertDpToPixel(30, context);
		dMargin3 = (int) convertDpToPixel(10, context);

		aMarginLeft = ta.getDimension(R.styleable.BubbleChatLine_agentMarginLeft, dMargin2);
		aMarginRight = ta.getDimension(R.styleable.BubbleChatLine_agentMarginRight, dMargin2);
		aMarginTop = ta.getDimension(R.styleable.BubbleChatLine_agentMarginTop, dMargin3);
		aMarginBottom = ta.getDimension(R.styleable.BubbleChatLine_agentMarginBottom, dMargin3);

		cMarginLeft = ta.getDimension(R.styleable.BubbleChatLine_customerMarginLeft, dMargin2);
		cMarginRight = ta.getDimension(R.styleable.BubbleChatLine_customerMarginRight, dMargin2);
		cMarginTop = ta.getDimension(R.styleable.BubbleChatLine_customerMarginTop, dMargin3);
		cMarginBottom = ta.getDimension(R.styleable.BubbleChatLine_customerMarginBottom, dMargin3);

		tMarginLeft = ta.getDimension(R.styleable.BubbleChatLine_typingMarginLeft, dMargin2);
		tMarginRight = ta.getDimension(R.styleable.BubbleChatLine_typingMarginRight, dMargin2);
		tMarginTop = ta.getDimension(R.styleable.BubbleChatLine_typingMarginTop, dMargin3);
		tMarginBottom = ta.getDimension(R.styleable.BubbleChatLine_typingMarginBottom, dMargin3);

		sMarginLeft = ta.getDimension(R.styleable.BubbleChatLine_systemMarginLeft, dMargin2);
		sMarginRight = ta.getDimension(R.styleable.BubbleChatLine_systemMarginRight, dMargin2);
		sMarginTop = ta.getDimension(R.styleable.BubbleChatLine_systemMarginTop, dMargin3);
		sMarginBottom = ta.getDimension(R.styleable.BubbleChatLine_systemMarginBottom, dMargin3);

		aPadding = ta.getDimension(R.styleable.BubbleChatLine_agentBubblePadding, 0);
		cPadding = ta.getDimension(R.styleable.BubbleChatLine_customerBubblePadding, 0);
		tPadding = ta.getDimension(R.styleable.BubbleChatLine_typingBubblePadding, 0);
		sPadding = ta.getDimension(R.styleable.BubbleChatLine_systemBubblePadding, 0);

		float defaultSize = convertSpToPixels(7, context);

		aTextSize = ta.getDimension(R.styleable.BubbleChatLine_agentBubbletextSize, defaultSize);
		cTextSize = ta.getDimension(R.styleable.BubbleChatLine_customerBubbletextSize, defaultSize);
		tTextSize = ta.getDimension(R.styleable.BubbleChatLine_typingBubbletextSize, defaultSize);
		sTextSize = ta.getDimension(R.styleable.BubbleChatLine_systemBubbletextSize, defaultSize);

		// creating defaults
		pArrowHeight = mArrowHeight;
		pArrowWidth = mArrowWidth;

		// displaying input icon if set in Attrs
		if (agentIcon != -1) {
			imageView.setImageResource(agentIcon);
			imageView.setVisibility(View.VISIBLE);
		} else if (custIcon != -1) {
			// getImageView returns the same imageView field, so this matches the agent branch.
			getImageView().setImageResource(custIcon);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}

		useArrowBubbles = getResources().getBoolean(R.bool.useArrowInBubbles);
		useIconInBubbles = getResources().getBoolean(R.bool.useIconInBubbles);
		showName = getResources().getBoolean(R.bool.displayNameInBubbles);
	}

	/**
	 * Sets isSpeach and clears showName, then overwrites only colours, stroke, corners, text
	 * style, padding and text size. Margins, link colour and icons keep their initAttributes
	 * values. Because the constructor runs initAttributes, this must be called after construction,
	 * or showName would be reset. Agent and customer default to a 2 dp stroke and 12 dp corners;
	 * typing and system keep DEFAULT_STROKE_WIDTH and square corners.
	 */
	public void initAttributesForSpeach(TypedArray ta, Context context) {
		isSpeach = true;
		showName = false;
		
		float defaultStrokeSize=convertDpToPixel(2, context);
		float defaultCurvatureSize=convertDpToPixel(12, context);
		
		aStrokeColor = ta.getColor(R.styleable.SpeechChatLine_agentSpeechStrokeColor, Color.parseColor("#82817c"));
		cStrokeColor = ta.getColor(R.styleable.SpeechChatLine_customerSpeechStrokeColor, Color.parseColor("#162b4f"));
		tStrokeColor = ta.getColor(R.styleable.SpeechChatLine_typingSpeechStrokeColor, Color.GRAY);
		sStrokeColor = ta.getColor(R.styleable.SpeechChatLine_systemSpeechStrokeColor, Color.GRAY);

		aStrokeWidth = ta.getDimension(R.styleable.SpeechChatLine_agentSpeechStrokeSize, defaultStrokeSize);
		cStrokeWidth = ta.getDimension(R.styleable.SpeechChatLine_customerSpeechStrokeSize, defaultStrokeSize);
		tStrokeWidth = ta.getDimension(R.styleable.SpeechChatLine_typingSpeechStrokeSize, DEFAULT_STROKE_WIDTH);
		sStrokeWidth = ta.getDimension(R.styleable.SpeechChatLine_systemSpeechStrokeSize, DEFAULT_STROKE_WIDTH);

		aCornerRadius = ta.getDimension(R.styleable.SpeechChatLine_agentSpeechCornerRadius, defaultCurvatureSize);
		cCornerRadius = ta.getDimension(R.styleable.SpeechChatLine_customerSpeechCornerRadius, defaultCurvatureSize);
		tCornerRadius = ta.getDimension(R.styleable.SpeechChatLine_typingSpeechCornerRadius, 0);
		sCornerRadius = ta.getDimension(R.styleable.SpeechChatLine_systemSpeechCornerRadius, 0);

		aBubbleColor = ta.getColor(R.styleable.SpeechChatLine_agentSpeechColor, Color.parseColor("#f2f0d7"));
		cBubbleColor = ta.getColor(R.styleable.SpeechChatLine_customerSpeechColor, Color.parseColor("#d5deed"));
		tBubbleColor = ta.getColor(R.styleable.SpeechChatLine_typingSpeechColor, Color.TRANSPARENT);
		sBubbleColor = ta.getColor(R.styleable.SpeechChatLine_systemSpeechColor, Color.TRANSPARENT);
		
		aTextColor = ta.getColor(R.styleable.SpeechChatLine_agentSpeechTextColor, Color.BLACK);
		cTextColor = ta.getColor(R.styleable.SpeechChatLine_customerSpeechTextColor, Color.BLACK);
		tTextColor = ta.getColor(R.styleable.SpeechChatLine_typingSpeechTextColor, Color.GRAY);
		sTextColor = ta.getColor(R.styleable.SpeechChatLine_systemSpeechTextColor, Color.GRAY);

		aTypeFace = ta.getInt(R.styleable.SpeechChatLine_agentSpeechTextStyle, Typeface.NORMAL);
		cTypeFace = ta.getInt(R.styleable.SpeechChatLine_customerSpeechTextStyle, Typeface.NORMAL);
		tTypeFace = ta.getInt(R.styleable.SpeechChatLine_typingSpeechTextStyle, Typeface.NORMAL);
		sTypeFace = ta.getInt(R.styleable.SpeechChatLine_systemSpeechTextStyle, Typeface.BOLD_ITALIC);

		aPadding = ta.getDimension(R.styleable.SpeechChatLine_agentSpeechPadding, 0);
		cPadding = ta.getDimension(R.styleable.SpeechChatLine_customerSpeechPadding, 0);
		tPadding = ta.getDimension(R.styleable.SpeechChatLine_typingSpeechPadding, 0);
		sPadding = ta.getDimension(R.styleable.SpeechChatLine_systemSpeechPadding, 0);

		float defaultSize = convertSpToPixels(7, context);

		aTextSize = ta.getDimension(R.styleable.SpeechChatLine_agentSpeechtextSize, defaultSize);
		cTextSize = ta.getDimension(R.styleable.SpeechChatLine_customerSpeechtextSize, defaultSize);
		tTextSize = ta.getDimension(R.styleable.SpeechChatLine_typingSpeechtextSize, defaultSize);
		sTextSize = ta.getDimension(R.styleable.SpeechChatLine_systemSpeechtextSize, defaultSize);

	}

	public ImageView getImageView() {
		return imageView;
	}

	public TextView getTextView() {
		return textView;
	}

	/**
	 * Stores the kind and direction first, because setBubbleIconAndDefaults reads them from the
	 * fields rather than from parameters.
	 */
	public void setBubbleTypeTextDirection(BubbleType type, String message, String from, ArrowDirection direction) {
		bubbleType = type;
		this.direction = direction;
		setBubbleIconAndDefaults(message, from);
	}

	private void setBubbleIconAndDefaults(String message, String from) {

		// All six agent kinds share one style branch. Any kind not matched by a branch leaves
		// styling unchanged, but its text is still set below.
		if ((bubbleType == BubbleType.AGENT_MESSAGE) || (bubbleType == BubbleType.AGENT_URL_MESSAGE)
				|| (bubbleType == BubbleType.VIRTUAL_AGENT_MESSAGE) || (bubbleType == BubbleType.AGENT_CHART_MESSAGE)
				|| (bubbleType == BubbleType.AGENT_MESSAGE_WITH_HEADER)
				|| (bubbleType == BubbleType.VIRTUAL_AGENT_MESSAGE_HEADER)) {

			if (agentIcon!=-1 && useIconInBubbles) {
				imageView.setImageResource(agentIcon);
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}

			mStrokeColor = aStrokeColor;
			mStrokeWidth = aStrokeWidth;
			mBubbleColor = aBubbleColor;
			mCornersRadius = aCornerRadius;
			textView.setTextColor(aTextColor);
			textView.setLinkTextColor(aTextLinkColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, aTextSize);
			textView.setTypeface(null, aTypeFace);
			// A margin of 0 is treated like an unset one and replaced. For example, with
			// useArrowBubbles false and both agent side margins 0, left becomes dMargin2 (30 dp)
			// and right becomes dMargin1 (80 dp), so the wider gap falls on the right side.
			final int marginLeft = (int) ((aMarginLeft == 0) ? dMargin2 : aMarginLeft);
			final int marginRight = (int) (useArrowBubbles ? ((aMarginRight == 0) ? dMargin2 : aMarginRight)
					: ((aMarginRight == 0) ? (dMargin1) : aMarginRight));
			final int marginTop = (int) ((aMarginTop == 0) ? dMargin3 : aMarginTop);
			final int marginBottom = (int) ((aMarginBottom == 0) ? dMargin3 : aMarginBottom);
			
			// In speech mode the arrow is drawn even when useArrowBubbles is false.
			if(useArrowBubbles || isSpeach)
				displayArrow(direction);
			else
				displayArrow(ArrowDirection.NONE);
			
			// Padding is set only after displayArrow, so the value from initPadding reflects the
			// arrow state just chosen.
			setPadding((int) aPadding, (int) aPadding, (int) aPadding, (int) aPadding);
			initPadding();
			setMargins(BubbleChatLine.this, marginLeft, marginTop, marginRight, marginBottom);

		} else if ((bubbleType == BubbleType.CUSTOMER_MESSAGE) || (bubbleType == BubbleType.CUSTOMER_MESSAGE_WITH_HEADER)) {

			if (custIcon!=-1 && useIconInBubbles) {
				imageView.setImageResource(custIcon);
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setVisibility(View.GONE);
			}

			mStrokeColor = cStrokeColor;
			mStrokeWidth = cStrokeWidth;
			mBubbleColor = cBubbleColor;
			mCornersRadius = cCornerRadius;
			textView.setTextColor(cTextColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cTextSize);
			textView.setTypeface(null, cTypeFace);

			final int marginRight = (int) ((cMarginRight == 0) ? dMargin2 : cMarginRight);
			// This mirrors the agent rule on the opposite side: without arrows, a zero left margin
			// falls back to dMargin1 (80 dp) and the right one to dMargin2.
			final int marginLeft = (int) (useArrowBubbles ? ((cMarginLeft == 0) ? dMargin2 : cMarginLeft)
					: ((cMarginLeft == 0) ? (dMargin1) : cMarginLeft));

			final int marginTop = (int) ((cMarginTop == 0) ? dMargin3 : cMarginTop);
			final int marginBottom = (int) ((cMarginBottom == 0) ? dMargin3 : cMarginBottom);
			setMargins(BubbleChatLine.this, marginLeft, marginTop, marginRight, marginBottom);

			if(useArrowBubbles || isSpeach)
				displayArrow(direction);
			else
				displayArrow(ArrowDirection.NONE);
			setPadding((int) cPadding, (int) cPadding, (int) cPadding, (int) cPadding);
			initPadding();

		} else if (bubbleType == BubbleType.TYPING_MESSAGE) {

			// Typing bubbles never show an icon or an arrow and do not set a link colour, so the
			// text view keeps any link colour set earlier.
			mStrokeColor = tStrokeColor;
			mStrokeWidth = tStrokeWidth;
			mBubbleColor = tBubbleColor;
			mCornersRadius = tCornerRadius;
			textView.setTextColor(tTextColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tTextSize);
			textView.setTypeface(null, tTypeFace);
			imageView.setVisibility(View.GONE);

			final int marginLeft = (int) ((tMarginLeft == 0) ? dMargin2 : tMarginLeft);
			final int marginRight = (int) (useArrowBubbles ? ((tMarginRight == 0) ? dMargin2 : tMarginRight)
					: ((tMarginRight == 0) ? dMargin1 : tMarginRight));
			final int marginTop = (int) ((tMarginTop == 0) ? dMargin3 : tMarginTop);
			final int marginBottom = (int) ((tMarginBottom == 0) ? dMargin3 : tMarginBottom);
			// Padding is applied only when it is non-zero, so a zero keeps whatever padding the
			// view already had, for example from an earlier call on the same view.
			if (tPadding!=0) {
				setPadding((int) tPadding, (int) tPadding, (int) tPadding, (int) tPadding);
				initPadding();
			}
			setMargins(BubbleChatLine.this, marginLeft, marginTop, marginRight, marginBottom);
			displayArrow(ArrowDirection.NONE);

		} else if (bubbleType == BubbleType.SYSTEM_MESSAGE) {

			// System bubbles follow the same rules as typing bubbles; by default their fill is
			// transparent and their text bold italic.
			mStrokeColor = sStrokeColor;
			mStrokeWidth = sStrokeWidth;
			mBubbleColor = sBubbleColor;
			mCornersRadius = sCornerRadius;

			textView.setTextColor(sTextColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sTextSize);
			textView.setTypeface(null, sTypeFace);
			imageView.setVisibility(View.GONE);
			final int marginLeft = (int) ((sMarginLeft == 0) ? dMargin2 : sMarginLeft);
			final int marginRight = (int) (useArrowBubbles ? ((sMarginRight == 0) ? dMargin2 : sMarginRight)
					: ((sMarginRight == 0) ? dMargin1 : sMarginRight));
			final int marginTop = (int) ((sMarginTop == 0) ? dMargin3 : sMarginTop);
			final int marginBottom = (int) ((sMarginBottom == 0) ? dMargin3 : sMarginBottom);
			if (sPadding!=0) {
				setPadding((int) sPadding, (int) sPadding, (int) sPadding, (int) sPadding);
				initPadding();
			}
			setMargins(BubbleChatLine.this, marginLeft, marginTop, marginRight, marginBottom);
			displayArrow(ArrowDirection.NONE);

		}

		// The name is prefixed as HTML before parsing, so from "Bot" and message "Hi" become
		// "<b>Bot:</b> Hi". It is never added in speech mode or when from is null.
		if (shouldShowName(from))
			message = appendNameInBold(from, message).toString();

		// These two kinds always use AgentLinkMovementMethod and plain Html.fromHtml, whatever
		// isAutomaton says.
		if ((bubbleType == BubbleType.AGENT_URL_MESSAGE) || (bubbleType == BubbleType.AGENT_MESSAGE))
		{
			textView.setText(Html.fromHtml(message));
			textView.setMovementMethod(AgentLinkMovementMethod.getInstance());
		} else {
			if (isAutomaton)
				updateLinkMethod(message);
			else
				textView.setText(Html.fromHtml(message));
		}
	}

	private boolean shouldShowName(String from) {
		return showName && !isSpeach && from != null;
	}

	private StringBuilder appendNameInBold(String from, String message) {
		return new StringBuilder().append("<b>").append(from).append(":</b> ").append(message);
	}

	/**
	 * For NONE, padding is reset, the arrow size is zeroed and padding is computed again, so no
	 * space stays reserved for an arrow. Otherwise the size captured at init is restored before
	 * the direction is applied. Either way the view is invalidated, so the bubble redraws with the
	 * new inherited fields.
	 */
	private void displayArrow(ArrowDirection direction) {

		if ((direction == ArrowDirection.NONE) ) {
			resetPadding();
			mArrowHeight = convertDpToPixel(0, getContext());
			mArrowWidth = convertDpToPixel(0, getContext());
			initPadding();
			

		} else {

			mArrowHeight = pArrowHeight;
			mArrowWidth = pArrowWidth;
			setArrowDirection(direction);
		}
		
		invalidate();
	}

	/**
	 * Requires v to already hold MarginLayoutParams, meaning it sits in a parent whose params
	 * support margins. Otherwise the cast fails, and a view with no params throws
	 * NullPointerException. The params are set again so the new margins trigger a layout pass.
	 */
	public void setMargins(View v, int l, int t, int r, int b) {
		ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		p.setMargins(l, t, r, b);
		v.setLayoutParams(p);
	}

	/**
	 * Stored here and applied only by updateLinkMethod, so it must be set before
	 * setBubbleTypeTextDirection renders an automaton message.
	 */
	public void setLinkMovementMethod(LinkMovementMethod movementMethod) {
		this.movementMethod = movementMethod;
	}

	/**
	 * The boxed argument is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public void isAutomatonMessage(Boolean isAutomaton) {
		this.isAutomaton = isAutomaton;
	}

	/**
	 * The same HtmlTagHandler instance first rewrites the markup with overrideTags and then
	 * handles custom tags while Html.fromHtml parses it with flags 0 and no image getter. This
	 * keeps the rewrite and the parse consistent. The parsed text goes through
	 * Util.removeHtmlBottomPadding before display.
	 */
	private void updateLinkMethod(String text) {
		textView.setMovementMethod(movementMethod);
		HtmlTagHandler tagHandler = new HtmlTagHandler(textView.getPaint());
		text = tagHandler.overrideTags(text);

		CharSequence sequence = Html.fromHtml(text, 0, null, tagHandler);
		textView.setText(Util.removeHtmlBottomPadding(sequence));
	}

	/**
	 * Does nothing unless Util.isValidUrl accepts the URL. The height passes through
	 * Util.convertpxtodp and is written straight into the existing layout params, and the web view
	 * is set up with Util.initWebView before loadUrl.
	 */
	public void showWebView(final String url, final int height) {

		if (Util.isValidUrl(url)) {
			webView.getLayoutParams().height = Util.convertpxtodp(height, getContext());
			Util.initWebView(webView);
			webView.loadUrl(url);
		}
	}

}
