package addon.platform;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Property getters forward the caller's default to the implementation. Lists travel through
 * writeTypedList, so the reader must use the matching CREATOR.
 */
public interface ISystemInfo extends IInterface {

    String getProperty(String key);
    boolean getBooleanProperty(String key, boolean defValue);
    long getLongProperty(String key, long defValue);
    int getIntProperty(String key, int defValue);
    void setProperty(String key, String value);

    List<ServiceInfo> getComponents();

    List<ResourceInfo> getDisplayInfos();

    String getDeviceModel();

    String getSerialNumber();

    List<ConfigEntry> getConfigEntries();

    static abstract class Stub extends Binder implements ISystemInfo {

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.splashtop.streamer.addon.platform.ISystemInfo");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.splashtop.streamer.addon.platform.ISystemInfo");
                    return true;
                // For the first five codes, the numbering runs opposite to declaration order: 1
                // model, 2 serial, 3 config entries, 4 display infos, 5 components.
                case 1: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    String model = this.getDeviceModel();
                    reply.writeNoException();
                    reply.writeString(model);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    String serialNumber = this.getSerialNumber();
                    reply.writeNoException();
                    reply.writeString(serialNumber);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    List<ConfigEntry> list = this.getConfigEntries();
                    reply.writeNoException();
                    // writeTypedList writes the element count, then each element behind a presence
                    // flag. A null list is written as -1.
                    reply.writeTypedList(list);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    // The display list carries ResourceInfo elements, so the reader must decode it
                    // with ResourceInfo.CREATOR.
                    List<ResourceInfo> items = this.getDisplayInfos();
                    reply.writeNoException();
                    reply.writeTypedList(items);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    List<ServiceInfo> items = this.getComponents();
                    reply.writeNoException();
                    reply.writeTypedList(items);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    String value = this.getProperty(data.readString());
                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    // Booleans travel as ints. Any nonzero input counts as true, and the reply is
                    // written as exactly 1 or 0.
                    boolean value = this.getBooleanProperty(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(value ? 1 : 0);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    // The key is read before the default, so the sender writes the string first,
                    // then the long.
                    long value = this.getLongProperty(data.readString(), data.readLong());
                    reply.writeNoException();
                    reply.writeLong(value);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    int value = this.getIntProperty(data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.ISystemInfo");
                    // Key, then value. The reply carries only the exception header.
                    this.setProperty(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
