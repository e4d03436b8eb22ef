/*
 * Requests a URL until it answers HTTP 200, making at most three attempts with no pause between
 * them; any other status or an IOException is logged and the next attempt follows, and after three
 * failures the runnable just ends.
 */
package unnamed;

import com.libVigame.VigameLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlConnectRetryRunnable implements Runnable {

  public final String url;
  public int retriesLeft;

  public UrlConnectRetryRunnable(String url) {
    this.url = url;
    this.retriesLeft = 3;
  }

  @Override
  public void run() {
    while (retriesLeft > 0) {
      HttpURLConnection connection = null;
      try {
        connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
          VigameLog.d("WBTJ", "CONNECTED SUCCESS ");
          return;
        } else {
          VigameLog.d("WBTJ", "ERROR CONNECTED");
        }
      } catch (IOException e) {
        e.printStackTrace();
        VigameLog.d("WBTJ", "CONNECTED Exception...");
      } finally {
        // Runs after every attempt, even the successful return, so after three failures
        // retriesLeft is 0 and running this instance again makes no attempt.
        retriesLeft--;
        if (connection != null) {
          connection.disconnect();
        }
      }
    }
  }
}
