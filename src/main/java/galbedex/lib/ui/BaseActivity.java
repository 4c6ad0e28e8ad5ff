/*
 * Sets up window styling for activities: fullscreen, a transparent status bar, and light or dark
 * status-bar icons. Each mode prefers the WindowInsetsControllerCompat of the decor view. It falls
 * back to the deprecated setSystemUiVisibility flags when that controller is null, or, for
 * fullscreen and icon style, below Android R. Both layout modes end with handleSpecialScreen so
 * content can extend into display cutouts.
 */
package galbedex.lib.ui;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;


@Keep
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Sets the view's bottom margin to the system-bar bottom inset, so edge-to-edge content clears
     * the bar; for example, a 48px navigation bar gives a margin of 48. The layout params must be
     * FrameLayout.LayoutParams or the cast throws ClassCastException. Returning CONSUMED stops the
     * insets from being dispatched to child views.
     */
    public static WindowInsetsCompat applySystemBarsBottomMargin(View view, WindowInsetsCompat insets1) {
        Insets outsets = insets1.getInsets(WindowInsetsCompat.Type.systemBars());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = outsets.bottom;
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * IMMERSIVE keeps the bars hidden until the user swipes from an edge. The LAYOUT_* flags lay
     * the content out as if the bars were absent, so it does not jump when they come back.
     */
    private void legacyFullScreen() {
        final View decorView = getWindow().getDecorView();
        // Full Screen ( 全面屏模式，隐藏底部栏 )
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Passing true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons for a light bar,
     * and false masks out only that bit. The current flags are read and OR-ed in so that bits set
     * earlier, such as fullscreen, survive.
     */
    private void setStatusBarStyleLegacy(boolean dark) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            // 黑色字体
            decorView.setSystemUiVisibility(flags
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility((flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void applyFullScreen() {
        // setDecorFitsSystemWindows(false) comes first so the window draws behind the bars it then
        // hides; swiping from an edge shows them briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            // 隐藏状态栏、底部操作按钮
            WindowInsetsControllerCompat windowInsetsController =
                    ViewCompat.getWindowInsetsController(getWindow().getDecorView());
            if (windowInsetsController == null) {
                legacyFullScreen();
            } else {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
                windowInsetsController.setSystemBarsBehavior(
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            legacyFullScreen();
        }
        handleSpecialScreen();
    }

    /**
     * Without a controller only the layout flags are set. With one, the status bar is hidden only
     * when childLayoutsHide is true, and the view gets a bottom margin that tracks the system-bar
     * inset, so it must sit in a FrameLayout.
     */
    public void applyTransparentStatusBar(@NonNull View view, boolean childLayoutsHide) {
        final WindowInsetsControllerCompat windowInsetsController =
            ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        getWindow().setStatusBarColor(0);
        if (windowInsetsController == null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            if (childLayoutsHide) {
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            }
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            final OnApplyWindowInsetsListener onApplyWindowInsetsListener = new BottomInsetsListener(0);
            ViewCompat.setOnApplyWindowInsetsListener(view, onApplyWindowInsetsListener);
        }
        handleSpecialScreen();
    }

    /**
     * Before Android P there is no cutout mode, so nothing changes. SHORT_EDGES lets the window
     * draw into cutouts on the short edges of the screen, and the attributes must be set back on
     * the window for the change to apply.
     */
    public void handleSpecialScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Handling display cutouts(处理刘海)
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * 设置状态栏文字颜色
     * @param light true 为亮色(文字为深色)
     */
    public void setStatusBarStyle(boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsController =
                    ViewCompat.getWindowInsetsController(getWindow().getDecorView());
            if (windowInsetsController == null) {
                setStatusBarStyleLegacy(light);
            } else {
                windowInsetsController.setAppearanceLightStatusBars(light);
            }
        } else {
            setStatusBarStyleLegacy(light);
        }
    }
}
