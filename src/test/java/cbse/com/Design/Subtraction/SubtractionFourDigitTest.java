/*
 * Checks the four-digit subtraction drill. It runs the shared empty, wrong and right walk-through,
 * then types two borrowing workings in the order the cursor moves. In the first, a 0 borrows for
 * itself; in the second, a 0 borrows after the columns below needed no borrow.
 */
package cbse.com.Design.Subtraction;

import static cbse.com.Design.Drills.*;
import static cbse.com.Design.Subtraction.ColumnDrill.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class SubtractionFourDigitTest {

    @Test
    public void emptyWrongAndRightAnswers() {
        SubtractionFourDigit act = launch(SubtractionFourDigit.class, 16);
        drill(act.etNumber1, act.etNumber2, act.etAnswer, act.submitButton, () -> act.snackbar);
    }

    /** A 0 that borrows for itself, with no borrow from the column below, is written 10. */
    @Test
    public void aZeroThatBorrowsTakesTwoDigitsAlongWithTheCursor() {
        SubtractionFourDigit act = launch(SubtractionFourDigit.class, 16);
        // The draws give 5203 - 1413 = 3790, then 5033 - 1133 = 3900.
        act.random = fixed(4203, 413, 4033, 133);
        act.disableEdittext();
        act.subtractionFourDigit(16);
        // The typed order is 0, then the tens written 10 and 9, the hundreds written 11 and 7, the
        // thousands written 4 after lending, and 3.
        typeAtFocus(act, "0" + "10" + "9" + "11" + "7" + "4" + "3");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertEquals(5033, shown(act.etNumber1));
        // The ones and tens give 0 and 0 with no borrow. The hundreds 0 is written 10 and gives 9,
        // and the thousands is written 4 and gives 3.
        typeAtFocus(act, "0" + "0" + "10" + "9" + "4" + "3");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
    }
}
