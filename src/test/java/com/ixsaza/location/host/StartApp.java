package com.ixsaza.location.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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

    /** Runs under Robolectric, which creates the manifest's Application before this starts. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The device is online: its active network reaches the internet (-Dstart.offline=true: it does not).
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            if (!Boolean.getBoolean("start.offline")) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<Activity> started = new ArrayList<>();
            started.add(launch(intent));
            List<String> taps = new ArrayList<>();
            // What the user taps, in order, once each is shown: texts split by commas (-Dstart.taps=同意).
            for (String tap : System.getProperty("start.taps", "").split(",")) if (!tap.isEmpty()) taps.add(tap);
            long end = System.currentTimeMillis() + RUN_MILLIS;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!taps.isEmpty() && tap(taps.get(0), started)) {
                    System.out.println("Tapped " + taps.remove(0));
                    end = System.currentTimeMillis() + RUN_MILLIS;
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("Started " + next.getComponent().getClassName());
                    started.add(launch(next));
                }
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            File dir = new File(ROOT, "target/start");
            dir.mkdirs();
            int n = 0;
            for (Activity activity : started) {
                if (activity.isFinishing() || activity.isDestroyed()) continue;
                n++;
                System.out.println("== " + activity.getClass().getName());
                show(activity.getWindow().getDecorView(), new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                n++;
                System.out.println("== dialog " + dialog.getClass().getName());
                show(dialog.getWindow().getDecorView(), new File(dir, n + "-" + dialog.getClass().getSimpleName() + ".png"));
            }
        }

        /**
         * Taps the shown view whose text is the given one, in a showing dialog first, else in a live activity;
         * "label=value" types the value into the field whose text or hint is the label; "label=sms:phone" types the
         * last SMS code that the backend replacement (started outside the sandbox) sent to the phone, once it is sent.
         */
        static boolean tap(String tap, List<Activity> started) throws Exception {
            String text = tap.split("=", 2)[0], typed = tap.contains("=") ? tap.split("=", 2)[1] : null;
            if (typed != null && typed.startsWith("sms:")) {
                typed = (String) Host.class.getClassLoader().getParent().loadClass("server.BackendServer")
                        .getMethod("lastSms", String.class).invoke(null, typed.substring(4));
                if (typed == null) return false;
            }
            List<View> roots = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
            for (Activity activity : started) if (!activity.isFinishing()) roots.add(activity.getWindow().getDecorView());
            for (View root : roots) {
                View view = find(root, text);
                if (view != null && typed != null) {
                    ((TextView) view).setText(typed);
                    return true;
                }
                // a label taps the control it stands in
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (view != null) {
                    view.performClick();
                    return true;
                }
            }
            return false;
        }

        static View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) return null;
            if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                    || ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint())))) return view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = find(group.getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        static Activity launch(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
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
