// Stand-in.
package io.agora.rtm;

public class ErrorInfo {
    private final String description;

    public ErrorInfo(String description) {
        this.description = description;
    }

    public String getErrorDescription() {
        return description;
    }
}
