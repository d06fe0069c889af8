// Stand-in for the Aliyun player's AliPlayerFactory: the native Aliyun player is not here, so the players play through the platform MediaPlayer.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new MediaAliPlayer();
    }
}
