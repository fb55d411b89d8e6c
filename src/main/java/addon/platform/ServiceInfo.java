package addon.platform;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor and writeToParcel must keep the same field order, or every later field is
 * misread.
 */
public class ServiceInfo implements Parcelable {
    public ComponentName component;
    public int userId;
    public int pid;
    public String processName;
    public boolean enabled;
    public boolean started;

    private ServiceInfo(Parcel parcel) {
        // Pairs with the static ComponentName.writeToParcel below, which also accepts a null
        // component.
        component = ComponentName.readFromParcel(parcel);
        userId = parcel.readInt();
        pid = parcel.readInt();
        processName = parcel.readString();
        // Booleans are stored as ints. Any nonzero value reads back as true.
        enabled = parcel.readInt() != 0;
        started = parcel.readInt() != 0;
    }

    public ServiceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(component, dest);
        dest.writeInt(userId);
        dest.writeInt(pid);
        dest.writeString(processName);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(started ? 1 : 0);
    }

    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }

        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }
    };
}
