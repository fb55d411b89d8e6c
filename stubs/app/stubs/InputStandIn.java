// The input device's stand-in: under Robolectric it takes the place of the device's input system
// (InputManagerGlobal, where every injection ends), accepting each injected event and keeping them
// in order, so that a run can see what arrived. SDK 35's default input service refuses them all.
// Robolectric makes a new InputManagerGlobal for each test, and so a new, empty stand-in.
package app.stubs;

import android.hardware.input.InputManagerGlobal;
import android.view.InputEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputManagerGlobal;

import java.util.ArrayList;
import java.util.List;

@Implements(className = "android.hardware.input.InputManagerGlobal", isInAndroidSdk = false)
public class InputStandIn extends ShadowInputManagerGlobal {

    private final List<InputEvent> injected = new ArrayList<>();

    /** The events injected so far in this test, in order. */
    public static List<InputEvent> injected() {
        InputStandIn standIn = Shadow.extract(InputManagerGlobal.getInstance());
        synchronized (standIn.injected) {
            return new ArrayList<>(standIn.injected);
        }
    }

    /**
     * Mode and targetUid are ignored and true is always returned, whereas the real call can fail.
     */
    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode, int targetUid) {
        synchronized (injected) {
            injected.add(event);
        }
        return true;
    }
}
