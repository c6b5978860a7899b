/*
 * Shows the hosting activity's list of tracked shipments as expandable cards, with a box to track
 * a new number, nickname editing, and delete by button or long press. onAttach stores the
 * activity, onViewCreated wires the views, and onResume starts an InitializePage task once the
 * view exists and the list has not yet loaded. The task refreshes the activity's list on a
 * background thread, and its onPostExecute builds the cards through setUpTrackingList. The flags
 * initializing, actionCancelled, isUIInitialized and refreshingResults coordinate the lifecycle
 * callbacks, the refresh menu item and that task.
 */
package com.galberio.mobile.android.tracking;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;

/**
 * Implementing View.OnClickListener lets one onClick serve the edit, delete, summary and toggle
 * controls of every card that setUpTrackingList builds.
 */
public class TrackingFragment extends UPSFragment implements View.OnClickListener
{
	/**
	 * initializeView casts the activity to this type, so an activity that does not implement it
	 * fails there with ClassCastException.
	 */
	public interface OnTrackingItemActionListener
	{
		// container Activity must implement this interface		
		public void onTrackingItemDeleted(String trackingNumber);
		public void onTrackingItemSelected(String trackingNumber);
	};

	/**
	 * Static, so every instance of this fragment shares it; it is reassigned on each attach and
	 * read by the task and the click handlers.
	 */
	private static TrackingMainActivity callingActivity = null;
	private static OnTrackingItemActionListener trackingListener = null;
	
	/**
	 * Static list container, replaced by initializeView each time a new view is created.
	 */
	private static LinearLayout trackingListLayout;

	private ClearableEditText txtTrackingNumber = null;

	/**
	 * Holds the fragment arguments; onPostExecute reads the "Track" key once and then sets this to
	 * null, so a later refresh does not reopen the same shipment.
	 */
	private Bundle trackingData = null;

	private ViewAnimator trackLoader = null;

	/**
	 * Icons for the toggle button: collapse appears on the expanded card and expand on collapsed
	 * ones.
	 */
	private Bitmap collapse = null;
	private Bitmap expand = null;

	/**
	 * Card whose nickname is being edited; onClick sets it before calling editNickname.
	 */
	private View quickSummary = null;

	private boolean actionCancelled = false; // Cancel the action when user navigates page while action is in progress
	/**
	 * True from onPreExecute until onPostExecute finishes; while set, a second task, the refresh
	 * item and the track button are all refused.
	 */
	private boolean initializing = false;
	/**
	 * Set by the refresh item so that onPostExecute re-enables that item instead of processing the
	 * arguments again.
	 */
	private boolean refreshingResults = false;

	/**
	 * Last card that was toggled, or the card expanded during a build; onClick collapses it when a
	 * different card is toggled.
	 */
	private View previousView = null;

	/**
	 * List position expanded when the cards are rebuilt; 0 expands the first card.
	 */
	private int selectedIndex = 0;

	/**
	 * Set once onPostExecute has built the list; onResume starts a load only while this is false.
	 */
	private boolean isUIInitialized = false;
	
	/**
	 * onPostExecute re-enables the refresh item through this field, which stays null until
	 * onPrepareOptionsMenu runs.
	 */
	private Menu actionMenu = null; // the fragment menu instance
	
	private Button btnLogin = null;

	public boolean isInitialized(){ return isUIInitialized; }
	
	@Override
	public void onAttach(Activity activity) 
	{
		// Any other activity type throws ClassCastException here.
		callingActivity = (TrackingMainActivity)activity;		
		super.onAttach(activity);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		setHasOptionsMenu(true); // allow this fragment to add items to action bar menu
	}
	
	@Override
	public void onPause() 
	{
		// Withdraws the menu items while paused; onResume adds them back.
		setHasOptionsMenu(false);
		super.onPause();
	}
	
	public void setActionCancelled(boolean value)
	{
		actionCancelled = value;
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) 
	{
		actionMenu = menu; // save current action menu
		
		super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean result = true; // is action menu item handled by this fragment.
		// Handle item selection
		if (item.getItemId() == R.id.menu_refresh)
		{
			// allow action only on this page
			if(!this.initializing && this.callingActivity.getCurrentFragment() instanceof TrackingFragment)
			{
				callingActivity.getTrackingItemList().clear(); // clear current list to trigger refresh
				// The item stays disabled until onPostExecute sees refreshingResults and enables
				// it again.
				this.refreshingResults = true;
				item.setEnabled(false);
				new InitializePage().execute();
			}
			else
			{
				// Returning false leaves the refresh unhandled when a load is running or another
				// fragment is current.
				result = false;
			}
		}
		else
		{
			result = super.onOptionsItemSelected(item); // allow parent to handle current menu item selection
		}
		return result;
	}
	
	@Override
	public void onResume() 
	{
		setHasOptionsMenu(true);
		// Clears a cancel flag left by onDestroyView or by a refused task, so a new load can
		// proceed.
		this.actionCancelled = false;
		
		// Loads only when this fragment is current, nothing is loaded or loading, and
		// initializeView has already set trackLoader.
		if(this.callingActivity != null
				&& this.callingActivity.getCurrentFragment() == this
				&& !this.isUIInitialized
				&& !this.initializing
				&& trackLoader != null)
		{
			trackLoader.setInAnimation(Utils.getFadeIn(this.callingActivity));
			trackLoader.setOutAnimation(Utils.getFadeOut(this.callingActivity));	
			new InitializePage().execute(); // start initialize action
		}
		super.onResume();
	}
	
	@Override
	public void onDestroyView() 
	{	
		// A running task then skips its build, and setUpTrackingList returns without touching
		// views.
		this.actionCancelled = true;
		super.onDestroyView();		
	}
	
	/**
	 * Binds the fields to the newly created view and installs its listeners; onViewCreated calls
	 * it before anything else.
	 */
	private void initializeView()
	{
		// A new view starts unloaded: clears an earlier view's loaded flag and a stale flag left by
		// a task whose view was destroyed mid-run, so onResume loads the list again.
		this.initializing = false;
		this.isUIInitialized = false;
		trackingListLayout = (LinearLayout)getView().findViewById(R.id.tracklist);
		// add animation to tracking list layout
		try
		{
			// LayoutTransition exists from API 11; from API 16 CHANGING animations are off until
			// enabled, while older levels only receive an interpolator for them.
			if (Build.VERSION.SDK_INT >= 11) 
			{
			    LayoutTransition l = new LayoutTransition();
			    
			    if (Build.VERSION.SDK_INT >= 16)
			    {
			    	l.enableTransitionType(LayoutTransition.CHANGING);
			    }
			    else
			    {
			    	l.setInterpolator(LayoutTransition.CHANGING, new AccelerateDecelerateInterpolator()); 
			    }
			    trackingListLayout.setLayoutTransition(l);
			}
		}
		catch(Exception ex)
		{
			// If setup fails, the error is logged and the list simply has no animation.
			ex.printStackTrace();
		}
		// The listener is the same activity object, seen through the callback interface.
		trackingListener = (OnTrackingItemActionListener)callingActivity;
		this.txtTrackingNumber = (ClearableEditText)getView().findViewById(R.id.edit_tracking_number);
		
		this.collapse  = ((BitmapDrawable)getResources().getDrawable(R.drawable.collapse)).getBitmap();        
    	this.expand  = ((BitmapDrawable)getResources().getDrawable(R.drawable.expand)).getBitmap();        

    	// initialize tracking view
    	trackLoader =(ViewAnimator)getView().findViewById(R.id.trackView);		

    	// Add listeners
    	getView().findViewById(R.id.track_now_button).setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
					// Taps during a load are ignored; input made only of spaces trims to empty and
					// is ignored too.
					if(!initializing)
					{
						if(!actionCancelled && !Utils.isNullOrEmpty(txtTrackingNumber.getText().toString().trim()))
						{
							trackingListener.onTrackingItemSelected(txtTrackingNumber.getText().toString().trim());
						}
					}
			}
		});
		
		((ClearableEditText)getView().findViewById(R.id.edit_tracking_number)).addKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) 
			{
				// Acting on key release only means one Enter press selects once; returning false
				// lets the edit text still handle the key.
				if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
			    {		    
					callingActivity.hideKeyboard();
					if(!Utils.isNullOrEmpty(txtTrackingNumber.getText().toString().trim()))
					{
						trackingListener.onTrackingItemSelected(txtTrackingNumber.getText().toString().trim());
					}
			    }
				return false;
			}
		});
		
		this.btnLogin = (Button)this.getView().findViewById(R.id.login_for_history_button);
		this.btnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// onLoggedIn, when called, reloads the list through restart.
				TrackingFragment.this.callingActivity.login();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.track_summary_page, container, false);
		// Kept for onPostExecute, which may open the shipment passed in the arguments.
		this.trackingData = getArguments();
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{		
		// getView() returns the view only after onCreateView has returned, so the lookups happen
		// here and not there.
		initializeView();
		super.onViewCreated(view, savedInstanceState);
	}

	public void setTrackingNumberText(String trackNumber)
	{
		if(txtTrackingNumber != null)
		{
			txtTrackingNumber.setText(trackNumber);
		}
	}

	/**
	 * With reset, the animator goes back to the loading child and the first card becomes the
	 * expanded one before the rebuild.
	 */
	public void setUpTrackingList(boolean reset)
	{
		if(reset)
		{
			if(trackLoader != null)
			{
				trackLoader.setDisplayedChild(0);
			}
			selectedIndex = 0;
		}
		setUpTrackingList();
	}
	public void reloadData()
	{
		this.setUpTrackingList(true);
	}
	/**
	 * Rebuilds every card from the activity's current list. The imgEdit and imgCollapse controls
	 * are tagged with their card view, imgDelete and layoutSummary with the TrackingItem, and the
	 * card itself with a TrackItemSummary; onClick and removeItemFromList depend on these tags.
	 */
	public void setUpTrackingList()
	{
		try
		{
			if(!actionCancelled)
			{
		        // Old cards are removed first; the footer is hidden here and shown again below
		        // only for logged-out users.
		        trackingListLayout.removeAllViews();
		        this.getView().findViewById(R.id.footer_layout).setVisibility(View.GONE);
		        if(callingActivity.getTrackingItemList() != null && callingActivity.getTrackingItemList().size() > 0)
		        {
		        	trackingListLayout.setVisibility(View.VISIBLE);
		        	for (int index = 0; index < callingActivity.getTrackingItemList().size(); index ++)
		        	{
		        		TrackingItem trackingItem =  callingActivity.getTrackingItemList().get(index);
		        		RelativeLayout trackingItemView =  (RelativeLayout) callingActivity.getLayoutInflater().inflate(R.layout.track_quick_summary, null);
		            	ImageView deliveryStatusImage = (ImageView)trackingItemView.findViewById(R.id.imgStatus);
		            	TextView trackingNumber = (TextView)trackingItemView.findViewById(R.id.txtTrackNumber);
		            	TextView deliveryInfoView = (TextView)trackingItemView.findViewById(R.id.txtStatus);
	           		    TextView nickNameText = (TextView)trackingItemView.findViewById(R.id.lblNickName);
	           		    TextView lastActivity = (TextView)trackingItemView.findViewById(R.id.txtLastActivityDate);
	           		    try
	           		    {
	           		    	// The last activity row appears only for logged-in users; a 14-digit
	           		    	// stamp from year to seconds (kk is hour 1 to 24) is reformatted as
	           		    	// month/day/year with a 12-hour clock and AM/PM.
	           		    	if(AppValues.loggedIn && !Utils.isNullOrEmpty(trackingItem.getLastActivityTime()))
	           		    	{
	           		    		String activityTime = DateTimeUtils.formatDateTime(trackingItem.getLastActivityTime(), "yyyyMMddkkmmss", "MM/dd/yyyy hh:mm a");
	           		    		lastActivity.setText(activityTime);
	           		    	}
	           		    	else
	           		    	{
	           		    		trackingItemView.findViewById(R.id.LastActivity).setVisibility(View.GONE);
	           		    	}
	           		    }
	           		 catch (Exception e) 
			         {
			        	 // A failure here is logged and the card is still built.
			        	 e.printStackTrace();
			         }

	           		    nickNameText.setText(trackingItem.getShipmentNickName());
	           		    // The label is hidden when the nickname is null or empty.
	           		    if(Utils.isNullOrEmpty(trackingItem.getShipmentNickName()))
	           		    {
	           		    	nickNameText.setVisibility(View.GONE);
	           		    }
	           		    else
	           		    {
	           		    	nickNameText.setVisibility(View.VISIBLE);
	           		    }
		            	trackingNumber.setText(trackingItem.getTrackingNumber());
		            	trackingNumber.setTag(trackingItem.getTrackingNumber());
		
		            	trackingItemView.findViewById(R.id.imgEdit).setOnClickListener(this);
		            	trackingItemView.findViewById(R.id.imgEdit).setTag(trackingItemView);
		            	trackingItemView.findViewById(R.id.imgDelete).setOnClickListener(this);
		            	trackingItemView.findViewById(R.id.imgDelete).setTag(trackingItem);
		            	trackingItemView.findViewById(R.id.layoutSummary).setOnClickListener(this);
		            	trackingItemView.findViewById(R.id.layoutSummary).setTag(trackingItem);
		            	trackingItemView.findViewById(R.id.imgCollapse).setOnClickListener(this);
		            	trackingItemView.findViewById(R.id.imgCollapse).setTag(trackingItemView);
		
		  				// Only the card at selectedIndex shows its actions and last activity; with
		  				// 3 items and selectedIndex 1, only the second card is expanded, and an
		  				// index beyond the list leaves every card collapsed.
		  				if(index == selectedIndex) // expand this one
		  				{
		  					((ImageView)trackingItemView.findViewById(R.id.imgCollapse)).setImageBitmap(collapse);
		  					previousView = trackingItemView;
		            	}
		        		else // Collapsed by default
		        		{
		        			trackingItemView.findViewById(R.id.layoutactions).setVisibility(View.GONE);
		        			((ImageView)trackingItemView.findViewById(R.id.imgCollapse)).setImageBitmap(expand);
		        			trackingItemView.findViewById(R.id.LastActivity).setVisibility(View.GONE);
		        		}
		  				TrackItemSummary summary;
		        		// Records the card's position and starting expanded state, which onClick
		        		// reads and updates.
		        		trackingItemView.setTag(summary = new TrackItemSummary(index, trackingItem, index == selectedIndex));	            
		
		        		String status = trackingItem.getStatus().getCode();
		        		deliveryInfoView.setText(trackingItem.getStatus().getDescription());
		        		
				        String uri = Utils.getDrawableFromStatusCode(status, "track_");
				        // getIdentifier returns 0 when no drawable matches; the image is then left as
				        // it is.
				        int imageResource =callingActivity.getResources().getIdentifier(uri, null, callingActivity.getPackageName());
				        
				        // add image to the image view from the resource id
				        if(imageResource != 0)
				        {
				        	deliveryStatusImage.setImageResource(imageResource);
				        }
				        trackingItemView.findViewById(R.id.layoutSummary).setOnLongClickListener(new View.OnLongClickListener() 
				        {
						     // long press deletes the tracking item
						    @Override
						    public boolean onLongClick(View view) 
						    {
						    	// The view here is layoutSummary, whose tag is the TrackingItem
						    	// set above.
						    	String trackingNumber = ((TrackingItem)view.getTag()).getTrackingNumber().toString().trim();
						    	if(!Utils.isNullOrEmpty(trackingNumber))
						    	{
						    		trackingListener.onTrackingItemDeleted(trackingNumber);
						    	}
						    	return false;
						    }
				        });
				        
						// FILL_PARENT is the older name for MATCH_PARENT; the margins are raw
						// pixels: 8 on each side and 16 below.
						android.widget.LinearLayout.LayoutParams params =	new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						params.leftMargin = 8;
				        params.rightMargin = 8;
				        params.bottomMargin = 16;
						
						trackingListLayout.addView(trackingItemView, params);
		        	}
		        	// The list child is shown only after every card has been added.
		        	trackLoader.setDisplayedChild(1);
		        }
		        else
		        {
		        	trackLoader.setDisplayedChild(2);
		        }
		        // The footer holding the login button is visible only when no user is logged in.
		        if(!AppValues.loggedIn)
		        {
		        	callingActivity.findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
		        }
		        else
		        {
		        	callingActivity.findViewById(R.id.footer_layout).setVisibility(View.GONE);
		        }
			}
		}
		catch (Exception e) 
        {
       	 // Any failure during the build is logged, leaving whatever views were already added.
       	 e.printStackTrace();
        }	
	}
	/**
	 * Removes only the first card whose summary holds this number; the activity's list is not
	 * changed here.
	 */
	public void removeItemFromList(String trackingNumber)
	{
		for (int index1 = 0; index1<trackingListLayout.getChildCount();index1++)
		{
			View view = trackingListLayout.getChildAt(index1);
			if(view.getTag() != null && view.getTag() instanceof TrackItemSummary)
	    	{
	    		TrackItemSummary summary = (TrackItemSummary)view.getTag();
	    		if(summary.getItem().getTrackingNumber().equals(trackingNumber))
	    		{
	    			trackingListLayout.removeView(view);
	    			trackingListLayout.requestLayout();
	    			break;
	    		}
	    	}
		}
	}
	/**
	 * Starts a new load; onPreExecute refuses it while another load is running.
	 */
	public void restart()
	{
		new InitializePage().execute(); // start initialize action
	}
	/**
	 * Loads the list off the UI thread. onPreExecute, on the UI thread, either claims the
	 * initializing flag or marks the action cancelled; doInBackground asks the activity to
	 * refresh; onPostExecute builds the cards or closes the form. The Boolean parameters are never
	 * read.
	 */
	private class InitializePage extends AsyncTask<Boolean, Void, Void>
	{
		@Override
		protected void onPreExecute() 
		{
			// Start initializing only if not already initializing and page is not closed
			if(!initializing && !callingActivity.isClosedPage())
			{
				initializing = true;
				// Set the current action
				callingActivity.setCurrentAsyncTask(WebServiceAsyncAction.INITIALIZE);
				try
				{
					// Shows the loading child while the list is refreshed.
					if(trackLoader.getDisplayedChild() != 0)
					{
						trackLoader.setDisplayedChild(0);
					}					
					((TextView)trackLoader.findViewById(R.id.lblLoading)).setText(getString(R.string.retrieving_track_data));
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else // do not start a new initialize
			{
				actionCancelled = true;
			}
		}
		@Override
		protected Void doInBackground(Boolean... params)
		{
			// The refresh is skipped when onPreExecute refused the start or the view was
			// destroyed; the database is set up before the list is refreshed.
			if(!actionCancelled)
			{
				if(!actionCancelled)
				{
					callingActivity.setupDatabase(); // make sure database is initialized
					callingActivity.refreshTrackingList();
				}
			}
			return null;
		}
		
		@Override
		protected void onCancelled() 
		{
			// Runs only if cancel() was called on the task, in place of onPostExecute.
			actionCancelled = true;
			super.onCancelled();
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			// While a retry is pending, only initializing is cleared, and trackingData is kept for
			// the next attempt.
			if(!callingActivity.retryAction)
			{
				// && binds tighter than ||, so this proceeds when login has not failed and the
				// session has not expired, or whenever a login is in progress.
				if(!callingActivity.loginFailed && !callingActivity.sessionExpired || callingActivity.loggingIn)
				{
					// setup list view
					if(initializing && !actionCancelled)
					{
						setUpTrackingList();

						if(!actionCancelled)
						{
							// if we are not refreshing results, do not enable menu refresh action
							if(!refreshingResults)
							{
								try
								{
									// if tracking data has been passed in the arguments, process it
									if(trackingData != null)
									{
										String trackNumber = trackingData.getString("Track");
										if(!Utils.isNullOrEmpty(trackNumber))
										{

											// start the tracking action to load the complete tracking details
											txtTrackingNumber.setText(trackNumber);
											callingActivity.onTrackingItemSelected(trackNumber);
										}
									}
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
							else
							{
								// finished refreshing results, enable refresh action menu
								refreshingResults = false;
								// actionMenu was saved by onPrepareOptionsMenu.
								TrackingFragment.this.actionMenu.findItem(R.id.menu_refresh).setEnabled(true);
							}
						}
						// Stops onResume from starting another load for this view.
						isUIInitialized = true; // UI has been initialized
						initializing = false;
					}
					// The arguments are used up even when the build was skipped.
					trackingData = null;
					actionCancelled = false;
				}
				else // login failed or session expired, close form
				{
					// The progress dialog is dismissed before the form closes.
					callingActivity.dismissProgressDialog();
					callingActivity.closeForm();
					actionCancelled = false;
				}
			}
			else // retry pending, stop initializing
			{
				// isUIInitialized stays false, so onResume or restart can load again.
				initializing = false;
			}
		}
	}
	public void onNickNameSaved()
	{
		// The rebuild returns to the loading child and expands the first card, discarding any open
		// nickname editor.
		this.setUpTrackingList(true);
	}
	public void enableTrackingList(boolean status)
	{
		// Sets clickability on each card container only; controls inside the cards keep their own
		// listeners.
		for (int position = 0; position < trackingListLayout.getChildCount() ; position++)
		{
			trackingListLayout.getChildAt(position).setClickable(status);
		}
		trackingListLayout.setClickable(status);
	}

	/**
	 * Shows the card's actions, and its last activity row only when logged in; onClick updates
	 * selectedIndex and the card's summary itself.
	 */
	private void expand(View layout)
	{
		View layoutactions = layout.findViewById(R.id.layoutactions);               
		View lastActivity = layout.findViewById(R.id.LastActivity);
		ImageView imgExpCollapse = (ImageView)layout.findViewById(R.id.imgCollapse);
		imgExpCollapse.setImageBitmap(collapse);
		layoutactions.setVisibility(View.VISIBLE);
		if (AppValues.loggedIn)
		{
			lastActivity.setVisibility(View.VISIBLE);	
		}
	}
	/**
	 * Hides the card's details and ends nickname editing: the editor is hidden, the edit icon
	 * restored, the summary marked collapsed, and selectedIndex reset to 0 so the next rebuild
	 * expands the first card.
	 */
	private void collapse(View layout)
	{
		View layoutactions = layout.findViewById(R.id.layoutactions);
		View lastActivity = layout.findViewById(R.id.LastActivity);
		
		ImageView imgExpCollapse = (ImageView)layout.findViewById(R.id.imgCollapse);               

		ImageView imgEdit = (ImageView)layout.findViewById(R.id.imgEdit);
		TextView lblNickName = (TextView)layout.findViewById(R.id.lblNickName);
		ClearableEditText txtNickName = (ClearableEditText)layout.findViewById(R.id.editNickName);

		imgExpCollapse.setImageBitmap(expand);
		layoutactions.setVisibility(View.GONE);
		lastActivity.setVisibility(View.GONE);

		// show the nick name label only if it is not empty
		if(!Utils.isNullOrEmpty(lblNickName.getText().toString()))
		{
			lblNickName.setVisibility(View.VISIBLE);
		}
		
		txtNickName.setVisibility(View.GONE);                       	
		imgEdit.setImageBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.edit)).getBitmap());

		TrackItemSummary details ;
		if((details = (TrackItemSummary)layout.getTag()) != null)
		{        		
			details.setExpanded(false);
		}
		selectedIndex = 0;
	}

	@Override
	public void onClick(View v) 
	{
		if(v.getId() == R.id.imgCollapse)
		{
			// The toggle's tag is its card view, set in setUpTrackingList.
			View quickSummary = (View)v.getTag();
			if(quickSummary != null)
			{
				// Keeps one card expanded at a time: with card 2 open, toggling card 0 first
				// collapses card 2 and then expands card 0, making selectedIndex 0; toggling card
				// 2 again only collapses it.
				if(previousView != null && previousView != quickSummary)
				{
					collapse(previousView);
				}
				TrackItemSummary details;
				if((details = (TrackItemSummary)quickSummary.getTag()) != null)
				{
					if (details.isExpanded())
					{
						collapse(quickSummary); // collapse current view
					}
					else
					{
						expand(quickSummary);   // expand current view
						selectedIndex = details.getItemIndex(); // set last expanded item id for refresh
						details.setExpanded(true);
					}
				}
				previousView = quickSummary;
			}
		}
		else if(v.getId() == R.id.layoutSummary)
		{
			// The summary area's tag is the TrackingItem, so the trimmed number goes to the
			// listener.
			TrackingItem info = (TrackingItem)v.getTag();
			if(info != null)
			{
				String trackingNumber = info.getTrackingNumber().trim();
				trackingListener.onTrackingItemSelected(trackingNumber);
			}
		}
		else if(v.getId() == R.id.imgEdit)
		{
			ImageView imgEdit = (ImageView)v;                        			
			this.quickSummary = (View)v.getTag();
			editNickname(imgEdit);  
		}
		else if(v.getId() == R.id.imgDelete && !this.callingActivity.isLoading())
		{
			TrackingItem info = (TrackingItem)v.getTag();
			if(info != null)
			{
				this.callingActivity.onTrackingItemDeleted(info.getTrackingNumber());
			}
		}    
	}	

	/**
	 * Toggles between two modes read from the icon: the edit icon opens the nickname editor, and
	 * the save icon saves the nickname if it has changed.
	 */
	private void editNickname(ImageView imgEdit)
	{
		if(quickSummary != null)
		{
			TrackItemSummary item;
			if((item = (TrackItemSummary)quickSummary.getTag()) != null)
			{
				TextView lblNickName = (TextView)quickSummary.findViewById(R.id.lblNickName);
				ClearableEditText txtNickName = (ClearableEditText)quickSummary.findViewById(R.id.editNickName);
				callingActivity.hideKeyboard(txtNickName);
				Bitmap currentBmp =  ((BitmapDrawable)imgEdit.getDrawable()).getBitmap();
				// Compares Bitmap references; a match with the edit drawable's bitmap means the
				// editor is not open yet.
				if(currentBmp == ((BitmapDrawable)getResources().getDrawable(R.drawable.edit)).getBitmap())
				{
					if(lblNickName != null)
					{
						String nickName = lblNickName.getText().toString();
						lblNickName.setVisibility(View.GONE);
						if(txtNickName != null)
						{
							txtNickName.setText(nickName);
							txtNickName.setVisibility(View.VISIBLE);
							txtNickName.requestFocus();
							imgEdit.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.save)).getBitmap());
						}
					}
				} 
				else
				{
					// nick name unchanged, no need to make server call
					if(txtNickName.getText().toString().equals(lblNickName.getText().toString()))
					{
						txtNickName.setVisibility(View.GONE);
						lblNickName.setVisibility(View.VISIBLE);
						imgEdit.setImageBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.edit)).getBitmap());
					}
					else
					{
						// The editor stays open here; onNickNameSaved, when called, rebuilds the
						// list.
						callingActivity.saveNickName(item.getItem().getTrackingNumber(), txtNickName.getText().toString());
					}
				}
			}
		}
	}

	/**
	 * Per-card state kept as the card view's tag: its list position, its item and whether it is
	 * expanded.
	 */
	private class TrackItemSummary
	{
		/**
		 * The -1 default is always replaced by the constructor.
		 */
		private int itemIndex = -1;
		private TrackingItem item = null;
		private boolean expanded = false;

		public TrackItemSummary(int index , TrackingItem item, boolean expanded)
		{
			this.itemIndex = index;
			this.item = item;
			this.expanded = expanded;
		}

		public void setExpanded(boolean expanded)
		{
			this.expanded = expanded;
		}
		public int getItemIndex()
		{
			return itemIndex;
		}
		public boolean isExpanded()
		{
			return this.expanded;
		}
		public TrackingItem getItem()
		{
			return item;
		}
	}

	/* (non-Javadoc)
	 * @see com.galberio.mobile.android.base.UPSFragment#onLoggedIn()
	 */
	@Override
	public void onLoggedIn()
	{
		// Reloads the list so that details shown only to logged-in users appear.
		this.restart();
	}
}
