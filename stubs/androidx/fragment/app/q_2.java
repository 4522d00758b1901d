// Stand-in for androidx.fragment's q_2 (DialogFragment): whether it shows a dialog, and the dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class q_2 extends Fragment {

    public boolean m0;
    public Dialog q0;
}
