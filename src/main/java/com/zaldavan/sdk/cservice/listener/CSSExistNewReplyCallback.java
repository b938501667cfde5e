package com.zaldavan.sdk.cservice.listener;

/**
 * Answer of the new-reply check: whether a ticket has a reply the user has not read, or why the
 * check failed.
 */
public interface CSSExistNewReplyCallback {
    void hasNewReplySuccess(boolean hasNewReply);

    /**
     * Failure carries only a text reason, no error code.
     */
    void hasNewReplyFail(String reason);
}
