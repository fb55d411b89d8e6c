package addon.platform;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.InputEvent;

/**
 * Codes run 1 to 7 in declaration order. Each Parcelable argument is preceded by an int flag,
 * where 0 means null.
 */
public interface ISystemManager extends IInterface {
    String getSystemProperty(String name);
    int sendIntent(Intent intent);

    int getPackageUid(String name);
    int setInputFd(ParcelFileDescriptor fd);
    int getAppOpMode(String name);
    int getPermissionState(String name);
    int injectInputEvent(InputEvent event, int mode);

    static abstract class Stub extends Binder implements ISystemManager {

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.splashtop.streamer.addon.platform.ISystemManager");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.splashtop.streamer.addon.platform.ISystemManager");
                    return true;
                case 1:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    String value = this.getSystemProperty(data.readString());
                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                case 2:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    Intent intent;
                    if (0 != data.readInt()) {
                        // The Intent payload is read only when the flag is nonzero. Otherwise
                        // sendIntent receives null.
                        intent = Intent.CREATOR.createFromParcel(data);
                    } else {
                        intent = null;
                    }
                    int sendResult = this.sendIntent(intent);
                    reply.writeNoException();
                    reply.writeInt(sendResult);
                    return true;
                case 3:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    int uid = this.getPackageUid(data.readString());
                    reply.writeNoException();
                    reply.writeInt(uid);
                    return true;
                case 4:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    ParcelFileDescriptor fd;
                    if (0 != data.readInt()) {
                        // Nothing in this method closes fd, so its lifetime is left to setInputFd.
                        fd = ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    } else {
                        fd = null;
                    }
                    int fdResult = this.setInputFd(fd);
                    reply.writeNoException();
                    reply.writeInt(fdResult);
                    return true;
                case 5:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    int mode = this.getAppOpMode(data.readString());
                    reply.writeNoException();
                    reply.writeInt(mode);
                    return true;
                case 6:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    int state = this.getPermissionState(data.readString());
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                case 7:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    InputEvent event;
                    if (0 != data.readInt()) {
                        // InputEvent.CREATOR reads a leading tag and builds the matching subclass,
                        // so key and motion events both arrive through this path.
                        event = InputEvent.CREATOR.createFromParcel(data);
                    } else {
                        event = null;
                    }
                    // mode is read after the event payload, so the sender must write it last.
                    int injectResult = this.injectInputEvent(event, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(injectResult);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
