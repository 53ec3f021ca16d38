// Stand-in for PLDroidPlayer com.pili.pldroid.player.PLOnBufferingUpdateListener: gets the buffered percentage.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
