/*
 * Saves the OAID support result to default MMKV storage: "support_oaid" is written on every
 * callback, but "oaid" only when support is reported and a supplier exists, so a previously saved
 * OAID stays otherwise.
 */
package unnamed;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.libVigame.VigameLog;
import com.tencent.mmkv.MMKV;

public final class OaidSupportListener implements IIdentifierListener {

  @Override
  public void OnSupport(boolean supported, IdSupplier ids) {
    VigameLog.d("VigameLoader", "onCreate   OnSupport b = " +  supported);
    if(supported && ids != null) {
      VigameLog.d("VigameLoader", "onCreate   getOAID = " +  ids.getOAID());
      MMKV.defaultMMKV().putString("oaid", ids.getOAID());
    }
    MMKV.defaultMMKV().putBoolean("support_oaid", supported);
  }
}
