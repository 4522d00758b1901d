// Stand-in for androidx.fragment's Q_2: a pending launch, the launching fragment's who and request code.
package androidx.fragment.app;

public final class Q_2 {

    public final String a;
    public final int b;

    public Q_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
