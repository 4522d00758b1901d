package descriptors;

import com.google.android.gms.internal.maps.zzk;

/** Holds the bitmap descriptor factory that Play services hand over at setup. */
public final class DescriptorFactory {

    /**
     * Starts null and stays so until assigned at setup.
     */
    public static zzk delegate;
}
