/*
 * Shared helpers for the Robolectric drill tests. launch clears Material's static snackbar
 * manager, then starts a drill exactly as tapping its launcher row would. fixed hands a drill
 * known random draws, and the type helpers fill digit boxes in the order each screen needs. idle
 * advances the paused main looper's clock, which is what lets the answer dialogs close on their
 * own. The remaining helpers report which dialog or snackbar text is showing and tap a snackbar's
 * action.
 */
package cbse.com.Design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cbse.com.cbse.R;

/** What the drill tests share: starting a drill as the launcher does, typing, time and the dialogs. */
public final class Drills {

    private Drills() {
    }

    /**
     * Taps the launcher's entry for this activity and id, and starts the activity from the intent it sends.
     * Material's snackbar queue is one static object for the whole run, and a snackbar left by an earlier
     * test would hold back this test's snackbars; it starts empty here, as in a new process.
     */
    public static <T extends Activity> T launch(Class<T> type, int id) {
        try {
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            // Setting the static field to null leaves no manager holding an earlier test's
            // snackbar. A missing class or field fails the test through the AssertionError below.
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The launcher's list is taken as the first child of the content view.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        int position = 0;
        // ACTIVITIES and IDS are read as parallel arrays. A class and id pair absent from them
        // runs the index past the end and throws ArrayIndexOutOfBoundsException.
        while (MainActivity.ACTIVITIES[position] != type || MainActivity.IDS[position] != id)
            position++;
        // The list position is also passed as the row id of the click.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // This checks that the tapped row really asked for this class before the activity is
        // built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the intent that was sent keeps its extras, such as the id, for the drill.
        // setup takes the drill through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A Random whose nextInt gives these draws first, then real random ones. */
    public static Random fixed(final int... draws) {
        return new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                // The bound is ignored for fixed draws, so a draw outside it is returned as given.
                // The counter belongs to each instance, and only nextInt(int) is replaced.
                return next < draws.length ? draws[next++] : super.nextInt(bound);
            }
        };
    }

    /** Types the digits of the number into the boxes, most significant digit first. */
    public static void type(long number, EditText... boxes) {
        String digits = String.valueOf(number);
        // Only the number's last boxes.length digits are used: type(29, a, b) puts 2 in a and 9 in
        // b. A number with fewer digits than boxes throws StringIndexOutOfBoundsException.
        for (int i = 0; i < boxes.length; i++)
            boxes[i].setText(String.valueOf(digits.charAt(digits.length() - boxes.length + i)));
    }

    /** Types the number into the boxes, ones digit into boxes[0]. */
    public static void typeOnesFirst(int number, EditText... boxes) {
        String digits = String.valueOf(number);
        // For 26232, boxes[0] to boxes[4] get 2, 3, 2, 6 and 2. Boxes past the number's digits
        // keep their text, and fewer boxes than digits throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < digits.length(); k++)
            boxes[k].setText(String.valueOf(digits.charAt(digits.length() - 1 - k)));
    }

    /**
     * Types the digits one by one into whichever box has focus, each after what the box holds, as a child
     * following the cursor on a keyboard does.
     */
    public static void typeAtFocus(Activity activity, String digits) {
        // This relies on the drill moving the focus after each digit. With nothing focused,
        // findFocus gives null and the append fails.
        for (char digit : digits.toCharArray())
            ((EditText) activity.getWindow().getDecorView().findFocus()).append(String.valueOf(digit));
    }

    public static void idle(long millis) {
        // Every main-looper task due within the span runs; idle(0) runs only the tasks already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The root id of the latest dialog's content: R.id.dialogbox_answer_true, _false or _empty. */
    public static int shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A root counts only while its dialog is showing, so a dialog that has closed gives 0.
        for (int root : new int[]{R.id.dialogbox_answer_true, R.id.dialogbox_answer_false, R.id.dialogbox_answer_empty})
            if (dialog.isShowing() && dialog.findViewById(root) != null)
                return root;
        return 0;
    }

    /** The text of the snackbar shown on the activity's screen. */
    public static String shownSnackbarText(Activity activity) {
        // A pending show runs first, so the snackbar's view is in the activity's window before it
        // is looked up.
        idle(0);
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    public static String snackbarText(Snackbar snackbar) {
        // This reads through the snackbar object rather than the activity's window.
        return ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    public static void tapNext(Snackbar snackbar) {
        snackbar.getView().findViewById(R.id.snackbar_action).performClick();
    }
}
