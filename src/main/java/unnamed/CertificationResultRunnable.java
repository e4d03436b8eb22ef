/*
 * Delivers a stored certification result to the PayManager's certification listener when run.
 */
package unnamed;

import com.lanreLio.PayManager;

public class CertificationResultRunnable implements Runnable{

    public final PayManager manager;
    public final boolean result;
    public CertificationResultRunnable(PayManager manager,boolean result) {
		this.manager=manager;
		this.result=result;
    }


    @Override
    public void run() {
		// The listener is optional; when it is null the result is dropped.
		if(manager.certificationListener!=null)
			manager.certificationListener.onResult(result);
    }
}
