// Stand-in for Play services' e_2: a marker interface.
package com.google.android.gms.common.internal;

public interface e_2 {
}
