/*
 * Robolectric tests of the division-facts drill, where one number divides another with no
 * remainder. The first test fixes the draws and walks one fact through an empty, a right and a
 * wrong answer, checking the dialog, the field's lock and colour, and the snackbar. The second
 * launches four launcher ids and checks 20 drawn facts for each against a table of ranges and
 * steps. It answers each fact with the exact quotient.
 */
package cbse.com.Design.Division;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class DivisonFactsTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivisonFacts act = launch(DivisonFacts.class, 1);
        // The test expects 74 and 2 to come out as dividend 84 and divisor 4.
        act.random = fixed(74, 2);
        act.clearEditText();
        act.divisonFacts(1);
        assertEquals("84", act.firstNumberView.getText().toString());
        assertEquals("4", act.secondNumberView.getText().toString());

        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.answerField.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        // 84 ÷ 4 = 21. The draws for the next fact are set before the click, because a right
        // answer draws that fact at once.
        act.answerField.setText("21");
        act.random = fixed(26, 1);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.answerField.getText().toString());
        assertEquals("36", act.firstNumberView.getText().toString());
        assertEquals("3", act.secondNumberView.getText().toString());

        // The new fact is 36 ÷ 3 = 12, so 13 is wrong.
        act.answerField.setText("13");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.answerField.isEnabled());
        assertEquals(Color.RED, act.answerField.getCurrentTextColor());
        // Unlike the remainder drills, this snackbar has a heading line before the answer.
        assertEquals("Correct Answer is\nAnswer=12", snackbarText(act.snackbar));
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerField.isEnabled());
        assertEquals("", act.answerField.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerField.getCurrentTextColor());
    }

    /** Each launcher id keeps to its numbers and step, divides evenly and takes its right answer. */
    @Test
    public void eachLauncherIdDrawsItsOwnFacts() {
        // id, smallest and largest dividend, smallest and largest divisor, step of both
        int[][] kinds = {{1, 10, 88, 2, 4, 1}, {2, 10, 88, 6, 9, 1}, {8, 100, 9880, 10, 80, 10}, {9, 1000, 8800, 100, 800, 100}};
        for (int[] kind : kinds) {
            DivisonFacts act = launch(DivisonFacts.class, kind[0]);
            for (int i = 0; i < 20; i++) {
                // For id 8, for example, the dividend lies between 100 and 9880, and the divisor
                // is a multiple of 10 between 10 and 80.
                assertTrue(kind[1] <= act.dividend && act.dividend <= kind[2]);
                assertTrue(kind[3] <= act.divisor && act.divisor <= kind[4]);
                assertEquals(0, act.divisor % kind[5]);
                // The dividend must be a multiple of the divisor, so the integer division below
                // gives the exact answer.
                assertEquals(0, act.dividend % act.divisor);
                act.answerField.setText(String.valueOf(act.dividend / act.divisor));
                act.submitButton.performClick();
                assertEquals(R.id.dialogbox_answer_true, shownDialog());
                idle(2000);
            }
        }
    }
}
