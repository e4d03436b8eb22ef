/*
 * Shows a centred pay message dialog on PayManager's activity. A styled Dialog is sized to wrap
 * its content and filled with an inflated layout whose text view gets the message.
 * DialogCancelListener closes it when the OK view is tapped. The PayAgentRecord is kept with the
 * message.
 */
package unnamed;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanreLio.PayAgentRecord;
import com.lanreLio.PayManager;
import com.lanreLio.R;

public class PayDialogRunnable implements Runnable {
    public final PayAgentRecord record;
    public final String message;

    public PayDialogRunnable(PayAgentRecord record, String message) {
        this.record = record;
        this.message = message;
    }

    @Override
    public void run() {
        Dialog dialog = new Dialog(PayManager.getInstance().getActivity(), R.style.wb_PayDialog);
        dialog.setCancelable(true);
        // Back can cancel the dialog but a tap outside cannot, so only back or the OK view close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window background so only the inflated layout's own look is drawn.
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            // Applies the wrap-content, centred sizing to the dialog window.
            window.setAttributes(layoutParams);
        }
        // Inflated without a parent; its size comes from the params passed to setContentView
        // below.
        LinearLayout layout = (LinearLayout) PayManager.getInstance().getActivity().getLayoutInflater()
				.inflate(R.layout.wb_pay_dialog_selection, null);
        TextView textview = layout.findViewById(R.id.tv_content);
        TextView btn = layout.findViewById(R.id.tv_OK);
        DisplayMetrics dm = new DisplayMetrics();
        PayManager.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Content width is four fifths of the screen width in pixels, e.g. a 1080-pixel-wide
        // display gives 1080*4/5 = 864. Height wraps the content.
        dialog.setContentView(layout, new LinearLayout.LayoutParams((dm.widthPixels * 4) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener gets this dialog instance, so tapping OK cancels exactly the dialog created
        // by this run.
        btn.setOnClickListener(new DialogCancelListener(this, dialog));
        textview.setText(this.message);
        dialog.show();
    }
}
