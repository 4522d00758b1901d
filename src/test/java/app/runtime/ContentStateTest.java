/*
 * Tests CallbackDispatcher and MultiHandler helpers: committing input content to a view as a
 * ContentInfo, creating instances from a class or a constructor, forwarding events, a store state
 * that only some transitions replace, and rounding-up group counts.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import app.dispatch.CallbackDispatcher;
import handlers.EventHandler;
import inject.ContextModule;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.ResultEvent;
import state.*;
import support.ContentView;

@RunWith(RobolectricTestRunner.class)
public class ContentStateTest {

    public static class Throws { public Throws() { throw new IllegalStateException(); } }
    /**
     * NoDefault has no no-arg constructor and x starts at 5, which lets createInstance show it
     * skips both.
     */
    static class NoDefault { int x = 5; NoDefault(int x) {} }
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void commitContent() {
        ContentView view = new ContentView(app);
        Uri uri = Uri.parse("content://a/1"), link = Uri.parse("https://a/1");
        MultiHandler content = new MultiHandler(uri, new ClipDescription("i", new String[] {"image/png"}), link);
        CallbackDispatcher dispatcher = new CallbackDispatcher(view, 0);
        Bundle opts = new Bundle();
        // With no receive-content listener on the view, the commit is refused.
        assertFalse(dispatcher.commitContent(content, 1, opts));
        ContentInfo[] got = new ContentInfo[1];
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> { got[0] = p; return null; });
        assertTrue(dispatcher.commitContent(content, 1, opts));
        assertTrue(opts.isEmpty());
        assertEquals(uri, got[0].getClip().getItemAt(0).getUri());
        assertEquals(link, got[0].getLinkUri());
        assertEquals(2, got[0].getSource());
        assertTrue(got[0].getExtras().get("androidx.core.view.extra.INPUT_CONTENT_INFO") instanceof InputContentInfo);
        // Flag 0 with null options also succeeds, but the delivered info carries no extras.
        assertTrue(dispatcher.commitContent(content, 0, null));
        assertNull(got[0].getExtras());
        // A target whose calls throw SecurityException makes the commit return false rather than
        // propagate.
        content.target = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {input.ContentInfo.class},
                (p, m, a) -> { throw new SecurityException(); });
        assertFalse(dispatcher.commitContent(content, 1, null));
    }

    @Test
    public void createInstance() throws Exception {
        // x reads 0, not 5, so the object is made without running a constructor or field
        // initializers.
        assertEquals(0, ((NoDefault) new CallbackDispatcher(NoDefault.class, 0).createInstance()).x);
        try {
            // Kind 8 invokes the given constructor; its exception comes back wrapped in a
            // RuntimeException whose message names the constructor.
            new CallbackDispatcher(Throws.class.getDeclaredConstructor(), 8).createInstance();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertTrue(e.getMessage().contains("ContentStateTest$Throws()"));
        }
    }

    @Test
    public void forwardAndGet() {
        ResultEvent event = new ResultEvent();
        Object[] got = new Object[1];
        new CallbackDispatcher((EventHandler) e -> got[0] = e, 0).forward(event);
        assertSame(event, got[0]);
        assertEquals(app.getPackageName(), new MultiHandler(new ContextModule(app), 0).get());
        // Two kind-20 handlers share the same target object.
        assertSame(new MultiHandler(20).target, new MultiHandler(20).target);
    }

    @Test
    public void stateRules() {
        MultiHandler h = new MultiHandler(22);
        assertSame(UninitializedState.INSTANCE, h.getState());
        StoreState d2 = new DataState(2), f = new FinalState(4);
        h.setState(d2);
        // An equal DataState(2) does not replace the held one; a ReadFailure does, DataState(0)
        // then replaces the failure, and after a FinalState a later DataState is ignored.
        h.setState(new DataState(2));
        assertSame(d2, h.getState());
        StoreState r = new ReadFailure(3);
        h.setState(r);
        assertSame(r, h.getState());
        StoreState d0 = new DataState(0);
        h.setState(d0);
        assertSame(d0, h.getState());
        h.setState(f);
        h.setState(new DataState(9));
        assertSame(f, h.getState());
    }

    @Test
    public void countGroups() {
        // Ceiling division: 5 items in groups of 2 need 3 groups, 4 need 2.
        assertEquals(3, MultiHandler.countGroups(5, 2));
        assertEquals(2, MultiHandler.countGroups(4, 2));
    }
}
