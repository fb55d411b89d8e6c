package addon.platform;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAudioRecord extends IInterface {

    int read(byte[] audioData, int sizeInBytes, int timeout);

    void startRecording();

    void stop();

    void release();

    static abstract class Stub extends Binder implements IAudioRecord {

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.splashtop.streamer.addon.platform.IAudioRecord");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.splashtop.streamer.addon.platform.IAudioRecord");
                    return true;
                case 1:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioRecord");
                    this.startRecording();
                    reply.writeNoException();
                    return true;
                // The caller sends the buffer length first. A negative length means no buffer, and
                // read then receives null.
                case 2: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioRecord");
                    int length = data.readInt();
                    byte[] audioData = null;
                    if (length >= 0) {
                        // Only a new zero-filled array of the requested length is allocated; the
                        // caller's bytes are never read from the parcel.
                        audioData = new byte[length];
                    }
                    int sizeInBytes = data.readInt();
                    int timeout = data.readInt();
                    int result = this.read(audioData, sizeInBytes, timeout);
                    reply.writeNoException();
                    reply.writeInt(result);
                    // The reply holds the result first, then the filled array. The caller must
                    // read them in that order.
                    reply.writeByteArray(audioData);
                    return true;
                }
                case 3:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioRecord");
                    this.stop();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioRecord");
                    // Unlike every other code, release writes no exception header, so its reply is
                    // empty.
                    this.release();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
