/*
 * Clickable span over the privacy policy text of the protocol dialog: a tap opens the policy
 * through ProtocolUtil, and the link is drawn in a fixed color with no underline.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.libExtention.ProtocolDialogActivity;
import com.libExtention.ProtocolUtil;

public class PrivacyPolicySpan extends ClickableSpan {
    public final ProtocolDialogActivity activity;

    public PrivacyPolicySpan(ProtocolDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        ProtocolUtil.openPrivacyPolicy();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the link styling first, so the color and underline settings below
        // override it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#364c7d"));
        ds.setUnderlineText(false);
    }
}
