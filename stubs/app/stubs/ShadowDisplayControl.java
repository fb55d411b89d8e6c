// The renderer's stand-in: a Robolectric shadow of app.display.DisplayControl that plays the
// compositor (SurfaceFlinger) on the test classpath, since SDK 35's SurfaceControl has no static
// display calls. It keeps each display's state and whether each change came inside a transaction.
package app.stubs;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.display.DisplayControl;

@Implements(DisplayControl.class)
public class ShadowDisplayControl {

    /** What the compositor holds of one display; each *InTransaction tells where its change came. */
    public static class VirtualDisplay {
        public String name;
        public boolean secure;
        public Surface surface;
        public boolean surfaceInTransaction;
        public int layerStack = -1;
        public boolean layerStackInTransaction;
        public int orientation;
        public Rect layerStackRect;
        public Rect displayRect;
        public boolean projectionInTransaction;
    }

    private static final Map<IBinder, VirtualDisplay> displays = new ConcurrentHashMap<>();
    private static int openTransactions;

    public static VirtualDisplay display(IBinder token) {
        return displays.get(token);
    }

    private static synchronized boolean inTransaction() {
        return openTransactions > 0;
    }

    @Implementation
    protected static IBinder createDisplay(String name, boolean secure) {
        VirtualDisplay display = new VirtualDisplay();
        display.name = name;
        display.secure = secure;
        IBinder token = new Binder();
        displays.put(token, display);
        return token;
    }

    @Implementation
    protected static void destroyDisplay(IBinder displayToken) {
        displays.remove(displayToken);
    }

    @Implementation
    protected static synchronized void openTransaction() {
        openTransactions++;
    }

    @Implementation
    protected static synchronized void closeTransaction() {
        openTransactions--;
    }

    @Implementation
    protected static void setDisplaySurface(IBinder displayToken, Surface surface) {
        VirtualDisplay display = displays.get(displayToken);
        display.surface = surface;
        display.surfaceInTransaction = inTransaction();
    }

    @Implementation
    protected static void setDisplayLayerStack(IBinder displayToken, int layerStack) {
        VirtualDisplay display = displays.get(displayToken);
        display.layerStack = layerStack;
        display.layerStackInTransaction = inTransaction();
    }

    @Implementation
    protected static void setDisplayProjection(IBinder displayToken, int orientation, Rect layerStackRect, Rect displayRect) {
        VirtualDisplay display = displays.get(displayToken);
        display.orientation = orientation;
        display.layerStackRect = layerStackRect;
        display.displayRect = displayRect;
        display.projectionInTransaction = inTransaction();
    }
}
