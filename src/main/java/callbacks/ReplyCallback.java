package callbacks;

import java.util.ArrayList;

import mapsplugin.PluginError;

import requests.Reply;

/** Kind 8 answers the sender through the Reply with the list, holding the result or the error's parts. */
public final class ReplyCallback {

    private final ArrayList<Object> args;
    private final Reply reply;

    public ReplyCallback(ArrayList<Object> args, Reply reply, int kind) {
        this.args = args;
        this.reply = reply;
    }

    public void success(Object result) {
        args.add(result);
        reply.reply(args);
    }

    /**
     * The reply list gets code, message and details in that order, after anything args already
     * holds; success adds one item.
     */
    public void fail(PluginError error) {
        args.add(error.code);
        args.add(error.message);
        args.add(error.details);
        reply.reply(args);
    }
}
