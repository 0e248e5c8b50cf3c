package com.qb.jidian.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Stand-in for the phone's screen and touch, for the app under Robolectric (its host here): starts
 * the launcher activity of the manifest, taps views by a real touch at their centre, types, goes
 * back, and after each action lets the app settle (the main looper idled, with its clock kept in
 * step, until the app's Rx work and the calls it makes are done) and follows the activities that
 * the app starts and finishes. Views are named by their id, else by class and number.
 */
public class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final AtomicInteger running = new AtomicInteger();
    private final AtomicLong lastRxWork = new AtomicLong();
    private ShadowActivity.IntentForResult forResult;
    private int toastsSeen;
    private Bitmap frame;

    public Phone() {
        RxJavaPlugins.setScheduleHandler(new Function<Runnable, Runnable>() {
            @Override
            public Runnable apply(final Runnable work) {
                lastRxWork.set(System.currentTimeMillis());
                return new Runnable() {
                    @Override
                    public void run() {
                        running.incrementAndGet();
                        try {
                            work.run();
                        } finally {
                            running.decrementAndGet();
                            lastRxWork.set(System.currentTimeMillis());
                        }
                    }
                };
            }
        });
    }

    public void launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        enterTouchMode(top().getWindow().getDecorView());
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public void tap(String name) {
        View view = find(name);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        enterTouchMode(view.getRootView());
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * A touch puts the window in touch mode, as the window's ViewRootImpl does for a touch that
     * comes from the screen, and as a phone starts: focus then stays only on views that take it in
     * touch mode.
     */
    private static void enterTouchMode(View root) {
        try {
            Object viewRoot = View.class.getMethod("getViewRootImpl").invoke(root);
            Method ensure = viewRoot.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
            ensure.setAccessible(true);
            ensure.invoke(viewRoot, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the text of an EditText, or the value of a number picker (by its shown text or number),
     * as the wheel's own listener hears it.
     */
    public void type(String name, String text) throws Exception {
        View view = find(name);
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            String[] shown = picker.getDisplayedValues();
            int index = shown == null ? -1 : Arrays.asList(shown).indexOf(text);
            int previous = picker.getValue();
            picker.setValue(index >= 0 ? picker.getMinValue() + index : Integer.parseInt(text));
            Method notify = NumberPicker.class.getDeclaredMethod("notifyChange", int.class, int.class);
            notify.setAccessible(true);
            notify.invoke(picker, previous, picker.getValue());
        } else {
            ((EditText) view).setText(text);
        }
        settle();
    }

    /**
     * The back key: closes an open dialog, else goes to the current activity's window.
     */
    public void back() {
        List<Dialog> open = dialogs();
        if (!open.isEmpty()) {
            open.get(0).cancel();
            settle();
            return;
        }
        View window = top().getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * Answers the activity that the app started for a result (album, camera or crop) with the
     * image file, as the picked content or as the returned picture.
     */
    public void pick(File image) {
        if (forResult == null) throw new IllegalStateException("no activity waits for a result");
        Intent result = new Intent();
        if (Intent.ACTION_GET_CONTENT.equals(forResult.intent.getAction())) {
            result.setData(Uri.fromFile(image));
        } else {
            result.putExtra("data", BitmapFactory.decodeFile(image.getPath()));
        }
        Intent asked = forResult.intent;
        forResult = null;
        shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, result);
        settle();
    }

    /**
     * Grants the manifest's permissions, as a user who allows them.
     */
    public void grant() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    public String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    public boolean shows(String name) {
        return lookup(name, roots()) != null;
    }

    /**
     * Idles the main looper, its clock in step with real time, until no Rx work has run for 400 ms
     * (a request, a debounce) and nothing is due, following started and finished activities.
     */
    public void settle() {
        settle(400);
    }

    /**
     * Settles, and lets at least the given time pass, as a user who waits before the next touch.
     */
    public void settle(long atLeast) {
        long start = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View root : roots()) {
                draw(root);
            }
            follow();
            long now = System.currentTimeMillis();
            if (running.get() == 0 && now - lastRxWork.get() > 400 && now - start > atLeast
                    && shadowOf(Looper.getMainLooper()).isIdle() || now - start > 20000 || stack.isEmpty()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * A frame of the screen, which also moves on what animates as it draws (a drawer sliding).
     */
    private void draw(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    private void start(Intent intent) {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void follow() {
        Intent started;
        while (!stack.isEmpty() && (started = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = started.getComponent();
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                start(started);
            } else {
                forResult = shadowOf(top()).getNextStartedActivityForResult();
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).resume();
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) showing.add(0, dialog);
        }
        return showing;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) roots.add(dialog.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /**
     * A view that takes a touch or typing: while a dialog is open, only in the topmost dialog.
     */
    private View find(String name) {
        View view = lookup(name, roots().subList(0, 1));
        if (view == null) throw new IllegalArgumentException("nothing shown is named " + name);
        return view;
    }

    private View lookup(String name, List<View> roots) {
        for (View root : roots) {
            Map<View, String> named = visible(root);
            for (Map.Entry<View, String> entry : named.entrySet()) {
                if (entry.getValue().equals(name)) return entry.getKey();
            }
            for (View view : named.keySet()) {
                if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) return view;
            }
        }
        return null;
    }

    /**
     * The views on screen under root that have an id or a text, with their names, in order.
     */
    private Map<View, String> visible(View root) {
        Map<View, String> named = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        collect(root, named, counts);
        return named;
    }

    private void collect(View view, Map<View, String> named, Map<String, Integer> counts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        String name = null;
        if (view.getId() > 0 && (!(view instanceof ViewGroup) || view.isClickable() || view instanceof NumberPicker)) {
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        boolean hasText = view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null);
        if (name == null && (hasText || view instanceof NumberPicker)) {
            String type = view.getClass().getSimpleName();
            counts.put(type, counts.containsKey(type) ? counts.get(type) + 1 : 1);
            name = type + counts.get(type);
        }
        if (name != null) named.put(view, name);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), named, counts);
        }
    }

    /**
     * The current activity, each view on screen with its name and text (hint in brackets), open
     * dialogs, and the toast shown since the last look.
     */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (top() == null) return "(the app has ended)\n";
        out.append("== ").append(top().getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (int r = roots.size() - 1; r >= 0; r--) {
            if (r < roots.size() - 1) out.append("-- dialog\n");
            for (Map.Entry<View, String> entry : visible(roots.get(r)).entrySet()) {
                View view = entry.getKey();
                out.append("  ").append(entry.getValue());
                if (view instanceof NumberPicker) {
                    NumberPicker picker = (NumberPicker) view;
                    String[] shown = picker.getDisplayedValues();
                    out.append(": ").append(shown == null ? String.valueOf(picker.getValue()) : shown[picker.getValue() - picker.getMinValue()]);
                } else if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    out.append(": ").append(text.getText().length() > 0 || text.getHint() == null ? text.getText() : "[" + text.getHint() + "]");
                } else if (view instanceof ImageView) {
                    out.append(" (image)");
                }
                if (!view.isEnabled()) out.append(" (disabled)");
                out.append('\n');
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toastsSeen = ShadowToast.shownToastCount();
        }
        return out.toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
