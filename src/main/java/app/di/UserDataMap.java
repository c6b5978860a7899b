/*
 * Builds analytics button-click parameters, joining prefix and element name with no separator into
 * the link name before delegating to AnalyticsMapper.
 */
package app.di;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.Map;

import app.support.AnalyticsMapper;

public final class UserDataMap {

	public static Map buildParams(final UserDataPreference userDataPreference, final String prefix, final String elementName, final String elementDetail, final String actionType) {
		String linkName = new StringBuilder(prefix).append(elementName).toString();
		return AnalyticsMapper.buildButtonClickParams(userDataPreference, elementDetail, linkName, actionType);
	}
}
