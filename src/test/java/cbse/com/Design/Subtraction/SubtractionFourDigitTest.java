package cbse.com.Design.Subtraction;

import static cbse.com.Design.Drills.*;
import static cbse.com.Design.Subtraction.ColumnDrill.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtractionFourDigitTest {

    @Test
    public void emptyWrongAndRightAnswers() {
        SubtractionFourDigit act = launch(SubtractionFourDigit.class, 16);
        drill(act.etNumber1, act.etNumber2, act.etAnswer, act.submitButton, () -> act.snackbar);
    }
}
