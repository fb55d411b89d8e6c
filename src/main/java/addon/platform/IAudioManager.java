package addon.platform;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for audio capture. Transaction codes are the wire contract with the calling
 * side; they do not follow declaration order.
 */
public interface IAudioManager extends IInterface {

    int getFormat();
    int getStreamType();
    IAudioRecord createRecord(int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes);

    static abstract class Stub extends Binder implements IAudioManager {

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.splashtop.streamer.addon.platform.IAudioManager");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.splashtop.streamer.addon.platform.IAudioManager");
                    return true;
                // Code 1 returns the stream type and code 2 returns the format.
                case 1:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioManager");
                    int streamType = this.getStreamType();
                    reply.writeNoException();
                    reply.writeInt(streamType);
                    return true;
                case 2:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioManager");
                    int format = this.getFormat();
                    reply.writeNoException();
                    reply.writeInt(format);
                    return true;
                case 3:
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IAudioManager");
                    // Java evaluates arguments left to right, so the ints are read in parameter
                    // order: sample rate, channel config, format, buffer size.
                    IAudioRecord record = this.createRecord(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // A null record is sent as a null binder, so the caller must check it before
                    // use.
                    reply.writeStrongBinder(record != null ? record.asBinder() : null);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
