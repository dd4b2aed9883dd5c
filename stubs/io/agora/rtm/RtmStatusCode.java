// Stand-in for the messaging SDK's status codes: connection states and change reasons.
package io.agora.rtm;

public class RtmStatusCode {
    public interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTING = 2;
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_RECONNECTING = 4;
        int CONNECTION_STATE_ABORTED = 5;
    }

    public interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 3;
        int CONNECTION_CHANGE_REASON_LOGOUT = 7;
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }
}
