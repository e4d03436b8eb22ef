/*
 * Click handler that calls PermissionActivity.proceed on the stored activity whenever its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.libVigame.PermissionActivity;

public class PermissionStartClickListener implements View.OnClickListener {

  public final PermissionActivity activity;

  public PermissionStartClickListener(PermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    PermissionActivity.proceed(activity);
  }
}
