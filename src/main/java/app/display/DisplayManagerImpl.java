package app.display;

import android.graphics.Rect;
import android.hardware.display.DisplayManagerGlobal;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.Surface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import addon.platform.IDisplayManager;

/** Mirrors the screen onto the host's surface through virtual displays made with DisplayControl. */
public class DisplayManagerImpl extends IDisplayManager.Stub {

    private final Map<IBinder, Integer> layerStacks = new ConcurrentHashMap<>();

    /** The display lives as long as the caller's hint binder. */
    @Override
    public IBinder createVirtualDisplay(String name, IBinder hint) {
        IBinder display = DisplayControl.createDisplay(name, false);
        try {
            hint.linkToDeath(() -> destroy(display), 0);
        } catch (RemoteException e) {
            destroy(display);
            return null;
        }
        return display;
    }

    private void destroy(IBinder display) {
        layerStacks.remove(display);
        DisplayControl.destroyDisplay(display);
    }

    @Override
    public int getLayerStack(IBinder display) {
        return layerStacks.getOrDefault(display, -1);
    }

    @Override
    public int setProjection(IBinder display, int orientation, Rect layerStackRect, Rect displayRect) {
        DisplayControl.openTransaction();
        try {
            DisplayControl.setDisplayProjection(display, orientation, layerStackRect, displayRect);
        } finally {
            DisplayControl.closeTransaction();
        }
        return 0;
    }

    @Override
    public int setOutputSurface(IBinder display, Surface surface, int resultReceiverId) {
        int layerStack = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY).layerStack;
        DisplayControl.openTransaction();
        try {
            DisplayControl.setDisplaySurface(display, surface);
            DisplayControl.setDisplayLayerStack(display, layerStack);
        } finally {
            DisplayControl.closeTransaction();
        }
        layerStacks.put(display, layerStack);
        return 0;
    }
}
