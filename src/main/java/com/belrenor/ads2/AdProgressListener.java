/*
 * Close listener that also accepts integer progress updates from the ad.
 */
package com.belrenor.ads2;

public abstract interface AdProgressListener extends AdCloseListener
{
  public abstract void onProgressUpdate(int progress);
}
