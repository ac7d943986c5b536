/*
 * Decides where a URL clicked in an ad web view goes and builds the confirmation dialog shown for
 * handle-list links. Dialog text comes first from the modal's backend message, then from prompts
 * set by setPromptMessage, then from app manifest meta-data, with fixed English defaults last.
 * openNewWebViewIntent does the routing; isLoadInNewIntent answers separately whether a URL should
 * leave the web view. Load errors are reported through WebViewClientCallback, and didHide informs
 * the controller listener.
 */
package com.lorvera.sdk.core.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvera.sdk.core.controller.LorveraController;
import com.lorvera.sdk.core.controller.LorveraControllerListener;
import com.lorvera.sdk.core.modal.ad.LorveraModal;
import com.lorvera.sdk.utilities.LorveraConstant;
import com.lorvera.sdk.utilities.LorveraConstant.LorveraBannerCampaignType;
import com.lorvera.sdk.utilities.LorveraLogController;
import com.lorvera.sdk.video.activity.LorveraVideoPlayerActivity;

/**
 * Routes clicked URLs. Handle-list links go through an optional confirmation dialog. In-app
 * prefixes go to the controller listener, and video suffixes go to LorveraVideoPlayerActivity.
 * Everything else goes to an ACTION_VIEW intent.
 */
public class LorveraWebViewClient extends WebViewClient {
	/**
	 * Of these methods, this class itself calls only webViewLoadFailed, from onReceivedError.
	 */
	public interface WebViewClientCallback{
		public void openInternalCallBack(String url);
		public void createLorveraBrowserActivity(String url);
		public void webViewDidClick();
		public void webViewLoadFailed();
	}

	/**
	 * Set by setPromptMessage. They are used only when the modal gave no message content and all
	 * three prompts are non-null.
	 */
	private String telPrompt;
	private String marketPrompt;
	private String smsPrompt;
	private String cancelButtonLabel;
	private String confirmButtonLabel;
	
	/**
	 * Copied from the modal's message in the five-argument constructor. A non-null messageContent
	 * takes precedence over the prompts.
	 */
	private String messageContent;
	private String cancelText;
	private String confirmText;

	protected Activity rootActivity;
	protected String adCode;	
	
	protected LorveraBannerCampaignType campaignType;	
	protected LorveraModal lorveraModal;	
	protected LorveraController lorveraController;
	protected LorveraControllerListener lorveraControllerListener;

	protected WebViewClientCallback webViewClientCallback;
	
	
	/**
	 * Lists from LorveraConstant that drive the prefix and suffix matching in openNewWebViewIntent
	 * and isLoadInNewIntent.
	 */
	private String[] directLoadList = LorveraConstant.DIRECT_LOAD_LIST;
	private String[] newIntentLoadList = LorveraConstant.NEW_INTENT_LOAD_LIST;
	private String[] externalUrlPrefixList = LorveraConstant.EXTERNAL_URL_PREFIX_LIST;
	private String[] internalUrlPrefixList = LorveraConstant.INTERNAL_URL_PREFIX_LIST;
	private String[] externalUrlSuffixList = LorveraConstant.EXTERNAL_URL_SUFFIX_LIST;
	protected LorveraWebView webView;
	public LorveraWebViewClient() {
		super();
	}

	public LorveraWebViewClient(Activity rootActivity, LorveraBannerCampaignType campaignType) {
		super();
		this.rootActivity = rootActivity;
		this.campaignType = campaignType;
	}
	
	public LorveraWebViewClient(Activity rootActivity, LorveraBannerCampaignType campaignType, LorveraController controller, LorveraControllerListener controllerListener, LorveraModal lorveraModal) {
		super();
		this.rootActivity = rootActivity;
		this.campaignType = campaignType;
		this.lorveraControllerListener = controllerListener;
		this.lorveraModal = lorveraModal;
		this.lorveraController = controller;
		
		// lorveraModal must be non-null here. When it has no message, the three dialog fields stay
		// null.
		if (lorveraModal.getMessage() != null) {
			this.messageContent = lorveraModal.getMessage().getContent();
			this.cancelText = lorveraModal.getMessage().getCancel();
			this.confirmText = lorveraModal.getMessage().getConfirm();
		}
	}
	
	 @Override
	  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		 super.onReceivedHttpAuthRequest(view, handler, host, realm);
	 }
	 
	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
    	LorveraLogController.error("[LorveraWebViewClient] onReceivedSslError\n error.toString(): "+error.toString());
		if (error.getCertificate()!=null) {
			LorveraLogController.error(	"[LorveraWebViewClient] onReceivedSslError \n getCertificate().toString(): "+error.getCertificate().toString()+
					"\n getCertificate().getValidNotAfterDate(): "+error.getCertificate().getValidNotAfterDate().toString()+"\n"+		
					" getCertificate().getValidNotBeforeDate(): "+error.getCertificate().getValidNotBeforeDate().toString());
		}
		// The superclass keeps the platform default, which cancels the load; this override only
		// adds logging.
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The superclass runs first; the callback is optional and is fired only if setCallback
		// supplied one.
		if(null != this.webViewClientCallback){this.webViewClientCallback.webViewLoadFailed();}
	}

	/**
	 * Routing order: handle-list prefix, then in-app prefix, then video suffix, then external
	 * prefix or suffix stripping, then ACTION_VIEW. A null url does nothing. Any exception,
	 * including one from a null rootActivity, is caught below and logged.
	 */
	protected void openNewWebViewIntent(String url) {
		LorveraLogController.debug("[LorveraWebViewClient] newWebViewIntent( url = ["+url+"], context = ["+rootActivity+"]");

		try {
			// metaData is null when the manifest declares none, so each lookup below checks for
			// that.
			ApplicationInfo applicationInfo = rootActivity.getPackageManager().getApplicationInfo(rootActivity.getPackageName(), PackageManager.GET_META_DATA);
			Bundle applicationBundle = applicationInfo.metaData;
			if (url != null) {
				boolean isHandledByExternal = false;
				for(int i = 0; i < LorveraConstant.ANDROID_HANDLE_LIST.length; i++){
					// The prefix test uses the trimmed URL, while the intent later uses url as
					// given.
					if(url.trim().startsWith(LorveraConstant.ANDROID_HANDLE_LIST[i])){
						String message = null;
						String positiveButtonText = null;
						String negativeButtonText = null;
						String key = null;
						
						if (i == 0) {
							key = "lorvera_alert_tel_message";
							url = url.replace("//", "");
						}else if(i == 1){
							key = "lorvera_alert_sms_message";
							url = url.replace("//", "");
						}else if (i == 2) {
							key = "lorvera_alert_market_message";
						}
						
						// If the backend content is non-null but blank, message stays null and the
						// link opens below without a dialog. Button labels fall back from backend
						// text to meta-data to defaults.
						if (messageContent != null) {
							if (messageContent.trim().length() > 0) {
								message = messageContent;
								if(confirmText != null && confirmText.trim().length() > 0){
									positiveButtonText = confirmText; // Set button from backend message object
								}else{
									String textLabel = applicationBundle != null ? applicationBundle.getString("lorvera_alert_positive_button_text") : null;
									if (textLabel != null && textLabel.trim().length() != 0) {
										positiveButtonText = textLabel; // Set button label from meta-data
									}else{
										positiveButtonText = defaultConfirmText(); // Set default label
									}
								}
								if(cancelText != null && cancelText.trim().length() > 0){
									negativeButtonText = cancelText;  // Set button from backend message object
								}else{
									String textCancel = applicationBundle != null ? applicationBundle.getString("lorvera_alert_negative_button_text") : null;
									if (textCancel != null && textCancel.trim().length() != 0) {
										negativeButtonText = textCancel; // Set button label from meta-data
									}else{
										negativeButtonText = defaultCancelText(); // Set default label
									}
								}
							}
						} else if (telPrompt != null && marketPrompt != null && smsPrompt != null) {
							// All three prompts are non-null here, so message is set; promptFor
							// picks the prompt by the same index.
							message = promptFor(i);
							if(confirmButtonLabel != null && confirmButtonLabel.trim().length() > 0){
								positiveButtonText = confirmButtonLabel;
							}else{
								positiveButtonText = defaultConfirmText();
							}
							
							//the button label from meta-data is not used for the option below
							
							if(cancelButtonLabel != null && cancelButtonLabel.trim().length() > 0){
								negativeButtonText = cancelButtonLabel;
							}else{
								negativeButtonText = defaultCancelText(); // Set default label
							}
							
						} else {
							// This branch always ends with a message and labels: missing or blank
							// meta-data values fall back to dialogMessageFor and the defaults.
							if (key != null && applicationBundle != null) {
								message = applicationBundle.getString(key);
								positiveButtonText = applicationBundle.getString("lorvera_alert_positive_button_text");
								negativeButtonText = applicationBundle.getString("lorvera_alert_negative_button_text");
							}
							if (message != null) {
								if (message.trim().length() == 0) {
									message = dialogMessageFor(i);
								}
							} else {
								
								message = dialogMessageFor(i);
							}
							if (positiveButtonText != null) {
								if (positiveButtonText.trim().length() == 0) {
									positiveButtonText = defaultConfirmText();
								}
							} else {
								positiveButtonText = defaultConfirmText();
							}
							if (negativeButtonText != null) {
								if (negativeButtonText.trim().length() == 0) {
									negativeButtonText = defaultCancelText();
								}
							} else {
								negativeButtonText = defaultCancelText();
							}
						}
						
						 // Call tel / send SMS / open Market use default dialog
						 if (message!=null) {
							try {
								AlertDialog.Builder builder = new AlertDialog.Builder(rootActivity);
								builder.setMessage(message);
								// A final copy is needed because the listener captures it and url
								// was reassigned above.
								final String targetUrl = url;
								builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try {
											Uri urlUri = Uri.parse(targetUrl);
											Intent intent = new Intent(Intent.ACTION_VIEW, urlUri);
											rootActivity.startActivity(intent);
										} catch (ActivityNotFoundException e) {
											LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
										}
									}
								});
	
								// A null listener means Cancel only dismisses the dialog.
								builder.setNegativeButton(negativeButtonText, null);
								AlertDialog alertDialog = builder.create();
								alertDialog.show();
							} catch (Exception e) {
								LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
							}
							
							isHandledByExternal = true;
							
							// Leaving the loop with isHandledByExternal set skips the rest of the
							// routing, and the method ends.
							break; // Did show the dialog, so need to break
							
						}else {
							// This runs only for a blank backend message: the link opens straight
							// away with no confirmation.
							try {
								Uri urlUri = Uri.parse(url);
								Intent intent = new Intent(Intent.ACTION_VIEW, urlUri);
								rootActivity.startActivity(intent);
							} catch (ActivityNotFoundException e) {
								LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
							}
						}
						return;
					}
				}
				
				if(!isHandledByExternal){
					boolean isInAppURL = false;
					for(int i=0;i<internalUrlPrefixList.length;i++){
						// The first matching in-app prefix wins. replace removes every occurrence
						// of the prefix, for example prefix p: turns p:a into a. With no listener
						// the URL is taken but nothing is opened; the callback is posted to the UI
						// thread.
						if(url.startsWith(internalUrlPrefixList[i])){
							
							if(null!=lorveraControllerListener){
								final String internalUrl = url.replace(internalUrlPrefixList[i], "");
								if (rootActivity instanceof Activity) {
									rootActivity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											LorveraLogController.debug("[LorveraWebViewClient] newWebViewIntent --> openInAppCallback( internalUrl = ["+internalUrl+"]");
											lorveraControllerListener.openInAppCallback(lorveraController, internalUrl);
										}
									});
								}
							}
							isInAppURL = true;
							break;
						}
					}
					if(!isInAppURL){
						// shouldUseOAT is set when the URL ends with an external suffix; such URLs
						// skip the video-player step.
						boolean shouldUseOAT = false;
						for(int i=0;i<externalUrlSuffixList.length;i++){
							if(url.endsWith(externalUrlSuffixList[i]))
								shouldUseOAT = true;
						}
						
						if(!shouldUseOAT){
							// URLs ending in a new-intent suffix open LorveraVideoPlayerActivity
							// with the URL under "videoURL". A popup client also finishes its host
							// activity.
							for(int i=0;i<newIntentLoadList.length;i++){
								if(url.endsWith(newIntentLoadList[i])){
									
									Intent intent = new Intent(rootActivity, LorveraVideoPlayerActivity.class );
									intent.putExtra("videoURL", url);

									rootActivity.startActivity(intent);
									if (this instanceof LorveraPopupWebViewClient) {
										rootActivity.finish();
									}
									return;
								}
							}
						}

						// The suffix loop starts again from the original url. If a URL matches
						// prefix P and suffix S, the result is url minus S, still starting with P.
						String adClickUrl = url;
						for(int i=0;i<externalUrlPrefixList.length;i++){
							if(url.startsWith(externalUrlPrefixList[i])){
								adClickUrl = url.replace(externalUrlPrefixList[i], "");
								LorveraLogController.debug("[LorveraWebViewClient] match external perfix, resultUrl = ["+adClickUrl+"]");
								break;
							}
						}

						for(int i=0;i<externalUrlSuffixList.length;i++){
							if(url.endsWith(externalUrlSuffixList[i])){
								adClickUrl = url.replace(externalUrlSuffixList[i], "");
								LorveraLogController.debug("[LorveraWebViewClient] match external postfix, resultUrl = ["+adClickUrl+"]");
								break;
							}
						}
						
						// An ActivityNotFoundException here is caught by the outer catch and only
						// logged.
						Uri uri = Uri.parse(adClickUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						rootActivity.startActivity(intent);
					}
					return;
				}
			}	
		} catch (Exception e) {
			LorveraLogController.error("[LorveraWebViewClient] newWebViewIntent()", e);
		}
	}

	/**
	 * The checks run in order: external prefix, external suffix, internal prefix and new-intent
	 * suffix each return true. A direct-load prefix returns false, and anything else returns true.
	 * So a URL matching both an internal prefix and a direct-load prefix returns true.
	 */
	protected boolean isLoadInNewIntent(String url){
		for(int i=0;i<externalUrlPrefixList.length;i++){
			if(url.startsWith(externalUrlPrefixList[i]))
				return true;
		}
		for(int i=0;i<externalUrlSuffixList.length;i++){
			if(url.endsWith(externalUrlSuffixList[i]))
				return true;
		}
		for(int i=0;i<internalUrlPrefixList.length;i++){
			if(url.startsWith(internalUrlPrefixList[i]))
				return true;
		}
		for(int i=0;i<newIntentLoadList.length;i++){
			if(url.endsWith(newIntentLoadList[i]))
				return true;
		}
		for(int i = 0; i<directLoadList.length; i++){
			if(url.startsWith(directLoadList[i]))
				return false;
		}
		return true;
	}
	
	protected boolean isLorveraApi(String url){
		// True only when the fixed substring appears after position 0; a match at index 0 gives
		// false.
		if(url.indexOf("trk.hot-mob.com/api/v1/rd")>0)
			return true;
		return false;
	}
	
	/**
	 * Last-resort labels used when neither the backend, the prompts nor the meta-data supply one.
	 */
	private String defaultConfirmText(){
		return "Confirm";
	}
	
	private String defaultCancelText(){
		return "Cancel";
	}
	
	/**
	 * lorveraController must be non-null whenever a listener is set.
	 */
	protected void didHide(){
		// The popup-needs-showing flag is cleared before the listener is told the banner is
		// hidden.
		if(lorveraControllerListener!=null){
			lorveraController.setPopupNeedToShown(false);
			lorveraControllerListener.didHideBanner(lorveraController);
		}
	}
	
	/**
	 * Default dialog text, chosen by the same ANDROID_HANDLE_LIST index as the meta-data key.
	 */
	private String dialogMessageFor(int index){
		String message = null;
		switch (index) {
		case 0:
			message = "Confirm to open Dial Box?";
			break;
		case 1:
			message = "Confirm to open SMS Box?";
			break;
		case 2:
			message = "Confirm to open Play Store?";
			break;
		default:
			message = "Confirm to open Dial Box?.";
			break;
		}
		return message;
	}
	
	/**
	 * Indices beyond 2 fall back to the telephone prompt.
	 */
	private String promptFor(int index){
		String message = null;
		switch (index) {
		case 0:
			message = telPrompt;
			break;
		case 1:
			message = smsPrompt;
			break;
		case 2:
			message = marketPrompt;
			break;
		default:
			message = telPrompt;
			break;
		}
		return message;
	}
	
	public LorveraBannerCampaignType getCampaignType(){
		return this.campaignType;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}
	
	public void setCallback(WebViewClientCallback callback){
		this.webViewClientCallback = callback;
	}
	
	public void setLorveraController(LorveraController lorveraController){
		this.lorveraController = lorveraController;
	}

	/**
	 * Parameters arrive as market, tel, sms, which differs from the field declaration order. Each
	 * prompt must be non-null for the prompt branch to be used.
	 */
	public void setPromptMessage(String marketPrompt, String telPrompt, String smsPrompt, String cancelButtonLabel, String confirmButtonLabel) {
		this.marketPrompt = marketPrompt;
		this.telPrompt = telPrompt;
		this.smsPrompt = smsPrompt;
		this.cancelButtonLabel = cancelButtonLabel;
		this.confirmButtonLabel = confirmButtonLabel;
	}
	
	public void setWebView(LorveraWebView webView){
		this.webView = webView;
	}

}
