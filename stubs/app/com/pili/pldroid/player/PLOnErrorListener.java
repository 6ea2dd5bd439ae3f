// Stand-in for PLDroidPlayer's error callback (com.pili.pldroid.player.PLOnErrorListener).
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    /** The path could not be opened. */
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
