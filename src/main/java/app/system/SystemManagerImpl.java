package app.system;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.input.InputManager;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.SystemProperties;
import android.view.InputEvent;

import java.io.DataInputStream;
import java.io.IOException;

import addon.platform.ISystemManager;

/** Acts as the system: properties, intents, package uid, app-op and permission state, input. */
public class SystemManagerImpl extends ISystemManager.Stub {

    private final Context context;

    public SystemManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getSystemProperty(String name) {
        return SystemProperties.get(name);
    }

    @Override
    public int sendIntent(Intent intent) {
        context.sendBroadcast(intent);
        return 0;
    }

    @Override
    public int getPackageUid(String name) {
        try {
            return context.getPackageManager().getPackageUid(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Reads the host's input channel on a thread of its own until it closes. Each record is a
     * 4-byte big-endian length, then a marshalled Parcel: a non-zero int, the event, the mode.
     */
    @Override
    public int setInputFd(ParcelFileDescriptor fd) {
        new Thread(() -> {
            try (DataInputStream in = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(fd))) {
                while (true) {
                    byte[] record = new byte[in.readInt()];
                    in.readFully(record);
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(record, 0, record.length);
                        parcel.setDataPosition(0);
                        parcel.readInt();
                        injectInputEvent(InputEvent.CREATOR.createFromParcel(parcel), parcel.readInt());
                    } finally {
                        parcel.recycle();
                    }
                }
            } catch (IOException e) {
                // the host closed its input channel
            }
        }, "input-fd").start();
        return 0;
    }

    @Override
    public int getAppOpMode(String name) {
        return context.getSystemService(AppOpsManager.class)
                .unsafeCheckOpNoThrow(name, Process.myUid(), context.getPackageName());
    }

    @Override
    public int getPermissionState(String name) {
        return context.checkSelfPermission(name);
    }

    @Override
    public int injectInputEvent(InputEvent event, int mode) {
        return InputManager.getInstance().injectInputEvent(event, mode) ? 1 : 0;
    }
}
