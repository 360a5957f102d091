/*
 * Checks the three-digit addition screen under Robolectric: drill id 13 with fixed draws gives one
 * known question, and tests type three sum digits and two carries into the answerField and
 * carryField boxes before clicking Submit. Two more tests launch other drill ids: 12, left to its
 * own random question, must never carry, and 14 takes three small addends.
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
public class AdditionOfThreeDigitTest {

    /** 478 + 256 = 734, carrying out of the units and the tens; the next question is 105 + 106. */
    private AdditionOfThreeDigit start() {
        AdditionOfThreeDigit act = launch(AdditionOfThreeDigit.class, 13);
        act.random = fixed(378, 156, 0, 0, 5, 6, 0, 0);
        act.disableEdittext();
        act.additionThreeDigit(13);
        // 8 + 6 = 14 and 7 + 5 + 1 = 13 both carry, so both carry boxes show; 734 is below 1000,
        // so the thousands box answerField4 stays hidden.
        assertEquals(View.VISIBLE, act.carryField1.getVisibility());
        assertEquals(View.VISIBLE, act.carryField2.getVisibility());
        assertEquals(View.INVISIBLE, act.answerField4.getVisibility());
        return act;
    }

    /**
     * Only the units digit and the two carries are parameters; the tens 3 and hundreds 7 are
     * always typed.
     */
    private static void typeAnswer(AdditionOfThreeDigit act, String first, String carry1, String carry2) {
        act.answerField1.setText(first);
        act.carryField1.setText(carry1);
        act.answerField2.setText("3");
        act.carryField2.setText(carry2);
        act.answerField3.setText("7");
    }

    @Test
    public void rightAnswerIsPraisedThenANewQuestion() {
        AdditionOfThreeDigit act = start();
        typeAnswer(act, "4", "1", "1");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("105", act.numberView1.getText().toString());
        assertEquals("", act.answerField1.getText().toString());
        // 105 + 106 carries out of the units (5 + 6 = 11) but not out of the tens (0 + 0 + 1 = 1),
        // so carryField2 is hidden for the next question.
        assertEquals(View.INVISIBLE, act.carryField2.getVisibility());
    }

    @Test
    public void wrongCarryLocksAndShowsTheCorrectAnswerUntilNext() {
        AdditionOfThreeDigit act = start();
        // Every sum digit is right; a tens carry of 2 instead of 1 alone fails the answer.
        typeAnswer(act, "4", "1", "2");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.carryField2.isEnabled());
        assertEquals("Correct Answer is\nAnswer=734  Carry=11", snackbarText(act.snackbar));
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerField1.isEnabled());
        assertEquals("105", act.numberView1.getText().toString());
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        AdditionOfThreeDigit act = start();
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerField1.isEnabled());
        assertNull(act.snackbar);
    }

    @Test
    public void noCarryDrillNeverCarries() {
        AdditionOfThreeDigit act = launch(AdditionOfThreeDigit.class, 12);
        // No fixed draws here: whatever id 12 draws must stay under 1000 with both carry boxes
        // hidden.
        assertTrue(act.correctSum < 1000);
        assertEquals(View.INVISIBLE, act.carryField1.getVisibility());
        assertEquals(View.INVISIBLE, act.carryField2.getVisibility());
    }

    @Test
    public void threeSmallNumbersSummingBelowAHundredLeaveTheHundredsBoxBlank() {
        AdditionOfThreeDigit act = launch(AdditionOfThreeDigit.class, 14);
        // Three addends; 87 is typed as units 7 and tens 8 with no hundreds digit and no carries,
        // and that counts as right.
        act.random = fixed(0, 0, 0, 0, 11, 33, 40);
        act.disableEdittext();
        act.additionThreeDigit(14);
        act.answerField1.setText("7");
        act.answerField2.setText("8");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
    }
}
