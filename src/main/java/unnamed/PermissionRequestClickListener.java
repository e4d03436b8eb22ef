/*
 * Click handler that triggers PermissionActivity's permission request for the stored activity each
 * time the view is clicked.
 */
package unnamed;

import android.view.View;

import com.libVigame.PermissionActivity;

public class PermissionRequestClickListener implements View.OnClickListener {

  public final PermissionActivity activity;

  public PermissionRequestClickListener(PermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    PermissionActivity.requestPermissions(activity);
  }
}
