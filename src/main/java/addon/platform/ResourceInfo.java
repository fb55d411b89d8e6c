package addon.platform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcel constructor and writeToParcel must keep the same order: package name, version, flags,
 * ABI array.
 */
public class ResourceInfo implements Parcelable {
    public String packageName;
    public int versionCode;
    public int flags;
    public String[] supportedAbis;

    private ResourceInfo(Parcel parcel) {
        packageName = parcel.readString();
        versionCode = parcel.readInt();
        flags = parcel.readInt();
        // createStringArray returns null when a null array was written, so supportedAbis may be
        // null after unparceling.
        supportedAbis = parcel.createStringArray();
    }

    public ResourceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(versionCode);
        // this.flags is the field. The flags parameter is ignored.
        dest.writeInt(this.flags);
        dest.writeStringArray(supportedAbis);
    }

    public static final Creator<ResourceInfo> CREATOR = new Creator<ResourceInfo>() {

        @Override
        public ResourceInfo[] newArray(int size) {
            return new ResourceInfo[size];
        }

        @Override
        public ResourceInfo createFromParcel(Parcel source) {
            return new ResourceInfo(source);
        }
    };
}
