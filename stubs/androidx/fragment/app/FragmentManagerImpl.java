// Stand-in for androidx.fragment's FragmentManagerImpl: the concrete fragment manager.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
}
