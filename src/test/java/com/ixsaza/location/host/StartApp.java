package com.ixsaza.location.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import util.debounce.TestProviderShadow;

/**
 * The host: starts the app in Robolectric as Android would. It creates the Application that the manifest names,
 * starts the launcher activity, lets the main looper run (following the activities the app starts), then prints
 * the texts that the screen shows and saves the screen as target/start/N-Activity.png. It does the host's part
 * and no more. Run by the README's start command; not part of the test run.
 */
public class StartApp {
    static final File ROOT = new File(System.getProperty("project.root", "."));
    static final long RUN_MILLIS = Long.getLong("start.millis", 25000);

    @Test
    public void start() throws Exception {
        // The app's storage and the backend's data outlive a run in a data dir (-Dstart.data, target/start/data by default).
        File data = new File(System.getProperty("start.data", new File(ROOT, "target/start/data").getPath()));
        System.setProperty("start.data", data.getPath());
        System.setProperty("backend.state", new File(data, "backend.json").getPath());
        // The app's backend: the replacement in stubs/server; it sets the settings that point the client at it.
        System.out.println("Backend replacement at " + server.BackendServer.start());
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(ROOT, "src/main/AndroidManifest.xml")).getDocumentElement();
        String pkg = manifest.getAttribute("package");
        String application = qualified(pkg, ((Element) manifest.getElementsByTagName("application").item(0)).getAttribute("android:name"));
        String launcher = launcher(pkg, manifest);
        for (String name : new String[] {application, launcher}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("Could not start the app: " + name + " (named by the manifest) is not in the build yet.");
                return;
            }
        }
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
    }

    static String qualified(String pkg, String name) {
        return name.startsWith(".") ? pkg + name : name;
    }

    static String launcher(String pkg, Element manifest) {
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    return qualified(pkg, activity.getAttribute("android:name"));
                }
            }
        }
        return null;
    }

    /**
     * The device's part of the app's context: the app's storage (databases, files, preferences) is the data dir's app/,
     * and binding a service that the manifest declares creates it once and hands its binder to the connection.
     */
    @Implements(className = "android.app.ContextImpl")
    public static class Device extends ShadowContextImpl {
        static final Map<ComponentName, IBinder> services = new HashMap<>();

        @Implementation
        protected File getDataDir() {
            File dir = new File(System.getProperty("start.data"), "app");
            dir.mkdirs();
            return dir;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            ComponentName name = intent.getComponent();
            try {
                RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(name, 0);
                if (!services.containsKey(name)) {
                    Service service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent).create().get();
                    services.put(name, service.onBind(intent));
                }
            } catch (Exception e) {
                return super.bindService(intent, connection, flags);
            }
            new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(name, services.get(name)));
            return true;
        }
    }

    /** The device's ANDROID_ID: one per data dir, kept in its android_id file (a new data dir is a new device). */
    @Implements(Settings.Secure.class)
    public static class DeviceId extends ShadowSettings.ShadowSecure {
        @Implementation
        protected static String getString(ContentResolver resolver, String name) {
            if (!Settings.Secure.ANDROID_ID.equals(name)) return ShadowSettings.ShadowSecure.getString(resolver, name);
            File file = new File(System.getProperty("start.data"), "android_id");
            try {
                if (!file.isFile()) Files.writeString(file.toPath(), String.format("%016x", new Random().nextLong()));
                return Files.readString(file.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The device's web engine: each page that a WebView loads finishes loading (the page itself is not fetched here). */
    @Implements(WebView.class)
    public static class PageLoads extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }
    }

    /** Runs under Robolectric, which creates the manifest's Application before this starts. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp", shadows = {Device.class, DeviceId.class, PageLoads.class, TestProviderShadow.class}) // a phone of today's shape
    public static class Host {
        /** The started screens, bottom to top, each with the screen that started it and its request code. */
        static final List<Screen> stack = new ArrayList<>();
        /** Finished screens, paused, that the system has not destroyed yet. */
        static final List<Screen> closing = new ArrayList<>();

        static final class Screen {
            final ActivityController<? extends Activity> controller;
            final Activity activity;
            final Screen caller;
            final ShadowActivity.IntentForResult started;
            long finished;

            Screen(ActivityController<? extends Activity> controller, Screen caller, ShadowActivity.IntentForResult started) {
                this.controller = controller;
                this.activity = controller.get();
                this.caller = caller;
                this.started = started;
            }

            String state() {
                return String.valueOf((Object) ReflectionHelpers.getField(controller, "currentState"));
            }

            void pause() {
                if (state().equals("RESUMED")) controller.pause();
            }

            void stop() {
                pause();
                if (!state().equals("STOPPED")) controller.stop();
            }

            void resume() {
                if (state().equals("STOPPED")) controller.restart();
                if (!state().equals("RESUMED")) controller.resume();
            }
        }

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The device is online: its active network reaches the internet (-Dstart.offline=true: it does not).
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            if (!Boolean.getBoolean("start.offline")) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            grant(true);
            launch(new ShadowActivity.IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
            List<String> taps = new ArrayList<>();
            // What the user taps, in order, once each is shown: texts split by commas (-Dstart.taps=同意).
            for (String tap : System.getProperty("start.taps", "").split(",")) if (!tap.isEmpty()) taps.add(tap);
            long last = System.currentTimeMillis(), end = last + RUN_MILLIS, tapped = 0, toasts = 0;
            while (System.currentTimeMillis() < end) {
                // the main looper's clock moves with real time
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
                last = now;
                ShadowActivity.IntentForResult next = new ShadowActivity().getNextStartedActivityForResult();
                if (next != null) launch(next);
                finishScreens();
                // what a toast says, as the user reads it
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("Toast " + ShadowToast.getTextOfLatestToast());
                }
                // a user's taps are a second apart at least
                if (!taps.isEmpty() && now - tapped >= 1000 && tap(taps.get(0))) {
                    System.out.println("Tapped " + taps.remove(0));
                    tapped = now;
                    end = System.currentTimeMillis() + RUN_MILLIS;
                }
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            File dir = new File(ROOT, "target/start");
            dir.mkdirs();
            int n = 0;
            for (Screen screen : stack) {
                n++;
                System.out.println("== " + screen.activity.getClass().getName());
                show(screen.activity.getWindow().getDecorView(), new File(dir, n + "-" + screen.activity.getClass().getSimpleName() + ".png"));
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing() || owner(dialog) != null && owner(dialog).isDestroyed()) continue;
                n++;
                System.out.println("== dialog " + dialog.getClass().getName());
                show(dialog.getWindow().getDecorView(), new File(dir, n + "-" + dialog.getClass().getSimpleName() + ".png"));
            }
            for (View overlay : overlays()) {
                n++;
                // where its window stands: the offset (dp) from the place that its gravity gives it, which a drag moves
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
                float dp = overlay.getResources().getDisplayMetrics().density;
                System.out.println("== overlay at " + Math.round(params.x / dp) + ":" + Math.round(params.y / dp));
                show(overlay, new File(dir, n + "-overlay.png"));
            }
            // the system's location, as other apps read it
            LocationManager locations = app.getSystemService(LocationManager.class);
            for (String provider : locations.getAllProviders()) {
                Location location = locations.getLastKnownLocation(provider);
                if (location != null) System.out.println("== location " + provider + " " + location.getLatitude() + "," + location.getLongitude());
            }
            // the user leaves the app: its screen stops, as with @home, and what the app sends then reaches the server
            if (top() != null && !top().state().equals("STOPPED")) top().stop();
            for (long until = System.currentTimeMillis() + 1000; System.currentTimeMillis() < until; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }

        /** Starts a screen over the top one, which pauses, then stops once the new one shows. */
        @SuppressWarnings("unchecked")
        static void launch(ShadowActivity.IntentForResult started) throws ClassNotFoundException {
            ComponentName component = started.intent.getComponent();
            System.out.println("Started " + (component != null ? component.getClassName() : started.intent.getAction()));
            Screen top = top();
            if (component == null && top != null) {
                // the system's screens that ask the user for a runtime permission, and for drawing over other apps
                String[] permissions = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) ask(top, String.join("\n", permissions), allow -> {
                    grant(allow, permissions);
                    int[] results = new int[permissions.length];
                    for (int i = 0; i < results.length; i++) results[i] = top.activity.checkSelfPermission(permissions[i]);
                    shadowOf(top.activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                });
                if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started.intent.getAction())) ask(top, "显示在其他应用的上层", allow -> grant(allow, Manifest.permission.SYSTEM_ALERT_WINDOW));
                if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(started.intent.getAction())) ask(top, "安装未知应用", allow -> grant(allow, Manifest.permission.REQUEST_INSTALL_PACKAGES));
            }
            if (component == null) return;
            // the launcher's intent brings the app's screens back to the front
            if (top != null && started.intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                top.resume();
                return;
            }
            if (top != null) top.pause();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            stack.add(new Screen(Robolectric.buildActivity(type, started.intent).setup(), top, started));
            if (top != null) top.stop();
        }

        static Screen top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }

        /** The system's permission prompt over a screen, answered by a tap on 允许 or 拒绝; the screen pauses while it shows. */
        static void ask(Screen screen, String permissions, Consumer<Boolean> answer) {
            screen.pause();
            DialogInterface.OnClickListener answered = (dialog, which) -> {
                answer.accept(which == DialogInterface.BUTTON_POSITIVE);
                if (screen == top()) screen.resume();
            };
            new AlertDialog.Builder(screen.activity).setTitle("权限请求").setMessage(permissions).setCancelable(false)
                    .setPositiveButton("允许", answered).setNegativeButton("拒绝", answered).show();
        }

        /** Answers permissions as the device keeps them: those granted stay granted in the data dir's permissions file. */
        static void grant(boolean allow, String... permissions) {
            try {
                File file = new File(System.getProperty("start.data"), "permissions");
                Set<String> granted = new TreeSet<>(file.isFile() ? Files.readAllLines(file.toPath()) : List.of());
                for (String permission : permissions) if (allow) granted.add(permission); else granted.remove(permission);
                Files.write(file.toPath(), granted);
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted.toArray(new String[0]));
                ShadowSettings.setCanDrawOverlays(granted.contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(granted.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /**
         * A finished screen pauses; when it was on top, the one below resumes, with its result if it asked for one. As on a
         * device, where the system stops and destroys it once the screen below has shown, it is destroyed a moment later.
         */
        static void finishScreens() {
            for (Screen screen : new ArrayList<>(closing)) {
                if (System.currentTimeMillis() - screen.finished >= 500 && closing.remove(screen)) screen.controller.close();
            }
            for (Screen screen : new ArrayList<>(stack)) {
                if (!screen.activity.isFinishing()) continue;
                boolean top = screen == top();
                screen.pause();
                stack.remove(screen);
                if (screen.caller != null && screen.started.requestCode >= 0 && stack.contains(screen.caller)) {
                    shadowOf(screen.caller.activity).receiveResult(screen.started.intent,
                            shadowOf(screen.activity).getResultCode(), shadowOf(screen.activity).getResultIntent());
                }
                if (top && top() != null) top().resume();
                screen.finished = System.currentTimeMillis();
                closing.add(screen);
            }
        }

        /**
         * Taps the shown view whose text (or, for a picture, content description) is the given one, topmost first, or the
         * link in a text whose words it is; "label=value" types the value into the field whose text or hint is the label; "label=sms:phone" types the
         * last SMS code that the backend replacement (started outside the sandbox) sent to the phone, once it is sent;
         * "@back" presses the back key, "@home" the home key (the app goes to the background); "~text" long-presses what
         * "text" taps. A disabled control does nothing when tapped: the host prints that it is off.
         */
        static boolean tap(String tap) throws Exception {
            boolean longPress = tap.startsWith("~");
            String text = tap.substring(longPress ? 1 : 0).split("=", 2)[0], typed = tap.contains("=") ? tap.split("=", 2)[1] : null;
            if (typed != null && typed.startsWith("sms:")) {
                typed = (String) Host.class.getClassLoader().getParent().loadClass("server.BackendServer")
                        .getMethod("lastSms", String.class).invoke(null, typed.substring(4));
                if (typed == null) return false;
            }
            List<View> roots = shown();
            if (tap.equals("@home") && top() != null) top().stop();
            if (tap.equals("@back") && !roots.isEmpty()) {
                roots.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                roots.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            // "@X:Y" taps the topmost window at that point (dp, as in its PNG), such as a marker on a map; "@X:Y>X2:Y2"
            // presses at the first point, moves to the second in steps and lifts there (a drag)
            if (tap.matches("@\\d+:\\d+(>\\d+:\\d+)?") && !roots.isEmpty()) {
                float dp = roots.get(0).getResources().getDisplayMetrics().density;
                String[] points = tap.substring(1).split("[:>]");
                float[] at = new float[4];
                for (int i = 0; i < 4; i++) at[i] = Integer.parseInt(points[i % points.length]) * dp;
                roots.get(0).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0], at[1], 0));
                for (int i = 1; i <= 10 && points.length > 2; i++) {
                    roots.get(0).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, at[0] + (at[2] - at[0]) * i / 10, at[1] + (at[3] - at[1]) * i / 10, 0));
                }
                roots.get(0).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, at[2], at[3], 0));
            }
            if (tap.startsWith("@")) return true;
            for (View root : roots) {
                View view = find(root, text, typed != null);
                if (view != null && typed != null) {
                    ((TextView) view).setText(typed);
                    return true;
                }
                ClickableSpan link = link(view, text);
                if (link != null) {
                    link.onClick(view);
                    return true;
                }
                // a label taps (or long-presses) the control it stands in, or taps the row of a list that it stands in
                while (view != null && !view.isClickable() && !(longPress && view.isLongClickable()) && view.getParent() instanceof View) {
                    if (view.getParent() instanceof AdapterView && !longPress) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                        return true;
                    }
                    view = (View) view.getParent();
                }
                if (view != null) {
                    if (!view.isEnabled()) System.out.println("Off " + text + ": the control is disabled, the tap does nothing");
                    else if (longPress) view.performLongClick();
                    else view.performClick();
                    return true;
                }
            }
            return false;
        }

        /** What the user sees, topmost first: the top screen's dialogs and the top screen (unless the app is in the background), then windows over other apps. */
        static List<View> shown() {
            List<View> roots = new ArrayList<>();
            Screen top = top();
            if (top != null && !top.state().equals("STOPPED")) {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && owner(dialog) == top.activity) roots.add(0, dialog.getWindow().getDecorView());
                }
                roots.add(top.activity.getWindow().getDecorView());
            }
            roots.addAll(overlays());
            return roots;
        }

        static Activity owner(Dialog dialog) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            return (Activity) context;
        }

        /** Windows the app shows over other apps (TYPE_APPLICATION_OVERLAY), such as the floating bar. */
        static List<View> overlays() {
            List<View> overlays = new ArrayList<>();
            for (View root : new ArrayList<View>(ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"))) {
                if (((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) overlays.add(root);
            }
            return overlays;
        }

        /** The shown view whose text, hint or content description is the text; typing goes into a field, not into its label. */
        static View find(View view, String text, boolean typing) {
            if (view.getVisibility() != View.VISIBLE) return null;
            if (view instanceof TextView && (!typing || view.onCheckIsTextEditor()) && (text.contentEquals(((TextView) view).getText()) || link(view, text) != null
                    || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) return view;
            if (!typing && text.equals(String.valueOf(view.getContentDescription()))) return view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), text, typing);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** The link (ClickableSpan) inside a shown text whose words are the given ones. */
        static ClickableSpan link(View view, String text) {
            if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return null;
            Spanned spanned = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) return span;
            }
            return null;
        }

        static void show(View root, File png) throws Exception {
            printTexts(root);
            int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png);
        }

        static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("   " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
