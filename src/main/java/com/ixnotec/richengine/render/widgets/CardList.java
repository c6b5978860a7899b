/*
 * Shows a horizontally scrolling row of cards, one for each CardProps entry, and can show a row of
 * dots that marks which page of cards is in view. The constructor inflates a layout holding a
 * RecyclerView, gives it a horizontal LinearLayoutManager and a GuideCardAdapter, and prepares the
 * dot container. When page dots are on, the adapter registers the scroll listener on attach. The
 * listener learns the page size from its first scroll callback and adds one dot per page. Each
 * time scrolling stops, it turns the old page's dot gray and the new page's dot black. Clicking a
 * card marks it selected and rebinds the list, unless the list is disabled.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.render.containers.CardContainer;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.CardProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

import java.util.List;

/**
 * Vertical layout: the card row is added first, and the dot row, when shown, is appended below it
 * later by the scroll listener.
 */
class CardList extends LinearLayout {

    private final RecyclerView recyclerView;
    /**
     * A single params instance shared by every dot TextView, so each dot is sized to its own text.
     */
    LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Stays null unless page dots are on, and holds no dots until calculatePageRange has worked
     * out the page size.
     */
    private LinearLayout cardVisibilityIndicatorContainer;
    private List<CardProps> cardProperties;
    private GuideCardAdapter cardAdapter;
    private boolean disabled;
    private int navigationStyle;
    private boolean shouldShowPageIndicator;

    /**
     * The listener field is a field initializer, so it is already set when the constructor body
     * reaches addChildToList. The adapter gets that listener only when shouldShowPageIndicator is
     * true; with it false, no dots are ever built.
     */
    public CardList(Context context, List<CardProps> cardProperties, boolean shouldShowPageIndicator, int navigationStyle) {
        super(context);
        this.cardProperties = cardProperties;
        this.shouldShowPageIndicator = shouldShowPageIndicator;
        this.navigationStyle = navigationStyle;
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View main_content = inflate(context, R.layout.card_deck_container, null);
        recyclerView = (RecyclerView) main_content.findViewById(R.id.list);
        // Lets cards scroll into, and be drawn over, the list's padding area.
        recyclerView.setClipToPadding(false);
        attachToRecyclePool(recyclerView);
        setListManager(recyclerView);
        addChildToList(recyclerView, cardProperties);
        addView(main_content);
        initCardVisibilityIndicatorContainer(shouldShowPageIndicator);
    }

    private void setFaceForDots(int previousPageRange, int typeface, int color) {
        // A negative index means no page has been chosen yet. An index at or beyond the number of
        // dots added so far is skipped, since that dot does not exist yet.
        if (previousPageRange < 0 || previousPageRange >= cardVisibilityIndicatorContainer.getChildCount()) return;
        TextView textView = (TextView) cardVisibilityIndicatorContainer.getChildAt(previousPageRange);
        textView.setTypeface(textView.getTypeface(), typeface);
        textView.setTextColor(color);
    }

    /**
     * Builds the centered horizontal dot row but does not add it to this layout;
     * calculatePageRange adds it once the dots exist.
     */
    private void initCardVisibilityIndicatorContainer(boolean shouldShowCardVisibilityIndicator) {
        if (shouldShowCardVisibilityIndicator) {
            cardVisibilityIndicatorContainer = new LinearLayout(getContext());
            cardVisibilityIndicatorContainer.setOrientation(HORIZONTAL);
            cardVisibilityIndicatorContainer.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            cardVisibilityIndicatorContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Each dot is a bold gray "." TextView, and style 1 is Typeface.BOLD. The page in view is
     * shown only by recoloring its dot black in setFaceForDots.
     */
    private void addCardIndicator() {
        if (shouldShowPageIndicator) {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(wrapContentParams);
            textView.setTextSize(WidgetUtil.convertPixelToDp(getContext(), 25));
            textView.setText(".");
            textView.setTextColor(Color.GRAY);
            textView.setTypeface(textView.getTypeface(), 1);
            textView.setPadding(5, 5, 5, 5);
            cardVisibilityIndicatorContainer.addView(textView);
        }
    }

    /**
     * Shares WidgetUtil's pool when it supplies one, so card views can be reused across lists;
     * otherwise the list keeps its own pool.
     */
    private void attachToRecyclePool(RecyclerView recyclerView) {
        if (WidgetUtil.getRecycledViewPool() != null) {
            recyclerView.setRecycledViewPool(WidgetUtil.getRecycledViewPool());
        }
    }

    private void addChildToList(RecyclerView recyclerView, List<CardProps> cardProperties) {
        cardAdapter = new GuideCardAdapter(recyclerView.getContext(), cardProperties, shouldShowPageIndicator ? listener : null);
        recyclerView.setAdapter(cardAdapter);
    }

    private void setListManager(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setListLayoutParams(RecyclerView recyclerView) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Rebinds every card from the current CardProps list, and does nothing when no adapter is set.
     */
    public void refreshList() {
        if (recyclerView != null) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the adapter's flag gates card clicks; the field here mirrors it. cardAdapter is set in
     * the constructor, so this can be called at any time after construction.
     */
    public void isDisabled(boolean disabled) {
        this.disabled = disabled;
        cardAdapter.isDisabled(disabled);
    }

    /**
     * State kept across scrolls: pageRange starts at -1 and is fixed once, as the count of
     * completely visible cards. currentPageRange is the index of the dot now shown black, and
     * starts at the first page.
     */
    private RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        private int currentPageRange = 0;
        boolean hasPageRangeCalculate;
        int pageRange = -1;
        boolean isPaddingUpdated;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Log.i("@!@", "Scroll Settling");
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    Log.i("@!@", "The RecyclerView is not scrolling");
                    // The page check is posted 10 ms later on this thread's looper, so it reads
                    // positions after the scroll has come to rest.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            int lastVisibleItem, firstVisibleItem;
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                            Log.i("@!@", "findLastCompletelyVisibleItemPosition: " + lastVisibleItem);
                            Log.i("@!@", "findLastVisibleItemPosition: " + layoutManager.findLastVisibleItemPosition());
                            // If no card is fully visible, the check falls back to the first card
                            // that is even partly visible.
                            if (lastVisibleItem == RecyclerView.NO_POSITION) {
                                lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                            }
                            // Rounds down to the first position of its page. With pageRange 3,
                            // last fully visible position 7 becomes 7 - 1 = 6.
                            lastVisibleItem = lastVisibleItem - (lastVisibleItem % pageRange);
                            Log.i("@!@", "The RecyclerView is not scrolling" + lastVisibleItem);
                            if (lastVisibleItem == -1)
                                return;
                            else
                                firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();

                            // The old page's dot goes gray before the new page is computed, then
                            // the new page's dot goes black; both stay bold.
                            setFaceForDots(currentPageRange, Typeface.BOLD, Color.GRAY);
                            currentPageRange = calculateCurrentPageRange(firstVisibleItem, lastVisibleItem);
                            Log.i("@!@", "calculateCurrentPageRange " + currentPageRange);
                            setFaceForDots(currentPageRange, Typeface.BOLD, Color.BLACK);

                        }
                    }, 10);
                    break;
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Every scroll callback posts a read one second later. Only the first read that
            // reaches calculatePageRange sets the page size; hasPageRangeCalculate makes the later
            // ones no-ops.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int firstVisibleItem, lastVisibleItem;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    Log.i("@!@", "firstVisible " + firstVisibleItem);
                    Log.i("@!@", "lastVisible " + lastVisibleItem);
                    calculatePageRange(firstVisibleItem, lastVisibleItem);
                }
            }, 1000);

        }

        // For a non-negative position this equals lastVisibleItem / pageRange. With pageRange 3,
        // position 6 gives 9 / 3 - 1 = 2, the third dot.
        private int calculateCurrentPageRange(int firstVisibleItem, int lastVisibleItem) {
            return (lastVisibleItem + pageRange) / pageRange - 1;
        }

        // Page size is the number of completely visible cards at the first read. For example,
        // first 0 and last 2 give pageRange 3, and this also creates the dots.
        private void calculatePageRange(int firstVisibleItem, int lastVisibleItem) {
            if (!hasPageRangeCalculate) {
                pageRange = lastVisibleItem - firstVisibleItem + 1;
                Log.i("@!@", "pageRange " + pageRange);
                hasPageRangeCalculate = true;
                // Dot count is the ceiling of size/pageRange. For 7 or 8 cards at 3 per page this
                // gives 3 dots for 3 pages.
                int totalNumberOfDots = ((cardProperties.size() + pageRange - 1) / pageRange);
                for (int index = 0; index < totalNumberOfDots; index++) {
                    addCardIndicator();
                }
                // Attaches the dot row 100 ms later, below the card row. addCardIndicator checks
                // the same flag, so dots and row appear together or not at all.
                if (shouldShowPageIndicator) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addView(cardVisibilityIndicatorContainer);
                        }
                    }, 100);

                }
                // Highlights the page recorded so far, which is the first page unless an idle pass
                // has already moved currentPageRange.
                setFaceForDots(currentPageRange, Typeface.BOLD, Color.BLACK);
            }
        }
    };

    /**
     * True for any navigationStyle other than -1. It only chooses how onBindViewHolder adds the
     * card, not whether dots are drawn.
     */
    private boolean shouldShowDots() {
        return navigationStyle != -1;
    }


    /**
     * Each item is an empty vertical LinearLayout that gets a freshly built card on every bind, so
     * selection changes show up after notifyDataSetChanged.
     */
    private class GuideCardAdapter extends RecyclerView.Adapter<GuideCardAdapter.ViewHolder> {
        private Context context;
        private final List<CardProps> cardProperties;
        /**
         * -1 until a card is clicked; it then holds the clicked card's position.
         */
        private int selectedPosition = -1;
        private boolean disabled;
        private RecyclerView.OnScrollListener listener;

        public GuideCardAdapter(Context context, List<CardProps> cardProperties, RecyclerView.OnScrollListener listener) {
            this.context = context;
            this.cardProperties = cardProperties;
            this.listener = listener;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // listener is null when page dots are off, so no scroll tracking happens.
            if (listener != null) {
                recyclerView.addOnScrollListener(listener);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(VERTICAL);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.setGravity(Gravity.CENTER);
            return new ViewHolder(container);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Log.i("@$@", "holder.container.getChildCount(): " + holder.container.getChildCount());
            // With shouldShowDots true, the card is added on a later pass through
            // holder.container.post; otherwise it is added at once. Either way, a recycled
            // holder's old card is removed first, so each holder shows exactly one card.
            if (shouldShowDots()) {
                holder.container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.container.getChildCount() > 0) {
                            Log.i("@$@", "holder.container.removeAllViews(); ");
                            holder.container.removeAllViews();
                        }

                        holder.container.addView(getCard(context, position));
                    }
                });
            } else {
                if (holder.container.getChildCount() > 0) {
                    Log.i("@$@", "holder.container.removeAllViews(); ");
                    holder.container.removeAllViews();
                }

                holder.container.addView(getCard(context, position));
            }

        }

        @Override
        public int getItemCount() {
            return cardProperties.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                container = (LinearLayout) itemView;
            }
        }

        /**
         * Wraps a GuideCardView for the item at position inside a CardContainer built from the
         * same props. The card's click callback marks those props selected and rebinds all items,
         * rebuilding every card.
         */
        private LinearContainerView getCard(Context context, int position) {
            PropsBase cardProps = cardProperties.get(position);
            ((CardProps) cardProps).setCardTitle(((CardProps) cardProps).getCardTitle());
            LinearContainerView container = new CardContainer(context, cardProps);
            GuideCardView cardView = new GuideCardView(context, cardProps);
            cardView.setPositionInCardDeck(position);
            cardView.setCardClickListener(new GuideCardView.CardOnClickListener() {
                @Override
                public void onCardClick(int position) {
                    // Clicks change nothing while the adapter is disabled.
                    if (!disabled) {
                        ((CardProps) cardProps).setSelected(true);
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });
            container.getParentContainer().addView(cardView);
            cardView.setPositionInCardDeck(position);

            return container;
        }

        public void isDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        private class OnCardClickListener implements OnClickListener {
            private int position;
            private List<CardProps> cardProperties;

            OnCardClickListener(int position, List<CardProps> cardProperties) {
                this.position = position;
                this.cardProperties = cardProperties;
            }

            @Override
            public void onClick(View v) {
                cardProperties.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        }
    }

}
