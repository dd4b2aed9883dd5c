// Stand-in for the messaging SDK's error report: a code and a description.
package io.agora.rtm;

public class ErrorInfo {
    private final int code;
    private final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
