/*
 * Tests location callbacks and channel handlers: a service-status callback that answers a channel
 * reply from a settings task, position and error delivery to a listener, starting location updates
 * after a settings check, a method channel for background mode and service status, a latch counted
 * down by each reply, a restoration channel storing bytes, and the choice of location client by
 * Play services availability.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import app.dispatch.CallbackDispatcher;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.Messenger;

import gms.PlayServicesAvailability;
import gms.PlayServicesInfo;

import geolocation.LocationOptions;
import geolocation.PositionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import plugin.MethodCall;

import runtime.LocationUpdates;

import settings.SettingsResponse;
import settings.SettingsResult;
import settings.SettingsStates;

import status.ServiceStatusCallback;

import support.ChannelReply;

@RunWith(RobolectricTestRunner.class)
public class LocationChannelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    /**
     * Records positions and error codes in arrival order, so one list checks both.
     */
    private final PositionListener listener = new PositionListener() {
        @Override
        public void onPosition(Location location) {
            events.add(location);
        }

        @Override
        public void onError(int code) {
            events.add(code);
        }
    };

    /**
     * Completes a task with the response or an exception, feeds it to a kind-2
     * ServiceStatusCallback and returns the reply it filled.
     */
    private ChannelReply status(boolean succeed, SettingsResponse response) {
        ChannelReply reply = new ChannelReply();
        TaskCompletionSource<SettingsResponse> source = new TaskCompletionSource<>();
        if (succeed) {
            source.trySetResult(response);
        } else {
            source.setException(new Exception());
        }
        new CallbackDispatcher(new ServiceStatusCallback(reply), 2).onComplete(source.getTask());
        return reply;
    }

    @Test
    public void serviceStatus() {
        // SettingsStates(false, true) answers true; (false, false) or a null states object answers
        // false, while a null response or a failed task answers with an error code.
        assertEquals(true, status(true, new SettingsResponse(new SettingsResult(new SettingsStates(false, true)))).value);
        assertEquals(false, status(true, new SettingsResponse(new SettingsResult(new SettingsStates(false, false)))).value);
        assertEquals(false, status(true, new SettingsResponse(new SettingsResult(null))).value);
        assertEquals("LOCATION_SERVICES_STATUS_FAILED", status(true, null).errorCode);
        assertEquals("LOCATION_SERVICES_STATUS_FAILED", status(false, null).errorCode);
    }

    @Test
    public void positionsAndUpdatesReachListener() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.5);
        // Kind 2 passes a position straight through and reports a failure as error code 2.
        new CallbackDispatcher(listener, 2).onSuccess(location);
        new CallbackDispatcher(listener, 2).onFailure(new Exception());
        LocationUpdates updates = new LocationUpdates(new FusedLocationProviderClient(context),
                new LocationOptions(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000, 0), listener);
        // Kind 25 starts the update session once settings succeed; a location simulated on the
        // platform manager then reaches the listener after the main looper runs.
        new CallbackDispatcher(updates, 25).onSuccess(new SettingsResponse(null));
        assertTrue(updates.session.active);
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(48.1);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(moved);
        ShadowLooper.idleMainLooper();
        assertEquals(3, events.size());
        assertSame(location, events.get(0));
        assertEquals(2, events.get(1));
        assertEquals(48.1, ((Location) events.get(2)).getLatitude(), 0);
    }

    private ChannelReply call(String method, Object arguments) {
        ChannelReply reply = new ChannelReply();
        new MultiHandler(new Object(), 0).onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    @Test
    public void locationChannelAnswers() {
        // A handler over a plain Object answers both background-mode calls with 0, fails
        // serviceEnabled with SERVICE_STATUS_ERROR and marks unknown methods not implemented.
        assertEquals(0, call("isBackgroundModeEnabled", null).value);
        assertEquals(0, call("enableBackgroundMode", Collections.singletonMap("enable", true)).value);
        assertEquals("SERVICE_STATUS_ERROR", call("serviceEnabled", null).errorCode);
        assertTrue(call("unknown", null).notImplemented);
    }

    @Test
    public void latchCountsEachAnswer() {
        CountDownLatch latch = new CountDownLatch(3);
        MultiHandler handler = new MultiHandler(latch, 0);
        // Success, error and not-implemented each count the latch down once, so three answers
        // bring 3 to 0.
        handler.success(1);
        handler.error("E", null, null);
        handler.notImplemented();
        assertEquals(0, latch.getCount());
    }

    @Test
    public void restorationChannel() {
        Messenger messenger = new Messenger();
        // Constructing the handler registers it on the messenger's restoration channel; put
        // answers null, get returns the same array instance, and clear is not implemented.
        new MultiHandler(messenger);
        byte[] data = {1, 2};
        assertNull(messenger.send("flutter/restoration", new MethodCall("put", data)).value);
        assertSame(data, messenger.send("flutter/restoration", new MethodCall("get", null)).value);
        assertTrue(messenger.send("flutter/restoration", new MethodCall("clear", null)).notImplemented);
    }

    @Test
    public void createServiceNeedsPlayServices() {
        ClientListener fallback = new ClientListener() { };
        // Without Play services the platform client is chosen; once Play services are installed at
        // the minimum version, false gives the Play services client and true still gives the
        // platform one.
        assertTrue(MultiHandler.createService(context, false, fallback) instanceof PlatformClient);
        PackageInfo info = new PackageInfo();
        info.packageName = PlayServicesAvailability.PACKAGE;
        info.setLongVersionCode(PlayServicesInfo.MIN_VERSION);
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(MultiHandler.createService(context, false, fallback) instanceof PlayServicesClient);
        assertTrue(MultiHandler.createService(context, true, fallback) instanceof PlatformClient);
    }
}
