/*
 * Renders a card deck as a vertical LinearLayout: a horizontally scrolling row of cards built from
 * the deck's card props, followed, when the navigation style calls for it, by a row with one
 * indicator dot per card. Scroll changes in the nested GuideHorizontalScrollView become a start
 * and end card index, which the deck uses to gray dots and darken those whose cards are fully on
 * screen. A click on a card unselects the card held in currentSelectedCard and selects the clicked
 * one. The deck registers with the engine's visibility and enable-state handlers; visibility
 * changes re-run the guard, and force-disable removes click listeners from the cards.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.CardDeckProps;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.utils.Visible;

import java.util.List;

/**
 * Null props are tolerated: the constructor and the indicator check test cardDeckProps, and with
 * null props the deck ends up with no children and no registrations.
 */
public class GuideCardDeckView2 extends LinearLayout implements VisibilityHandler.OnVisibilityChangeListener, EnableStateHandler.OnEnabledStateListener {

    private final CardDeckProps cardDeckProps;
    /**
     * Last card selected by a click; null until then, and only unselected, never cleared, by
     * resetLastSelectedCard.
     */
    private GuideCardView currentSelectedCard;
    /**
     * Row of card containers in card order, so a child index equals the position each
     * GuideCardView was given in getCard.
     */
    private LinearLayout horizontalContainer;
    private LinearLayout cardVisibilityIndicatorContainer;
    private GuideHorizontalScrollView horizontalScrollView;

    public GuideCardDeckView2(Context context, PropsBase propsBase) {
        super(context);
        this.cardDeckProps = (CardDeckProps) propsBase;
        setContainerLayoutParams();
        if (cardDeckProps != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The card row is created before the scroll view because the scroll view keeps a
            // reference to it for its width math; the same WRAP_CONTENT params object is given to
            // the row and to every dot.
            initHorizontalCardContainer(context, layoutParams);
            initHorizontalScrollView();
            initCardVisibilityIndicatorContainer(context);
            // Each card fills the row's height and wraps its own width.
            List<CardProps> items = cardDeckProps.getCardProperties();
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // One card and, when dots are shown, one dot per item in the same order, so card i and
            // dot i always match index for index.
            for (int i = 0; i < items.size(); i++) {
                LinearContainerView containerView = getCard(context, items, itemLayoutParams, i);
                horizontalContainer.addView(containerView);
                setCardLeftMargin(i, containerView);
                addCardIndicator(layoutParams);
            }
            // The row goes into the scroll view only after every card is in it; then the scroll
            // view and the dot row are stacked in the vertical deck, dots below the cards.
            horizontalScrollView.addView(horizontalContainer);
            addView(horizontalScrollView);
            addCardIndicatorToParent();
        }
        // Runs outside the null check, and the rest of the constructor checks cardDeckProps
        // before reading it.
        hardHorizontalScrollForDefaultIndicatorMarkup();
        setTag(R.id.STYLE_LOADED, true);
        // Only registers for the trigger; the guard is not evaluated here, so the deck stays
        // VISIBLE until the trigger fires.
        if (cardDeckProps != null && cardDeckProps.getVisible() != null)
            cardDeckProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(cardDeckProps.getVisible().getTrigger(), this);
        // No enable-state registration when the props are already force-disabled.
        if (cardDeckProps != null && !cardDeckProps.isForceDisable())
            propsBase.getEngine().getEnableStateHandler().setOnSubmitEvent(this);
    }

    /**
     * Adds the dot row as the deck's last child, below the scroll view; nothing is added without
     * the dot navigation style.
     */
    private void addCardIndicatorToParent() {
        if (shouldShowCardFullVisibleIndicator())
            addView(cardVisibilityIndicatorContainer);
    }

    /**
     * Posted on a Handler for the calling thread's Looper and run 1000 ms later, after
     * construction has returned and the views can have widths.
     */
    private void hardHorizontalScrollForDefaultIndicatorMarkup() {
        if (shouldShowCardFullVisibleIndicator()) {
            // Nudge the scroll position once so the indicator dots get their initial state
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // scrollBy takes offsets, so dx is the current scrollX plus one: from rest at
                    // 0 it moves one pixel, which fires onScrollChanged and the dot update.
                    horizontalScrollView.scrollBy(horizontalScrollView.getScrollX() + 1, horizontalScrollView.getScrollY());
                }
            }, 1000);
        }
    }

    /**
     * Appends one gray bold "." TextView to the dot row; called once per card from the constructor
     * loop, so dot i stands for card i.
     */
    private void addCardIndicator(LinearLayout.LayoutParams layoutParams) {
        if (shouldShowCardFullVisibleIndicator()) {
            TextView cardIndicatorTextView = new TextView(getContext());
            cardIndicatorTextView.setLayoutParams(layoutParams);
            cardIndicatorTextView.setTextSize(WidgetUtil.convertPixelToDp(getContext(), 25));
            cardIndicatorTextView.setText(".");
            cardIndicatorTextView.setTextColor(Color.GRAY);
            Typeface face = cardIndicatorTextView.getTypeface();
            cardIndicatorTextView.setTypeface(face, Typeface.BOLD);
            // setPadding takes pixels, so each side gets 5 px.
            int padding = 5;
            cardIndicatorTextView.setPadding(padding, padding, padding, padding);
            cardVisibilityIndicatorContainer.addView(cardIndicatorTextView);
        }
    }

    /**
     * The null check makes this false for missing props, which also keeps the delayed nudge from
     * being posted and the scroll listener from being attached.
     */
    private boolean shouldShowCardFullVisibleIndicator() {
        // 1988 is the navigation style that shows the scroll indicator dots
        return cardDeckProps != null && cardDeckProps.getNavigationStyle() == 1988;
    }

    /**
     * The first card sits flush left; every later card gets a left margin of 20 from the one
     * before.
     */
    private void setCardLeftMargin(int i, LinearContainerView containerView) {
        if (i != 0)
            containerView.setLeftMargin(20);
    }

    /**
     * Builds card i as a LinearContainerView whose parent container holds the GuideCardView as its
     * first child, the shape setCurrentSelectedCard and onForceDisable both walk back through. The
     * card is told its index so a click reports the position used for lookup.
     */
    private LinearContainerView getCard(Context context, List<CardProps> cardPropsList, LinearLayout.LayoutParams layoutParams, int i) {
        CardProps cardProps = cardPropsList.get(i);
        LinearContainerView linearContainerView = new LinearContainerView(context, cardProps);
        linearContainerView.setLayoutParams(layoutParams);
        GuideCardView guideCardView = new GuideCardView(context, cardProps);
        linearContainerView.getParentContainer().addView(guideCardView);
        guideCardView.setPositionInCardDeck(i);
        handleCardClickListener(guideCardView);
        return linearContainerView;
    }

    private void handleCardClickListener(GuideCardView guideCardView) {
        guideCardView.setCardClickListener(new GuideCardView.CardOnClickListener() {
            @Override
            public void onCardClick(int cardPosition) {
                // Unselecting before selecting keeps at most one card shown as selected; clicking
                // the selected card again unselects and then reselects it.
                resetLastSelectedCard();
                updateSelectedCard(cardPosition);
            }
        });
    }

    private void updateSelectedCard(int cardPosition) {
        setCurrentSelectedCard(cardPosition);
        getCurrentSelectedCard().select();
    }

    private void setCurrentSelectedCard(int cardPosition) {
        // Walks row child, then its parent container, then child 0, matching what getCard builds;
        // cardPosition must be a valid index in horizontalContainer.
        currentSelectedCard = (GuideCardView) ((LinearContainerView) horizontalContainer.getChildAt(cardPosition)).getParentContainer().getChildAt(0);
    }

    /**
     * Only unselects; the reference stays set, so the next click unselects that same card again
     * before selecting the new one.
     */
    private void resetLastSelectedCard() {
        if (getCurrentSelectedCard() == null)
            return;
        getCurrentSelectedCard().unSelect();
    }

    private GuideCardView getCurrentSelectedCard() {
        return currentSelectedCard;
    }

    /**
     * Needs horizontalContainer to exist already; the listener is attached only when dots are
     * shown, so otherwise scrolling recolors nothing.
     */
    private void initHorizontalScrollView() {
        horizontalScrollView = new GuideHorizontalScrollView(getContext(), horizontalContainer);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        if (shouldShowCardFullVisibleIndicator())
            horizontalScrollView.setOnScrollChangedListener(new GuideHorizontalScrollView.OnScrollChangedListener() {
                @Override
                public void onScroll(int firstPositionOfVisibleItems, int lastPositionOfVisibleItems) {
                    // Reset runs first so the last index, which reset grays, is then recolored by
                    // highlightDots.
                    resetDotsToDefault(firstPositionOfVisibleItems, lastPositionOfVisibleItems);
                    highlightDots(firstPositionOfVisibleItems, lastPositionOfVisibleItems);
                }
            });
    }

    /**
     * Indexes past the last card give a null child and are skipped: with 5 cards of width 300 and
     * viewWidth 400, x 1100 gives end (1100 + 400) / 300 = 5, and child 5 does not exist. For the
     * others, a card whose on-screen rectangle is narrower than its measured width, or not visible
     * at all, stays gray.
     */
    private void highlightDots(int firstPositionOfVisibleItems, int lastPositionOfVisibleItems) {
        for (int i = firstPositionOfVisibleItems; i <= lastPositionOfVisibleItems; i++) {
            Rect rectangle = new Rect();
            View view = horizontalContainer.getChildAt(i);
            if (view != null) {
                // A dot is highlighted only when its card is fully visible
                if (view.getGlobalVisibleRect(rectangle)
                        && view.getMeasuredWidth() == rectangle.width()) {
                    setFaceForDots(i, Typeface.BOLD, Color.BLACK);
                } else {
                    setFaceForDots(i, Typeface.BOLD, Color.GRAY);
                }
            }
        }
    }

    /**
     * Grays dots before the range and from lastPosition to the last dot; lastPosition itself is
     * corrected by highlightDots right after. When lastPosition is at or past the dot count, as
     * with end 5 over 5 dots, the second loop does nothing.
     */
    private void resetDotsToDefault(int firstPositionOfVisibleItems, int lastPositionOfVisibleItems) {
        for (int i = 0; i < firstPositionOfVisibleItems; i++) {
            setFaceForDots(i, Typeface.BOLD, Color.GRAY);
        }
        for (int i = lastPositionOfVisibleItems; i < cardVisibilityIndicatorContainer.getChildCount(); i++) {
            setFaceForDots(i, Typeface.BOLD, Color.GRAY);
        }
    }

    /**
     * Dot i must exist in the dot row; the typeface is rebuilt from the current one with the given
     * style.
     */
    private void setFaceForDots(int i, int typeface, int color) {
        TextView textView = ((TextView) cardVisibilityIndicatorContainer.getChildAt(i));
        textView.setTypeface(textView.getTypeface(), typeface);
        textView.setTextColor(color);
    }

    private void initHorizontalCardContainer(Context context, ViewGroup.LayoutParams layoutParams) {
        horizontalContainer = new LinearLayout(context);
        horizontalContainer.setOrientation(LinearLayout.HORIZONTAL);
        horizontalContainer.setLayoutParams(layoutParams);
    }

    /**
     * The row centers its dots and is itself centered within the vertical deck.
     */
    private void initCardVisibilityIndicatorContainer(Context context) {
        cardVisibilityIndicatorContainer = new LinearLayout(context);
        cardVisibilityIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        cardVisibilityIndicatorContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        cardVisibilityIndicatorContainer.setLayoutParams(layoutParams);
    }

    protected void setContainerLayoutParams() {
        // The deck stacks its children vertically and fills its parent's width while wrapping its
        // height.
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Applies the guard result at once, then registers for the trigger; null props or a null
     * Visible rule leave the view untouched.
     */
    void handleVisibility() {
        Visible visible = (cardDeckProps != null) ? cardDeckProps.getVisible() : null;
        if (visible != null) {
            setVisibilityState(checkCondition(visible.getGuard()));
            cardDeckProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(visible.getTrigger(), this);
        }
    }

    public void setVisibilityState(boolean flag) {
        setVisibility(flag ? VISIBLE : GONE);
    }

    @Override
    public void onVisibilityChange() {
        // Re-evaluates the guard on every trigger, then unselects the last card, so the deck shows
        // no selection after any visibility change.
        setVisibilityState(checkCondition(cardDeckProps.getVisible().getGuard()));
        resetLastSelectedCard();
    }

    /**
     * Evaluated by the shared EngineManager against this deck's engine; true maps to VISIBLE and
     * false to GONE, which also gives up the layout space.
     */
    private boolean checkCondition(String guard) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(guard, cardDeckProps.getEngine());
    }

    @Override
    public void onForceDisable() {
        // The props are flagged first. Then, for each card in the row that the scroll view holds
        // as its first child, the click listener on its GuideCardView, the first child of the
        // card's parent container, is set to null. This reads horizontalScrollView, so it needs
        // the constructor to have run with non-null props.
        cardDeckProps.setForceDisable(true);
        ViewGroup viewGroup = (ViewGroup) horizontalScrollView.getChildAt(0);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ViewGroup container = ((LinearContainerView) viewGroup.getChildAt(i)).getParentContainer();
            container.getChildAt(0).setOnClickListener(null);
        }
    }

    @Override
    public void onEnabledState() {

    }

    /**
     * Horizontal scroller that, after each scroll change, turns the new offset into a start and
     * end card index and hands them to its single listener.
     */
    private static class GuideHorizontalScrollView extends HorizontalScrollView {
        private final ViewGroup container;
        private OnScrollChangedListener onScrollChanged;

        public GuideHorizontalScrollView(Context context, ViewGroup container) {
            // Wrapping the context applies the GuideCardContainer style to this scroll view.
            super(new ContextThemeWrapper(context, R.style.GuideCardContainerDefault_GuideCardContainer));
            this.container = container;
        }

        @Override
        protected void onScrollChanged(int x, int y, int oldX, int oldY) {
            super.onScrollChanged(x, y, oldX, oldY);
            // Estimate the range of card indexes around the scroll position, assuming equal card widths
            int containerTotalWidth = container.getWidth();
            int viewWidth = getWidth();
            // Dividing by the card count means the row must hold at least one card whenever a
            // scroll change arrives.
            int cardWidth = containerTotalWidth / container.getChildCount();
            int horizontalScrollThreshold = viewWidth / 2;
            // With a viewWidth of 400 at x 500 this gives start 500 / 300 = 1 and end
            // (500 + 400) / 300 = 3. The range covers the current viewport, and integer
            // division truncates toward zero.
            int startIndexOfVisibleItems = x / cardWidth;
            int endIndexOfVisibleItems = (x + viewWidth) / cardWidth;
            if (onScrollChanged != null)
                onScrollChanged.onScroll(startIndexOfVisibleItems, endIndexOfVisibleItems);
        }

        /**
         * Holds one listener; a new call replaces the old one, and null turns callbacks off.
         */
        public void setOnScrollChangedListener(OnScrollChangedListener onScrollChanged) {
            this.onScrollChanged = onScrollChanged;
        }

        private interface OnScrollChangedListener {
            void onScroll(int startIndex, int endIndex);
        }
    }

}
