package base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * A dialog around one content view (a layout or a view), with the window's size, gravity and animation set by the
 * subclass; the setters return the subclass for chaining. {@code theme} 0 is a plain dialog without title whose
 * content draws its own background.
 */
@SuppressWarnings("unchecked")
public class BaseDialog<T extends BaseDialog<T>> {
    private final Activity activity;
    private final ContentDialog dialog;
    private final View view;

    public BaseDialog(Activity activity, int layoutId) {
        this(activity, layoutId, 0);
    }

    public BaseDialog(Activity activity, int layoutId, int theme) {
        this(activity, LayoutInflater.from(activity).inflate(layoutId, null), theme);
    }

    public BaseDialog(Activity activity, View view) {
        this(activity, view, 0);
    }

    public BaseDialog(Activity activity, View view, int theme) {
        this.activity = activity;
        this.view = view;
        dialog = new ContentDialog(activity, theme != 0 ? theme : android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Activity getActivity() {
        return activity;
    }

    public ContentDialog getDialog() {
        return dialog;
    }

    public View getView() {
        return view;
    }

    public T setSize(int width, int height) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
        return (T) this;
    }

    public T setLayout(int width, int height) {
        return setSize(width, height);
    }

    public T setGravity(int gravity) {
        Window window = dialog.getWindow();
        if (window != null) window.setGravity(gravity);
        return (T) this;
    }

    public T setAnimation(int style) {
        Window window = dialog.getWindow();
        if (window != null) window.setWindowAnimations(style);
        return (T) this;
    }

    public T setWindowAnimations(int style) {
        return setAnimation(style);
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return (T) this;
    }

    public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return (T) this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public T show() {
        if (!activity.isFinishing() && !activity.isDestroyed()) dialog.show();
        return (T) this;
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public T showDialog() {
        return show();
    }

    public void dismissDialog() {
        dismiss();
    }

    /** The dialog whose views the subclasses look up: they are in the content layout. */
    public static class ContentDialog extends Dialog {
        public ContentDialog(Activity activity, int theme) {
            super(activity, theme);
        }

        @NonNull
        @Override
        public <V extends View> V findViewById(int id) {
            return super.findViewById(id);
        }
    }
}
