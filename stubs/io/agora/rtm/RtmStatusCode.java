// Stand-in.
package io.agora.rtm;

public class RtmStatusCode {
    public interface ConnectionState {
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_ABORTED = 5;
    }

    public interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 3;
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }
}
