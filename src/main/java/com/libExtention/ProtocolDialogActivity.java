/*
 * Consent screen that shows the protocol text, with tappable user-agreement and privacy-policy
 * ranges, above agree and decline buttons. Declining hides the screen behind a confirm dialog that
 * can't be cancelled and offers agree, decline with the launch "type", or back. While resumed, the
 * activity makes itself CoreManager's context, so anything built on that context, such as
 * GameHelper's web dialogs, appears over it.
 */
package com.libExtention;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lanreLio.R;
import com.libVigame.CoreManager;
import com.libVigame.VigameLoader;

import unnamed.AgreeClickListener;
import unnamed.CancelDialogClickListener;
import unnamed.DeclineClickListener;
import unnamed.PrivacyPolicySpan;
import unnamed.UserAgreementSpan;

public class ProtocolDialogActivity extends Activity {
    public View rootView;
    public Dialog cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_dialog);
        rootView = findViewById(R.id.protocol_root);

        String content = getString(R.string.protocol_content);
        SpannableString text = new SpannableString(content);
        // Each span covers the six characters of a bracketed title, 《 and 》 included, so a title
        // found at index 10 is spanned from 10 to 16.
        int agreement = content.indexOf("《用户协议》");
        text.setSpan(new UserAgreementSpan(this), agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacy = content.indexOf("《隐私政策》");
        text.setSpan(new PrivacyPolicySpan(this), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView contentView = findViewById(R.id.protocol_content);
        contentView.setText(text);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // A missing extra becomes "0", and that value is what DeclineClickListener receives.
        String type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "0";
        }
        cancelDialog = new Dialog(this);
        cancelDialog.setContentView(R.layout.protocol_cancel_dialog);
        // Because the dialog can't be cancelled, a back press or a tap outside can't leave the
        // screen hidden with no dialog on top.
        cancelDialog.setCancelable(false);
        cancelDialog.findViewById(R.id.protocol_cancel_agree).setOnClickListener(new AgreeClickListener(this));
        cancelDialog.findViewById(R.id.protocol_cancel_decline).setOnClickListener(new DeclineClickListener(this, type));
        cancelDialog.findViewById(R.id.protocol_cancel_back).setOnClickListener(new CancelDialogClickListener(this));

        findViewById(R.id.protocol_agree).setOnClickListener(new AgreeClickListener(this));
        // Hiding the root view instead of finishing keeps the activity alive behind the confirm
        // dialog.
        findViewById(R.id.protocol_decline).setOnClickListener(v -> {
            rootView.setVisibility(View.INVISIBLE);
            cancelDialog.show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume, CoreManager is pointed at this activity; onPause hands it back to
        // VigameLoader.mActivity.
        CoreManager.getInstance().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreManager.getInstance().init(VigameLoader.mActivity);
    }

    /**
     * The dialog is cancelled before finish, so it isn't left attached to a finishing activity.
     */
    public void closeDialog() {
        cancelDialog.cancel();
        finish();
    }
}
