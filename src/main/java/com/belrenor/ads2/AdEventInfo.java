/*
 * Plain holder of click, close-button, player-render and template values passed to event
 * callbacks.
 */
package com.belrenor.ads2;

public final class AdEventInfo
{
  public int clickArea;
  public int clickType;
  public boolean closeButtonFlag;
  public int closeButtonStyle;
  public int closeButtonType;
  public int playerRenderType = 0;
  public int templateId;
}
