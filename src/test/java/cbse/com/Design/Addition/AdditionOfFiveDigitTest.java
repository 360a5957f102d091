/*
 * Checks the five-digit addition screen under Robolectric. Each test starts drill id 21, swaps in
 * fixed random draws and redraws, then types into the answer and carry boxes and clicks Submit. A
 * right answer shows the praise dialog, which is gone after two idle seconds with the next
 * question up; a wrong one locks the screen and shows the correct answer in a snackbar until Next
 * is tapped; a blank one only asks for an answer.
 */
package cbse.com.Design.Addition;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class AdditionOfFiveDigitTest {

    /** 12345 + 67899 = 80244, carrying out of four columns; the next question is 10000 + 20000. */
    private AdditionOfFiveDigit start() {
        // Random is replaced only after launch, so disableEdittext and additionFiveDigit run again
        // to redraw the question from the fixed values.
        AdditionOfFiveDigit act = launch(AdditionOfFiveDigit.class, 21);
        act.random = fixed(2345, 57899, 0, 0, 0, 10000, 0, 0);
        act.disableEdittext();
        act.additionFiveDigit(21);
        return act;
    }

    /**
     * The boxes run from the units up: answerField1 is units and answerField5 ten-thousands, so
     * 80244 is typed as 4, 4, 2, 0, 8, with a carry of 1 into each of the four upper columns.
     */
    private static void typeAnswer(AdditionOfFiveDigit act, String units) {
        act.answerField1.setText(units);
        act.answerField2.setText("4");
        act.answerField3.setText("2");
        act.answerField4.setText("0");
        act.answerField5.setText("8");
        act.carryField1.setText("1");
        act.carryField2.setText("1");
        act.carryField3.setText("1");
        act.carryField4.setText("1");
    }

    @Test
    public void rightAnswerIsPraisedThenANewQuestion() {
        AdditionOfFiveDigit act = start();
        assertNotNull(act.mainLayout.getBackground());
        typeAnswer(act, "4");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("10000", act.numberLabel1.getText().toString());
        assertEquals(View.INVISIBLE, act.carryField4.getVisibility());
    }

    @Test
    public void wrongAnswerLocksAndShowsTheCorrectAnswerUntilNext() {
        AdditionOfFiveDigit act = start();
        typeAnswer(act, "5");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.carryField1.isEnabled());
        // The carry string gives one digit per carrying column: 5+9=14, 4+9+1=14, 3+8+1=12 and
        // 2+7+1=10 each carry 1.
        assertEquals("Correct Answer is\nAnswer=80244  Carry=1111", snackbarText(act.snackbar));
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertEquals("10000", act.numberLabel1.getText().toString());
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        AdditionOfFiveDigit act = start();
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.submitButton.isClickable());
        assertNull(act.snackbar);
    }
}
