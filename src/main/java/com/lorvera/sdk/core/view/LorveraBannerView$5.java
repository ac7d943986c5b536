package com.lorvera.sdk.core.view;

/**
 * Running this throws NullPointerException if the banner's webView is still null. WebView.loadUrl
 * must be called on the thread that created the WebView.
 */
class LorveraBannerView$5 implements Runnable {
   final LorveraBannerView bannerView;
   
   LorveraBannerView$5(final LorveraBannerView bannerView) {
      this.bannerView = bannerView;
   }
   
   @Override
   public void run() {
      // Reports the page's content size unless the page defines setImageSize itself
      this.bannerView.webView.loadUrl("javascript: (typeof setImageSize === \"function\" ? void(0) : interface.getContentSize(document.body.offsetWidth, document.body.offsetHeight))");
   }
}
