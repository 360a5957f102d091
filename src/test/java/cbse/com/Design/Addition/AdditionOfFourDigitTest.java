/*
 * Checks the four-digit addition screen under Robolectric: drill id 17 with fixed draws gives one
 * known question, and each test types into the answerEdit and carryEdit boxes and clicks Submit.
 * The carries are graded together with the sum digits, a wrong answer turns the units box red and
 * locks the boxes until Next, and drill id 20 is run with three addends.
 */
package cbse.com.Design.Addition;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class AdditionOfFourDigitTest {

    /** 4567 + 3678 = 8245, carrying out of three columns; the next question is 1000 + 2000. */
    private AdditionOfFourDigit start() {
        AdditionOfFourDigit act = launch(AdditionOfFourDigit.class, 17);
        act.random = fixed(3567, 2678, 0, 0, 0, 1000, 0, 0);
        act.disableEdittext();
        act.additionFourDigit(17);
        return act;
    }

    /**
     * Types 8245 from the units up with only the units digit varied; 5 makes it right and 6 wrong.
     */
    private static void typeSum(AdditionOfFourDigit act, String units) {
        act.answerEdit1.setText(units);
        act.answerEdit2.setText("4");
        act.answerEdit3.setText("2");
        act.answerEdit4.setText("8");
    }

    @Test
    public void rightAnswerIsPraisedThenANewQuestion() {
        AdditionOfFourDigit act = start();
        typeSum(act, "5");
        // Each carry is 1: 7+8=15, 6+7+1=14 and 5+6+1=12 carry, while 4+3+1=8 in the thousands
        // does not.
        act.carryEdit1.setText("1");
        act.carryEdit2.setText("1");
        act.carryEdit3.setText("1");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("1000", act.numberView1.getText().toString());
        // 1000 + 2000 carries nothing, so the carry boxes are hidden again for the next question.
        assertEquals(View.INVISIBLE, act.carryEdit3.getVisibility());
    }

    @Test
    public void wrongAnswerLocksAndShowsTheCorrectAnswerUntilNext() {
        AdditionOfFourDigit act = start();
        typeSum(act, "6");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.answerEdit4.isEnabled());
        assertEquals(Color.RED, act.answerEdit1.getCurrentTextColor());
        assertEquals("Correct Answer is\nAnswer=8245  Carry=111", snackbarText(act.snackbar));
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertEquals("", act.answerEdit1.getText().toString());
    }

    @Test
    public void rightSumWithoutTheCarriesIsWrong() {
        AdditionOfFourDigit act = start();
        // Every sum digit is right but the carry boxes stay blank, and that alone fails the
        // answer.
        typeSum(act, "5");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertEquals("Correct Answer is\nAnswer=8245  Carry=111", snackbarText(act.snackbar));
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        AdditionOfFourDigit act = start();
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.submitButton.isClickable());
        assertNull(act.snackbar);
    }

    @Test
    public void threeNumbersSummingBelowAThousandLeaveTheThousandsBoxBlank() {
        AdditionOfFourDigit act = launch(AdditionOfFourDigit.class, 20);
        // Three addends this time; the digits typed below spell 102, carrying 1 out of both the
        // units and the tens, and answerEdit4 is left empty, yet the answer still counts as right.
        act.random = fixed(0, 0, 0, 0, 11, 33, 55);
        act.disableEdittext();
        act.additionFourDigit(20);
        act.answerEdit1.setText("2");
        act.carryEdit1.setText("1");
        act.answerEdit2.setText("0");
        act.carryEdit2.setText("1");
        act.answerEdit3.setText("1");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
    }
}
