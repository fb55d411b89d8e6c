package app.addon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that the host app binds to: it hands out the add-on's one binder. */
public class AddonService extends Service {

    private SysSignatureAddon addon;

    @Override
    public void onCreate() {
        super.onCreate();
        addon = new SysSignatureAddon(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return addon;
    }
}
