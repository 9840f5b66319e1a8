package com.easemob.chatuidemo.domain;

/**
 * An invitation or application (friend or group) as the invitation list keeps it.
 */
public class InviteMessage {
    /**
     * Rows store the ordinal, so the order matches TTJInviteMessage.InviteMesageStatus.
     */
    public enum InviteMesageStatus {
        BEINVITEED,
        BEREFUSED,
        BEAGREED,
        BEAPPLYED,
        AGREED,
        REFUSED,
        ADD_FRIEND,
        IGNORED
    }
}
