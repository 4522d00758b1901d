package support;

import plugin.MethodResult;

/**
 * The answer a channel hands to a handler, kept for the caller to read.
 */
public final class ChannelReply implements MethodResult {

    /**
     * Stays null until success, so a null success looks the same as no answer yet.
     */
    public Object value;
    public String errorCode;
    public String errorMessage;
    public Object errorDetails;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        // Each answer sets only its own fields; values from another answer stay as they were.
        errorCode = code;
        errorMessage = message;
        errorDetails = details;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
    }
}
