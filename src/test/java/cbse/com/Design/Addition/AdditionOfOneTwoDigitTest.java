/*
 * Checks the one- and two-digit addition screen, whose sum boxes are answerBox1 for the units and
 * answerBox2 for the tens, with carryBox1 between them. Most tests launch drill id 8 with fixed
 * draws; the last one uses the screen's own question for id 1 and types its total. Right answers
 * bring praise and a cleared, enabled screen, wrong ones lock it until Next, and blank ones only
 * prompt.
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
public class AdditionOfOneTwoDigitTest {

    /** 47 + 8 = 55 with a units carry of 1, as id 8 always draws. */
    private AdditionOfOneTwoDigit start() {
        AdditionOfOneTwoDigit act = launch(AdditionOfOneTwoDigit.class, 8);
        // The fixed draws 37 and 7 come out as the 47 and 8 asserted below; 7 + 8 = 15 is why the
        // carry box shows.
        act.random = fixed(37, 0, 0, 7);
        act.disableEdittext();
        act.additionTwoDigit(8);
        assertEquals("47", act.firstNumberView.getText().toString());
        assertEquals("8", act.secondNumberView.getText().toString());
        assertEquals(View.VISIBLE, act.carryBox1.getVisibility());
        return act;
    }

    @Test
    public void rightAnswerWithCarryIsPraisedAndANewQuestionFollows() {
        AdditionOfOneTwoDigit act = start();
        act.answerBox1.setText("5");
        act.carryBox1.setText("1");
        act.answerBox2.setText("5");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.answerBox1.getText().toString());
        assertTrue(act.answerBox1.isEnabled());
        // The follow-up question's numbers are not pinned, so only its properties are checked: id
        // 8 still carries out of the units, and total equals the two numbers added.
        assertTrue(act.unitsSum > 9);
        assertEquals(act.firstNumber + act.secondNumber, act.total);
    }

    @Test
    public void wrongAnswerLocksTheBoxesAndNextDrawsANewQuestion() {
        AdditionOfOneTwoDigit act = start();
        act.answerBox1.setText("6");
        act.carryBox1.setText("1");
        act.answerBox2.setText("5");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.answerBox1.isEnabled());
        assertFalse(act.carryBox1.isEnabled());
        assertEquals(Color.RED, act.answerBox1.getCurrentTextColor());
        assertEquals("Correct Answer is\nAnswer=55  Carry=1", snackbarText(act.snackbar));
        // The dialog is waited out first; Next then unlocks the boxes, clears them and sets the
        // text colour back from red to answer_blue.
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBox1.isEnabled());
        assertEquals("", act.answerBox1.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerBox1.getCurrentTextColor());
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        AdditionOfOneTwoDigit act = start();
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.answerBox1.isEnabled());
        assertTrue(act.submitButton.isClickable());
        assertNull(act.snackbar);
        // Even the empty-answer dialog closes by itself within two seconds.
        idle(2000);
        assertFalse(act.dialog.isShowing());
    }

    @Test
    public void oneDigitSumNeedsOnlyTheUnitsBox() {
        AdditionOfOneTwoDigit act = launch(AdditionOfOneTwoDigit.class, 1);
        // Id 1 keeps the total at 9 or less, so the tens box is hidden and typing the total into
        // the units box alone is right.
        assertTrue(act.total <= 9);
        assertEquals(View.INVISIBLE, act.answerBox2.getVisibility());
        act.answerBox1.setText(String.valueOf(act.total));
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
    }
}
