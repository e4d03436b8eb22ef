package unnamed;

import android.content.Intent;

import com.google.dmservice.Defender;
import com.google.psoffers.PsWebView;
import com.libVigame.CoreManager;

public class WebViewLaunchRunnable implements Runnable {
    public final CoreManager manager;
    public final String url;
    public final String param;

    public WebViewLaunchRunnable(CoreManager manager, String url, String param) {
        this.manager = manager;
        this.url = url;
        this.param = param;
    }

    @Override
    public void run() {
        Intent it = new Intent(this.manager.getContext(), PsWebView.class);
        Defender d = new Defender();
        d.linkUrl = this.url;
        d.param = this.param;
        it.putExtra("info", d);
        this.manager.getContext().startActivity(it);
    }
}
