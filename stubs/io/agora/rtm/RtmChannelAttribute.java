// Stand-in for the messaging SDK's channel attribute (only named in a listener signature).
package io.agora.rtm;

public class RtmChannelAttribute {
}
