package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.example.Host;
import app.stubs.ShadowDisplayControl;

@RunWith(RobolectricTestRunner.class)
public class DisplayManagerTest {

    @Test
    public void mirrorsTheScreenOntoTheSurface() throws Exception {
        IBinder displays = Host.call(Host.bind(), 4, null, Parcel::readStrongBinder);
        IBinder token = Host.call(displays, 1, data -> {
            data.writeString("mirror");
            data.writeStrongBinder(new Binder());
        }, Parcel::readStrongBinder);
        Surface surface = new Surface(new SurfaceTexture(0));
        Rect layerStackRect = new Rect(0, 0, 1080, 1920);
        Rect displayRect = new Rect(0, 0, 540, 960);
        assertEquals(0, (int) Host.call(displays, 2, data -> {
            data.writeStrongBinder(token);
            data.writeInt(1);
            surface.writeToParcel(data, 0);
            data.writeInt(7);
        }, Parcel::readInt));
        assertEquals(0, (int) Host.call(displays, 3, data -> {
            data.writeStrongBinder(token);
            data.writeInt(0);
            data.writeInt(1);
            layerStackRect.writeToParcel(data, 0);
            data.writeInt(1);
            displayRect.writeToParcel(data, 0);
        }, Parcel::readInt));
        assertEquals(0, (int) Host.call(displays, 4, data -> data.writeStrongBinder(token), Parcel::readInt));

        ShadowDisplayControl.VirtualDisplay display = ShadowDisplayControl.display(token);
        assertEquals("mirror", display.name);
        assertNotNull(display.surface);
        assertEquals(0, display.layerStack);
        assertEquals(layerStackRect, display.layerStackRect);
        assertEquals(displayRect, display.displayRect);
        assertTrue(display.surfaceInTransaction && display.layerStackInTransaction && display.projectionInTransaction);
    }

    @Test
    public void unknownDisplayHasNoLayerStack() throws Exception {
        IBinder displays = Host.call(Host.bind(), 4, null, Parcel::readStrongBinder);
        assertEquals(-1, (int) Host.call(displays, 4, data -> data.writeStrongBinder(new Binder()), Parcel::readInt));
    }
}
