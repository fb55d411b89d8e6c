package app.example;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.robolectric.Robolectric;

import app.addon.AddonService;

/** The host app's part: binds the add-on and calls its binders with Parcels. */
public final class Host {

    public interface Args {
        void write(Parcel data);
    }

    public interface Result<T> {
        T read(Parcel reply);
    }

    private Host() {
    }

    /** Binds the add-on's service through Robolectric and returns what onBind hands out. */
    public static IBinder bind() {
        Intent intent = new Intent().setClassName("app.addon", AddonService.class.getName());
        return Robolectric.buildService(AddonService.class, intent).create().get().onBind(intent);
    }

    /** One call: the binder's own interface token, the arguments, transact, then the reply. */
    public static <T> T call(IBinder binder, int code, Args args, Result<T> result) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            if (args != null) {
                args.write(data);
            }
            binder.transact(code, data, reply, 0);
            reply.readException();
            return result == null ? null : result.read(reply);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
