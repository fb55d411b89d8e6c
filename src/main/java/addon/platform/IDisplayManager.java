package addon.platform;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Transaction codes do not match declaration order: 1 creates the display, 2 sets the output
 * surface, 3 sets the projection, 4 returns the layer stack.
 */
public interface IDisplayManager extends IInterface {

    IBinder createVirtualDisplay(String name, IBinder hint);
    int getLayerStack(IBinder display);
    int setProjection(IBinder display, int orientation, Rect layerStackRect, Rect displayRect);
    int setOutputSurface(IBinder display, Surface surface, int resultReceiverId);

    static abstract class Stub extends Binder implements IDisplayManager {

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            this.attachInterface(this, "com.splashtop.streamer.addon.platform.IDisplayManager");
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.splashtop.streamer.addon.platform.IDisplayManager");
                    return true;
                case 1: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IDisplayManager");
                    String name = data.readString();
                    // hint may be null when the caller wrote no binder.
                    IBinder hint = data.readStrongBinder();
                    IBinder display = this.createVirtualDisplay(name, hint);
                    reply.writeNoException();
                    reply.writeStrongBinder(display);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IDisplayManager");
                    IBinder display = data.readStrongBinder();

                    Surface surface = null;
                    // Each Parcelable argument is preceded by an int flag. 0 means null, and no
                    // payload follows for that argument.
                    if (0 != data.readInt()) {
                        surface = Surface.CREATOR.createFromParcel(data);
                    }

                    // resultReceiverId comes after the surface payload, so the sender must write
                    // it last.
                    int resultReceiverId = data.readInt();
                    int result = this.setOutputSurface(display, surface, resultReceiverId);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IDisplayManager");
                    IBinder display = data.readStrongBinder();
                    int orientation = data.readInt();
                    Rect layerStackRect;
                    // Each Rect has its own presence flag. The flag and payload of layerStackRect
                    // come before the flag of displayRect.
                    if (0 != data.readInt()) {
                        layerStackRect = Rect.CREATOR.createFromParcel(data);
                    } else {
                        layerStackRect = null;
                    }

                    Rect displayRect;
                    if (0 != data.readInt()) {
                        displayRect = Rect.CREATOR.createFromParcel(data);
                    } else {
                        displayRect = null;
                    }

                    int result = this.setProjection(display, orientation, layerStackRect, displayRect);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.splashtop.streamer.addon.platform.IDisplayManager");
                    IBinder display = data.readStrongBinder();
                    int result = this.getLayerStack(display);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
