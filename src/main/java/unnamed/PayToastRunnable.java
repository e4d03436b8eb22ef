/*
 * Shows a short toast with the given message on PayManager's current activity. The PayAgentRecord
 * is only carried along with it.
 */
package unnamed;

import android.widget.Toast;

import com.lanreLio.PayAgentRecord;
import com.lanreLio.PayManager;

public class PayToastRunnable implements Runnable {
    public final PayAgentRecord record;
    public final String message;

    public PayToastRunnable(PayAgentRecord record, String message) {
        this.record = record;
        this.message = message;
    }

    @Override
    public void run() {
        // Uses the singleton's activity at run time, not any context captured when the task was
        // built.
        Toast.makeText(PayManager.getInstance().getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
