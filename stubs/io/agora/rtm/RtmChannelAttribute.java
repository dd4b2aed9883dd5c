// Stand-in.
package io.agora.rtm;

public class RtmChannelAttribute {
}
