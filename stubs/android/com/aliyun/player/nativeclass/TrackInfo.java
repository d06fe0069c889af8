// Stand-in for the Aliyun player's nativeclass.TrackInfo: one quality of a video and where to play it.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    public int index;
    public String vodDefinition;
    public String vodPlayUrl;
}
