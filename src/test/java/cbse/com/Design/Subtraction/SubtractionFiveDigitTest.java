/*
 * Checks the five-digit subtraction drill. It runs the shared empty, wrong and right walk-through,
 * then pins the draws to test three more behaviours. A question with a short minuend must not
 * leave any subtrahend box hidden for the next question. A borrowing 0 must be typed as 10. Blank
 * answer boxes are marked by their own place.
 */
package cbse.com.Design.Subtraction;

import static cbse.com.Design.Drills.*;
import static cbse.com.Design.Subtraction.ColumnDrill.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class SubtractionFiveDigitTest {

    @Test
    public void emptyWrongAndRightAnswers() {
        SubtractionFiveDigit act = launch(SubtractionFiveDigit.class, 17);
        drill(act.etNumber1, act.etNumber2, act.etAnswer, act.btnSubmit, () -> act.snackbar);
    }

    /** 305 - 127 hides the subtrahend's two top boxes; 54321 - 12345 must show them again. */
    @Test
    public void aShortMinuendHidesNoDigitOfTheNextSubtrahend() {
        SubtractionFiveDigit act = launch(SubtractionFiveDigit.class, 15);
        // Per question the draws come in fours. The first two here are 0, and 304 and 126 come out
        // as 305 - 127, then 54320 and 12344 as 54321 - 12345.
        act.random = fixed(0, 0, 304, 126, 0, 0, 54320, 12344);
        act.disableEdittext();
        act.subtractionFiveDigit(15);
        assertEquals(127, shown(act.etNumber2));
        // 305 - 127 = 178, a right answer, so the second question follows after the wait.
        typeOnesFirst(178, act.etAnswer);
        act.btnSubmit.performClick();
        idle(2000);
        assertEquals(54321, shown(act.etNumber1));
        // All five subtrahend digits must show again, even though the previous question hid two.
        assertEquals(12345, shown(act.etNumber2));
    }

    /** 45203 - 21413: the tens 0 borrows for itself and is written 10. */
    @Test
    public void aZeroThatBorrowsTakesTwoDigitsAlongWithTheCursor() {
        SubtractionFiveDigit act = launch(SubtractionFiveDigit.class, 17);
        // These draws give 45203 - 21413 = 23790.
        act.random = fixed(35203, 11413);
        act.disableEdittext();
        act.subtractionFiveDigit(17);
        // The typed order is: ones 0; the tens written 10 and its answer 9; the hundreds written
        // 11 (2, less the 1 lent, plus 10) and 7; the thousands written 4 after lending, then 3;
        // and finally 2.
        typeAtFocus(act, "0" + "10" + "9" + "11" + "7" + "4" + "3" + "2");
        act.btnSubmit.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
    }

    /** 54321 - 53986 = 335 in five boxes: the blank tens box is wrong, the blank leading boxes are not. */
    @Test
    public void blankBoxesAreMarkedByTheirOwnPlace() {
        SubtractionFiveDigit act = launch(SubtractionFiveDigit.class, 15);
        act.random = fixed(0, 0, 54320, 53985);
        act.disableEdittext();
        act.subtractionFiveDigit(15);
        act.etAnswer[0].setText("5");
        act.etAnswer[2].setText("3");
        act.btnSubmit.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        // The tens box is blank but 335 needs a 3 there, so it turns red.
        assertEquals(Color.RED, act.etAnswer[1].getCurrentTextColor());
        // Box 4 lies beyond the three digits of 335, so leaving it blank is right and it stays
        // blue.
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.etAnswer[4].getCurrentTextColor());
    }
}
