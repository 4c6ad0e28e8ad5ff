// Stand-in for the BeiZi SDK's DownloadInfo2 (ad SDK, not served): the app a download ad offers.
package com.dalrilor.fusion;

public class DownloadInfo2 {
}
