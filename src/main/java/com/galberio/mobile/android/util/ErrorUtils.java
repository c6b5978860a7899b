/*
 * Turns error lists returned by web service calls into text for the user. For the delivery change
 * flow it also shows that text as a dialog or a toast. The string lookups walk their list in
 * order, compare each entry's primary error code with fixed code strings, and pick a string
 * resource. When a code is not listed they fall back to the server's own description or to a
 * generic resource. No state is kept between calls: the methods read only the Context passed in,
 * and getLoginError writes its result into a LoginResponseObject supplied by the caller.
 * showWelviNixError tries getWelviNixErrorDialog first and uses getWelviNixErrorString for a toast
 * only when no dialog was built.
 */
package com.galberio.mobile.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.common.error.Errors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to map service error codes to user messages
 *
 */
public final class ErrorUtils {

    /**
     * Codes compared by getDCRErrorString and getWelviNixErrorDialog. Both share 9400010, 9400000,
     * 9440000, 9444445, 9410002, 9410004, 9410003, 9430007, 9430100 and 9439999. Only the string
     * lookup checks 9480406, 9480407, 9400001, 9480401, 9400070 and 9430008. Only the dialog
     * checks the 9633xxx, 9631xxx and 9671xxx codes.
     */
    private static final String DCR_9400010_ERROR_CODE = "9400010";
    private static final String DCR_9400000_ERROR_CODE = "9400000";
    private static final String DCR_940000070_ERROR_CODE = "9400070";
    private static final String DCR_940000001_ERROR_CODE = "9400001";
    private static final String DCR_9440000_ERROR_CODE = "9440000";
    private static final String DCR_9444445_ERROR_CODE = "9444445";
    private static final String DCR_9410002_ERROR_CODE = "9410002";
    private static final String DCR_9410004_ERROR_CODE = "9410004";
    private static final String DCR_9410003_ERROR_CODE = "9410003";
    private static final String DCR_9430007_ERROR_CODE = "9430007";
    private static final String DCR_9430008_ERROR_CODE = "9430008";
    private static final String DCR_9430100_ERROR_CODE = "9430100";
    private static final String DCR_9439999_ERROR_CODE = "9439999";
    private static final String DCR_9480406_ERROR_CODE = "9480406";
    private static final String DCR_9480401_ERROR_CODE = "9480401";
    private static final String DCR_9480407_ERROR_CODE = "9480407";
    private static final String DCR_9633027_ERROR_CODE = "9633027";
    private static final String DCR_9633033_ERROR_CODE = "9633033";
    private static final String DCR_9633032_ERROR_CODE = "9633032";
    private static final String DCR_9631005_ERROR_CODE = "9631005";
    private static final String DCR_9631006_ERROR_CODE = "9631006";
    private static final String DCR_9671019_ERROR_CODE = "9671019";
    private static final String DCR_9671020_ERROR_CODE = "9671020";

	/**
	 * Delivery change codes used only by getWelviNixErrorString.
	 */
	private static final String DEL_CHANGE_ACTIVITY_ERROR_CODE = "9600500";

	/**
	 * Each of these is compared by exact string match in getWelviNixErrorString, so the order of
	 * the constants has no effect on which text is chosen.
	 */
	private static final String DEL_CHANGE_ORIGINAL_TRACKING_NO_INVALID_ERROR_CODE = "9600506";
	private static final String DEL_CHANGE_NEW_TRACKING_NO_INVALID_ERROR_CODE = "9600507";
	private static final String DEL_CHANGE_SHIPPER_NO_INVALID_ERROR_CODE = "9600508";
	private static final String DEL_CHANGE_CUSTOMER_CONTEXT_INVALID_ERROR_CODE = "9600510";
	private static final String DEL_CHANGE_INSTRUCTIONS_INVALID_ERROR_CODE = "9600511";
	private static final String DEL_CHANGE_MANDATORY_INFO_MISSING_ERROR_CODE = "9600512";
	private static final String DEL_CHANGE_PACKAGE_ALREADY_DELIVERED_ERROR_CODE = "9600513";
	private static final String DEL_CHANGE_NOT_WITHIN_DELIFT_LIMIT_ERROR_CODE = "9600514";
	private static final String DEL_CHANGE_INVALID_DATE_ERROR_CODE = "9600522";
	private static final String DEL_CHANGE_DATA_COLLECTION_FAILED_ERROR_CODE = "9600543";
	private static final String DEL_CHANGE_DATA_MANIPULATION_FAILED_ERROR_CODE = "9600544";
	private static final String DEL_CHANGE_DATA_PERSISTENCE_FAILED_ERROR_CODE = "9600545";
	private static final String DEL_CHANGE_INVALID_CREDITCARD_ERROR_CODE = "9600610";
	private static final String DEL_CHANGE_PAYMENT_DECLINED_ERROR_CODE = "9600705";
	private static final String DEL_CHANGE_INELIGIBLE_FOR_EMAIL_NOTIFICATION_ERROR_CODE = "9600725";
	private static final String DEL_CHANGE_INELIGIBLE_FOR_PAYMENT_ERROR_CODE = "9600735";
	private static final String DEL_CHANGE_UPS_ERROR_CODE = "9600766";
	private static final String DEL_CHANGE_DELCHG_ACTIVE_ERROR_CODE = "9600900";
	private static final String DEL_CHANGE_SERVICE_UNAVAILABLE_ERROR_CODE = "9600000";
	private static final String DEL_CHANGE_ADDR_CORRECT_ERROR_CODE = "9600030";

	/**
	 * Enrollment codes checked by getEnrollmentErrorString. 9651082 is also checked by
	 * getEnrollmentAlertString, which maps it to the same code_9651082 resource.
	 */
	private static final String ENROLLMENT_FAILURE_ERROR_CODE = "9650000";
	private static final String ENROLLMENT_INVITATION_ALREADY_ENROLLED_ERROR_CODE = "9651012";
	private static final String ENROLLMENT_INVITATION_ENROLLED_ERROR_CODE = "9651013";
	private static final String ENROLLMENT_INVITATION_QVS_UNAVAILABLE_ERROR_CODE = "9651015";
	private static final String ENROLLMENT_INVITATION_QVS_CHALLANGE_QUESTIONS_UNAVAILABLE_ERROR_CODE = "9651017";
	private static final String ENROLLMENT_INVITATION_QVS_AUTHENTICATION_FAILED_ERROR_CODE = "9651018";
	private static final String ENROLLMENT_INVITATION_QVS_ANSWERS_INCORRECT_ATTEMPTS_EXCEEDED_ERROR_CODE = "9651019";
	private static final String ENROLLMENT_INVITATION_INVALID_ACCOUNT_ERROR_CODE = "9651028";
	private static final String ENROLLMENT_INVITATION_NO_ADDRESS_FOUND_ERROR_CODE = "9651056";
	private static final String ENROLLMENT_INVITATION_AUTHENTICATION_FAILED_ERROR_CODE = "9651016";
	private static final String ENROLLMENT_INVITATION_INVALID_PROMO_CODE_ERROR_CODE = "9651036";
	private static final String ENROLLMENT_INVITATION_NO_ADDRESS_MODIFIED_ERROR_CODE = "9651054";
	private static final String ENROLLMENT_INVITATION_HISTORICAL_INVITATION_NO_ADDRESS_MODIFIED_ERROR_CODE = "9651055";
	private static final String ENROLLMENT_INVITATION_UPDATE_ADDRESS_FAILED_ERROR_CODE = "9651057";
	/**
	 * Maps to its own code_9640000 resource; it is not the fallback, which in both enrollment
	 * lookups is code_9650000.
	 */
	private static final String ENROLLMENT_FAILURE_FAILURE_ERROR_CODE = "9640000";

	private static final String ENROLLMENT_INVITATION_QVS_NO_QUESTIONS_AVAILABLE_ERROR_CODE = "9651073";
	private static final String ENROLLMENT_INVITATION_VALIDATION_NEED_MORE_INFO_ERROR_CODE = "9651078";
	private static final String ENROLLMENT_INVITATION_PRELOAD_ERROR_CODE = "9651000";
    private static final String ENROLLMENT_INVITATION_SPECIAL_SERVICE_ERROR_CODE = "9651084";
    private static final String ENROLLMENT_INVITATION_QVS_NAME_MISMATCH_CODE = "9651074";
    private static final String ENROLLMENT_INVITATION_QVS_ADDR_MISMATCH_CODE = "9651075";
    private static final String ENROLLMENT_INVITATION_NO_ALERTS_ERROR_CODE = "9651082";


	/**
	 * Get Error message from Error list
	 *
	 * @param context
	 * @param errorList
	 * @return String
	 */
	public static String getTrackingError(Context context, Errors errorList) {
		// The details_unavailable text is returned unchanged when errorList is null, when it holds
		// no entries, or when its first entry has an empty code.
		String errorMessage = context.getString(R.string.details_unavailable);
		if (errorList != null) {
			// getErrorDetails() is iterated directly, so it must not return null whenever
			// errorList itself is present.
			for (ErrorDetail err : errorList.getErrorDetails()) {
				// Every test calls getPrimaryErrorCode().getCode() again, so a null primary code
				// or code value throws here. For example, a first entry with code 151018 yields
				// the invalid_trackNumber text.
				if (err.getPrimaryErrorCode().getCode().equals("154010")
						|| err.getPrimaryErrorCode().getCode().equals("151018")
						|| err.getPrimaryErrorCode().getCode().equals("150022")) {
					errorMessage = context.getString(R.string.invalid_trackNumber);
				} else if (err.getPrimaryErrorCode().getCode().equals("154030")
						|| err.getPrimaryErrorCode().getCode().equals("151062")
						|| err.getPrimaryErrorCode().getCode().equals("151044")
						|| err.getPrimaryErrorCode().getCode().equals("151045")
						|| err.getPrimaryErrorCode().getCode().equals("151019")) {
					// Five codes share this text, so a first entry with 151044 or 154030 gives the
					// same information_unavailable message.
					errorMessage = context.getString(R.string.information_unavailable);
				} else if (err.getPrimaryErrorCode().getCode().equals("150000")) {
					// Code 150000 is the only one mapped to service_unavailable.
					errorMessage = context.getString(R.string.service_unavailable);
				} else if (!Utils.isNullOrEmpty(err.getPrimaryErrorCode().getCode())) {
					try {
						// If getDescription() throws, the catch keeps details_unavailable. A null
						// description is not caught and is returned as null.
						errorMessage = err.getPrimaryErrorCode().getDescription();
					} catch (Exception e) {
						// keep the default message
					}
				}
				// only the first error is considered
				break;
			}
		}
		return errorMessage;
	}

	/**
	 * Get Error message from DCR ErrorList
	 *
	 * @param context
	 * @param errorDetails
	 *            errorList
	 * @return String
	 */
	public static String getDCRErrorString(Context context, List<ErrorDetail> errorDetails) {

		String errorMsg;

		// A null or empty list skips the loop and returns the mc_default text.
		if (errorDetails != null) {
			for (ErrorDetail errDetail : errorDetails) {
				// The code must be non-null, since every branch below calls equals on it.
				String code = errDetail.getPrimaryErrorCode().getCode();

                // Each test is an exact match, so branch order does not change the result. Several
                // codes share one text: 9410004 returns the dcr_9410002 resource just as 9410002
                // does.
                if (code.equals(DCR_9480406_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.dcr_not_eligible_error_sameday_will_call);
                }else if(code.equals(DCR_9480407_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.dcr_not_eligible_for_return_to_sender);
                }else if (code.equals(DCR_940000001_ERROR_CODE)) {
					// Both 9400001 here and 9480401 below give the same dcr_not_eligible_error
					// text.
					errorMsg = context.getString(R.string.dcr_not_eligible_error);
				} else if (code.equals(DCR_9480401_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_not_eligible_error);
				} else if (code.equals(DCR_940000070_ERROR_CODE)) {
					// The constant named with extra digits holds 9400070, which is the value
					// compared here.
					errorMsg = context.getString(R.string.credit_card_error);
				} else if (code.equals(DCR_9400000_ERROR_CODE)
						|| code.equals(DCR_9440000_ERROR_CODE)
						|| code.equals(DCR_9444445_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9400000);
				} else if (code.equals(DCR_9400010_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9400010);
				} else if (code.equals(DCR_9410002_ERROR_CODE)
						|| code.equals(DCR_9410004_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9410002);
				} else if (code.equals(DCR_9410003_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9410003);
				} else if (code.equals(DCR_9430007_ERROR_CODE)
						|| code.equals(DCR_9430100_ERROR_CODE)
						|| code.equals(DCR_9439999_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9430007);
                } else if (code.equals(DCR_9430008_ERROR_CODE)){
                    // 9430008 is the only code in this lookup that maps to the general
                    // invalid_address_text resource.
                    errorMsg = context.getString(R.string.invalid_address_text);
				} else {
					// Unlisted codes also get mc_default. Unless that resource is empty, an
					// unknown first entry returns straight away and later entries are not looked
					// at.
					errorMsg = context.getString(R.string.mc_default);
				}
				// Every branch fills errorMsg from a resource, so the first entry returns unless
				// its resource text is the empty string. In that case the next entry is tried.
				if(!errorMsg.equals("")){
					return errorMsg;
				}
			}
		}

        // Reached only for a null or empty list, or when every entry's text was empty.
        errorMsg = context.getString(R.string.mc_default);
		return errorMsg;
	}

	/**
	 * Get Error message Delivery Change ErrorList
	 *
	 * @param context
	 * @param errorDetails
	 *            errorList
	 * @return String
	 */
	public static String getWelviNixErrorString(Context context, List<ErrorDetail> errorDetails) {

		String errorMsg;

		// Entries are examined in list order, and the first one yielding non-empty text is
		// returned.
		if (errorDetails != null) {
			for (ErrorDetail errDetail : errorDetails) {
				// The code must be non-null because each branch calls equals on it.
				String code = errDetail.getPrimaryErrorCode().getCode();

				// Code 9600500 gets the generic mc_default text rather than a specific one.
				if (code.equals(DEL_CHANGE_ACTIVITY_ERROR_CODE)) {
					errorMsg = context.getString(R.string.mc_default);
				} else if (code.equals(DEL_CHANGE_INVALID_CREDITCARD_ERROR_CODE)) {
					errorMsg = context.getString(R.string.invalid_creditcard);
				} else if (code.equals(DEL_CHANGE_PAYMENT_DECLINED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600705);
                } else if (code.equals(DEL_CHANGE_INELIGIBLE_FOR_EMAIL_NOTIFICATION_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600725);
                } else if (code.equals(DEL_CHANGE_INELIGIBLE_FOR_PAYMENT_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600735);
                } else if (code.equals(DEL_CHANGE_DELCHG_ACTIVE_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600900);
                } else if (code.equals(DEL_CHANGE_ORIGINAL_TRACKING_NO_INVALID_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600506);
                } else if (code.equals(DEL_CHANGE_NEW_TRACKING_NO_INVALID_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600507);
                } else if (code.equals(DEL_CHANGE_SHIPPER_NO_INVALID_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600508);
                } else if (code.equals(DEL_CHANGE_CUSTOMER_CONTEXT_INVALID_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600510);
                } else if (code.equals(DEL_CHANGE_INSTRUCTIONS_INVALID_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600511);
                } else if (code.equals(DEL_CHANGE_MANDATORY_INFO_MISSING_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600512);
                } else if (code.equals(DEL_CHANGE_PACKAGE_ALREADY_DELIVERED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600513);
                } else if (code.equals(DEL_CHANGE_NOT_WITHIN_DELIFT_LIMIT_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600514);
                } else if (code.equals(DEL_CHANGE_INVALID_DATE_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600522);
                } else if (code.equals(DEL_CHANGE_DATA_COLLECTION_FAILED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600543);
                } else if (code.equals(DEL_CHANGE_DATA_MANIPULATION_FAILED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600544);
                } else if (code.equals(DEL_CHANGE_DATA_PERSISTENCE_FAILED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600545);
                } else if (code.equals(DEL_CHANGE_SERVICE_UNAVAILABLE_ERROR_CODE)) {
                    // 9600000 and 9600030 map to their own mc_ resources like the other listed
                    // codes. Only unlisted codes reach the description fallback below.
                    errorMsg = context.getString(R.string.mc_9600000);
                } else if (code.equals(DEL_CHANGE_ADDR_CORRECT_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600030);
                } else if (code.equals(DEL_CHANGE_UPS_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.mc_9600766);
                } else {
                    // Unlisted codes show the server's description. It must be non-null, because
                    // the equals check below is called on it. An empty description passes the turn
                    // to the next entry.
                    errorMsg = errDetail.getPrimaryErrorCode().getDescription();
                }

                if(!errorMsg.equals("")){
                    return errorMsg;
                }
            }
        }

        // Reached for a null or empty list, or when every entry produced empty text. In that case
        // the toast in showWelviNixError shows mc_default.
        errorMsg = context.getString(R.string.mc_default);
		return errorMsg;
	}

	/**
	 * Build AlertDialog containing error message from WelviNix Error
	 *
	 * @param context
	 * @param errorDetails
	 *            errorList
	 * @param listener
	 *            Click listener for positive action
	 */
	private static AlertDialog getWelviNixErrorDialog(Context context, List<ErrorDetail> errorDetails,
                                                            DialogInterface.OnClickListener listener) {
		// Stays null unless some text is chosen, which tells both showWelviNixError overloads to
		// fall back to a toast.
		AlertDialog dialog = null;
		// Starting from the empty string means a null or empty list leaves errorMsg empty, so no
		// dialog is built.
		String errorMsg ="";

		// The first error with a message of its own decides the dialog text; the generic text is
		// shown only when no error has one.
		if (errorDetails != null) {
			for (ErrorDetail errDetail : errorDetails) {
				// The code must be non-null, since each branch calls equals on it.
				String code = errDetail.getPrimaryErrorCode().getCode();

				if (code.equals(DCR_9400000_ERROR_CODE)
						|| code.equals(DCR_9440000_ERROR_CODE)
						|| code.equals(DCR_9444445_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9400000);
				} else if (code.equals(DCR_9400010_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9400010);
				} else if (code.equals(DCR_9410002_ERROR_CODE)
						|| code.equals(DCR_9410004_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9410002);
				} else if (code.equals(DCR_9410003_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9410003);
				} else if (code.equals(DCR_9430007_ERROR_CODE)
						|| code.equals(DCR_9430100_ERROR_CODE)
						|| code.equals(DCR_9439999_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9430007);
				} else if (code.equals(DCR_9633027_ERROR_CODE) || code.equals(DCR_9633033_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9633027);
				} else if (code.equals(DCR_9633032_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9633032);
				} else if (code.equals(DCR_9631005_ERROR_CODE) || code.equals(DCR_9631006_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9631005);
				} else if (code.equals(DCR_9671019_ERROR_CODE) || code.equals(DCR_9671020_ERROR_CODE)) {
					errorMsg = context.getString(R.string.dcr_9671019);
				} else {
					// An unknown code gives the generic text only until a later error has a
					// message of its own.
					errorMsg = context.getString(R.string.dcr_9400000);
					continue;
				}
				// Reached only from a listed code, so the loop stops at the first mapped entry.
				// For codes [1234567, 9633033, 9410003], the first sets dcr_9400000 and continues.
				// The second sets dcr_9633027 and breaks, so the third is never read.
				break;
			}
		}

		// Every branch above sets a resource text, so errorMsg is still empty here when the list
		// was null or empty, or when the chosen resource text is itself empty.
		if (!Utils.isNullOrEmpty(errorMsg)) {
			// The dialog has the we_r_sorry title and a single OK button wired to listener. It is
			// only created here; showing it is left to the caller.
			dialog = new AlertDialog.Builder(context).setTitle(context.getString(R.string.we_r_sorry))
					.setMessage(errorMsg)
					.setPositiveButton(R.string.ok, listener)
					.create();
		}

		return dialog;
	}

	/**
	 * Show AlertDialog containing error message from WelviNix Error
	 *
	 * @param context
	 * @param errorDetails
	 *            errorList
	 * @param listener
	 *            Click listener for positive action
	 */
	public static void showWelviNixError(Context context,
											   List<ErrorDetail> errorDetails,
											   DialogInterface.OnClickListener listener) {

		// This dialog uses a different code table from getWelviNixErrorString. The same code can
		// therefore give different text in the dialog and in the toast, though the toast is
		// reached only when no dialog text was chosen.
		AlertDialog dialog = getWelviNixErrorDialog(context,
				errorDetails, listener);

		// A null dialog means no errors were given, so the toast falls through to the default
		// message from getWelviNixErrorString.
		if (dialog != null) {
			// The listener, if any, runs when OK is pressed.
			dialog.show();
		} else {
			Utils.showToast(context,
					getWelviNixErrorString(context, errorDetails), true);
		}
	}

	/**
	 * Show AlertDialog containing error message from WelviNix Error
	 *
	 * @param context
	 * @param errorDetails
	 *            errorList
	 */
	public static void showWelviNixError(Context context,
			List<ErrorDetail> errorDetails) {

		// Passing a null listener still gives an OK button; Android dismisses the dialog on click
		// without calling back.
		AlertDialog dialog = getWelviNixErrorDialog(context,
				errorDetails, null);

		if (dialog != null) {
			dialog.show();
		} else {
			// Same fallback as the overload above: a null or empty list yields the mc_default text
			// in a toast.
			Utils.showToast(context,
					getWelviNixErrorString(context, errorDetails), true);
		}
	}

	/**
	 * Get Error message Enrollment ErrorList
	 *
	 * @param context
	 * @param errorDetails
	 *            errorList
	 * @return String
	 */
	public static String getEnrollmentErrorString(Context context, List<ErrorDetail> errorDetails) {

		String errorMsg;

		// A null or empty list returns the code_9650000 text.
		if (errorDetails != null) {
			for (ErrorDetail errDetail : errorDetails) {
				// The code must be non-null, since every branch calls equals on it.
				String code = errDetail.getPrimaryErrorCode().getCode();

				// Each listed code maps to the resource with the same digits, so 9651019 returns
				// code_9651019. The one exception is 9651036, which returns the invalid_promocode
				// text.
				if (code.equals(ENROLLMENT_FAILURE_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.code_9650000);
                } else if (code.equals(ENROLLMENT_INVITATION_ALREADY_ENROLLED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.code_9651012);
                } else if (code.equals(ENROLLMENT_INVITATION_ENROLLED_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.code_9651013);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_UNAVAILABLE_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651015);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_CHALLANGE_QUESTIONS_UNAVAILABLE_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651017);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_AUTHENTICATION_FAILED_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651018);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_ANSWERS_INCORRECT_ATTEMPTS_EXCEEDED_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651019);
                } else if (code.equals(ENROLLMENT_INVITATION_INVALID_ACCOUNT_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.code_9651028);
                } else if (code.equals(ENROLLMENT_INVITATION_NO_ADDRESS_FOUND_ERROR_CODE)) {
                    errorMsg = context.getString(R.string.code_9651056);
				} else if(code.equals(ENROLLMENT_INVITATION_AUTHENTICATION_FAILED_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651016);
				} else if(code.equals(ENROLLMENT_INVITATION_INVALID_PROMO_CODE_ERROR_CODE)){
					errorMsg = context.getString(R.string.invalid_promocode);
				} else if(code.equals(ENROLLMENT_INVITATION_NO_ADDRESS_MODIFIED_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651054);
				} else if(code.equals(ENROLLMENT_INVITATION_HISTORICAL_INVITATION_NO_ADDRESS_MODIFIED_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651055);
				} else if(code.equals(ENROLLMENT_INVITATION_UPDATE_ADDRESS_FAILED_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651057);
				} else if(code.equals(ENROLLMENT_FAILURE_FAILURE_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9640000);
				} else if(code.equals(ENROLLMENT_INVITATION_PRELOAD_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651000);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_NO_QUESTIONS_AVAILABLE_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651073);
				} else if(code.equals(ENROLLMENT_INVITATION_VALIDATION_NEED_MORE_INFO_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651078);
				} else if(code.equals(ENROLLMENT_INVITATION_SPECIAL_SERVICE_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651084);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_NAME_MISMATCH_CODE)){
					errorMsg = context.getString(R.string.code_9651074);
				} else if(code.equals(ENROLLMENT_INVITATION_QVS_ADDR_MISMATCH_CODE)){
					errorMsg = context.getString(R.string.code_9651075);
				} else if(code.equals(ENROLLMENT_INVITATION_NO_ALERTS_ERROR_CODE)){
					errorMsg = context.getString(R.string.code_9651082);
                } else {
                    // Unlisted codes show the server's description. It must be non-null for the
                    // check below; an empty one moves the search on to the next entry.
                    errorMsg = errDetail.getPrimaryErrorCode().getDescription();
                }

				if(!errorMsg.equals("")){
                    return errorMsg;
                }
            }
        }

        // The fallback is the same resource that code 9650000 maps to, so the text alone does not
        // tell a real 9650000 apart from an empty list.
        errorMsg = context.getString(R.string.code_9650000);
		return errorMsg;
	}

	/**
	 * Get message from Enrollment alert list
	 *
	 * @param context
	 * @param alerts
	 *            alertList
	 * @return String
	 */
	public static String getEnrollmentAlertString(Context context, ArrayList<CodeDescription> alerts) {

		String message;

		// Works on CodeDescription entries, not ErrorDetail, so code and description are read
		// straight from each alert.
		if (alerts != null) {
			for (CodeDescription alertDetail : alerts) {
				String code = alertDetail.getCode();

				// Only 9651082 has a local text. For example, alerts [(9651099, ""), (9651082,
				// anything)] skip the first for its empty description and return code_9651082.
				if(code.equals(ENROLLMENT_INVITATION_NO_ALERTS_ERROR_CODE)){
					message = context.getString(R.string.code_9651082);
                } else {
                    // The description must be non-null, because the equals check below is called
                    // on it.
                    message = alertDetail.getDescription();
                }

				if(!message.equals("")){
                    return message;
                }
            }
        }

        // Null or empty lists, and lists where every alert's description is empty, get the
        // code_9650000 text.
        message = context.getString(R.string.code_9650000);
		return message;
	}

    /**
     * Wraps getLoginError for callers that have no response object yet. It creates a fresh
     * LoginResponseObject, lets getLoginError fill in the code and message, and returns it. The
     * final check in getLoginError calls equals on getErrorCode(), so a new object must report a
     * non-null code.
     */
    public static LoginResponseObject getRegistrationError(Context context, List<ErrorDetail> errContactDetailList) {

        LoginResponseObject loginRespObj = new LoginResponseObject();

        getLoginError(context, errContactDetailList, loginRespObj);

        return loginRespObj;
    }


    /**
     * Writes the chosen code and message into loginRespObj instead of returning them. A listed
     * code stores its own error_code_ resource text and stops the loop. An unlisted code stores
     * the code with the server's description but keeps looping, so a later entry can overwrite it.
     */
    public static void getLoginError(Context context, List<ErrorDetail> errContactDetailList,
                                     LoginResponseObject loginRespObj) {

        if (errContactDetailList != null) {
            // Example: entries [9999999, 9610017] first store 9999999 with its description, then
            // replace it with 9610017 and error_code_9610017 and stop. In the order [9610017,
            // 9999999] the loop stops at the first entry.
            for (ErrorDetail error_detail : errContactDetailList) {
                String error_code = error_detail.getPrimaryErrorCode().getCode();

                // Every listed code maps to the error_code_ resource with the same digits. 9610000
                // is both a listed code and the default applied after the loop.
                if (error_code.equals("9610000")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610000));
                    break;
                }
                else if (error_code.equals("9610002")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610002));
                    break;
                } else if (error_code.equals("9610003")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610003));
                    break;
                } else if (error_code.equals("9610004")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610004));
                    break;
                } else if (error_code.equals("9610017")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610017));
                    break;
                } else if (error_code.equals("9610024")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610024));
                    break;
                } else if (error_code.equals("9610025")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610025));
                    break;
                } else if (error_code.equals("9610028")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610028));
                    break;
                } else if (error_code.equals("9610029")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610029));
                    break;
                }
                else if (error_code.equals("9610030")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610030));

                    break;
                }
                else if (error_code.equals("9610031")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610031));
                    break;
                } else if (error_code.equals("9610034")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610034));
                    break;
                } else if (error_code.equals("9610035")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610035));
                    break;
                } else if (error_code.equals("9610036")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610036));
                    break;
                } else if (error_code.equals("9610037")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610037));
                    break;
                } else if (error_code.equals("9610038")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610038));
                    break;
                } else if (error_code.equals("9610039")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610039));
                    break;
                } else if (error_code.equals("9610040")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610040));
                    break;
                } else if (error_code.equals("9610045")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610045));
                    break;
                } else if (error_code.equals("9610046")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610046));
                    break;
                } else if (error_code.equals("9610047")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610047));

                    break;
                } else if (error_code.equals("9610049")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610049));
                    break;
                } else if (error_code.equals("9610050")) {
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610050));
                    break;
                } else {
                    // When several unlisted entries come in a row the last one wins, since nothing
                    // breaks out of the loop here.
                    loginRespObj.setErrorCode(error_code);
                    loginRespObj.setErrorMessage(error_detail.getPrimaryErrorCode().getDescription());
                }
            }
        }

        // The default applies when no entry set a code, or when the last code stored was the empty
        // string. Because loginRespObj comes from the caller, a code it already held is kept when
        // the list is null or empty.
        if (loginRespObj.getErrorCode().equals("")) {
            loginRespObj.setErrorCode("9610000");
            loginRespObj.setErrorMessage(context.getString(R.string.error_code_9610000));
        }
    }
}
