// Stand-in for Play services' f_2: a client bound to its remote service.
package com.google.android.gms.common.internal;

public class f_2 {

    public final Object service;

    public f_2(Object service) {
        this.service = service;
    }
}
