// Stand-in for Play services' GmsClient: a client bound to its remote service.
package com.google.android.gms.common.internal;

public class GmsClient {

    public final Object service;

    public GmsClient(Object service) {
        this.service = service;
    }
}
