/*
 * Runs the shared empty, wrong and right walk-through on the subtraction drill for one and two
 * digits, once for entry 6 and once for entry 1.
 */
package cbse.com.Design.Subtraction;

import static cbse.com.Design.Drills.*;
import static cbse.com.Design.Subtraction.ColumnDrill.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtractionOneTwoDigitTest {

    @Test
    public void emptyWrongAndRightAnswers() {
        SubtractionOneTwoDigit act = launch(SubtractionOneTwoDigit.class, 6);
        drill(act.etNumber1, act.etNumber2, act.etAnswer, act.submitButton, () -> act.snackbar);
    }

    @Test
    public void oneDigitTakeAwayChecksTheUnitsBoxOnItsOwn() {
        // Entry 1 asks one-digit questions, so only the units answer box shows.
        SubtractionOneTwoDigit act = launch(SubtractionOneTwoDigit.class, 1);
        drill(act.etNumber1, act.etNumber2, act.etAnswer, act.submitButton, () -> act.snackbar);
    }
}
