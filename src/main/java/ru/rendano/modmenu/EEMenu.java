/*
 * Builds a vertical column with a 48dp orange square at the top, followed by each view in widgets.
 * It wraps the column in rootFrame and then tells Initialization to finish.
 */
package ru.rendano.modmenu;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import ru.rendano.Initialization;

public class EEMenu {
    public static List<View> widgets;
    public static FrameLayout rootFrame;

    public static void init(Activity activity) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(0xFFFF9800);
        // Converts 48dp to pixels, for example 96 at density 2.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        column.addView(placeholder, size, size);
        // widgets must be set before init; a null list throws here.
        for (View widget : widgets) column.addView(widget);

        rootFrame = new FrameLayout(activity);
        rootFrame.addView(column);
        Initialization.finishInitialization();
    }
}
