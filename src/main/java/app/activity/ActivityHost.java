/*
 * Contract for a host that supplies an Activity and receives start, stop and destroy
 * notifications.
 */
package app.activity;

import android.app.Activity;

public interface ActivityHost {

    public void notifyStart();

    public void notifyStop();

    public void notifyDestroy();

    Activity getActivity();

}
