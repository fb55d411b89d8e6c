package addon.platform;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.InputEvent;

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
                    String _arg_sp = this.getSystemProperty(data.readString());
                    reply.writeNoException();
                    reply.writeString(_arg_sp);
                    return true;
                case 2:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    Intent _arg_si;
                    if (0 != data.readInt()) {
                        _arg_si = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg_si = null;
                    }
                    int _arg_si_res = this.sendIntent(_arg_si);
                    reply.writeNoException();
                    reply.writeInt(_arg_si_res);
                    return true;
                case 3:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    int _arg_gpu = this.getPackageUid(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_arg_gpu);
                    return true;
                case 4:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    ParcelFileDescriptor _arg_sif;
                    if (0 != data.readInt()) {
                        _arg_sif = ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    } else {
                        _arg_sif = null;
                    }
                    int _result_sif = this.setInputFd(_arg_sif);
                    reply.writeNoException();
                    reply.writeInt(_result_sif);
                    return true;
                case 5:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    int _arg_gaom = this.getAppOpMode(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_arg_gaom);
                    return true;
                case 6:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    int _arg_gps = this.getPermissionState(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_arg_gps);
                    return true;
                case 7:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemManager");
                    InputEvent _arg_iie;
                    if (0 != data.readInt()) {
                        _arg_iie = InputEvent.CREATOR.createFromParcel(data);
                    } else {
                        _arg_iie = null;
                    }
                    int iie_result = this.injectInputEvent(_arg_iie, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(iie_result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
