/*
 * Shows the recently tracked shipments plus a field for entering or scanning a tracking number.
 * When AppValues.loggedIn is set, the list comes from a queued web-service history request;
 * otherwise a TrackLoadTask loads startup data and reads history from the local database in the
 * background. Both paths store results in the activity's tracking items and then call
 * updateTrackList. updateTrackList moves the ViewAnimator from the loading child (0) to the list
 * child (1), builds the adapter and rebuilds a footer that holds an empty-state message,
 * login/register buttons or an upsell link. The fields loading, reloadPending and refreshRequested
 * are shared by the refresh triggers, the task callbacks and updateTrackList, so that overlapping
 * loads draw only once. Three local broadcast receivers are registered in onCreate and
 * unregistered in onDestroy.
 */
package com.galberio.mobile.android.tracking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.collectionitems.TrackingItem;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.UPSButton;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.error.Errors;
import com.galberio.mobile.webservices.track.history.request.TrackHistoryRetrieveRequest;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponse;
import com.galberio.mobile.webservices.track.history.response.TrackHistoryResponseExt;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.TrackListAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import unnamed.TrackingDeleteListener;
import unnamed.UpsellListener;
import unnamed.SessionListener;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.StartupManager;
import unnamed.ServiceLevelHelper;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public class TrackSummaryFragment extends UPSFragment implements
		OnClickListener, SessionListener {
	private TrackListAdapter trackAdapter;
	/**
	 * Static, so the listener set through any instance is used by every instance; the item click
	 * handlers check it for null before calling it.
	 */
	private static TrackingDeleteListener trackSelectionListener = null;
	private ClearableEditText trackNumberField = null;
	private Bundle arguments = null;
	private ViewAnimator trackAnimator = null;
	/**
	 * Set when a load starts while another is running, while login is suppressed, or when the task
	 * is cancelled; while it is true, updateTrackList returns without drawing. It is cleared in
	 * onResume and at the end of onLoadFinished.
	 */
	private boolean reloadPending = false;
	/**
	 * True between a task's onPreExecute and its onLoadFinished; the menu refresh is refused while
	 * it is set.
	 */
	private boolean loading = false;
	/**
	 * Set only by the menu refresh; onLoadFinished then re-enables the refresh item instead of
	 * pre-filling the field from the arguments.
	 */
	private boolean refreshRequested = false;
	private boolean loaded = false;

	/**
	 * Captured in onPrepareOptionsMenu and null until then, which is why onLoadFinished checks it
	 * before re-enabling the refresh item.
	 */
	private Menu optionsMenu = null;

	private ImageButton barcodeButton = null;
	private ListView trackList = null;
	/**
	 * Inflated again on each updateTrackList pass that needs a footer, after the previous one is
	 * removed, so at most one footer is attached.
	 */
	private LinearLayout footerView;
	private LinearLayout upsellView;
	private UpsellListener upsellListener = null;

	/**
	 * Holds the last number submitted with the Enter key or read from a scan; starts empty.
	 */
	private String trackingNumber = "";

	/**
	 * Bound to page views in initViews, then rebound to the footer's views each time
	 * updateTrackList builds a footer.
	 */
	private TextView noTracksText = null;
	private RelativeLayout buttonLayout = null;

	/*
	 * Click Listeners 
	 */
	private OnClickListener myChoiceClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The upsell listener is optional; without one, tapping the enroll text does nothing.
			if (upsellListener != null) {
				upsellListener.onEnrollSelected(getString(R.string.ups_my_choice));
			}

		}
	};

	private OnClickListener loginClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			activity.loginOrLogout();

		}
	};

	private OnClickListener registerClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens registration with hybrid enrollment off; request code 2000 is not handled by
			// this fragment's onActivityResult, which reacts only to 1200.
			Intent i = new Intent(activity, RegistrationActivity.class);
			i.putExtra("HYBRID_ENROLLMENT", false);
			activity.startActivityForResult(
					i,
					2000);

			Utils.trackEvent("onButtonClick", "track/register~Track a Shipment Register~click~track;", activity, null);

		};
	};

	private SwipeRefreshLayout refreshLayout = null;

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		// Registered before super.onCreate and kept until onDestroy, so these receivers can fire
		// while no view exists; the nickname and track-status handlers reach views only through
		// null-checked paths.
		LocalBroadcastManager.getInstance(activity).registerReceiver(nicknameReceiver,
				new IntentFilter("NICKNAME_CHANGED"));

		LocalBroadcastManager.getInstance(activity).registerReceiver(sessionReceiver,
				new IntentFilter("DATA_CHANGED"));

		LocalBroadcastManager.getInstance(activity).registerReceiver(trackStatusReceiver,
				new IntentFilter("track_status"));

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Each unregister matches one registration in onCreate, so the broadcast manager drops its
		// references to these receivers.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(nicknameReceiver);
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(sessionReceiver);
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(trackStatusReceiver);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		this.optionsMenu = menu;
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			MenuItem menuItem = menu.findItem(R.id.menu_refresh);
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				MenuItemCompat.setShowAsAction(menuItem,
						MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			} else {
				MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_NEVER);
			}
		}

		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			// Handled only when no task is loading and this fragment is the activity's current
			// one; otherwise false is returned and the event is left unconsumed.
			if (!loading
					&& activity.getCurrentFragment() instanceof TrackSummaryFragment) {
				// Marks this as a user refresh, so the finished load re-enables the menu item
				// rather than re-applying the Track argument.
				refreshRequested = true;
				fetchTracks(true);
			} else {
				result = false;
			}
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clears any reload deferred earlier, so the next updateTrackList call draws.
		reloadPending = false;
		// Records the screen view only for signed-out users and only when this fragment is
		// current.
		if (activity.getCurrentFragment() instanceof TrackSummaryFragment && !activity.hasUserSession()) {
			Utils.trackEvent("onScreenView", "track~Tracking~view~track", activity, null);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	protected void initViews() {
		// Runs from onViewCreated because every lookup goes through getView(); it also resets the
		// shared loading flag.
		loading = false;
		trackList = (ListView) getView().findViewById(R.id.tracklist);
		trackNumberField = (ClearableEditText) getView().findViewById(
				R.id.edit_tracking_number);

		trackAnimator = (ViewAnimator) getView().findViewById(R.id.trackView);
		noTracksText = (TextView) getView().findViewById(R.id.noTracksText);

		buttonLayout = (RelativeLayout) getView().findViewById(
				R.id.buttonLayout);

		trackNumberField.setKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on release of the Enter key; returning false leaves the key event to
				// the field as well.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						activity.hideSoftInput();
						if (!Utils.isNullOrEmpty(trackNumberField.getText()
								.toString().trim())) {
							trackingNumber = trackNumberField.getText()
									.toString().trim();
							// The trimmed text is passed on only when non-empty; an empty field
							// shows the enter-number error instead.
							ServiceLevelHelper.trackPackage(activity, trackingNumber);

						} else {
							trackNumberField.showError(
									getString(R.string.enter_tracking_number),
									null);
						}
					}
				}
				return false;
			}
		});

		trackNumberField.setTextWatcher(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Removes each character that is not a letter or digit in place, advancing i only
				// past kept characters; for example "1Z 99-A" becomes "1Z99A". The do-while reads
				// index 0 before its first check, which the non-empty test above makes valid.
				if (!Utils.isNullOrEmpty(s.toString())) {
					try {
						int i = 0;
						do {
							if (!Character.isLetterOrDigit(s.charAt(i))) {
								s.replace(i, i + 1, "");
							} else {
								i++;
							}
						} while (i < s.toString().length());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Once any text remains, the error and its background are cleared; the API check
				// picks setBackground on Jelly Bean and later.
				if (!Utils.isNullOrEmpty(trackNumberField.getText()
						.toString())) {
					trackNumberField.clearError();
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
						trackNumberField.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.empty_background));
					} else {
						trackNumberField.setBackground(getResources()
								.getDrawable(R.drawable.empty_background));
					}
				}
				
				// The keyboard is shown again after every edit.
				activity.showKeyboard(trackNumberField.getField());
			}
		});

		barcodeButton = (ImageButton) getView().findViewById(R.id.barcodeScanner);
		setupBarcodeButton();

		refreshLayout = (SwipeRefreshLayout) getView().findViewById(
				R.id.swipe_container);

		// The swipe container may be absent from the layout, so every use of refreshLayout is
		// null-checked.
		if (refreshLayout != null) {
			refreshLayout.setColorSchemeResources(R.color.blue_shade1,
					R.color.blue_shade2, R.color.blue_shade1,
					R.color.blue_shade2);
			refreshLayout
					.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
						@Override
						public void onRefresh() {
							// A swipe forces a refresh but, unlike the menu item, neither checks
							// loading nor sets refreshRequested.
							fetchTracks(true);
						}
					});
		}

		// Stop refresh when hit the top limit.
		trackList.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Pull-to-refresh is enabled only while the first row is visible at the top, so a
				// downward swipe in mid-list scrolls instead of refreshing.
				if (refreshLayout != null) refreshLayout.setEnabled(firstVisibleItem == 0);
			}
		});
	}

	private void setupBarcodeButton() {
		barcodeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Makes this fragment the activity's current one before the scanner is started;
				// the click is then logged for analytics.
				activity.setCurrentFragment(TrackSummaryFragment.this);
				launchBarcodeScanner(v);
				
				Utils.trackEvent("onButtonClick", "track~Scan 1Z with Device Camera Selection~click~track", activity, null);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.track_summary_page, container,
				false);

		// Kept until the first finished load, which uses its Track entry to pre-fill the field and
		// then sets it to null.
		arguments = getArguments();

		return view;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		// initViews must come first, because refreshTracks and requestFocus use the views it
		// binds; setDataChangeListener registers this fragment as the activity's SessionListener.
		initViews();
		activity.setDataChangeListener(this);
		if (trackAnimator != null) {
			refreshTracks();
		}

		trackNumberField.requestFocus();

		activity.invalidateOptionsMenu();
		super.onViewCreated(v, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (outState == null)
			outState = new Bundle();

		// The storing flag is the only value this fragment adds to the saved state.
		outState.putBoolean("storing", true);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * for populating track summary
	 */
	public void reloadTracks(boolean firstRefresh) {

		// With firstRefresh, the loading child (0) is shown first; updateTrackList then switches
		// to the list child (1) unless a reload is pending.
		if (firstRefresh) {
			if (trackAnimator != null) {
				trackAnimator.setDisplayedChild(0);
			}
		}

		updateTrackList();
	}

	@Override
	public void onSessionChanged() {
		reloadTracks(true);
	}

	public void updateTrackList() {
		// A local flag that hides the field of the same name; here it means the activity holds no
		// tracking items, so the footer must show the empty state.
		boolean loading = false;
		boolean setupUpsell = false;

		if (getView() != null) {
			try {
				// A pending reload returns at once, skipping setAdapter and stopRefreshing below.
				if (reloadPending) {
					return;
				} else {
					trackAnimator.setDisplayedChild(1);
				}

				if (activity.getTrackingItems() != null
						&& activity.getTrackingItems().size() > 0) {
					// A new adapter and new click handlers are made on each call; the handlers
					// read trackAdapter when clicked, not when created.
					trackAdapter = new TrackListAdapter(activity,
							activity.getTrackingItems(), trackSelectionListener);
					trackList
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent,
														View view, int position, long id) {
									// The position check excludes the footer row; with 3 items,
									// the footer sits at position 3, which fails 3 < 3.
									if (trackSelectionListener != null
											&& position < trackAdapter.getCount()) {

										trackSelectionListener
												.onTrackSelected(trackAdapter.getTrackingItem(position)
														.getTrackingNumber(),
														null);
									}
								}
							});

					trackList
							.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
								@Override
								public boolean onItemLongClick(
										AdapterView<?> parent, View view,
										int position, long id) {
									if (trackSelectionListener != null
											&& position < trackAdapter
											.getCount()) {

										trackSelectionListener.onTrackDeleteRequested(trackAdapter
												.getTrackingItem(position)
												.getTrackingNumber());
										// Returning true consumes the long press, so no normal
										// click follows it.
										return true;
									} else {
										return false;
									}
								}
							});


				} else {
					// A null adapter empties the list when the activity has no items.
					trackAdapter = null;
					loading = true;
				}

				// The upsell is offered when AppValues.hasMyChoice is false and applicationData
				// reports the feature as available.
				if (!AppValues.hasMyChoice && applicationData.isMyChoiceAvailable()) {
					setupUpsell = true;
				}

				// The old footer is detached before a new one is built, so repeated calls do not
				// stack footers.
				if (footerView != null) {
					trackList.removeFooterView(footerView);
					footerView = null;
				}
				// A footer is needed only for an empty list or for the upsell.
				if (setupUpsell || loading) {

					if (footerView == null)
						footerView = (LinearLayout) LayoutInflater.from(
								activity).inflate(
								R.layout.recent_tracks_footer_layout, trackList,
								false);

					upsellView = (LinearLayout) footerView
							.findViewById(R.id.mychoice_upsell);

					noTracksText = (TextView) footerView
							.findViewById(R.id.noTracksText);
					buttonLayout = (RelativeLayout) footerView
							.findViewById(R.id.buttonLayout);

					if (loading) {
						noTracksText.setVisibility(View.VISIBLE);
						noTracksText
								.setText(getString(R.string.no_recent_track_activity));
						buttonLayout.setVisibility(View.GONE);


						// Signed-out users without an upsell see the no-tracks text with login and
						// register buttons; signed-in users, or users with the upsell, keep the
						// no-activity text without buttons.
						if (!AppValues.loggedIn && !setupUpsell) {
							noTracksText.setText(getString(R.string.no_recent_tracks));
							buttonLayout.setVisibility(View.VISIBLE);
							((UPSButton) footerView.findViewById(R.id.login_button))
									.setOnClickListener(loginClickListener);
							((UPSButton) footerView
									.findViewById(R.id.register_button))
									.setOnClickListener(registerClickListener);
						}

						noTracksText.setClickable(false);
						noTracksText.setEnabled(false);
						noTracksText.setOnClickListener(null);
					} else {
						noTracksText.setVisibility(View.GONE);
						buttonLayout.setVisibility(View.GONE);
					}


					// The upsell is shown only when the button row does not report as shown; its
					// enroll text takes the click while the container itself is made inert.
					if (setupUpsell && !buttonLayout.isShown()) {
						TextView textView = (TextView) upsellView
								.findViewById(R.id.enrollText);
						textView.setOnClickListener(myChoiceClickListener);
						upsellView.setVisibility(View.VISIBLE);
						upsellView.setClickable(false);
						upsellView.setEnabled(false);
						upsellView.setOnClickListener(null);
					} else {
						upsellView.setVisibility(View.GONE);
					}

					// Guards against adding a second footer.
					if (trackList.getFooterViewsCount() == 0)
						trackList.addFooterView(footerView);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Outside the try, so the adapter (possibly null) is applied even after an exception
			// above.
			trackList.setAdapter(trackAdapter);
		}

		// Runs even when there is no view, so a swipe spinner is stopped whenever this method gets
		// past the pending-reload check.
		stopRefreshing();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {


	}

	private BroadcastReceiver nicknameReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onSessionChanged();
		}
	};

	private BroadcastReceiver trackStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Clears the field when a track-status broadcast reports success for the same number,
			// compared case-insensitively; a missing field or intent is ignored.
			if (trackNumberField != null && intent != null) {
				String strTrackNumber = intent.getStringExtra("TRACK_NUMBER");

				if (intent.getBooleanExtra("TRACK_STATUS", false)
						&& trackNumberField.getString()
								.equalsIgnoreCase(strTrackNumber)) {
					trackNumberField.clearText();
				}
			}
		}
	};

	@Override
	public void onBroadcastIntent(Intent intent) {
		// Empties the cached items before reloading, so the next load starts from an empty list.
		if (activity.getTrackingItems() != null
				&& activity.getTrackingItems().size() > 0) {
			activity.getTrackingItems().clear();
		}
		refreshTracks();
	}

	public void setTrackSelectionListener(TrackingDeleteListener l) {
		TrackSummaryFragment.trackSelectionListener = l;
	}

	private void fetchTracks(boolean refresh) {

		// AppValues.loggedIn picks the path; the refresh flag reaches only the background-task
		// path.
		if (AppValues.loggedIn)
			fetchTrackHistory();
		else {
			new TrackLoadTask()
					.execute(refresh);
		}
	}

	private void refreshTracks() {
		// A non-forced load, used when the view is created and after broadcasts.
		fetchTracks(false);
	}

	public void fetchTrackHistory() {
		TrackHistoryRetrieveRequest trackHistoryRetrieveRequest = new TrackHistoryRetrieveRequest();
		trackHistoryRetrieveRequest.getUserData().setLocale(
				AppValues.getLocale(activity));
		try {
			// Shows the loading child; the animator is also passed to queueRequestWithAnimator
			// along with the request.
			trackAnimator.setDisplayedChild(0);

			JsonRequest jsonRequest = new JsonRequest();
			jsonRequest.setWebServiceRequest(trackHistoryRetrieveRequest);
			WebServiceRequestObject serviceRequest = new WebServiceRequestObject(
					jsonRequest, AppValues.wsDomain,
					TrackHistoryResponseExt.class, "", "TrackHistory");

			activity.getWebServiceHandler().queueRequestWithAnimator(
					serviceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
						@Override
						public void onResponse(WebserviceResponseExt webResponse) {

							// A response is ignored if the user is no longer logged in when it
							// arrives.
							if (AppValues.loggedIn) {

								// The list is replaced with an empty one before parsing, so a
								// fault or null response leaves it empty and updateTrackList then
								// shows the empty-state footer.
								activity.setTrackingItems(new ArrayList<TrackingItem>());
								if (webResponse != null) {
									if (!webResponse.isFaultResponse()) {
										TrackHistoryResponseExt trackHistoryResponseExt = (TrackHistoryResponseExt) webResponse;
										TrackHistoryResponse trackHistoryResponse = null;
										if (trackHistoryResponseExt != null
												&& trackHistoryResponseExt
												.getTrackHistoryResponse() != null) {
											trackHistoryResponse = trackHistoryResponseExt
													.getTrackHistoryResponse();
										}

										if (trackHistoryResponse != null
												&& !trackHistoryResponse
												.isFaultResponse()) {
											ArrayList<String> trackInquiryNumbers = new ArrayList<String>();

											// Each history entry becomes one TrackingItem,
											// appended in response order.
											for (TrackHistoryData nextPackage : trackHistoryResponse
													.getTrackHistoryData()) {
												TrackingItem newTrack = new TrackingItem();

												newTrack.setTrackingNumber(nextPackage.getInquiryNumber());
												trackInquiryNumbers.add(nextPackage.getInquiryNumber());
												// Make sure that formatted HTML is saved as plain
												// text in the proper fields.
												newTrack.setReference(Html.fromHtml(nextPackage.getInquiryNickname()).toString());
												newTrack.getStatus().setDescription(Html.fromHtml(nextPackage.getStatusDescription()).toString());
												newTrack.getStatus().setCode(nextPackage.getStatusCode());
												// The comment field carries the last activity scan
												// timestamp.
												newTrack.setComment(nextPackage.getLastActivityScanTimeStamp());

												activity.getTrackingItems()
														.add(newTrack);

											}

										}
									} else {
										// A fault response is turned into a tracking error message
										// from its detail errors and shown as a toast.
										Utils.showToast(
												activity,
												ErrorUtils
														.getTrackingError(activity, webResponse
																.getFault()
																.getDetail()
																.getErrors()),
												true);
									}
								} else {
									// A null response gets the message built from null errors.
									Utils
											.showToast(activity,
													ErrorUtils.getTrackingError(
															activity,
															(Errors) null),
													true);
								}

								// Runs after success, a fault or a null response alike.
								updateTrackList();

							}
						}
					}, trackAnimator);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void launchBarcodeScanner(View view) {
		// Launching is skipped on devices without a camera feature; request code 1200 matches the
		// check in onActivityResult.
		if (activity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			Intent intent = new Intent("com.galberio.mobile.android.SCAN");
			intent.putExtra("SCAN_MODE", new String[] { "ONE_D_MODE" });
			activity.startActivityForResult(intent,
					1200);
		} else {
			Utils.showToast(activity, R.string.featureNotSupportedOnDevice);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
								 Intent intent) {
		// Only successful results from the scanner request are handled.
		if (requestCode == 1200
				&& resultCode == Activity.RESULT_OK) {

			String contents = intent.getStringExtra("SCAN_RESULT");
			// Scanned text that contains the notice URL path is parsed as a URI and its
			// trackingNumber query parameter is used; any other text is used as the number itself.
			if (contents.contains("m.galberio.com/InfoNotice")) {
				Uri uri = Uri.parse(contents);
				trackingNumber = uri.getQueryParameter("trackingNumber");
			} else {
				trackingNumber = contents;
			}

			// Skips both a missing query parameter (null) and empty scan text.
			if (!Utils.isNullOrEmpty(trackingNumber)) {
				trackNumberField.setText(trackingNumber);
				ServiceLevelHelper.trackPackage(activity, trackingNumber);
				updateTrackList();
			}
		}
	}

	@Override
	public void onTrackingRefresh() {
		onSessionChanged();
	}

	public void setUpsellListener(UpsellListener listener) {
		this.upsellListener = listener;
	}

	private void stopRefreshing() {
		// Only turns off a spinner that is actually running.
		if (refreshLayout != null && refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Runs startup loading and the database read off the main thread; onPreExecute and
	 * onLoadFinished run on the main thread and update the shared flags.
	 */
	class TrackLoadTask extends AsyncTask<Boolean, Void, Void> {

		private boolean forceRefresh = false;

		@Override
		protected void onPreExecute() {
			// A task started while another is loading only sets reloadPending. If the earlier task
			// finishes first, it skips drawing and leaves loading set, and the later task's finish
			// then draws and clears loading.
			if (loading || activity.isSuppressLogin()) {
				reloadPending = true;
			} else {
				loading = true;
				activity.setWebServiceAction(WebServiceAsyncAction.INITIALIZE);
				if (trackAnimator.getDisplayedChild() != 0) {
					trackAnimator.setDisplayedChild(0);
				}
				// The loading child must contain the lblLoading view, whose text is set to the
				// retrieving message.
				TextView tv = (TextView) trackAnimator.findViewById(R.id.lblLoading);
				tv.setText(getString(R.string.retrieving_track_data));
			}
		}

		@Override
		protected Void doInBackground(Boolean... params) {
			if (params != null && params.length > 0) {
				// Defaults to false when no argument is passed.
				this.forceRefresh = params[0];
			}

			// Startup data is loaded before history is read from the database, and the result
			// replaces the activity's tracking items.
			StartupManager.loadData(activity, forceRefresh);
			activity.setTrackingItems(TrackingUtils.getTrackHistoryFromDatabase(activity));
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			onLoadFinished(result);
		}

		@Override
		protected void onCancelled() {
			// A cancelled task never reaches onPostExecute, so it marks a reload as pending
			// instead of drawing.
			reloadPending = true;
			super.onCancelled();
		}

		protected void onLoadFinished(Void result) {
			// There are three outcomes: a retry only clears loading; a cancelled login or expired
			// session outside an active login closes the dialog and clears both flags; otherwise
			// the results are drawn.
			if (activity.retryAction) {
				loading = false;
			} else if ((activity.loginCancelled || activity.sessionExpired) && !activity.loginInProgress) {
				activity.dismissProgressDialog();
				loading = false;
				reloadPending = false;
			} else {
				if (loading && !reloadPending) {
					updateTrackList();

					if (!reloadPending) {
						if (!refreshRequested) {
							try {
								// Only a non-refresh load pre-fills the field from the Track
								// argument.
								if (arguments != null) {
									String trackNumber = arguments
											.getString("Track");
									if (!Utils.isNullOrEmpty(trackNumber)) {
										trackNumberField.setText(trackNumber);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							refreshRequested = false;
							if (optionsMenu != null)
								optionsMenu.findItem(R.id.menu_refresh)
										.setEnabled(true);
						}

					}

					loaded = true;
					loading = false;
				}

				// Clearing the arguments makes the pre-fill happen at most once per view creation.
				arguments = null;
				reloadPending = false;
			}
		}
	}
	/* End Track Load Task */

}
