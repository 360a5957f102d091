package cbse.com.Design.Subtraction;

import static cbse.com.Design.Drills.*;
import static cbse.com.Design.Subtraction.ColumnDrill.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        act.random = fixed(0, 0, 304, 126, 0, 0, 54320, 12344);
        act.disableEdittext();
        act.subtractionFiveDigit(15);
        assertEquals(127, shown(act.etNumber2));
        typeOnesFirst(178, act.etAnswer);
        act.btnSubmit.performClick();
        idle(2000);
        assertEquals(54321, shown(act.etNumber1));
        assertEquals(12345, shown(act.etNumber2));
    }
}
