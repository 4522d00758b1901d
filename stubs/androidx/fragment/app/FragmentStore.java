// Stand-in for androidx.fragment's FragmentStore: the active fragments by who.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {

    public final HashMap<String, Fragment> active = new HashMap<>();

    /**
     * This only looks up the key directly, while androidx also searches child fragments.
     */
    public Fragment findFragmentByWho(String who) {
        return active.get(who);
    }
}
