package com.fentavel.kindergarten.im;

import com.freddy.im.listener.IMSConnectStatusCallback;

/**
 * Records the IM connection state in the static connectStatus field, which all instances share: -1
 * before any callback, 2 connecting, 3 connected, 4 failed.
 */
public class ConnectStatusListener  implements IMSConnectStatusCallback {
	
	public static int connectStatus = -1;
	
    @Override
    public void onConnectFailed() {
        connectStatus = 4;
    }

    @Override
    public void onConnected() {
        connectStatus = 3;
    }

    @Override
    public void onConnecting() {
        connectStatus = 2;
    }
}
