// Stand-in for the BeiZi SDK's VideoInfo (ad SDK, not served): a feed ad's video.
package com.dalrilor.fusion;

public class VideoInfo {
}
