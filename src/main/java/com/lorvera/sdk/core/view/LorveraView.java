/*
 * A LinearLayout that holds a banner RelativeLayout and keeps the web view, video view, their
 * clients, the controller and the listener, each handed in through a setter. Many hooks here have
 * empty bodies (initViews, loadContent, resizeBanner, the fade and overlay methods) and do nothing
 * unless a subclass overrides them. destroyBanner undoes the setup: it destroys the video view,
 * posts the web view teardown to the UI thread and drops the client and listener references.
 * setPromptMessage forwards to the web view client, so setWebViewClient has to come first.
 */
package com.lorvera.sdk.core.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvera.sdk.core.controller.LorveraController;
import com.lorvera.sdk.core.controller.LorveraControllerListener;
import com.lorvera.sdk.utilities.LorveraLogController;

public class LorveraView extends LinearLayout {
	protected Activity rootActivity;
	protected RelativeLayout bannerLayout;
	protected LorveraWebView webView;
	protected LorveraVideoView videoView;
	protected LorveraWebViewClient webViewClient;
	protected LorveraWebChromeClient webChromeClient;
	protected LorveraController lorveraController;
	protected LorveraControllerListener lorveraControllerListener;
	
	/**
	 * bannerLayout is built here but is not a child until addBannerLayoutWithLayoutParams adds it.
	 */
	public LorveraView (Activity rootActivity){
		super(rootActivity);
		
		this.rootActivity = rootActivity;
		bannerLayout = new RelativeLayout(this.rootActivity);
	}
	
	public void addBannerLayoutWithLayoutParams(LayoutParams params){
		this.addView(bannerLayout, params);
	}
	
	public void setWebView(LorveraWebView webView){
		this.webView = webView;
		// Storing the web view does not add it to any layout; only its background is changed, so
		// whatever lies behind it shows through.
		webView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void setPromptMessage(String marketPrompt, String telPrompt, String smsPrompt, String cancelButtonLabel, String confirmButtonLabel){
		// Precondition: setWebViewClient must have been called, because this dereferences
		// webViewClient directly.
		this.webViewClient.setPromptMessage(marketPrompt, telPrompt, smsPrompt, cancelButtonLabel, confirmButtonLabel);
	}
	
	@Override
	protected void onAttachedToWindow() {
		LorveraLogController.debug("[LorveraView] onAttachedToWindow");
		super.onAttachedToWindow();
	}

	@Override
	public void onViewAdded(View child) {
		LorveraLogController.debug("[LorveraView] onViewAdded : " + child.getClass().toString());

		// Each new child makes an already set web view lay itself out again before the superclass
		// handles the addition.
		if(null != this.webView){this.webView.requestLayout();}
		super.onViewAdded(child);
	}
	
	public void initViews(){
		
	}
	
	/**
	 * The video view is torn down first and synchronously. For the web view, only the cache is
	 * cleared on the calling thread. The rest runs later on the UI thread, and it is skipped
	 * entirely when rootActivity is null.
	 */
	public void destroyBanner(){
		if (videoView != null) {
			videoView.destroy();
			videoView = null;
		}
		
		if (webView != null) {
			this.webView.clearCache(true);
			if (rootActivity != null) {
				rootActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// The field is checked again inside the runnable because another call
							// may have cleared it before this runs. Exceptions are swallowed so
							// teardown cannot throw on the UI thread.
							if (webView != null) {
								webView.setTag(null);
								webView.clearHistory();
								webView.removeAllViews();
								webView.clearView();
								webView.destroy();
								webView = null;
							}
						} catch (Exception e) {
						}
					}
				});
			}
		}
		
		// The clients and the listener are only dereferenced here; they are not detached from the
		// web view.
		if (webViewClient != null) {
			webViewClient = null;
		}
		
		if(null != webChromeClient){
			webChromeClient = null;
		}
		
		if (lorveraControllerListener != null) {
			lorveraControllerListener = null;
		}
	}

	public RelativeLayout getBannerLayout() {
		return bannerLayout;
	}
	
	public void loadContent(){}
	
	public void setLorveraController(LorveraController controller){
		this.lorveraController = controller;
	}
	
	public void prepareLoadCampaign(){
		
	}

	public void setWebViewClient(LorveraWebViewClient webViewClient){
		this.webViewClient = webViewClient;
	}
	
	public void setWebChromeClient(LorveraWebChromeClient webChromeClient){
		this.webChromeClient = webChromeClient;
	}
	
	public void setLorveraControllerListener(LorveraControllerListener controllerListener){
		this.lorveraControllerListener = controllerListener;
	}
	
	public void setBannerShown(boolean isShown){
	}
	
	public void setFadeOutDelay(int delay,int animationTime){
	}
	
	public void setVideoView(LorveraVideoView videoView){
		this.videoView = videoView;
	}
	
	public LorveraVideoView getVideoView(){
		return this.videoView;
	}
	
	public void setFadeInAnimation(){}
	
	public void resizeBanner(){}
	
	public void stopFadeOutDelay(){}
	
	public void resumeTheOverlayView(){}
	
}
