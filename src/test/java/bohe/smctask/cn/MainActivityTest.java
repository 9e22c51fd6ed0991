/*
 * Runs MainActivity under Robolectric and fakes page loads in its web view. It then calls the
 * goBackOrReload plugin action to check which URL the view ends up on, including after a
 * pause-and-restart cycle.
 */
package bohe.smctask.cn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.CompletableFuture;
import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private SystemWebView view;

  @Test
  public void goBackOrReload() {
    String launch = "file:///android_asset/www/index.html";
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    view = app.get().findViewById(100);
    assertEquals(launch, open("b"));
    assertEquals("a", open("c"));
    // Cycles the activity through its lifecycle to check the behaviour is unchanged afterwards.
    app.pause().stop().restart().start().resume();
    assertEquals(launch, open("d"));
  }

  private String open(String url) {
    shadowOf(view).pushEntryToHistory("a");
    shadowOf(view).pushEntryToHistory(url);
    shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
    shadowOf(view).getWebViewClient().onPageFinished(view, url);
    // Runs on a pool thread and waits for it, so the URL checked next must still be unchanged.
    CompletableFuture.runAsync(() -> view.getCordovaWebView().getPluginManager().exec("PageLoadPlugin", "goBackOrReload", "1", "[]")).join();
    assertEquals(url, view.getUrl());
    // Running the queued main-looper tasks lets any posted navigation take effect before the URL
    // is read.
    shadowOf(view.getContext().getMainLooper()).idle();
    return view.getUrl();
  }

}
