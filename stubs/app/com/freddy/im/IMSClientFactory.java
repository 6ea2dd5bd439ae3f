// Stand-in for the NettyChat IM client factory (com.freddy.im.IMSClientFactory).
package com.freddy.im;

import com.freddy.im.interf.IMSClientInterface;

public class IMSClientFactory {

    /** A new client each time; the caller closes the old one. */
    public static IMSClientInterface getIMSClient() {
        // Unlike NettyChat, which returns its single shared Netty client.
        return new SocketIMSClient();
    }
}
