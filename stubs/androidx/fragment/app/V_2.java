// Stand-in for androidx.fragment's V_2 (FragmentManager): pending intent-sender launches and the fragment store.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayDeque;

public class V_2 {

    public final ArrayDeque<Q_2> E = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();

    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
