// Stand-in for PLDroidPlayer's prepared callback (com.pili.pldroid.player.PLOnPreparedListener).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {

    /** preparedTime: milliseconds from setVideoPath to prepared. */
    void onPrepared(int preparedTime);
}
