// Stand-in for PLDroidPlayer com.pili.pldroid.player.PLOnInfoListener: gets player info codes (buffering start/end, first frame).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
