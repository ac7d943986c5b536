/*
 * Web view for a banner that passes layout and window-visibility events to its owning
 * LorveraBannerView and logs attach, detach and view-visibility events. The owner is set through
 * setBannerView after construction, and onLayout and onWindowVisibilityChanged use it without a
 * null check, so it must be set before the view is laid out or attached, or those calls throw
 * NullPointerException.
 */
package com.lorvera.sdk.core.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import com.lorvera.sdk.utilities.Helper.LorveraMRAIDHelper;
import com.lorvera.sdk.utilities.LorveraLogController;

public class LorveraBannerWebView extends LorveraWebView
{
   LorveraBannerView bannerView;
   
   public LorveraBannerWebView(Context context) {
      super(context);
   }
   
   protected void onAttachedToWindow() {
      LorveraLogController.debug("[LorveraBannerWebView] onAttachedToWindow");
      super.onAttachedToWindow();
   }
   
   protected void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
   }
   
   protected void onDetachedFromWindow() {
      LorveraLogController.debug("[LorveraBannerWebView] onDetachedFromWindow");
      super.onDetachedFromWindow();
   }
   
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      // super runs first so the owner is told about bounds the web view has already taken.
      super.onLayout(changed, l, t, r, b);
      this.bannerView.onLayoutChange(changed, l, t, r, b);
   }
   
   /**
    * Only logged: unlike window visibility, this change is not forwarded to the owner.
    */
   protected void onVisibilityChanged(View changedView, int visibility) {
      LorveraLogController.debug("[LorveraBannerWebView] onVisibilityChanged " + LorveraMRAIDHelper.getVisibilityString(visibility));
      super.onVisibilityChanged(changedView, visibility);
   }
   
   protected void onWindowVisibilityChanged(int visibility) {
      // The owner hears of the change before the superclass handles it.
      this.bannerView.onWindowVisibleChanged(visibility);
      super.onWindowVisibilityChanged(visibility);
   }
   
   public boolean onTouchEvent(MotionEvent ev) {
      return super.onTouchEvent(ev);
   }
   
   public void setBannerView(LorveraBannerView newBannerView) {
      this.bannerView = newBannerView;
   }
}
