/*
 * Load listener for a WebDialog started by CoreDialogStarter: when the page finishes loading it
 * posts a CoreDialogShowRunnable for the starter's CoreManager to the main looper. Page actions
 * and button clicks are passed on to a WebDialogActionListener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.extra.WebDialog;

public class CoreLoadListener implements WebDialog.LoadListener {
    public final CoreDialogStarter starter;
    // Page actions go as in a web dialog opened by WebDialogRunnable; its onAction does not read the owner.
    private final WebDialogActionListener actions = new WebDialogActionListener(null);

    public CoreLoadListener(CoreDialogStarter starter) {
        this.starter = starter;
    }

    @Override
    public void onAction(String name, String value) {
        this.actions.onAction(name, value);
    }

    @Override
    public void onLoadFinish(WebDialog webDialog) {
        new Handler(Looper.getMainLooper()).post(new CoreDialogShowRunnable(this.starter.manager));
    }

    @Override
    public void onClickButton(View view) {
        this.actions.onClickButton(view);
    }
}
