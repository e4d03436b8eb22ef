/*
 * Worker thread that redeems the key through CDKey.use and passes the returned data to the
 * callback, which therefore runs on this thread rather than the caller's.
 */
package unnamed;

import com.vigame.CDKey;

public final class CdKeyUseThread extends Thread {
    public final String key;
    public final CDKey.DhmCallback callback;

    public CdKeyUseThread(String key, CDKey.DhmCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        CDKey.DhmData data = CDKey.use(key);
        callback.onFinish(data);
    }
}
