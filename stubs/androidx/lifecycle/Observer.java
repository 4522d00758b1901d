// Stand-in for androidx.lifecycle's Observer: receives a live value's changes.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
