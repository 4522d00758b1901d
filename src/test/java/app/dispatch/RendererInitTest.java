/*
 * Tests renderer initialization sent through CallbackDispatcher. The first successful request
 * needs Play services at the minimum version, replies with the chosen renderer and sets shared
 * static state. Later requests on the same initializer get an error reply, while a failure leaves
 * the state unset so a new attempt runs setup again.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import descriptors.DescriptorFactory;

import gms.PlayServicesAvailability;
import gms.PlayServicesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mapsplugin.RendererInitializer;
import mapsplugin.RendererType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import setup.InitState;

@RunWith(RobolectricTestRunner.class)
public class RendererInitTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> replies = new ArrayList<>();

    /**
     * InitState, the pending reply and the descriptor delegate are static, so each test starts
     * from them cleared, with renderer set back to 1.
     */
    @Before
    public void reset() {
        InitState.initialized = false;
        InitState.renderer = 1;
        RendererInitializer.pendingReply = null;
        DescriptorFactory.delegate = null;
    }

    /**
     * Sends a one-element list naming the preferred renderer; each reply the handler produces is
     * appended to replies.
     */
    private void initialize(RendererInitializer initializer, RendererType preferred) {
        new CallbackDispatcher(initializer, 0).handleMessage(new ArrayList<>(Arrays.asList(preferred)), replies::add);
    }

    @Test
    public void initializesOnceThenReusesOrRefuses() {
        PackageInfo info = new PackageInfo();
        info.packageName = PlayServicesAvailability.PACKAGE;
        info.setLongVersionCode(PlayServicesInfo.MIN_VERSION);
        shadowOf(context.getPackageManager()).installPackage(info);
        RendererInitializer initializer = new RendererInitializer(context);

        // With Play services installed, LATEST is accepted, the reply echoes it in a list, and
        // renderer becomes 2.
        initialize(initializer, RendererType.LATEST);
        assertEquals(Arrays.asList(Arrays.asList(RendererType.LATEST)), replies);
        assertTrue(InitState.initialized);
        assertEquals(2, InitState.renderer);
        assertNotNull(DescriptorFactory.delegate);

        // A second call on the same initializer answers with a three-element error reply instead
        // of running setup again.
        initialize(initializer, RendererType.LEGACY);
        assertEquals(
                Arrays.asList("Renderer already initialized", "Renderer initialization called multiple times", null),
                replies.get(1));

        // Without Play services, a new initializer still gets the first renderer.
        shadowOf(context.getPackageManager()).deletePackage(PlayServicesAvailability.PACKAGE);
        initialize(new RendererInitializer(context), RendererType.LEGACY);
        assertEquals(Arrays.asList(RendererType.LATEST), replies.get(2));
    }

    @Test
    public void missingPlayServicesFailsReplyAndAllowsRetry() {
        initialize(new RendererInitializer(context), RendererType.LEGACY);
        assertEquals("Renderer initialization failed", ((List<?>) replies.get(0)).get(0));
        assertFalse(InitState.initialized);

        // A fresh initializer after a failure tries again rather than reporting itself already
        // initialized.
        initialize(new RendererInitializer(context), RendererType.LEGACY);
        assertEquals(2, replies.size());
        assertEquals("Renderer initialization failed", ((List<?>) replies.get(1)).get(0));
    }
}
