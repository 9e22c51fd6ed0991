/*
 * Clears a web view's back history once, on the next finished page load after the shared static
 * flag is set.
 */
package com.garverio.cordova.plugins;

import android.app.Activity;
import org.apache.cordova.CordovaWebView;

public class PageLoader {

  public static boolean clearHistory;

  public PageLoader(Activity activity) {
  }

  public void onPageFinished(CordovaWebView webView, Object data) {
    if (clearHistory) {
      // The flag is reset before clearing, so later page loads keep their history.
      clearHistory = false;
      webView.clearHistory();
    }
  }

}
