package com.garverio.cordova.plugins;

import android.app.Activity;
import org.apache.cordova.CordovaWebView;

public class PageLoader {

  public static boolean flag;

  public PageLoader(Activity activity) {
  }

  public void onPageFinished(CordovaWebView webView, Object data) {
    if (flag) {
      flag = false;
      webView.clearHistory();
    }
  }

}
