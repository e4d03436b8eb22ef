/*
 * Clickable span for the user agreement link in the protocol dialog: a tap opens the agreement
 * through ProtocolUtil, and the link is drawn in a fixed color with no underline.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.libExtention.ProtocolDialogActivity;
import com.libExtention.ProtocolUtil;

public class UserAgreementSpan extends ClickableSpan {
    public final ProtocolDialogActivity activity;

    public UserAgreementSpan(ProtocolDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ProtocolUtil.openUserAgreement();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#364c7d"));
        // Turns off the underline that the superclass enables for links.
        ds.setUnderlineText(false);
    }
}
