// Stand-in for PLDroidPlayer com.pili.pldroid.player.PLOnErrorListener: gets player errors; returns whether it handled them.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
