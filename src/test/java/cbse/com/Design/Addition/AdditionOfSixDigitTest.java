/*
 * Checks the six-digit addition screen under Robolectric through drill id 24 with fixed draws. A
 * right answer needs the units carry as well as the six sum digits, a wrong one locks the boxes
 * until Next, and a blank one leaves everything open with no snackbar. The submit button here is
 * buttonSubmit.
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
public class AdditionOfSixDigitTest {

    /** 123457 + 100005 = 223462, carrying out of the units only; the next is 100000 + 200000. */
    private AdditionOfSixDigit start() {
        AdditionOfSixDigit act = launch(AdditionOfSixDigit.class, 24);
        act.random = fixed(23457, 5, 0, 0, 0, 100000, 0, 0);
        act.disableEdittext();
        act.additionSixDigit(24);
        // Only the units carry: 7 + 5 = 12, then 5 + 0 + 1 = 6 in the tens, so carryBox2 is hidden
        // and only carryBox1 needs filling.
        assertEquals(View.VISIBLE, act.carryBox1.getVisibility());
        assertEquals(View.INVISIBLE, act.carryBox2.getVisibility());
        return act;
    }

    /**
     * Types 223462 from answerBox1 (units) to answerBox6 (hundred-thousands), with the units digit
     * passed in.
     */
    private static void typeSum(AdditionOfSixDigit act, String units) {
        act.answerBox1.setText(units);
        act.answerBox2.setText("6");
        act.answerBox3.setText("4");
        act.answerBox4.setText("3");
        act.answerBox5.setText("2");
        act.answerBox6.setText("2");
    }

    @Test
    public void rightAnswerIsPraisedThenANewQuestion() {
        AdditionOfSixDigit act = start();
        typeSum(act, "2");
        act.carryBox1.setText("1");
        act.buttonSubmit.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("100000", act.numberView1.getText().toString());
        // 100000 + 200000 carries nowhere, so the next question hides carryBox1 as well.
        assertEquals(View.INVISIBLE, act.carryBox1.getVisibility());
    }

    @Test
    public void wrongAnswerLocksAndShowsTheCorrectAnswerUntilNext() {
        AdditionOfSixDigit act = start();
        typeSum(act, "3");
        act.carryBox1.setText("1");
        act.buttonSubmit.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.buttonSubmit.isClickable());
        assertFalse(act.answerBox6.isEnabled());
        assertEquals("Correct Answer is\nAnswer=223462  Carry=1", snackbarText(act.snackbar));
        tapNext(act.snackbar);
        assertTrue(act.buttonSubmit.isClickable());
        assertEquals("100000", act.numberView1.getText().toString());
    }

    @Test
    public void rightSumWithoutTheCarryIsWrong() {
        AdditionOfSixDigit act = start();
        // All six sum digits are right but carryBox1 stays blank, and the answer fails; the
        // snackbar still gives Carry=1.
        typeSum(act, "2");
        act.buttonSubmit.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertEquals("Correct Answer is\nAnswer=223462  Carry=1", snackbarText(act.snackbar));
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        AdditionOfSixDigit act = start();
        act.buttonSubmit.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.buttonSubmit.isClickable());
        assertNull(act.snackbar);
    }
}
