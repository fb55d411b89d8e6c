package app.addon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

import app.example.Host;

@RunWith(RobolectricTestRunner.class)
public class AddonServiceTest {

    @Test
    public void answersVersionAndSignatures() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.getInternalMutablePackageInfo("app.addon").signatures =
                new Signature[] {new Signature("0a0b"), new Signature("0c0d")};
        PackageInfo platform = new PackageInfo();
        platform.packageName = "android";
        platform.signatures = new Signature[] {new Signature("0e0f")};
        packages.installPackage(platform);

        IBinder addon = Host.bind();
        assertEquals(1, (int) Host.call(addon, 1, null, Parcel::readInt));
        assertEquals(Arrays.asList("0a0b", "0c0d"), Host.call(addon, 2, null, Parcel::createStringArrayList));
        assertEquals("0e0f", Host.call(addon, 7, null, Parcel::readString));
    }

    @Test
    public void refusesWrongInterfaceToken() throws Exception {
        IBinder addon = Host.bind();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("wrong.Token");
        Parcel reply = Parcel.obtain();
        addon.transact(1, data, reply, 0);
        assertThrows(SecurityException.class, reply::readException);
    }
}
