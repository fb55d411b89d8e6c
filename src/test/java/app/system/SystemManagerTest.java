package app.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataOutputStream;
import java.util.List;

import app.example.Host;
import app.stubs.InputStandIn;

@RunWith(RobolectricTestRunner.class)
public class SystemManagerTest {

    private final Application application = RuntimeEnvironment.getApplication();

    private static IBinder systemManager() throws Exception {
        return Host.call(Host.bind(), 6, null, Parcel::readStrongBinder);
    }

    private static int ask(IBinder manager, int code, String name) throws Exception {
        return Host.call(manager, code, data -> data.writeString(name), Parcel::readInt);
    }

    @Test
    public void sendsIntentAsBroadcast() throws Exception {
        Intent intent = new Intent("app.addon.TEST");
        assertEquals(0, (int) Host.call(systemManager(), 2, data -> {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
        }, Parcel::readInt));
        assertEquals("app.addon.TEST", shadowOf(application).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void answersPackageUid() throws Exception {
        IBinder manager = systemManager();
        assertEquals(application.getApplicationInfo().uid, ask(manager, 3, "app.addon"));
        assertEquals(-1, ask(manager, 3, "no.such.package"));
    }

    @Test
    public void answersAppOpAndPermissionState() throws Exception {
        shadowOf(application.getSystemService(AppOpsManager.class)).setMode("android:project_media",
                application.getApplicationInfo().uid, "app.addon", AppOpsManager.MODE_ALLOWED);
        shadowOf(application).grantPermissions("android.permission.RECORD_AUDIO");
        IBinder manager = systemManager();
        assertEquals(AppOpsManager.MODE_ALLOWED, ask(manager, 5, "android:project_media"));
        assertEquals(PackageManager.PERMISSION_GRANTED, ask(manager, 6, "android.permission.RECORD_AUDIO"));
        assertEquals(PackageManager.PERMISSION_DENIED, ask(manager, 6, "android.permission.CAMERA"));
    }

    @Test
    public void injectsInputEvent() throws Exception {
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
        assertEquals(1, (int) Host.call(systemManager(), 7, data -> {
            data.writeInt(1);
            event.writeToParcel(data, 0);
            data.writeInt(0);
        }, Parcel::readInt));
        assertEquals(10f, ((MotionEvent) InputStandIn.injected().get(0)).getX(), 0f);
    }

    @Test
    public void injectsEventsReadFromInputFd() throws Exception {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        // Robolectric's pipe is a file: what is written before reading starts is there to read.
        try (DataOutputStream out = new DataOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]))) {
            for (int keyCode : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B}) {
                Parcel record = Parcel.obtain();
                record.writeInt(1);
                new KeyEvent(KeyEvent.ACTION_DOWN, keyCode).writeToParcel(record, 0);
                record.writeInt(0);
                byte[] bytes = record.marshall();
                record.recycle();
                out.writeInt(bytes.length);
                out.write(bytes);
            }
        }
        assertEquals(0, (int) Host.call(systemManager(), 4, data -> {
            data.writeInt(1);
            pipe[0].writeToParcel(data, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }, Parcel::readInt));
        long deadline = System.currentTimeMillis() + 5000;
        while (InputStandIn.injected().size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        List<InputEvent> injected = InputStandIn.injected();
        assertEquals(KeyEvent.KEYCODE_A, ((KeyEvent) injected.get(0)).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_B, ((KeyEvent) injected.get(1)).getKeyCode());
    }
}
