/*
 * Gathers the steps the Subtraction drills share, reading and filling the boxes of a column sum.
 * shown reads the number a row of boxes displays. assertNewQuestion states what a fresh question
 * looks like. drill walks one screen through an empty, a wrong and a right answer. Box index 0 is
 * always the ones digit.
 */
package cbse.com.Design.Subtraction;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import java.util.function.Supplier;

import cbse.com.cbse.R;

/** What the Subtraction tests share: the boxes of a column sum read and filled as a child does. */
final class ColumnDrill {

    private ColumnDrill() {
    }

    /** The number a row of digit boxes shows (index 0 = ones); blank and hidden boxes show nothing. */
    static int shown(EditText[] boxes) {
        // Digits are joined from the highest index down to 0. A blank visible box adds nothing, so
        // 5, blank, 3 reads as 53, and with no digits at all Integer.parseInt throws.
        String digits = "";
        for (int i = boxes.length - 1; i >= 0; i--)
            if (boxes[i].getVisibility() == View.VISIBLE)
                digits += boxes[i].getText();
        return Integer.parseInt(digits);
    }

    /** A fresh question: one empty, enabled answer box per digit of the minuend, and SUBMIT live. */
    static void assertNewQuestion(EditText[] number1, EditText[] answer, View submit) {
        int visible = 0;
        for (EditText box : answer)
            if (box.getVisibility() == View.VISIBLE) {
                visible++;
                assertEquals("", box.getText().toString());
                assertTrue(box.isEnabled());
            }
        // The minuend decides how many answer boxes show: 305 shows three, however many digits the
        // difference has.
        assertEquals(String.valueOf(shown(number1)).length(), visible);
        assertTrue(submit.isClickable());
    }

    /** SUBMIT with no answer, then a wrong one and NEXT, then the right one, as the screen shows the sum. */
    static void drill(EditText[] number1, EditText[] number2, EditText[] answer, View submit,
                      Supplier<Snackbar> snackbar) {
        assertNewQuestion(number1, answer, submit);
        submit.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        idle(1500);
        // A shownDialog of 0 means the empty-answer dialog has closed by itself after 1.5 seconds.
        assertEquals(0, shownDialog());
        assertTrue(submit.isClickable());
        assertTrue(answer[0].isEnabled());
        // An empty answer creates no snackbar. Passing a Supplier lets later steps read the
        // snackbar field after the activity has set it.
        assertNull(snackbar.get());

        // The difference is read from the screen and not from the activity's fields.
        int difference = shown(number1) - shown(number2);
        typeOnesFirst(difference, answer);
        // Only the ones digit is changed, to the next digit with a wrap: 178 becomes 179, and 9
        // becomes 0.
        answer[0].setText(String.valueOf((difference % 10 + 1) % 10));
        submit.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(submit.isClickable());
        assertFalse(answer[0].isEnabled());
        assertEquals("Correct Answer is\nAnswer=" + difference, snackbarText(snackbar.get()));
        idle(2000);
        // NEXT brings in a new question, so its difference is read again below.
        tapNext(snackbar.get());
        assertNewQuestion(number1, answer, submit);

        typeOnesFirst(shown(number1) - shown(number2), answer);
        submit.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertEquals(0, shownDialog());
        assertNewQuestion(number1, answer, submit);
    }
}
