package app.addon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;

import addon.platform.IAudioManager;
import addon.platform.IDisplayManager;
import addon.platform.ISysSignatureAddon;
import addon.platform.ISystemInfo;
import addon.platform.ISystemManager;
import app.audio.AudioManagerImpl;
import app.display.DisplayManagerImpl;
import app.system.SystemInfoImpl;
import app.system.SystemManagerImpl;

/** What the host gets when it binds to the add-on: its version, signatures and parts. */
public class SysSignatureAddon extends ISysSignatureAddon.Stub {

    private final Context context;
    private final IAudioManager audioManager = new AudioManagerImpl();
    private final IDisplayManager displayManager = new DisplayManagerImpl();
    private final ISystemInfo systemInfo;
    private final ISystemManager systemManager;

    public SysSignatureAddon(Context context) {
        this.context = context;
        systemInfo = new SystemInfoImpl(context);
        systemManager = new SystemManagerImpl(context);
    }

    @Override
    public int getVersion() {
        try {
            return packageInfo(context.getPackageName()).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    @Override
    public List<String> getSignatures() {
        List<String> result = new ArrayList<>();
        try {
            Signature[] signatures = packageInfo(context.getPackageName()).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    result.add(signature.toCharsString());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // our own package is always installed
        }
        return result;
    }

    @Override
    public String getSignature() {
        try {
            Signature[] signatures = packageInfo("android").signatures;
            return signatures == null || signatures.length == 0 ? null : signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private PackageInfo packageInfo(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    @Override
    public IAudioManager getAudioManager() {
        return audioManager;
    }

    @Override
    public IDisplayManager getDisplayManager() {
        return displayManager;
    }

    @Override
    public ISystemInfo getSystemInfo() {
        return systemInfo;
    }

    @Override
    public ISystemManager getSystemManager() {
        return systemManager;
    }
}
