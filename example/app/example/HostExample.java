package app.example;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: a host binds the add-on and prints what it answers. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        IBinder addon = Host.bind();
        System.out.println("version: " + Host.call(addon, 1, null, Parcel::readInt));
        System.out.println("signatures: " + Host.call(addon, 2, null, Parcel::createStringArrayList));
        System.out.println("platform signature: " + Host.call(addon, 7, null, Parcel::readString));
        String[] parts = {"audio manager", "display manager", "system info", "system manager"};
        for (int i = 0; i < parts.length; i++) {
            IBinder part = Host.call(addon, 3 + i, null, Parcel::readStrongBinder);
            System.out.println(parts[i] + ": " + (part == null ? "absent" : "present"));
        }
    }
}
