package gms;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks through the package manager whether Play services are installed at a given version.
 */
public final class PlayServicesAvailability {

    public static final String PACKAGE = "com.google.android.gms";
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    /** 0 when usable, 1 when missing, 2 when older than minVersion. */
    public int checkAvailability(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
            // getLongVersionCode needs API 28; a version equal to minVersion counts as usable, one
            // below gives 2.
            return info.getLongVersionCode() >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package throws, which maps to 1.
            return 1;
        }
    }
}
