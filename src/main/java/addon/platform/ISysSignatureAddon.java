package addon.platform;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Entry point that hands out the other managers as binders. The codes are: 1 version, 2 signature
 * list, 7 single signature, 3 to 6 the four managers.
 */
public interface ISysSignatureAddon extends IInterface {

    int getVersion();
    List<String> getSignatures();
    String getSignature();
    IAudioManager getAudioManager();
    IDisplayManager getDisplayManager();
    ISystemInfo getSystemInfo();
    ISystemManager getSystemManager();

    static abstract class Stub extends Binder implements ISysSignatureAddon {

        public Stub() {
            this.attachInterface(this, "com.splashtop.streamer.addon.platform.ISysSignatureAddon");
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.splashtop.streamer.addon.platform.ISysSignatureAddon");
                    return true;
                case 1: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");
                    int version = this.getVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");
                    List<String> signatures = this.getSignatures();
                    reply.writeNoException();
                    // writeStringList writes -1 for a null list, so the reader gets null back
                    // rather than an empty list.
                    reply.writeStringList(signatures);
                    return true;
                }
                // The switch lists code 7 out of numeric order. Only the code value matters on the
                // wire.
                case 7: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");

                    String signature = this.getSignature();
                    reply.writeNoException();
                    reply.writeString(signature);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");

                    IAudioManager audioManager = this.getAudioManager();
                    reply.writeNoException();
                    // Each manager getter may return null. A null binder is then sent, and the
                    // caller must check it before use.
                    reply.writeStrongBinder(audioManager != null ? audioManager.asBinder() : null);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");

                    IDisplayManager displayManager = this.getDisplayManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(displayManager != null ? displayManager.asBinder() : null);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");

                    ISystemInfo systemInfo = this.getSystemInfo();
                    reply.writeNoException();
                    reply.writeStrongBinder(systemInfo != null ? systemInfo.asBinder() : null);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISysSignatureAddon");

                    ISystemManager systemManager = this.getSystemManager();
                    reply.writeNoException();
                    reply.writeStrongBinder(systemManager != null ? systemManager.asBinder() : null);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
