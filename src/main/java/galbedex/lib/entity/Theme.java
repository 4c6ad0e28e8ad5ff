/*
 * Holds four window display flags as primitive booleans, so none is ever null and each has a final
 * getter and setter.
 */
package galbedex.lib.entity;

public class Theme {

    private boolean fullScreen;

    private boolean hideStatusBar;

    private boolean lightMode;

    /**
     * This is the only flag that starts true. A new Theme keeps a transparent status bar until
     * setTransparentStatusBar(false) is called, while the other three flags start false.
     */
    private boolean transparentStatusBar = true;

    public final boolean getFullScreen() {
        return this.fullScreen;
    }

    public final boolean getHideStatusBar() {
        return this.hideStatusBar;
    }

    public final boolean getLightMode() {
        return this.lightMode;
    }

    public final boolean getTransparentStatusBar() {
        return this.transparentStatusBar;
    }

    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public final void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public final void setLightMode(boolean lightMode) {
        this.lightMode = lightMode;
    }

    public final void setTransparentStatusBar(boolean transparentStatusBar) {
        this.transparentStatusBar = transparentStatusBar;
    }
}
