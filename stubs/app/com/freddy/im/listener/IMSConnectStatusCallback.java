// Stand-in for the NettyChat IM client's connection status callback (com.freddy.im.listener.IMSConnectStatusCallback).
package com.freddy.im.listener;

/**
 * Called from the client's connection thread.
 */
public interface IMSConnectStatusCallback {

    void onConnecting();

    /** Called only after the server has accepted the handshake. */
    void onConnected();

    /** Called when no server could be reached, the handshake was refused, or the connection dropped. */
    void onConnectFailed();
}
