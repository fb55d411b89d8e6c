package addon.platform;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable key/value record. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
public class ConfigEntry implements Parcelable {

    public String key;
    public int type;
    public String value;
    public int flags;

    private ConfigEntry(Parcel parcel) {
        key = parcel.readString();
        type = parcel.readInt();
        value = parcel.readString();
        flags = parcel.readInt();
    }

    public ConfigEntry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(type);
        dest.writeString(value);
        // this.flags is the field. The parameter named flags holds the Parcelable write flags and
        // is not stored.
        dest.writeInt(this.flags);
    }

    public static final Creator<ConfigEntry> CREATOR = new Creator<ConfigEntry>() {

        @Override
        public ConfigEntry[] newArray(int size) {
            return new ConfigEntry[size];
        }

        @Override
        public ConfigEntry createFromParcel(Parcel source) {
            return new ConfigEntry(source);
        }
    };
}
