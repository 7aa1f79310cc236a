/*
 * Starts the game the way the app launches, then dumps the main screen in two forms: an indented
 * text tree of its views, labelled with the activity's public fields that hold their wrappers, and
 * a PNG drawn from the decor view. Native graphics mode makes the drawing produce real pixels for
 * the screenshot.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The start command (README): runs the game under Robolectric as Android would start it, prints the view tree of
 * the supermarket screen and writes a screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.launch(4000);
        Activity screen = host.current();
        View root = screen.getWindow().getDecorView();
        Map<View, String> names = fieldNames(screen);
        // Printing starts at the content frame, which leaves out the window decoration around it.
        print(root.findViewById(android.R.id.content), names, "");
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and opening it throws if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }

    /** The module field (or array element) that holds each view's wrapper, to name the views. */
    private static Map<View, String> fieldNames(Activity module) throws IllegalAccessException {
        // Identity keys match views as the same object, never through equals; if two fields hold
        // one view, the later field's name wins.
        Map<View, String> names = new IdentityHashMap<>();
        for (Field f : module.getClass().getFields()) {
            // Static fields are read with a null receiver; getFields lists only public fields,
            // inherited ones included.
            Object value = f.get(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : module);
            if (value instanceof AbsObjectWrapper[]) {
                AbsObjectWrapper<?>[] array = (AbsObjectWrapper<?>[]) value;
                for (int i = 0; i < array.length; i++)
                    name(names, array[i], f.getName() + "[" + i + "]");
            } else if (value instanceof AbsObjectWrapper) {
                name(names, (AbsObjectWrapper<?>) value, f.getName());
            }
        }
        return names;
    }

    private static void name(Map<View, String> names, AbsObjectWrapper<?> w, String name) {
        if (w != null && w.getObjectOrNull() instanceof View)
            names.put((View) w.getObjectOrNull(), name);
    }

    private static void print(View v, Map<View, String> names, String indent) {
        // The label is the field name, else the view's tag, else empty.
        String name = names.containsKey(v) ? names.get(v) : v.getTag() != null ? "tag=" + v.getTag() : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + name + " [" + v.getLeft() + "," + v.getTop()
                + " " + v.getWidth() + "x" + v.getHeight() + "]" + (v.getVisibility() == View.VISIBLE ? "" : " hidden"));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                print(g.getChildAt(i), names, indent + "  ");
        }
    }
}
