/*
 * Routes WebDialog actions to native code. "giveReward" passes its value to the reward function,
 * "jumpTo" passes it to the jump function, and other names are ignored.
 */
package unnamed;

import android.view.View;

import com.google.extra.WebDialog;
import com.libVigame.CoreManagerNative;

public class WebDialogActionListener implements WebDialog.LoadListener {
    public final WebDialogRunnable owner;

    public WebDialogActionListener(WebDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(String name, String value) {
        // Names match exactly and by case. Load-finish and button-click events do nothing here.
        if (name.equals("giveReward")) {
            CoreManagerNative.nativeRewardFunc(value);
        } else if (name.equals("jumpTo")) {
            CoreManagerNative.nativeJumpFunc(value);
        }
    }

    @Override
    public void onLoadFinish(WebDialog webDialog) {
    }

    @Override
    public void onClickButton(View view) {

    }
}
