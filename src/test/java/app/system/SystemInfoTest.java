package app.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.List;

import addon.platform.ConfigEntry;
import addon.platform.ResourceInfo;
import addon.platform.ServiceInfo;
import app.addon.AddonService;
import app.example.Host;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    private static IBinder systemInfo() throws Exception {
        return Host.call(Host.bind(), 5, null, Parcel::readStrongBinder);
    }

    @Test
    public void setsAndReadsProperties() throws Exception {
        IBinder info = systemInfo();
        Host.call(info, 10, data -> {
            data.writeString("debug.addon.level");
            data.writeString("42");
        }, null);
        assertEquals("42", Host.call(info, 6, data -> data.writeString("debug.addon.level"), Parcel::readString));
        assertEquals(7, (int) Host.call(info, 9, data -> {
            data.writeString("debug.addon.unset");
            data.writeInt(7);
        }, Parcel::readInt));
    }

    @Test
    public void answersModelAndSerial() throws Exception {
        ShadowBuild.setModel("Model X");
        ShadowBuild.setSerial("SER123");
        IBinder info = systemInfo();
        assertEquals("Model X", Host.call(info, 1, null, Parcel::readString));
        assertEquals("SER123", Host.call(info, 2, null, Parcel::readString));
    }

    @Test
    public void listsRunningServices() throws Exception {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), AddonService.class);
        running.uid = 10 * 100000 + 10123;
        running.pid = 4321;
        running.process = "app.addon";
        running.started = true;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setServices(Collections.singletonList(running));

        List<ServiceInfo> services = Host.call(systemInfo(), 5, null, reply -> reply.createTypedArrayList(ServiceInfo.CREATOR));
        assertEquals(1, services.size());
        ServiceInfo service = services.get(0);
        assertEquals(running.service, service.component);
        assertEquals(10, service.userId);
        assertEquals(4321, service.pid);
        assertEquals("app.addon", service.processName);
        assertTrue(service.started && service.enabled);
    }

    @Test
    public void listsInstalledPackages() throws Exception {
        List<ResourceInfo> packages = Host.call(systemInfo(), 4, null, reply -> reply.createTypedArrayList(ResourceInfo.CREATOR));
        assertTrue(packages.stream().anyMatch(p -> "app.addon".equals(p.packageName) && p.versionCode == 1));
    }

    @Test
    public void readsShippedConfiguration() throws Exception {
        List<ConfigEntry> entries = Host.call(systemInfo(), 3, null, reply -> reply.createTypedArrayList(ConfigEntry.CREATOR));
        assertEquals(3, entries.size());
        ConfigEntry first = entries.get(0);
        assertEquals("audio.capture", first.key);
        assertEquals(2, first.type);
        assertEquals("true", first.value);
        assertEquals(0, first.flags);
        assertEquals("input.inject", entries.get(2).key);
    }
}
