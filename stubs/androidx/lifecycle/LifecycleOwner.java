// Stand-in for androidx.lifecycle's LifecycleOwner: a marker here.
package androidx.lifecycle;

public interface LifecycleOwner {
}
