/*
 * Cordova plugin that lets JavaScript call "goBackOrReload" on the webview and passes each
 * "onPageFinished" message to a new PageLoader. Stopping or resuming the activity sets the static
 * PageLoader.clearHistory flag, which is state shared with PageLoader.
 */
package com.garverio.cordova.plugins;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class PageLoadPlugin extends CordovaPlugin {

  public static final String PLUGIN_NAME = "PageLoadPlugin";

  @Override
  public boolean execute(String action, JSONArray args,
      final CallbackContext callbackContext) throws JSONException {
    // Unknown actions return false, which Cordova reports as an invalid action.
    boolean ret = false;
    
    if (action.equals("goBackOrReload")) {
      // Go back in history if possible, otherwise reload the launch page from config.xml
      cordova.getActivity().runOnUiThread(() -> {
      if(webView.canGoBack()){
        webView.backHistory();
      }else{
      	 // config.xml is parsed again on each reload to get the launch URL.
      	 ConfigXmlParser parser = new ConfigXmlParser();
    	 parser.parse(cordova.getActivity());
      	 webView.loadUrl(parser.getLaunchUrl());
      }
      });
      // True is returned before the UI-thread task has run.
      ret = true;
    }
    return ret;
  }
  
  @Override
  public Object onMessage(String id, Object data) {
      if(id.equals("onPageFinished")){
          new PageLoader(cordova.getActivity()).onPageFinished(webView,data);
      }
      // The superclass result is returned for every message, including "onPageFinished".
      return super.onMessage(id, data);
  }

  @Override
  public void onStop() {
      PageLoader.clearHistory = true;
  }

  @Override
  public void onResume(boolean multitasking) {
      PageLoader.clearHistory = true;
  }

}
