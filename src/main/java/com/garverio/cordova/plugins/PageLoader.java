package com.garverio.cordova.plugins;

import android.app.Activity;
import org.apache.cordova.CordovaWebView;

public class PageLoader {

  public static boolean flag;

  private final Activity activity;

  public PageLoader(Activity activity) {
    this.activity = activity;
  }

  public void onPageFinished(CordovaWebView webView, Object data) {
    if (flag) {
      flag = false;
      activity.runOnUiThread(webView::clearHistory);
    }
  }

}
