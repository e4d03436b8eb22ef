package unnamed;

import com.unity3d.splash.services.core.api.DeviceInfo;

// Maps StorageType ordinals to the case numbers of a switch statement.
public class DeviceStorageTypeMap {
  /**
   * Unmapped ordinals stay 0. A NoSuchFieldError is caught so the class still loads if a constant
   * is missing.
   */
  public static final int[] $SwitchMap$com$unity3d$splash$services$core$api$DeviceInfo$StorageType = new int[DeviceInfo.StorageType.values().length];

  static {
    try {
      $SwitchMap$com$unity3d$splash$services$core$api$DeviceInfo$StorageType[DeviceInfo.StorageType.INTERNAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$unity3d$splash$services$core$api$DeviceInfo$StorageType[DeviceInfo.StorageType.EXTERNAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
