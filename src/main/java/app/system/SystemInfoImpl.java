package app.system;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.SystemProperties;
import android.os.UserHandle;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import addon.platform.ConfigEntry;
import addon.platform.ISystemInfo;
import addon.platform.ResourceInfo;
import addon.platform.ServiceInfo;
import app.addon.R;

/** Device facts: system properties, model and serial, running services, packages, configuration. */
public class SystemInfoImpl extends ISystemInfo.Stub {

    private final Context context;

    public SystemInfoImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getProperty(String key) {
        return SystemProperties.get(key);
    }

    @Override
    public boolean getBooleanProperty(String key, boolean defValue) {
        return SystemProperties.getBoolean(key, defValue);
    }

    @Override
    public long getLongProperty(String key, long defValue) {
        return SystemProperties.getLong(key, defValue);
    }

    @Override
    public int getIntProperty(String key, int defValue) {
        return SystemProperties.getInt(key, defValue);
    }

    @Override
    public void setProperty(String key, String value) {
        SystemProperties.set(key, value);
    }

    @Override
    @SuppressWarnings("deprecation")
    public List<ServiceInfo> getComponents() {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        PackageManager packageManager = context.getPackageManager();
        List<ServiceInfo> result = new ArrayList<>();
        for (ActivityManager.RunningServiceInfo running : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            ServiceInfo info = new ServiceInfo();
            info.component = running.service;
            info.userId = UserHandle.getUserId(running.uid);
            info.pid = running.pid;
            info.processName = running.process;
            info.started = running.started;
            try {
                info.enabled = packageManager.getServiceInfo(running.service, 0).isEnabled();
            } catch (PackageManager.NameNotFoundException e) {
                info.enabled = false;
            }
            result.add(info);
        }
        return result;
    }

    @Override
    @SuppressWarnings("deprecation")
    public List<ResourceInfo> getDisplayInfos() {
        List<ResourceInfo> result = new ArrayList<>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo application = packageInfo.applicationInfo;
            ResourceInfo info = new ResourceInfo();
            info.packageName = packageInfo.packageName;
            info.versionCode = packageInfo.versionCode;
            info.flags = application.flags;
            List<String> abis = new ArrayList<>();
            if (application.primaryCpuAbi != null) {
                abis.add(application.primaryCpuAbi);
            }
            if (application.secondaryCpuAbi != null) {
                abis.add(application.secondaryCpuAbi);
            }
            info.supportedAbis = abis.toArray(new String[0]);
            result.add(info);
        }
        return result;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getSerialNumber() {
        return Build.getSerial();
    }

    /** The add-on's configuration, res/xml/config.xml, read at call time in file order. */
    @Override
    public List<ConfigEntry> getConfigEntries() {
        List<ConfigEntry> result = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.config)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "entry".equals(parser.getName())) {
                    ConfigEntry entry = new ConfigEntry();
                    entry.key = parser.getAttributeValue(null, "key");
                    entry.type = parser.getAttributeIntValue(null, "type", 0);
                    entry.value = parser.getAttributeValue(null, "value");
                    entry.flags = parser.getAttributeIntValue(null, "flags", 0);
                    result.add(entry);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("res/xml/config.xml can't be read", e);
        }
        return result;
    }
}
