package unnamed;

import android.os.AsyncTask;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.locator.response.LocatorResponse;

/**
 * Runs a delivery-change locator search off the UI thread: the request becomes the locator's
 * search (the typed address or the device's position, access points only under the retail
 * filter), sent to AppValues.locatorUrl; the listener gets the locator's answer, or null when the
 * service gave none, together with the request.
 */
public class LocatorSearchTask extends AsyncTask<WelviNixRequest, Void, LocatorResponse> {

	public interface ResultListener {
		void onLocatorResponse(LocatorResponse locatorResponse, WelviNixRequest request);
	}

	private final AppBase activity;
	private final ResultListener listener;
	private WelviNixRequest request = null;

	public LocatorSearchTask(AppBase activity, ResultListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	protected LocatorResponse doInBackground(WelviNixRequest... params) {
		request = params[0];
		LocatorFilter filter = new LocatorFilter();
		filter.setCountry(request.getCountry());
		filter.setCurrentLocationSearch(request.isUseCurrentLocation());
		filter.setCurrentLatLng(request.getLatLng());
		filter.setAddress(request.getSingleLineAddress());
		filter.setUpsAccessPoint(request.isRetailFilter());
		MasterLocatorRequest locatorRequest = AddressFormatter.buildLocatorRequest(activity, filter);
		if (locatorRequest == null) {
			return null;
		}
		String json = activity.getWebServiceHandler().sendLocatorRequest(locatorRequest, AppValues.locatorUrl, 20000, false);
		LocatorServiceResponse response = Utils.isNullOrEmpty(json) ? null
				: (LocatorServiceResponse) Utils.parseJsonResponse(json, LocatorServiceResponse.class);
		return response == null ? null : response.getLocatorResponse();
	}

	@Override
	protected void onPostExecute(LocatorResponse locatorResponse) {
		listener.onLocatorResponse(locatorResponse, request);
	}
}
