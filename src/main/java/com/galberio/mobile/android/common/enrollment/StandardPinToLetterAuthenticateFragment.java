/*
 * Lets the user enter the activation code from a mailed letter, or ask for a new one, during
 * standard enrollment authentication. onViewCreated reads the enrollment number from the
 * arguments, then binds the views and wires the listeners. The continue button sends an
 * ActivateMembershipRequest. The "need new code" link, and the too-many-attempts dialog that a
 * specific fault opens, both call requestMidaRel, which sends an AuthenticatePinToLetterRequest
 * and then refreshes the enrollments list. Both paths report back through the host activity's
 * result, using the AUTH_SUCCESS or PIN_IN_LETTER_REQUESTED extra, and clear the shared user name.
 * The inherited activity and applicationData fields carry the host and the session data.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.ActivateMembershipRequest;
import com.galberio.mobile.webservices.enrollment.request.AuthenticatePinToLetterRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class StandardPinToLetterAuthenticateFragment extends UPSFragment implements
        ClearableEditText.ErrorPopupListener {

    private Button continueButton = null;
    private ClearableEditText activationCodeField = null;
    private TextView needNewCodeView = null;

    /**
     * Stays null when the host passes no arguments, in which case requestMidaRel leaves the
     * request's enrollment number unset.
     */
    private String enrollmentNumber = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
    }

    @Override
    // The root view consumes all touches.
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pin_activation_layout, container, false);

        // Returning true marks each touch as handled, so events on empty parts of this view are
        // not passed to views underneath it in the container.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() can be null. The host passes its enrollment bundle, which can be
        // null, and the enrollment number then stays null.
        Bundle args = getArguments();
        enrollmentNumber = args != null ? args.getString("ENROLLMENT_NUMBER") : null;
        bindViews();
        setClickListeners();

        // The screen view is tracked on each view creation, including when the view is recreated.
        Utils.trackEvent("onScreenView",
                "register-enroll/verifyID/mailcode/enter~Enter Pin to Letter Activation Code~view~enrollment",
                activity, null);
    }

    private void bindViews() {
        continueButton = (Button) getView().findViewById(R.id.continueBtn);
        activationCodeField = (ClearableEditText) getView().findViewById(R.id.txtActivationCode);
        activationCodeField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error set by the continue button stays until the field holds some text.
                // Clearing the field again does not bring the error back.
                if (!Utils.isNullOrEmpty(s.toString())) {
                    activationCodeField.clearError();
                }
            }
        });

        needNewCodeView = (TextView) getView().findViewById(R.id.need_new_code_txt_view);
    }

    private void setClickListeners() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs on the field itself. An empty code shows an inline error
                // and a toast, and no request is sent.
                if (!Utils.isNullOrEmpty(activationCodeField)) {
                    submitActivationCode();
                } else {
                    activationCodeField.showError(getString(R.string.contextualError_provideActivationCode), null);
                    Utils.showToast(activity, R.string.toastError_cannotSubmit, true);
                }
            }
        });

        needNewCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMidaRel();
            }
        });
    }

    @Override
    public void onPopupShown(ClearableEditText textEdit) {
        // not used
    }

    private void submitActivationCode() {
        try {
            ActivateMembershipRequest request = new ActivateMembershipRequest();
            request.setEnrollmentNumber(enrollmentNumber);
            // The locale here comes from the MCELocale constructor, whereas requestMidaRel sets
            // the country and a language passed through Utils.normalizeLanguage.
            request.setLocale(new MCELocale(AppValues.getLocale(activity)));
            request.setActivationCode(activationCodeField.getString());

            // The same four media type codes are sent, in the same order, in requestMidaRel.
            request.getSupportedMediaTypes().add("04");
            request.getSupportedMediaTypes().add("12");
            request.getSupportedMediaTypes().add("01");
            request.getSupportedMediaTypes().add("05");

            WebServiceRequestObject up1 = new WebServiceRequestObject(request, AppValues.wsDomain,
                    "MCEnrollment",
                    "http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
                    getResources().getString(R.string.submitting_verifying_pin));
            up1.setParser(ParseMCEnrollmentResponse.getInstance());
            activity.getWebServiceHandler().queueRequest(up1, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse webServiceResponse) {
                    // Only the fault code checked below leads to the resend dialog. Null and other
                    // fault responses just show a toast and leave the user on this screen.
                    if (webServiceResponse == null) {
                        // Invalid Response
                        Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                    } else if (webServiceResponse.isFaultResponse()) {
                        // Service Level Error
                        if (webServiceResponse.containsError("9651081")) {
                            showTooManyAttemptsDialog();
                            Utils.trackEvent("onScreenView",
                                    "register-enroll/verifyID/tooattempts~Verify ID Too Many Attempts~view~register/enroll",
                                    activity, null);
                        } else {
                            Utils.showToast(activity,
                                    ErrorUtils.getEnrollmentErrorString(activity, webServiceResponse.getError()
                                            .getErrorDetails()));
                        }

                    } else {
                        MCEnrollmentResponse enrollResponse = (MCEnrollmentResponse) webServiceResponse;

                        // The host's stored enrollment response is replaced only when it matches
                        // this fragment's enrollment number, so another enrollment's data is never
                        // overwritten.
                        if (activity.getEnrollmentResponse() != null
                                && !Utils.isNullOrEmpty(enrollmentNumber)
                                && activity.getEnrollmentResponse()
                                        .getEnrollmentInfo().getEnrollmentNumber()
                                        .equals(enrollmentNumber)) {
                            activity.setEnrollmentResponse(enrollResponse);
                        }

                        Intent data = new Intent();
                        data.putExtra("AUTH_SUCCESS", true);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }

                    // Runs after every outcome, so the shared user name is cleared even when
                    // activation fails.
                    applicationData.setUserName("");
                }
            });
        } catch (Exception e) {
            // Exceptions are only printed, so a failure while building the request leaves no
            // visible feedback.
            e.printStackTrace();
        }
    }

    private void showTooManyAttemptsDialog() {
        // The positive button requests a new letter through requestMidaRel. The negative button
        // just closes the dialog and keeps the user on this screen.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.tooManyAttempts)
                .setMessage(R.string.pin_letter_max_attempt_dialog_desc)
                .setPositiveButton(R.string.btnSendCode, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestMidaRel();
                    }
                }).setNegativeButton(R.string.cancel_button_text, null)
                .create();

        dialog.show();
    }

    private void requestMidaRel() {
        final AuthenticatePinToLetterRequest request = new AuthenticatePinToLetterRequest();
        request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

        String userName = UPSMobileApplicationData.getInstance().getUserName();
        // The token and the enrollment number are added only when they are non-empty, so the
        // request may carry either one, both or neither.
        if (!Utils.isNullOrEmpty(userName)) {
            request.setEnrollmentToken(userName);
        }

        if (!Utils.isNullOrEmpty(enrollmentNumber)) {
            request.setEnrollmentNumber(enrollmentNumber);
        }

        request.getSupportedMediaTypes().add("04");
        request.getSupportedMediaTypes().add("12");
        request.getSupportedMediaTypes().add("01");
        request.getSupportedMediaTypes().add("05");

        WebServiceRequestObject ws = new WebServiceRequestObject(request, AppValues.wsDomain,
                "MCEnrollment",
                "http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
                getResources().getString(R.string.requesting_pin));
        ws.setParser(ParseMCEnrollmentResponse.getInstance());
        activity.getWebServiceHandler().queueRequest(ws, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse webServiceResponse) {
                // Unlike activation, a null or fault response here finishes the host activity
                // after the toast, ending the verification flow.
                if (webServiceResponse != null) {
                    if (webServiceResponse.isFaultResponse()) {
                        // Service Level Error
                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, webServiceResponse.getError()
                                .getErrorDetails()));
                        activity.finish();
                    } else {
                        MCEnrollmentResponse response = (MCEnrollmentResponse) webServiceResponse;

                        if (response != null) {
                            // applicationData is filled in only when it is null and the response
                            // carries an enrollment token.
                            if (response.getVerificationInformation().getEnrollmentToken() != null
                                    && applicationData == null) {
                                applicationData = UPSMobileApplicationData.getInstance();
                            }

                            // The letter request counts as done only after the enrollments list
                            // reloads. If that reload fails, the user sees a toast and the
                            // activity stays open.
                            MyChoiceUtils.getEnrollmentsList(activity, new WebServiceHandlerFragment.ResponseCallback() {
                                @Override
                                public void onWebServiceResponse(WebServiceResponse webServiceResponse) {
                                    if (webServiceResponse == null) {
                                        // Invalid Response
                                        Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                                    } else if (webServiceResponse.isFaultResponse()) {
                                        // Service Level Error
                                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, webServiceResponse
                                                        .getError().getErrorDetails()));
                                    } else {
                                        Utils.showToast(activity, R.string.activation_code_requested);

                                        Intent data = new Intent();
                                        // The caller gets RESULT_OK with PIN_IN_LETTER_REQUESTED
                                        // instead of AUTH_SUCCESS, which tells it a new letter was
                                        // requested and verification did not finish.
                                        data.putExtra("PIN_IN_LETTER_REQUESTED", true);
                                        activity.setResult(Activity.RESULT_OK, data);
                                        activity.finish();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                    activity.finish();
                }
            }
        });
    }
}
