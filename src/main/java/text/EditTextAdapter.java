package text;

import android.widget.EditText;

/**
 * Adapts an EditText for the handler that serves it.
 */
public final class EditTextAdapter {

    /**
     * Held as passed; the adapter keeps no state of its own.
     */
    public final EditText editText;

    public EditTextAdapter(EditText editText) {
        this.editText = editText;
    }
}
