package common;

import java.util.HashMap;
import java.util.Map;

import plugin.MethodCall;
import plugin.MethodCallHandler;
import support.ChannelReply;

/**
 * Carries method calls to the handler registered under each channel name.
 */
public final class Messenger {

    public final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public ChannelReply send(String channel, MethodCall call) {
        ChannelReply reply = new ChannelReply();
        // The channel must be registered; an unknown name yields null and this call throws
        // NullPointerException.
        handlers.get(channel).onMethodCall(call, reply);
        return reply;
    }
}
