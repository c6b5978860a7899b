/*
 * Shows either a shipper promotion or a shipper logo from the PromotionData passed in the fragment
 * arguments. onAttach caches the arguments and the hosting activity. onViewCreated then finds the
 * views, picks the package-level promotion path or the shipper-logo path, and attaches a click
 * handler for the URL that path stored in promotionUrl. Images arrive asynchronously through
 * ImageLoadTask, whose listeners reveal the layout and may flip the ViewFlipper to the graphic.
 * resizePromotionLayout keeps the layout's height at one sixth of its width, after each reveal and
 * on configuration changes.
 */
package com.galberio.mobile.android.tracking.details;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.webservices.CustomContent.type.PromotionData;

import java.util.HashMap;
import java.util.Map;

import unnamed.ImageLoadTask;
import com.galberio.mobile.android.util.Utils;

public class PromotionFragment extends TrackDetailsPageFragment {

	private Bundle arguments;
	private PromotionData promotionData;
	private ImageView shipperLogoView;
	private ImageView promotionGraphicView;
	private LinearLayout promotionLayoutView;
	private LinearLayout promotionDetailsView;
	private UPSTextView promotionHeaderView;
	private UPSTextView promotionDescriptionView;
	private ViewFlipper promoFlipper;
	private TrackingDetailsActivity trackingActivity;
	private String shipperName;
	private String promotionUrl;
	/**
	 * Set by showPromotion once the header or description has text; the image callback reads it to
	 * decide whether a graphic may replace the text and whether the details block is hidden.
	 */
	private boolean hasPromotionText;

	/**
	 * Initializing instances
	 */
	public PromotionFragment() {
		arguments = null;
		promotionData = null;
		shipperLogoView = null;
		promotionGraphicView = null;
		promotionLayoutView = null;
		promotionDetailsView = null;
		promotionHeaderView = null;
		promotionDescriptionView = null;
		promoFlipper = null;
		shipperName = null;
		promotionUrl = null;
		hasPromotionText = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tracking_promotion_layout, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Cached here because onViewCreated reads both. The cast throws ClassCastException if the
		// fragment is hosted by any other activity type.
		arguments = getArguments();
		trackingActivity = (TrackingDetailsActivity) getActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (arguments != null) {
			promotionData = (PromotionData) arguments.getSerializable("BUNDLE_DATA");
		}
		if (promotionData != null) {
			shipperName = promotionData.getShipperName();
			String shipperLogoURL = promotionData.getShipperLogoURL();
			String productURL = promotionData.getProductURL();
			// Must run before showPromotion or showShipperLogo, since both write into these view
			// fields.
			findViews();
			// At package level the shipper logo wins. Only when the logo URL is empty does the
			// product image become the graphic; with logo "" and product "p.png" the call is
			// showPromotion("p.png", true). If both are empty, neither method runs.
			if (promotionData.isPackageLevel()) {
				if (!Utils.isNullOrEmpty(shipperLogoURL)) {
					showPromotion(shipperLogoURL, false);
				} else if (!Utils.isNullOrEmpty(productURL)) {
					showPromotion(productURL, true);
				}
			} else {
				showShipperLogo(shipperLogoURL);
			}
			// promotionUrl is filled only by whichever show method ran. When neither ran, it stays
			// null, so no click handler is attached.
			if (!Utils.isNullOrEmpty(promotionUrl)) {
				promotionLayoutView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							if (!promotionUrl.startsWith("http://") && !promotionUrl.startsWith("https://")) {
								promotionUrl = "http://" + promotionUrl;
							}
							Utils.openUrl(trackingActivity, promotionUrl, null, false);
							String promotionId = promotionData.getPromotionId();
							String accountNumber = promotionData.getAccountNumber();
							Map<String, String> data = null;
							// The key "account__promoId" is sent under both parameter names only
							// when both parts are present. Otherwise the event is tracked with
							// null data.
							if (!Utils.isNullOrEmpty(promotionId) && !Utils.isNullOrEmpty(accountNumber)) {
								String trackingKey = promotionData.getAccountNumber() + "__" + promotionId;
								data = new HashMap<String, String>();
								data.put("wt.z_acctcustID", trackingKey);
								data.put("wt.ac", trackingKey);
							}
							Utils.trackEvent("onButtonClick", "track/details/shipperpromo~Tracking Details - Shipper Promotions Selection~click~track", trackingActivity, data);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	/**
	 * Find and initialize all views of the page
	 */
	private void findViews() {
		shipperLogoView =  (ImageView) getView().findViewById(R.id.shipperLogo);
		promotionGraphicView =  (ImageView) getView().findViewById(R.id.promotionGraphic);
		promotionLayoutView =  (LinearLayout) getView().findViewById(R.id.promotion_layout_view);
		promotionHeaderView =  (UPSTextView) getView().findViewById(R.id.promotionHeader);
		promotionDescriptionView =  (UPSTextView) getView().findViewById(R.id.promotionDescription);
		promoFlipper =  (ViewFlipper) getView().findViewById(R.id.promoFlipper);
		promotionDetailsView =  (LinearLayout) getView().findViewById(R.id.promotionDetails);
	} 

	/**
	 * display promotion
	 * 
	 * @param promoImageUrl URL of the image to load
	 * @param isGraphic whether the image is the promotion graphic rather than the shipper logo
	 */
	private void showPromotion(String promoImageUrl, final boolean isGraphic) {
		promotionUrl = promotionData.getPromotionURL();
		String promoTitle = promotionData.getPromotionTitle();
		String promoPrice = promotionData.getPromotionPrice();
		StringBuffer promoHeaderText = new StringBuffer();
		// Builds the header from title and price. Title "Sale" with price "9.99" gives "Sale,
		// $9.99", and a price alone gives "$9.99". With neither, the header stays hidden.
		promoHeaderText.append(!Utils.isNullOrEmpty(promoTitle) ? promoTitle : "");
		if (!Utils.isNullOrEmpty(promoPrice)) {
			promoHeaderText.append(!Utils.isNullOrEmpty(promoTitle) ? ", " : "");
			promoHeaderText.append("$");
			promoHeaderText.append(promoPrice);
		}
		if (!Utils.isNullOrEmpty(promoHeaderText.toString())) {
			promotionHeaderView.setText(promoHeaderText);
			promotionHeaderView.setVisibility(View.VISIBLE);
			hasPromotionText = true;
		}
		String promoDescription = promotionData.getPromotionDescription();
		String promoAction = promotionData.getPromotionAction();
		SpannableStringBuilder promoDescText = new SpannableStringBuilder();
		promoDescText.append(!Utils.isNullOrEmpty(promoDescription) ? promoDescription : "");
		if (!Utils.isNullOrEmpty(promoAction)) {
			// The action is appended in bold and separated by a space only when a description
			// precedes it. For example, "Get 10% off" plus "Shop now" reads "Get 10% off Shop
			// now".
			promoDescText.append(!Utils.isNullOrEmpty(promoDescription) ? " "
					: "");
			SpannableString promoActionText = new SpannableString(promoAction);
			promoActionText.setSpan(new StyleSpan(Typeface.BOLD), 0, promoActionText.length(), 0);
			promoDescText.append(promoActionText);
		}
		if (!Utils.isNullOrEmpty(promoDescText.toString())) {
			promotionDescriptionView.setText(promoDescText);
			promotionDescriptionView.setVisibility(View.VISIBLE);
			hasPromotionText = true;
		}
		if (!Utils.isNullOrEmpty(promoImageUrl)) {
			ImageLoadTask.ImageLoadListener promoListener = new ImageLoadTask.ImageLoadListener() {
				@Override
				public void onImageLoaded(Bitmap bitmap) {
					if (bitmap != null) {
						// A graphic is shown only when there is no promotion text, by flipping to
						// the graphic child. A logo is shown next to the text, or alone with the
						// details block hidden when there is no text. A graphic that arrives while
						// text exists is not displayed.
						if (!hasPromotionText && isGraphic) {
							promotionGraphicView.setImageBitmap(bitmap);
							if (!Utils.isNullOrEmpty(shipperName)) 
								promotionGraphicView.setContentDescription(String.format(trackingActivity.getString(R.string.promoMessage), shipperName));
							promoFlipper.showNext();
						} else if (!isGraphic){
							shipperLogoView.setImageBitmap(bitmap);
							if (!Utils.isNullOrEmpty(shipperName)) 
								shipperLogoView.setContentDescription(String.format(trackingActivity.getString(R.string.promoMessage), shipperName));
							shipperLogoView.setVisibility(View.VISIBLE);
							if (!hasPromotionText) {
								promotionDetailsView.setVisibility(View.GONE);
							}
						}
					} else {
						// A failed load hides the logo, but the layout is still revealed below if
						// there is text to show.
						shipperLogoView.setVisibility(View.GONE);
					}
					// The layout appears once there is something to display: a loaded bitmap,
					// text, or both.
					if (bitmap != null || hasPromotionText) {
						promotionLayoutView.setVisibility(View.VISIBLE);
						resizePromotionLayout();
					}
				}
			};
			ImageLoadTask task = new ImageLoadTask(trackingActivity, promoListener, null);
			task.execute(new String[] {promoImageUrl});
		}
	}  

	/**
	 * display Shipper Logo
	 * 
	 * @param shipperLogoUrl URL of the shipper logo to load
	 */
	private void showShipperLogo(String shipperLogoUrl) {
		promotionUrl = promotionData.getShipperURL();
		if (!Utils.isNullOrEmpty(shipperLogoUrl)) {
			ImageLoadTask.ImageLoadListener shipperLogoListener = new ImageLoadTask.ImageLoadListener() {
				@Override
				public void onImageLoaded(Bitmap bitmap) {
					if (bitmap != null) {
						// On the shipper-logo path the layout is revealed only when the image
						// loads; on failure it keeps the visibility it had.
						promoFlipper.showNext();
						promotionGraphicView.setImageBitmap(bitmap);
						if (!Utils.isNullOrEmpty(shipperName)) 
							promotionGraphicView.setContentDescription(String.format(trackingActivity.getString(R.string.promoMessage), shipperName));
						promotionLayoutView.setVisibility(View.VISIBLE);
						resizePromotionLayout();
					} 
				}
			};
			ImageLoadTask task = new ImageLoadTask(trackingActivity, shipperLogoListener, null);
			task.execute(new String[] {shipperLogoUrl});
		}
	}  
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Resizes only a visible layout, since the new width matters only for what is on screen.
		if (promotionLayoutView.isShown()) {
			resizePromotionLayout();
		}
	}

	/**
	 * resize promotion layout based on the available width
	 */
	private void resizePromotionLayout() {
		if (promotionLayoutView != null && promotionLayoutView.getViewTreeObserver().isAlive()) {
			// The width is known only after a layout pass, so the resize waits for one. The
			// listener removes itself on the first pass, so each call resizes once. Before API 16
			// the removal method had the older name.
			promotionLayoutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
			    @Override
			    public void onGlobalLayout() {
					if (Build.VERSION.SDK_INT < 16) { 
						promotionLayoutView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					} else {
						promotionLayoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
					int width = promotionLayoutView.getWidth();
					ViewGroup.LayoutParams params = promotionLayoutView.getLayoutParams();
					// The height follows the width at a 6:1 ratio, so a layout 720 px wide becomes
					// 120 px tall.
					params.height = width/6;
					promotionLayoutView.setLayoutParams(params);
			    }
			});
		}
	}
}
