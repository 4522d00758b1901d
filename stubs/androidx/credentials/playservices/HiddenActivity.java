// Stand-in for androidx.credentials' HiddenActivity: only its static field c.
package androidx.credentials.playservices;

public class HiddenActivity {
    public static int c;
}
