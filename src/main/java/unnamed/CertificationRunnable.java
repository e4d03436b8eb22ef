/*
 * Runs the PayManager's open-certification callback when this task runs.
 */
package unnamed;

import com.lanreLio.PayManager;

public class CertificationRunnable implements Runnable {

    public final PayManager manager;
    public CertificationRunnable(PayManager manager) {
		this.manager=manager;
    }


    @Override
    public void run() {
	// Nothing happens when no callback has been set on the manager.
	if(manager.mOpenCertificationCallback!=null)
            manager.mOpenCertificationCallback.run();
    }
}
