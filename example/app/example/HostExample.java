package app.example;

import android.graphics.SurfaceTexture;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.Surface;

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
        String[] names = {"audio manager", "display manager", "system info", "system manager"};
        IBinder[] parts = new IBinder[names.length];
        for (int i = 0; i < names.length; i++) {
            parts[i] = Host.call(addon, 3 + i, null, Parcel::readStrongBinder);
            System.out.println(names[i] + ": " + (parts[i] == null ? "absent" : "present"));
        }

        IBinder audio = parts[0];
        System.out.println("audio source: " + Host.call(audio, 1, null, Parcel::readInt)
                + ", format: " + Host.call(audio, 2, null, Parcel::readInt));

        IBinder displays = parts[1];
        IBinder display = Host.call(displays, 1, data -> {
            data.writeString("mirror");
            data.writeStrongBinder(new Binder());
        }, Parcel::readStrongBinder);
        Host.call(displays, 2, data -> {
            data.writeStrongBinder(display);
            data.writeInt(1);
            new Surface(new SurfaceTexture(0)).writeToParcel(data, 0);
            data.writeInt(0);
        }, Parcel::readInt);
        System.out.println("display layer stack: "
                + Host.call(displays, 4, data -> data.writeStrongBinder(display), Parcel::readInt));

        IBinder systemInfo = parts[2];
        System.out.println("device model: " + Host.call(systemInfo, 1, null, Parcel::readString));

        IBinder systemManager = parts[3];
        System.out.println("key event injected: " + Host.call(systemManager, 7, data -> {
            data.writeInt(1);
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME).writeToParcel(data, 0);
            data.writeInt(0);
        }, Parcel::readInt));
    }
}
