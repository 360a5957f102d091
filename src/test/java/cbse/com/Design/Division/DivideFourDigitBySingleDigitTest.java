/*
 * Checks the four-digit by single-digit long-division screen under Robolectric, which keeps its
 * remainder in remainderInputs[1] and its snackbar in answerSnackbar. One test walks an empty, a
 * right and a wrong answer on fixed draws, one answers twenty unpinned questions for each of the
 * launcher ids 71, 7 and 0, and one pins both ends of the dividend range.
 */
package cbse.com.Design.Division;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class DivideFourDigitBySingleDigitTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivideFourDigitBySingleDigit act = launch(DivideFourDigitBySingleDigit.class, 7);
        // Draws 4 and 3736 show as divisor 5 and dividend 4736: 5 × 947 = 4735, remainder 1.
        act.random = fixed(4, 3736);
        act.disableEdittext();
        act.generateProblem(7);
        assertEquals("5", act.divisorView.getText().toString());
        assertEquals("4736", act.dividendView.getText().toString());
        // 4 < 5, so there is no first partial row; for the next question, 8153 ÷ 6, 8 ≥ 6 and the
        // row is shown.
        assertEquals(View.GONE, act.portion1Layout.getVisibility());

        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        act.quotientInput.setText("947");
        act.remainderInputs[1].setText("1");
        // Must be in place before the click, since the question after the right answer is drawn
        // from it: 8153 ÷ 6 = 1358 remainder 5, as 6 × 1358 = 8148.
        act.random = fixed(5, 7153);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals("8153", act.dividendView.getText().toString());
        assertEquals(View.VISIBLE, act.portion1Layout.getVisibility());

        act.quotientInput.setText("1357");
        act.remainderInputs[1].setText("5");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.quotientInput.isEnabled());
        assertEquals(Color.RED, act.quotientInput.getCurrentTextColor());
        assertFalse(act.remainderInputs[1].isEnabled());
        assertEquals("Quotient=1358  Remainder=5", snackbarText(act.answerSnackbar));
        idle(2000);
        tapNext(act.answerSnackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.remainderInputs[1].isEnabled());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.quotientInput.getCurrentTextColor());
    }

    /** Id 71 draws only exact divisions, id 7 only ones with a remainder, id 0 either. */
    @Test
    public void eachLauncherIdDrawsItsKindAndTakesItsRightAnswer() {
        for (int id : new int[]{71, 7, 0}) {
            // Each launch uses the activity's own draws; answering with its quotient and remainder
            // fields tests the kind of question and the grading, not the arithmetic itself.
            DivideFourDigitBySingleDigit act = launch(DivideFourDigitBySingleDigit.class, id);
            for (int i = 0; i < 20; i++) {
                assertTrue(id != 71 || act.remainder == 0);
                assertTrue(id != 7 || act.remainder != 0);
                act.quotientInput.setText(String.valueOf(act.quotient));
                act.remainderInputs[1].setText(String.valueOf(act.remainder));
                act.submitButton.performClick();
                assertEquals(R.id.dialogbox_answer_true, shownDialog());
                // Waiting two seconds lets the praise dialog close and the next question appear
                // before the next round reads quotient and remainder.
                idle(2000);
            }
        }
    }

    /** The screen has four dividend columns: the smallest and the largest draw both have four digits. */
    @Test
    public void everyDividendHasFourDigits() {
        DivideFourDigitBySingleDigit act = launch(DivideFourDigitBySingleDigit.class, 0);
        // All-zero draws give the lowest dividend, 1000; the Random below returns bound - 1 from
        // every nextInt, the highest draws, and the dividend comes out as 9998.
        act.random = fixed(0, 0);
        act.disableEdittext();
        act.generateProblem(0);
        assertEquals("1000", act.dividendView.getText().toString());
        act.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        act.disableEdittext();
        act.generateProblem(0);
        assertEquals("9998", act.dividendView.getText().toString());
    }
}
