/*
 * When run, only writes a debug log entry under the AppActivity tag.
 */
package unnamed;

import com.libVigame.VigameLog;
import com.vigame.unitybridge.UniWbActivity;

public class RequestFocusTask implements Runnable {
    public final UniWbActivity activity;

    public RequestFocusTask(UniWbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VigameLog.d("AppActivity", "Need RequestFocus");
    }
}
