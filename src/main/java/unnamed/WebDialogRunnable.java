/*
 * Builds a WebDialog for the stored URL and title with the context CoreManager.contextOf returns
 * for the manager, attaches a WebDialogActionListener given this runnable, and shows it.
 */
package unnamed;

import com.google.extra.WebDialog;
import com.libVigame.CoreManager;

public class WebDialogRunnable implements Runnable {

  public final CoreManager manager;
  public final String url;
  public final String title;

  public WebDialogRunnable(CoreManager manager, String url, String title) {
    this.manager = manager;
    this.url = url;
    this.title = title;
  }

  @Override
  public void run() {
    final WebDialog webDialog = new WebDialog(CoreManager.contextOf(manager), url, title);
    webDialog.setLoadListener(new WebDialogActionListener(this));
    webDialog.show();
  }
}
