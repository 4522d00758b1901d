/*
 * Single-method contract turning a Request into an Object, which callers must cast to use.
 */
package app.convert;

import request.Request;

public interface ResultConverter {

    public Object convert(Request request);

}
