/*
 * Shows a web page's custom view, such as full-screen video, as a child overlay of the banner web
 * view rather than over the whole screen. onShowCustomView and onHideCustomView share customView
 * and customViewCallback, and only one custom view is kept at a time. A LorveraActivity host is
 * told to hide and restore its own elements and receives load progress. setLorveraWebView must run
 * before a FrameLayout custom view is shown, since its height and parent come from the web view.
 */
package com.lorvera.sdk.core.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvera.sdk.core.activity.LorveraActivity;
import com.lorvera.sdk.core.modal.ad.LorveraModal;
import com.lorvera.sdk.utilities.LorveraConstant.LorveraBannerCampaignType;

public class LorveraWebChromeClient extends WebChromeClient{
	protected View customView;
	protected LorveraWebView webView;
	protected Activity rootActivity;
	protected LorveraModal lorveraModal;
	protected FrameLayout.LayoutParams videoViewLayoutParams;
	protected LorveraBannerCampaignType bannerCampaignType;
	protected CustomViewCallback customViewCallback;
	
	private ProgressBar progressBar;
	
	public LorveraWebChromeClient(Activity activity, LorveraBannerCampaignType bannerCampaignType){
		this.rootActivity = activity;
		this.bannerCampaignType = bannerCampaignType;
	}
	
	public LorveraWebChromeClient(Activity activity, LorveraBannerCampaignType bannerCampaignType, LorveraModal lorveraModal){
		this(activity, bannerCampaignType);
		this.lorveraModal = lorveraModal;
	}
	
	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// While a custom view is active, a new one is refused by reporting it hidden at once, and
		// the stored state is left as it was.
		if(customView != null){
			callback.onCustomViewHidden();
			return;
		}

		customView = view;
		customViewCallback = callback;
		
		// Only FrameLayout views are styled and attached. Other views are stored without being
		// added, yet isInCustomView still reports true for them.
		if(view instanceof FrameLayout){
			customView.setBackgroundColor(0xFF000000);
			// Swallow touches so they do not reach the web view underneath
			customView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					return true;
				}
			});
			
			if(videoViewLayoutParams == null){
				// Height is the web view's height plus 2 pixels, for example 250 gives 252. It is
				// computed on the first show and reused afterwards, so setLorveraWebView must come
				// before the first show.
				videoViewLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, 
						webView.getHeight()+2,
						Gravity.CENTER);
			}
			if(null!=rootActivity && rootActivity instanceof LorveraActivity){
				((LorveraActivity)rootActivity).startHideElementsByCustomView();
			}
			// The custom view becomes a child of the web view itself and is sized by the params
			// computed above.
			webView.addView((FrameLayout)customView, videoViewLayoutParams);
		}
	}

	@Override
	public void onHideCustomView() {
		// This guard makes a repeated hide, or a hide with nothing shown, do nothing.
		if(customView == null){
			return;
		}
		
		if(null!=rootActivity && rootActivity instanceof LorveraActivity){
			((LorveraActivity)rootActivity).endHideElementsByCustomView();
		}

		// customView is cleared before the callback fires, so a show triggered from within the
		// callback is accepted.
		customView.setVisibility(View.GONE);
		webView.removeView(customView);
		customView = null;
		customViewCallback.onCustomViewHidden();
	}
	
	@Override
	public View getVideoLoadingProgressView() {
		// The progress bar is created once and reused; when no activity is set yet, this returns
		// null.
		if(null == progressBar && null!=rootActivity){
			progressBar = new ProgressBar(rootActivity);
			progressBar.setIndeterminate(true);
			progressBar.setVisibility(View.VISIBLE);
		}
		return progressBar;
	}
	
	@Override
	public void onProgressChanged(WebView webView, int progress) {
		// Progress values from the web view are passed only to a LorveraActivity host; any other
		// activity ignores them.
		if(null!=rootActivity && rootActivity instanceof LorveraActivity){
			((LorveraActivity)rootActivity).setCustomProgress(progress);
		}
	}
	
	/**
	 * Returns true from a stored show until onHideCustomView runs.
	 */
	public boolean isInCustomView(){
		if (customView == null) {
			return false;
		}
		return true;
	}
	
	public void setLorveraWebView(LorveraWebView webview){
		this.webView = webview;
	}
	
	public void setRootActivity(Activity activity){
		this.rootActivity = activity;
	}
}
