// Stand-in for androidx.fragment's Fragment: its view and result hook.
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

public class Fragment {

    public View view;

    public final View requireView() {
        if (view == null) {
            // Androidx's message also adds "or this was called before onCreateView()".
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
