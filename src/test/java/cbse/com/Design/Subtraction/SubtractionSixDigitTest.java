/*
 * Checks the six-digit subtraction drill. It runs the shared walk-through, checks that a short
 * minuend hides no subtrahend digit of the next question, and types a working in which a 0 borrows
 * for itself.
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
public class SubtractionSixDigitTest {

    @Test
    public void emptyWrongAndRightAnswers() {
        SubtractionSixDigit act = launch(SubtractionSixDigit.class, 18);
        drill(act.etNumber1, act.etNumber2, act.etAnswer, act.submitButton, () -> act.snackbar);
    }

    /** 4521 - 1000 hides the subtrahend's two top boxes; 804512 - 123456 must show them again. */
    @Test
    public void aShortMinuendHidesNoDigitOfTheNextSubtrahend() {
        SubtractionSixDigit act = launch(SubtractionSixDigit.class, 19);
        // Again in fours per question: 4520 and 999 come out as 4521 - 1000, then 804511 and
        // 123455 as 804512 - 123456.
        act.random = fixed(0, 0, 4520, 999, 0, 0, 804511, 123455);
        act.disableEdittext();
        act.subtractionSixDigit(19);
        assertEquals(1000, shown(act.etNumber2));
        // 4521 - 1000 = 3521, the right answer, so the next question is drawn.
        typeOnesFirst(3521, act.etAnswer);
        act.submitButton.performClick();
        idle(2000);
        assertEquals(804512, shown(act.etNumber1));
        assertEquals(123456, shown(act.etNumber2));
    }

    /** 645203 - 221413: the tens 0 borrows for itself and is written 10. */
    @Test
    public void aZeroThatBorrowsTakesTwoDigitsAlongWithTheCursor() {
        SubtractionSixDigit act = launch(SubtractionSixDigit.class, 18);
        // These draws give 645203 - 221413 = 423790.
        act.random = fixed(545203, 121413);
        act.disableEdittext();
        act.subtractionSixDigit(18);
        // Same order as the five-digit case, 0, 10, 9, 11, 7, 4, 3, 2, plus a last 4 for the sixth
        // column, since 6 - 2 = 4.
        typeAtFocus(act, "0" + "10" + "9" + "11" + "7" + "4" + "3" + "2" + "4");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
    }
}
