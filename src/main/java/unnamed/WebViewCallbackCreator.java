/*
 * Parcelable creator for WebViewCallback: it rebuilds a callback from a Parcel through the Parcel
 * constructor and allocates typed arrays of the requested size, holding nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unity3d.splash.services.core.webview.bridge.WebViewCallback;

public final class WebViewCallbackCreator implements Parcelable.Creator<WebViewCallback> {
    @Override
    public final WebViewCallback createFromParcel(Parcel parcel) {
        return new WebViewCallback(parcel);
    }

    @Override
    public final WebViewCallback[] newArray(int size) {
        return new WebViewCallback[size];
    }
}
