// Stand-in for androidx.fragment's DialogFragment: whether it shows a dialog, and the dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {

    /**
     * This defaults to false, while androidx's DialogFragment starts with it true.
     */
    public boolean mShowsDialog;
    public Dialog mDialog;
}
