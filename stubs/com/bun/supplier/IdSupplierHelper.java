// Stands in for the device-identifier service: answers from the device's ANDROID_ID.
package com.bun.supplier;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class IdSupplierHelper {

    public static void requestIds(Context context, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            listener.OnSupport(false, null);
        } else {
            listener.OnSupport(true, new IdSupplier(id));
        }
    }
}
