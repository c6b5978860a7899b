package com.ixnotec.chat.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotec.chat.NinaLinkMovementMethod;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chat.span.Element;
import com.ixnotec.chatui.AgentLinkMovementMethod;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.chatui.urlpreview.ImageDownloadListener;
import com.ixnotec.logger.NLog;
import com.ixnotec.richengine.GuideInfo;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.WidgetData;

/**
 * A fragment showing the chat transcript. Activities containing this fragment
 * are expected to implement {@link TranscriptFragment.EmailDialogListener},
 * {@link TranscriptFragment.LinkClickListener},
 * {@link TranscriptFragment.TranscriptScrollListener} and
 * {@link TranscriptFragment.NewMessageArrivedListener}.
 */
public class TranscriptFragment extends NuanceFragment {

    protected final static String MESSAGE_LIST = "message";
    private final static String TAG = TranscriptFragment.class.getSimpleName();
    private boolean hideEmailIcon;
    private NewMessageArrivedListener newMessageArrivedListener;
    protected LinkClickListener linkClickListener;
    private boolean isNowLoading;
    private TranscriptScrollListener transcriptScrollListener;
    RecyclerView recyclerView;
    protected Messages messages;
    Boolean onViewCreated = false;
    protected EmailDialogListener emailDialogListener;
    
    private Menu menu;
    /**
     * Used to show / hide the share button
     */
    private boolean needShare = false;
    private boolean showChime = true;
    private boolean useUrlLookup = false;
    private boolean isLazyEnabled = false;
    private boolean groupMsg = false;

    private int scrollPosition = 0;
    protected boolean shouldScroll = true;

    private RecyclerView.Adapter messageRecyclerViewAdapter;

    private static final String ACCESSIBLE_IMAGE_SHARE = "openWith";
    private View shareMenuItemView;
    private View soundMenuItemView;
    private boolean hasMenuDescriptionUpdated;

    /**
     * Factory for this Fragment
     *
     * @param messages to display
     * @return the TranscriptFragment
     */
    public static TranscriptFragment newInstance(Messages messages) {
        TranscriptFragment fragment = new TranscriptFragment();
        Bundle args = new Bundle();
        args.putParcelable(MESSAGE_LIST, messages);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs an attached context. getContext() is null outside of attach.
     */
    private boolean getRBool(int rScr) {
        Context c = getContext();
        return c.getResources().getBoolean(rScr);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            messages = getArguments().getParcelable(MESSAGE_LIST);
        } else {
            messages = new Messages();
        }

        /* Shows the share icon if enabled for transcript */
        needShare = getRBool(R.bool.showShareIcon);
        // The email icon is hidden when the resource disables it, or when a "0" was persisted by
        // hideEmailIcon(). Any other persisted value, or none, keeps it shown.
        String eIcon = (String) ChatData.getPersistedData("eIcon");
        hideEmailIcon = !(getRBool(R.bool.showEmailIcon)
                && (eIcon == null || !eIcon.equals("0")));
        // Shows the chime ON/OFF icon if enabled for transcript
        showChime = getRBool(R.bool.showChimeIcon);
        useUrlLookup = getRBool(R.bool.showUrlLookup);
        groupMsg = getRBool(R.bool.groupMsgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);

        // Set the adapter
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.transcript_list);
        view.findViewById(R.id.overlay_view).setOnTouchListener(mOnTouchListener);

        /**
         * Vertical scrolling is allowed only while shouldScroll is set
         */
        LinearLayoutManager llm = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return shouldScroll;
            }
        };

        recyclerView.setLayoutManager(llm);

        messageRecyclerViewAdapter = getMessagesAdapter();
        /* Implement to listen URL hyper link */
        setMovementListener(messageRecyclerViewAdapter);

        recyclerView.setAdapter(messageRecyclerViewAdapter);
        recyclerView.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom,
                                                int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            // Scrolls only when the list shrinks from the bottom, for example when the soft
            // keyboard opens, so the latest messages stay visible.
            if (bottom < oldBottom) {
                if (messages.hasMessage()) {
                    scroll();
                }
            }
        });
        // default to start from the end if configured
        setStackFromEnd(getResources().getBoolean(R.bool.transcriptReverseFlow));
        onViewCreated = true;

        AgentLinkMovementMethod.getInstance().setOnLinkClickListener(agentLinkClickListener);

        WidgetUtil.setRecycledViewPool(recyclerView.getRecycledViewPool());
        return view;
    }

    /**
     * Set the message movement listener with the given adapter type.
     *
     * @param adapter the transcript adapter
     */
    private void setMovementListener(@NonNull RecyclerView.Adapter adapter) {
        // Adapter2 is checked first. The two adapter types are matched separately, and any other
        // adapter gets no link listener.
        if (adapter instanceof TranscriptMessageRecyclerViewAdapter2) {
            ((TranscriptMessageRecyclerViewAdapter2) adapter).setNinaLinkClickListener(onLinkClickListener);
        } else if (adapter instanceof TranscriptMessageRecyclerViewAdapter) {
            final TranscriptMessageRecyclerViewAdapter eAdapter = (
                    TranscriptMessageRecyclerViewAdapter) adapter;
            eAdapter.setNinaLinkClickListener(onLinkClickListener);
        }
    }

    @NonNull
    private RecyclerView.Adapter getMessagesAdapter() {
        // The adapter type is fixed at view creation. Only Adapter2 receives the image download
        // listener.
        if (getResources().getBoolean(R.bool.use_2d_bubble_style)) {
            /**
             * Use 2d message bubble layout
             */
            return new TranscriptMessageRecyclerViewAdapter(messages);
        } else {
            /**
             * Use new message bubble style
             */
            // ImageDownloadListener is set only for URL lookup
            return new TranscriptMessageRecyclerViewAdapter2(messages, getActivity(),
                    useUrlLookup ? getDownloadListener() : null);
        }
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        if (recyclerView == null) {
            return;
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(stackFromEnd);
    }

    /**
     * Called to remove the last item
     */
    public void hideLastItem() {
        // Throws on an empty list, because index -1 is passed. The notified position equals the
        // old last index, because size has already dropped by one.
        messages.delete(messages.size() - 1);
        messageRecyclerViewAdapter.notifyItemRemoved(messages.size());
    }

    /**
     * Any touch on the overlay turns vertical scrolling back on. Returning false lets the touch
     * reach the views below.
     */
    final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            shouldScroll = true;
            return false;
        }
    };

    /**
     * Called to add a new item to the list
     *
     * @param message the message to add; ignored when its text is null or empty
     */
    public void addNewItem(Message message) {
        String text = message.getMessageText();
        if (text != null && !text.isEmpty() && messages != null) {
            if (useUrlLookup) {
                message.checkForUrlMessage();
            }
            // onViewCreated is never set back to false, so after the view is destroyed this branch
            // still notifies the old adapter.
            if (onViewCreated) {
                Message previousMessage = null;
                BubbleType previousMsgSource = null;

                if (messages.hasMessage()) {
                    previousMessage = messages.get(messages.size() - 1);
                    previousMsgSource = previousMessage.getType();
                }

                // A trailing inline widget is handled by richWidgetReceipt, which can replace the
                // widget or append after it. Either way only the item at size - 1 is notified, so
                // an append is reported as a change rather than an insert.
                if (previousMessage != null
                        && previousMessage.getWidgetData() != null
                        && previousMessage.getWidgetData()
                        .getInfo().getWidgetView()
                        .equals("inline")) {
                    richWidgetReceipt(message);
                    messageRecyclerViewAdapter.notifyItemChanged(messages.size() - 1);
                } else if (isSystemMessage(previousMessage) || previousMsgSource == BubbleType.TYPING_MESSAGE) {
                    messages.set(messages.size() - 1, message);
                    // When grouping, the message two back is flagged instead if its type equals
                    // the new message's type. That earlier row is then notified as well as the
                    // replaced one. The size > 2 check keeps index size - 2 from pointing at the
                    // item just replaced in a two-item list.
                    if (!(groupMsg && messages.size() > 2
                            && messages.get(messages.size() - 2).getType()
                            == message.getType())) {
                        messageRecyclerViewAdapter.notifyItemChanged(messages.size() - 1);
                    } else {
                        messages.get(messages.size() - 2).samePreviousMessageType(true);
                        messageRecyclerViewAdapter
                                .notifyItemChanged(messages.size() - 2);
                        messageRecyclerViewAdapter.notifyItemChanged(messages.size() - 1);
                    }
                } else {
                    // Types also group when the previous type's name contains the new type's name,
                    // not only when the types are equal. The previous message is flagged before
                    // the append so that its row reflects the grouping.
                    if (groupMsg && previousMsgSource != null &&
                            (previousMsgSource == message.getType() ||
                                    previousMsgSource.toString().contains(message.getType().toString()))) {
                        // Group consecutive messages of the same type
                        messages.get(messages.size() - 1).samePreviousMessageType(true);
                    }
                    messages.addMessage(message);
                    messageRecyclerViewAdapter.notifyItemInserted(messages.size() - 1);
                }
                // While lazy loading is on and the list is not at its bottom, an arriving agent
                // message does not scroll. It only increases the unseen count and notifies the
                // listener. Customer messages still scroll. Typing messages neither scroll nor
                // count.
                if (isLazyEnabled && recyclerView != null && recyclerView.canScrollVertically(1)) {
                    if (isExcludedFromNewMsgList(message.getType())) {
                        if (isCustomerMessage(message.getType()) && transcriptHasMessages()) {
                            scroll();
                        }
                    } else {
                        updateScrollPosition();
                        if (newMessageArrivedListener != null) {
                            newMessageArrivedListener.onNewMessageArrived();
                        }
                    }
                } else if (transcriptHasMessages()) {
                    scroll();
                }
            } else {
                // Before the view exists, the message is only stored. The adapter picks it up once
                // it is created.
                messages.addMessage(message);
            }
        }
    }

    /**
     * @return true if the transcript has messages
     */
    private boolean transcriptHasMessages() {
        return messages.hasMessage();
    }

    /**
     * @param bubbleType the type to check
     * @return true if the type is a customer message
     */
    private boolean isCustomerMessage(BubbleType bubbleType) {
        return bubbleType.equals(BubbleType.CUSTOMER_MESSAGE);
    }

    /**
     * A system message, or a SystemMessage that is not always displayed, is
     * replaced by the next message added to the transcript.
     *
     * @param message the message to check, may be null
     * @return true if the message is such a system message
     */
    private boolean isSystemMessage(Message message) {
        return message != null
                && (message.getType() == BubbleType.SYSTEM_MESSAGE
                || message instanceof SystemMessage && !((SystemMessage) message).isAlwaysDisplay());
    }

    public boolean isExcludedFromNewMsgList(BubbleType bubbleType) {
        return bubbleType.equals(BubbleType.CUSTOMER_MESSAGE) || bubbleType
                .equals(BubbleType.TYPING_MESSAGE);
    }

    public void addItemAtTop(Message message) {
        // Grouping is done against the current first message before the new one takes its place.
        groupAsyncMsgs(message);
        addItemAt(message, 0);
    }

    /**
     * @param message  the message to insert
     * @param position the index to insert at
     */
    public void addItemAt(Message message, int position) {
        String text = message.getMessageText();
        if (text != null && !text.isEmpty()) {
            if (useUrlLookup) {
                message.checkForUrlMessage();
            }

            // Before the view exists the message is dropped, not stored, unlike addNewItem. Insert
            // positions are not range-checked, so a position beyond the size throws.
            if (onViewCreated) {
                if (messages.size() != 0) {
                    messages.add(position, message);
                } else {
                    messages.addMessage(message);
                }
            }
        }
    }

    /**
     * @param message the message to append
     */
    public void addItemToEnd(Message message) {
        String text = message.getMessageText();
        if (text != null && !text.isEmpty()) {
            if (useUrlLookup) {
                message.checkForUrlMessage();
            }

            // A previous inline widget may be replaced by this message.
            if (message.getWidgetData() != null && messages.size() > 0) {
                final WidgetData previousWidgetData = messages.get(messages.size() - 1).getWidgetData();
                if (previousWidgetData != null && previousWidgetData
                        .getInfo().getWidgetView().equals("inline")) {
                    richWidgetReceipt(message);
                    return;
                }
            }

            groupMsgs(message);

            // Replace a trailing system message
            if (messages.size() > 0 && isSystemMessage(messages.get(messages.size() - 1))) {
                messages.set(messages.size() - 1, message);
            } else {
                messages.addMessage(message);
            }
        }
    }

    public void notifyRestore() {
        notifyDataSetChange();
        scroll();
    }

    public void notifyDataSetChange() {
        messageRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * The flag is set on the new message itself, which ends up above the old first message of the
     * same type.
     */
    private void groupAsyncMsgs(Message message) {
        if (groupMsg && messages.size() > 0 && messages.get(0).getType() == message.getType()) {
            message.samePreviousMessageType(true);
        }
    }

    private void richWidgetReceipt(Message message) {
        final BubbleType messageType = message.getType();
        if (message.getWidgetData() != null) {
            final WidgetData widgetData = message.getWidgetData();
            final GuideInfo info = widgetData.getInfo();
            // When the customer acted on the widget and the widget is marked for removal, the
            // message replaces the last item. That item is assumed to be the widget. Otherwise the
            // message is appended after it.
            if (info != null && info.getCustomerAction()
                    && message.isWidgetRemove()) {
                if (messageType == BubbleType.CUSTOMER_MESSAGE) {
                    groupMsgs(message);
                }
                messages.set(messages.size() - 1, message);
                return;
            }
        }
        messages.addMessage(message);
    }

    private void groupMsgs(Message message) {
        if (groupMsg && messages.size() >= 1) {
            final Message previousMsg = messages.get(messages.size() - 1);
            if (previousMsg.getType() == message.getType()) {
                previousMsg.samePreviousMessageType(true);
            }
        }
    }

    /**
     * Notifies the adapter, on the list's message queue, that a range of items changed.
     *
     * @param positionStart adapter position that a range of items have been changed
     * @param itemCount     number of items that have changed
     */
    public void notifyNewItemAdded(final int positionStart, final int itemCount) {
        notifyNewItemAdded(positionStart, itemCount, null);
    }

    /**
     * Notifies the adapter, on the list's message queue, that a range of items changed.
     *
     * @param positionStart adapter position that a range of items have been changed
     * @param itemCount     number of items that have changed
     * @param listener      notified after the adapter was notified, may be null
     */
    public void notifyNewItemAdded(final int positionStart, final int itemCount, final ItemListener listener) {

        // Posted so the adapter is notified after the current layout pass, not during it. The
        // listener runs right after the notification.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.getAdapter().notifyItemRangeChanged(positionStart,
                        itemCount);
                if (null != listener) {
                    listener.add();
                }
            }
        });
    }

    public void scroll() {
        scroll(null);
    }

    public void scroll(ScrollListener scrollListener) {
        if (scrollListener != null) {
            scrollListener.start();
        }
        // The 100 ms delay lets pending adapter updates lay out before the target position is
        // computed. start() is called now, while end() is called only if the delayed scroll
        // happens.
        recyclerView.postDelayed(new RecyclePostDelayed(scrollListener), 100);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // All four listeners are cast in order. The first cast that fails leaves the remaining
        // listeners null, and the setters can supply them later.
        if (context instanceof Activity) {
            try {
                emailDialogListener = (EmailDialogListener) context;
                linkClickListener = (LinkClickListener) context;
                // assume Activity implements below
                transcriptScrollListener = (TranscriptScrollListener) context;
                newMessageArrivedListener = (NewMessageArrivedListener) context;
            } catch (ClassCastException e) {
                NLog.d("must implement OnHeadlineSelectedListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AgentLinkMovementMethod.getInstance().setOnLinkClickListener(null);
        linkClickListener = null;
        NinaLinkMovementMethod.getInstance().setOnLinkClickListener(null);
        // Cleared on detach, so later calls such as addNewItem skip storing and isPCEligible
        // returns false. Methods that do not check for null would throw instead.
        messages = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
        // Showing share always hides email, whatever the configuration says.
        if (needShare) {
            menu.findItem(R.id.action_share).setVisible(true);
            hideEmailIcon = true;
        }
        if (hideEmailIcon) {
            menu.findItem(R.id.action_mail).setVisible(false);
        }
        // Shows or hides Chime ON/OFF
        if (!showChime) {
            menu.findItem(R.id.action_toggle_agent_sound).setVisible(false);
            // With the chime toggle hidden, agent sound is persisted as off
            ChatData.toggleAgentSoundPreference(false);
        }
        this.menu = menu;
        // Show chime icon in menu
        toggleSoundMenuIcon(menu);
        updateMenuItemContentDescriptionAsync();
    }

    /**
     * Posted so the menu item views exist in the activity's hierarchy before being looked up.
     * Until this runs, toggleAgentSound skips updating the description.
     */
    public void updateMenuItemContentDescriptionAsync() {
        CustomHandler handler = new CustomHandler();
        handler.post(new RunnableForHandler());
    }

    /**
     * Set menu item content description to Share and Sound Option Menu Item
     * for Accessibility.
     */
    public void updateMenuItemContentDescription() {
        if (getActivity() == null) {
            return;
        }

        // Each view is looked up once and kept, so later calls reuse the first view found.
        shareMenuItemView = shareMenuItemView == null ? getActivity().findViewById(R.id.action_share) : shareMenuItemView;
        if (shareMenuItemView != null) {
            shareMenuItemView.setContentDescription(getStringResource(
                    "share_talkback_text",
                    R.string.share_talkback_text));
        }

        soundMenuItemView = soundMenuItemView == null ? getActivity().findViewById(R.id.action_toggle_agent_sound) : soundMenuItemView;
        if (soundMenuItemView != null) {
            upDateSoundViewDescription(soundMenuItemView);
        }
    }

    public void upDateSoundViewDescription(View view) {
        if (view == null) {
            return;
        }

        if (ChatData.shouldPlaySoundForAgent()) {
            view.setContentDescription(getStringResource(
                    "chime_on_talkback_text", R.string.chime_on_talkback_text));
        } else {
            view.setContentDescription(getStringResource(
                    "chime_off_talkback_text", R.string.chime_off_talkback_text));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareTranscriptToOtherApp();
        } else if (item.getItemId() == R.id.action_mail) {
            onEmailAction();
        }
        // A separate if, not else-if. The item ids differ, so at most one action runs anyway.
        if (item.getItemId() == R.id.action_toggle_agent_sound) {
            toggleAgentSound();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the persisted agent sound preference and updates the sound menu
     * item icon and, once set up, its description.
     */
    private void toggleAgentSound() {
        if (shouldPlayAgentSound()) {
            ChatData.toggleAgentSoundPreference(false);
            // Updates menu item to denote the Chime is OFF

            showMuteIcon(menu);
        } else {
            ChatData.toggleAgentSoundPreference(true);
            // Updates menu item to denote the Chime is ON

            showUnMuteIcon(menu);
        }
        //update the description of Menu icon on click
        if (hasMenuDescriptionUpdated) {
            upDateSoundViewDescription(soundMenuItemView);
        }
    }

    /**
     * Show Chime icon in sound menu item from R.menu.menu_share
     *
     * @param menu the options menu
     */
    private void toggleSoundMenuIcon(Menu menu) {
        if (shouldPlayAgentSound()) {
            showUnMuteIcon(menu);
        } else {
            showMuteIcon(menu);
        }
    }

    /**
     * Updates the sound menu item icon with the audio off icon.
     *
     * @param menu the options menu
     */
    private void showMuteIcon(Menu menu) {
        menu.findItem(R.id.action_toggle_agent_sound)
                .setIcon(getResources().getDrawable(R.drawable.ic_stat_volume_off));
    }

    /**
     * Updates the sound menu item icon with the audio on icon.
     *
     * @param menu the options menu
     */
    private void showUnMuteIcon(Menu menu) {
        menu.findItem(R.id.action_toggle_agent_sound).setIcon(getResources().getDrawable(R.drawable.ic_stat_volume_up));
    }

    /**
     * Return the Agent Sound Preference
     *
     * @return <code>true</code> when agent messages should play a sound, otherwise
     * <code>false</code>.
     */
    private boolean shouldPlayAgentSound() {
        return ChatData.shouldPlaySoundForAgent();
    }

    /**
     * Handles the email action, or shows an error when there is no engagement yet
     */
    private void onEmailAction() {
        // Email needs an engagement id. Without one the user gets a toast instead.
        if (NuanMessaging.getInstance().getEngagementID() != null) {
            emailDialogListener.handleEmail();
        } else {
            // no engagement id yet
            Toast.makeText(
                    getActivity(),
                    getStringResource("email_dialog_error_on_no_engagment",
                            R.string.email_dialog_error_on_no_engagment),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * hide email icon
     */
    void hideEmailIcon() {
        ChatData.persistToShared("eIcon", "0");
        hideEmailIcon = true;
        // Rebuilds the menu so onCreateOptionsMenu applies the hidden flag. getActivity() must not
        // be null.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * share transcript to other apps on the device
     */
    public void shareTranscriptToOtherApp() {
        NLog.d(messages.toString());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, messages.sharableFormat());
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent,
                getStringResource(ACCESSIBLE_IMAGE_SHARE, R.string.openWith)));
    }

    /**
     * Check if a given range of messages are eligible for post chat feature
     *
     * @param position index
     * @param length   how many messages you would like to check
     * @return false if there are no messages, otherwise the post chat eligibility of the range
     */
    public boolean isPCEligible(int position, int length) {
        return messages != null ? messages.isPostChatEligible(position, length) : false;
    }

    /* Scrolls to the end when an image of the last visible message finished downloading */
    private ImageDownloadListener getDownloadListener() {
        return new ImageDownloadListener() {
            @Override
            public void onComplete() {
                if (recyclerView.getAdapter() instanceof TranscriptMessageRecyclerViewAdapter2) {
                    TranscriptMessageRecyclerViewAdapter2 adapter = (TranscriptMessageRecyclerViewAdapter2) recyclerView.getAdapter();
                    // Scrolls only when the last item is visible and has a URL. This assumes the
                    // adapter's item count matches the message list size.
                    if (adapter.isLastItemVisible() && ((Message) messages.getMessages().get(adapter.getItemCount() - 1)).getUrl() != null) {
                        NLog.d("Last item has image and should scroll");
                        scroll();
                    }
                }
            }

            @Override
            public void onFail() {
                // do nothing
            }
        };
    }

    public void setEmailDialogListener(EmailDialogListener emailDialogListener) {
        this.emailDialogListener = emailDialogListener;
    }

    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    public void setTranscriptScrollListener(
            TranscriptScrollListener transcriptScrollListener) {
        this.transcriptScrollListener = transcriptScrollListener;
    }

    public boolean isLastCellVisible() {
        // Counts as visible when the last or second-to-last item is fully shown. For example, with
        // 10 items, a last fully visible position of 8 or more returns true.
        return ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findLastCompletelyVisibleItemPosition() >= recyclerView.getLayoutManager().getItemCount() - 2;
    }

    private void updateScrollPosition() {
        scrollPosition++;
    }

    private void resetScrollPosition() {
        scrollPosition = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setNewMessageArrivedListener(NewMessageArrivedListener newMessageArrivedListener) {
        this.newMessageArrivedListener = newMessageArrivedListener;
    }

    public void isNowLoading(boolean isNowLoading) {
        this.isNowLoading = isNowLoading;
    }

    /**
     * Enables lazy loading: asks for older messages when the user scrolls to the top
     * and for newer ones when the user scrolls near the end.
     */
    public void enableLazyLoad() {
        isLazyEnabled = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean userScrolled;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only scrolls started by a user drag trigger loading. Programmatic scrolls from
                // scroll() never set userScrolled. Once set, userScrolled is never cleared again.
                if (!isNowLoading && userScrolled) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    // The result of this call is not used.
                    layoutManager.findFirstVisibleItemPosition();
                    // A first fully visible position of exactly 1, not 0, is taken as reaching the
                    // top. The callback is then made before the top item is fully on screen. It
                    // fires on every onScrolled call that meets this, unless isNowLoading is set.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 1) {
                        transcriptScrollListener.onScrollUp(0,
                                layoutManager.findLastVisibleItemPosition());
                    } else if (layoutManager.findLastCompletelyVisibleItemPosition()
                            >= layoutManager.getItemCount() - scrollPosition - 2) {
                        scrollPosition = -1;
                        transcriptScrollListener.onScrollDown();
                    }
                }
            }
        });
    }

    public boolean isListScrollable() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (layoutManager == null || adapter == null) {
            return false;
        }
        // A single item makes the list scrollable only when it is taller than the list
        if (adapter.getItemCount() == 1) {
            return recyclerView.getChildAt(0).getMeasuredHeight() > recyclerView.getMeasuredHeight();
        }
        // With more items, the list counts as scrollable only when the first item is partly or
        // fully scrolled off. With nothing laid out the position is -1, so this returns false.
        return layoutManager.findFirstCompletelyVisibleItemPosition() > 0;
    }

    public void refresh() {
        recyclerView.getAdapter().notifyItemRangeChanged(0, recyclerView.getAdapter().getItemCount());
    }

    /**
     * Called when a Activity want to be notified about new message arrived when it is supported
     */
    interface NewMessageArrivedListener {

        void onNewMessageArrived();
    }

    /**
     * Called when a list item added.
     */
    interface ItemListener {
        void add();
    }

    /**
     * Notified about a requested scroll
     */
    interface ScrollListener {

        /**
         * Called when the scroll request was made
         */
        void start();

        /**
         * Called after the scroll was started; it does not check if the scroll is successful
         */
        void end();
    }

    class RecyclePostDelayed implements Runnable {

        private ScrollListener scrollListener;

        public RecyclePostDelayed() {
        }

        RecyclePostDelayed(ScrollListener scrollListener) {
            this.scrollListener = scrollListener;
        }

        @Override
        public void run() {
            // Nothing to scroll in an empty list
            if (recyclerView.getAdapter().getItemCount() == 0) {
                return;
            }
            // Index counted back from the last item by scrollPosition, the number of new messages
            // that arrived while lazy loading was on and the list was not at its end. For example,
            // with 20 items and scrollPosition 3, this scrolls to index 16, so the first unseen
            // message stays in view instead of jumping to the last one. When scrollPosition is -1
            // after a reset, scrollSpot is the item count, one past the last index.
            int scrollSpot = recyclerView.getAdapter().getItemCount() - 1 - scrollPosition;
            // Skips the scroll when more messages were counted than the list holds. The listener's
            // end() is then never called.
            if (scrollSpot < 0) {
                return;
            }
            recyclerView.smoothScrollToPosition(scrollSpot);
            // Resets to -1, not 0, which matches the reset in onScrolled. The next
            // updateScrollPosition therefore brings the count to 0 for the first new message.
            resetScrollPosition();
            if (scrollListener != null) {
                scrollListener.end();
            }
        }
    }

    /**
     * Call when a Activity implement
     * {@link TranscriptFragment.TranscriptScrollListener}
     */
    interface TranscriptScrollListener {

        /**
         * Called when the transcript list is scrolled up to its top
         *
         * @param previousFirstVisibleItem the position of the first item, always 0
         * @param previousTotalItemCount   the position of the last visible item
         */
        void onScrollUp(int previousFirstVisibleItem,
                        int previousTotalItemCount);

        /**
         * Called when the transcript list is scrolled down near its end
         */
        void onScrollDown();
    }

    ;

    /**
     * Must be called when a Activity intent implement
     * {@link TranscriptFragment.EmailDialogListener}
     */
    interface EmailDialogListener {
        /**
         * Will be called when a click email is requested
         */
        void handleEmail();
    }

    ;

    class CustomHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    }

    class RunnableForHandler implements Runnable {
        @Override
        public void run() {
            updateMenuItemContentDescription();
            hasMenuDescriptionUpdated = true;
        }
    }

    /**
     * Notified about clicked links in the transcript, implemented by the Activity
     * {@link TranscriptFragment.LinkClickListener}
     */
    public interface LinkClickListener {
        /**
         * Notify when a Nina UI element is clicked
         *
         * @param element the clicked element
         */
        void onNinaLinkMovementMethod(Element element);

        /**
         * Notify when a basic and redirect URL string is clicked (without UI annotation)
         *
         * @param url the clicked URL
         */
        void onAgentLinkMovementMethod(String url);

        /**
         * Notify when a UI wrapped redirect annotation is clicked
         *
         * @param element the clicked element
         */
        void onAgentLinkMovementMethod(Element element);
    }

    NinaLinkMovementMethod.OnLinkClickListener onLinkClickListener =
            new NinaLinkMovementMethod.OnLinkClickListener() {
                @Override
                public void onClick(Element element) {
                    if (null != linkClickListener) {
                        linkClickListener.onNinaLinkMovementMethod(element);
                    }
                }
            };
    AgentLinkMovementMethod.OnLinkClickListener agentLinkClickListener =
            new AgentLinkMovementMethod.OnLinkClickListener() {
                @Override
                public void onClick(String url) {
                    if (null != linkClickListener) {
                        linkClickListener.onAgentLinkMovementMethod(url);
                    }
                }

                @Override
                public void onClick(Element element) {
                    if (null != linkClickListener) {
                        linkClickListener.onAgentLinkMovementMethod(element);
                    }
                }
            };
}
