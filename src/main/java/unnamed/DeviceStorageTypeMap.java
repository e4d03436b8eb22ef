package unnamed;

import com.unity3d.splash.services.core.api.DeviceInfo;

// Maps StorageType ordinals to the case numbers of a switch statement.
public class DeviceStorageTypeMap {
  /**
   * Unmapped ordinals stay 0. A NoSuchFieldError is caught so the class still loads if a constant
   * is missing.
   */
  public static final int[] STORAGE_TYPE_CASES = new int[DeviceInfo.StorageType.values().length];

  static {
    try {
      STORAGE_TYPE_CASES[DeviceInfo.StorageType.INTERNAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      STORAGE_TYPE_CASES[DeviceInfo.StorageType.EXTERNAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
