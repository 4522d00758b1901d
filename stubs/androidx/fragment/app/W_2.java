// Stand-in for androidx.fragment's W_2: the concrete fragment manager.
package androidx.fragment.app;

public class W_2 extends V_2 {
}
