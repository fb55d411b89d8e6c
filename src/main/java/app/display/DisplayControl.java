package app.display;

import android.graphics.Rect;
import android.os.IBinder;
import android.view.Surface;
import android.view.SurfaceControl;

/**
 * Thin static wrappers over hidden SurfaceControl display calls. Every argument is forwarded
 * unchanged.
 */
public class DisplayControl {
    public static IBinder createDisplay(String name, boolean secure) {
        return SurfaceControl.createDisplay(name, secure);
    }

    public static void closeTransaction() {
        SurfaceControl.closeTransaction();
    }

    public static void destroyDisplay(IBinder displayToken) {
        SurfaceControl.destroyDisplay(displayToken);
    }

    public static void setDisplayLayerStack(IBinder displayToken, int layerStack) {
        SurfaceControl.setDisplayLayerStack(displayToken, layerStack);
    }

    public static void setDisplayProjection(IBinder displayToken, int orientation, Rect layerStackRect, Rect displayRect) {
        SurfaceControl.setDisplayProjection(displayToken, orientation, layerStackRect, displayRect);
    }

    public static void setDisplaySurface(IBinder displayToken, Surface surface) {
        SurfaceControl.setDisplaySurface(displayToken, surface);
    }

    /**
     * Changes to layer stack, projection and surface made between openTransaction and
     * closeTransaction take effect together.
     */
    public static void openTransaction() {
        SurfaceControl.openTransaction();
    }
}
