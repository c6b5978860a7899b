/*
 * Runs the identity-verification quiz step of enrollment inside an IdentityVerificationActivity.
 * onViewCreated reads the arguments and calls fetchQuiz(false). The response hands the questions
 * to showQuestions and buildQuestionViews, which turn each question into a group of checkable
 * answers. Continue runs submitAnswers, which gathers one checked answer per question and calls
 * fetchQuiz(true) with the same request type. The reply goes to the result listener, the
 * date-of-birth fragment, a session timeout, a PIN submit or a finished activity. The enrollment
 * token and date of birth carry state across these calls, and each reply replaces the token.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallingActivityType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetAuthenticateSecurityQuizRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.IdText;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationAnswer;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationChoice;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.VerificationInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import unnamed.EnrollmentCallback;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class AuthenticateSecurityQuizFragment extends UPSFragment implements AuthenticateDobFragment.DobListener, ClearableEditText.ErrorPopupListener {

	/** The activity. */
	private IdentityVerificationActivity verificationActivity;
	/**
	 * Questions from the last quiz reply; buildQuestionViews iterates this list, so it must be set
	 * before that runs.
	 */
	private ArrayList<IdVerificationChoice> choices;
	private SimplifiedEnrollmentResponse enrollmentResponse = null;
	private VerificationInfo verificationInfo = null;
	private DecimalFormat dateFormat = new DecimalFormat("00");
	private ViewFlipper loadingFlipper;
	private MCEnrollmentResponse mcEnrollmentResponse = null;
	private LinearLayout questionsLayout;
	/**
	 * Answers from the latest submitAnswers call; fetchQuiz(true) sends them, and a successful
	 * reply returns them in the result intent.
	 */
	private ArrayList<IdVerificationAnswer> answers;
	private Button continueButton;
	private boolean hybridEnrollment = false;
	/**
	 * Enrollment token for the next request; it starts as the application user name and is
	 * replaced by the token in each successful reply.
	 */
	private String enrollmentToken = "";
	/**
	 * Date of birth from the arguments or from the DOB fragment callback; fetchQuiz sends it only
	 * when it is non-empty.
	 */
	private String dateOfBirth = null;
	private View footer = null;
	private PageHeaderView header = null;
	private UPSTextView loadingLabel;
	private AuthenticateDobFragment dobFragment = null;

	private Bundle extras = null;
	private TextView introText = null;
	private CallingActivityType callingActivityType;
	EnrollmentCallback resultListener = null;
	AuthenticateDobFragment.DobListener dobListener = null;

	private boolean premiumMcEnroll = false;
	private boolean renewEnroll = false;
	private UserInfo userInfo = null;
	private MCEContactInfo householdMember = null;
	private LinearLayout recipientLayout = null;
	private TextView recipientNameView = null;

	public void setCallingActivityType(CallingActivityType activityType) {
		callingActivityType = activityType;
	}

	public void setResultListener(EnrollmentCallback listener) {
		resultListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be an IdentityVerificationActivity; any other activity makes this cast
		// throw.
		this.verificationActivity = (IdentityVerificationActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.authenticate_security_quiz_questions_layout, container, false);
		
		// Returning true consumes every touch on the root view, so touches on empty areas are not
		// handled by views behind this fragment.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.extras = this.getArguments();
		if ( extras != null ) {
			hybridEnrollment = extras.getBoolean("HYBRID_ENROLLMENT");
			// The first request uses the stored user name as its token, because no quiz reply has
			// supplied one yet.
			enrollmentToken = UPSMobileApplicationData.getInstance().getUserName();
			userInfo = (UserInfo) extras.getSerializable("UserInfo");
			dateOfBirth = extras.getString("DATE_OF_BIRTH");
			householdMember = (MCEContactInfo) extras.getSerializable("householdMember");
		}

		loadingFlipper = (ViewFlipper) this.getView().findViewById(R.id.quizLoadingFlipper);
		continueButton = (Button) this.getView().findViewById(R.id.identificationContinueBtn);
		loadingLabel = (UPSTextView) this.getView().findViewById(R.id.lblLoading);
		footer = this.getView().findViewById(R.id.selectFooter);
		footer.setVisibility(View.GONE);

		header = (PageHeaderView) this.getView().findViewById(R.id.contactInfoHeader);

		introText = (TextView) this.getView().findViewById(R.id.securityQuizIntro);

		recipientLayout = (LinearLayout) this.getView().findViewById(R.id.idVerificationRecipientLayout);
		recipientNameView = (TextView) this.getView().findViewById(R.id.recipientName);

		String name = Utils.getFullName(userInfo);
		String personName = Utils.getFullName(householdMember);

		// A household member's name goes into the intro text
		if ( !Utils.isNullOrEmpty(personName) ) {
			introText.setText(String.format(getString(R.string.securityQuizIntro_differentName), personName));
		}

		// Otherwise show the user's own name
		else if (!Utils.isNullOrEmpty(name)) {
			recipientNameView.setText(name);
			recipientLayout.setVisibility(View.VISIBLE);
		}

		// The first fetch has submit false, so no answers are attached and the reply should carry
		// the questions.
		fetchQuiz(false);
	}

	/**
	 * Show identity verification quiz questions.
	 */
	private void showQuestions() {

		if ( verificationInfo != null )
			choices = verificationInfo.getIdVerificationQuestions();

		// The reply can arrive after the view is gone, so the views are built only while a view
		// exists.
		if ( this.getView() != null ) {

			questionsLayout = (LinearLayout) this.getView().findViewById(R.id.identityQuestionsLayout);
			footer.setVisibility(View.GONE);

			if ( extras != null && extras.getBoolean("ENROLLMENT", false) ) {
				premiumMcEnroll = extras.getBoolean("PREMIUM_MC_ENROLL", false);
				renewEnroll = extras.getBoolean("ENROLL_RENEW", false);
				if ( !premiumMcEnroll && enrollmentResponse != null && enrollmentResponse.isDriverReleaseIndicator() ) {
					continueButton.setText(R.string.complete_enroll);
				}
			}

			header.setHeaderText(getString(R.string.take_a_quiz_now));
			setContinueAction("quiz");

			// Binds Continue first and then builds the views, so the button already submits by the
			// time buildQuestionViews reveals the footer.
			buildQuestionViews();

		}
	}

	/**
	 * Builds the question views.
	 */
	private void buildQuestionViews() {

		for( IdVerificationChoice choice : choices ) {

			LinearLayout questionLayout = (LinearLayout) LayoutInflater.from(this.verificationActivity)
					.inflate(R.layout.authenticate_security_quiz_question_item, null);

			TextView text = (TextView) questionLayout.findViewById(R.id.questionText);
			text.setText(choice.getText());
			// The question id and each answer id are stored as view tags; readAnswer reads them
			// back to build the submitted answer.
			text.setTag(choice.getQuestionId());
			final LinearLayout answerLayout = (LinearLayout) questionLayout.findViewById(R.id.questionsLayout);

			for( IdText idText : choice.getAnswerChoices() ){

				RelativeLayout identityLayout = (RelativeLayout) LayoutInflater.from(verificationActivity)
						.inflate(R.layout.authenticate_security_quiz_answer_item, null);
				CheckedTextView checkedText = (CheckedTextView) identityLayout.findViewById(R.id.identityAnswer);
				checkedText.setText(idText.getText());
				checkedText.setTag(idText.getId());

				// The answer views of one question act as a single choice. The loop unchecks the
				// first checked answer in the group, and the clicked answer is then checked if it
				// is unchecked. For example, with A checked and B clicked, A is unchecked and B is
				// checked. Clicking A while A is checked unchecks it in the loop and then checks
				// it again, so a question keeps at most one checked answer.
				identityLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						for( int i = 0; i < answerLayout.getChildCount(); i++ ) {
							if ( ((CheckedTextView) answerLayout.getChildAt(i).findViewById(R.id.identityAnswer)).isChecked() ) {
								((CheckedTextView) answerLayout.getChildAt(i).findViewById(R.id.identityAnswer)).setChecked(false);
								break;
							}
						}

						if ( !((CheckedTextView) view.findViewById(R.id.identityAnswer)).isChecked() ) {

							((CheckedTextView) view.findViewById(R.id.identityAnswer)).setChecked(true);
						}
						else {

							((CheckedTextView) view.findViewById(R.id.identityAnswer)).setChecked(false);
							view.setSelected(false);
						}
					}
				});

				answerLayout.addView(identityLayout);
			}

			this.questionsLayout.addView(questionLayout);
		}

		// Shows the flipper's second child only after every question is added, and then reveals
		// the footer.
		loadingFlipper.setDisplayedChild(1);
		footer.setVisibility(View.VISIBLE);

		Utils.trackEvent("onScreenView", "register-enroll/verifyID/Quiz~Identity Verification Quiz~view~register/enroll",
				verificationActivity, null);
	}

	/**
	 * Validate answers.
	 */
	private void submitAnswers() {

		answers = new ArrayList<IdVerificationAnswer>();
		boolean valid = true;
		// The loop stops at the first question with no checked answer. For example, with three
		// questions and the second unanswered, valid becomes false, a missing-field toast is shown
		// and no request is sent.
		for( int i = 0; i < questionsLayout.getChildCount(); i++ ) {

			IdVerificationAnswer ans = readAnswer((LinearLayout) questionsLayout.getChildAt(i));
			if ( ans == null ) {
				valid = false;
				break;
			}

			answers.add(ans);
		}

		// An empty question list leaves answers empty, so it also shows the toast instead of
		// submitting.
		if ( valid && answers.size() > 0 ) {

			// The submit uses the token from the quiz reply that produced these questions.
			enrollmentToken = verificationInfo.getEnrollmentToken();
			fetchQuiz(true);
		}
		else 
			Utils.showToast(this.getActivity(), R.string.missingRequiredField);
	}

	/**
	 * Returns the first checked answer of one question view, or null when none is checked. The
	 * result holds the trimmed question text, the question id taken from the tag, and a
	 * one-element choice list with the checked answer's id and trimmed text.
	 */
	private IdVerificationAnswer readAnswer( LinearLayout question ) {

		LinearLayout answerLayout = (LinearLayout) question.findViewById(R.id.questionsLayout);
		TextView text = (TextView) question.findViewById(R.id.questionText);
		IdVerificationAnswer answer = new IdVerificationAnswer();

		for( int i = 0; i < answerLayout.getChildCount(); i++ ) {

			CheckedTextView checkedText = ((CheckedTextView) answerLayout.getChildAt(i).findViewById(R.id.identityAnswer));
			if ( checkedText.isChecked() ) {

				answer.setText(text.getText().toString().trim());
				answer.setQuestionId(text.getTag().toString());

				ArrayList<IdText> answerChoices = new ArrayList<IdText>();

				IdText idText = new IdText();
				idText.setId(checkedText.getTag().toString());
				idText.setText(checkedText.getText().toString().trim());
				answerChoices.add(idText);

				answer.setAnswers(answerChoices);

				return answer;
			}
		}

		return null;
	}

	/**
	 * Fetch quiz, or submit the answers when submit is true.
	 */
	private void fetchQuiz(final boolean submit) {

		GetAuthenticateSecurityQuizRequest req = new GetAuthenticateSecurityQuizRequest();

		req.setEnrollmentToken(enrollmentToken);
		req.getLocale().setCountry(AppValues.getLocale(verificationActivity).getCountry());
		req.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(verificationActivity).getLanguage()));

		if ( !Utils.isNullOrEmpty(dateOfBirth) ) {
			req.setDateOfBirth(dateOfBirth);
		}

		if ( submit && answers != null ) {
			for ( IdVerificationAnswer answer : answers )
				req.getIdVerificationAnswers().add(answer);
		}

		// Standard authentication requests also carry the activity's enrollment number.
		if ( verificationActivity.isStandardAuthRequest() ) {
			req.setEnrollmentNumber(verificationActivity.getEnrollmentNumber2());
		}

		String verifyingText = getResources().getString(R.string.verifying_identity);
		// The initial fetch passes an empty loading text; the submit passes the verifying-identity
		// text.
		String loadingText = !submit ? "" : verifyingText;

		WebServiceRequestObject enrollRequest = new WebServiceRequestObject(req, AppValues.wsDomain, 
				"MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", loadingText);
		enrollRequest.setParser(ParseMCEnrollmentResponse.getInstance());

		verificationActivity.getWebServiceHandler().queueRequest(enrollRequest, new WebServiceHandlerFragment.ResponseCallback() {

			@Override
			public void onWebServiceResponse(WebServiceResponse response) {

				// Replies are ignored unless this fragment is still the current one, which
				// onResume sets. A late reply after navigation therefore cannot touch the views or
				// finish the activity.
				if (verificationActivity.getCurrentFragment() == AuthenticateSecurityQuizFragment.this) {

					if (response != null) {

						try {

							footer.setVisibility(View.VISIBLE);

							if (response.isFaultResponse()) {
								// For faults, error 9651013 reports a failed quiz to the listener
								// with false. Error 9651073 opens the DOB fragment, and its
								// callback refetches the quiz. Error 9651091 reports a failure
								// with true and its code. Any other fault shows a toast and
								// finishes the activity.
								if (response.containsError("9651013")) {
									if ( extras == null )
										extras = new Bundle();
									extras.putBoolean("QUIZ_FAILED", true);
									resultListener.onQuizResult(extras, false);
								} else if (response.containsError("9651073")) {
									showDobFragment();
								} else if (response.containsError("9651091")) {

									if ( extras == null )
										extras = new Bundle();
									extras.putBoolean("QUIZ_FAILED", true);
									extras.putString("MYCHOICE_AUTH_ERROR_CODE", "9651091");
									resultListener.onQuizResult(extras, true);
									Utils.trackEvent("onScreenView", "register-enroll/verifyID/tooattempts~Verify ID Too Many Attempts~view~register/enroll",
											verificationActivity, null);
								} else {
									Utils.showToast(AuthenticateSecurityQuizFragment.this.verificationActivity, 
											ErrorUtils.getEnrollmentErrorString(verificationActivity, response.getError().getErrorDetails()));

									verificationActivity.finish();
								}
							}

							else {

								mcEnrollmentResponse = (MCEnrollmentResponse) response;

								if ( mcEnrollmentResponse.getResponse().hasAlerts() ) {

									if ( mcEnrollmentResponse.getResponse().hasAlert("9651078") ) {
										if (extras == null)
											extras = new Bundle();
										extras.putBoolean("QUIZ_FAILED", true);
										resultListener.onQuizResult(extras, true);
									} else if (mcEnrollmentResponse.getResponse().hasAlert("9651084")) {

										// Alert 9651084 steps the flipper back one child and then
										// shows the session timeout with the reply's cookie
										// lifetime.
										loadingFlipper.showPrevious();
										verificationActivity.showSessionTimeout(mcEnrollmentResponse.getCookieLifeTime());
									} else {

										Utils.showToast(AuthenticateSecurityQuizFragment.this.verificationActivity, 
												ErrorUtils.getEnrollmentErrorString(verificationActivity, response.getError().getErrorDetails()));
									}
								}

								else {

									// The new token is kept locally and in the shared application
									// data, so the next request and later steps use it.
									enrollmentToken = mcEnrollmentResponse.getVerificationInformation().getEnrollmentToken();
									applicationData.setUserName(enrollmentToken);

									if (!submit) {

										// On the initial fetch, questions are shown only when the
										// reply contains at least one; an empty list leaves the
										// screen unchanged apart from the footer.
										if (mcEnrollmentResponse.getVerificationInformation().getIdVerificationQuestions().size() > 0) {

											// Display questions
											verificationInfo = mcEnrollmentResponse.getVerificationInformation();
											showQuestions();
										}
									}

									else {

										// Remove saved enrollment and SMS values
										AppPreferences prefs = AppPreferences.getInstance(AuthenticateSecurityQuizFragment.this.verificationActivity);
										// The saved enrollment and SMS preference values are
										// removed together, and only when a saved enrollment token
										// is non-empty.
										if ( !Utils.isNullOrEmpty(prefs.getString("EnrollmentToken")) ) {
											prefs.remove("EnrollmentToken");
											prefs.remove("SMS_NUMBER_SPREFS_KEY");
											prefs.remove("SMS_LOGIN_ID_KEY");
											prefs.remove("SMS_PREMIUM_ENROLLMENT");
											prefs.remove("SMS_PROMO_CODE");
										}

										// Standard authentication continues with the PIN submit.
										// Otherwise the reply and the answers go back to the
										// caller with RESULT_OK before the activity finishes.
										if ( verificationActivity.isStandardAuthRequest() ) {
											verificationActivity.submitPin();
										} else {
											Intent intent = new Intent();
											intent.putExtra("EnrollmentData", mcEnrollmentResponse);
											intent.putExtra("QUIZ_ANSWERS", answers);

											verificationActivity.setResult(Activity.RESULT_OK, intent);

											verificationActivity.finish();
										}
									} 
								}
							}

						} catch (ClassCastException ce) {
							// Any error while handling the reply is logged and kept inside the
							// callback.
							Log.e(ce.getClass().getName(), ce.getMessage(), ce);
						} catch (Exception e) {
							Log.e(e.getClass().getName(), e.getMessage(), e);
						} catch (Throwable t) {
							Log.e(t.getClass().getName(), t.getMessage(), t);
						}
					}

					else {
						// A null reply shows a generic error toast and returns to the previous
						// back-stack entry.
						Utils.showToast(AuthenticateSecurityQuizFragment.this.verificationActivity, R.string.code_9650000);
						AuthenticateSecurityQuizFragment.this.verificationActivity.popBackStack();
					}
				}
			}
		});
	}

	@Override
	public void onResume() {
		// Sets the current fragment before super.onResume, so replies for this fragment pass the
		// check in the response callback.
		verificationActivity.setCurrentFragment(this);
		super.onResume();
	}

	@Override
	public void onPopupShown(ClearableEditText sender) { }

	/**
	 * Set up the continue button to validate the current step
	 * 
	 * @param step - the step we are on
	 */
	private void setContinueAction(String step) {
		
		// Only the "quiz" step binds a listener; any other step leaves the button as it is.
		if (step.equals("quiz")) {
			continueButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					submitAnswers();
				}
			});
		}
	}

	/**
	 * Reuses one DOB fragment across repeated date-of-birth faults and registers this fragment as
	 * its callback. It passes this fragment's arguments bundle, or a new one, with the user info
	 * and household member added under the keys "USERINFO" and "householdMember".
	 */
	private void showDobFragment() {

		if ( dobFragment == null )
			dobFragment = new AuthenticateDobFragment();

		dobFragment.setCallingActivityType(CallingActivityType.ENROLLMENT);
		dobFragment.setCallback(this);
		Bundle extras = this.getArguments();
		if ( extras == null )
			extras = new Bundle();
		extras.putSerializable("USERINFO", userInfo);
		extras.putSerializable("householdMember", householdMember);
		dobFragment.setArguments(extras);

		verificationActivity.addFragment(dobFragment, R.id.authenticationFragmentContainer, false, true);
		Utils.trackEvent("onScreenView", "register-enroll/verifyID/dob~Enrollment Verify DOB Quiz~view~register/enroll",
				verificationActivity, null);
	}

	@Override
	public void onDateEntered(String dateOfBirth) {

		// The stored date is included by fetchQuiz, so the new quiz request carries the entered
		// date of birth.
		this.dateOfBirth = dateOfBirth;
		fetchQuiz(false);
	}
}
