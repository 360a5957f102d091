/*
 * Checks the four-digit by two-digit long-division screen under Robolectric, whose two-digit
 * remainder fills remainderInputs[1] and remainderInputs[2]. It walks an empty, a right and a
 * wrong answer on fixed draws, checking dialogs, locking, colours and the snackbar, and separately
 * checks a digit typed left of a one-digit remainder.
 */
package cbse.com.Design.Division;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class DivideFourDigitByTwoDigitTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivideFourDigitByTwoDigit act = launch(DivideFourDigitByTwoDigit.class, 0);
        // Draws 13 and 3736 show as 23 and 4736: 23 × 205 = 4715, remainder 21, and 47 ≥ 23 shows
        // the first partial row.
        act.random = fixed(13, 3736);
        act.disableEdittext();
        act.generateProblem(0);
        assertEquals("23", act.divisorView.getText().toString());
        assertEquals("4736", act.dividendView.getText().toString());
        assertEquals(View.VISIBLE, act.portion1Layout.getVisibility());

        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        act.quotientInput.setText("205");
        type(21, act.remainderInputs[1], act.remainderInputs[2]);
        // Set before the click so the question after the right answer is 1234 ÷ 56 = 22 remainder
        // 2 (56 × 22 = 1232); 12 < 56 hides the first partial row.
        act.random = fixed(46, 234);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals("1234", act.dividendView.getText().toString());
        assertEquals(View.GONE, act.portion1Layout.getVisibility());

        // A right quotient with no remainder is wrong, not empty, and the quotient is not marked.
        act.quotientInput.setText("22");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.quotientInput.isEnabled());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.quotientInput.getCurrentTextColor());
        assertFalse(act.remainderInputs[2].isEnabled());
        assertEquals("Quotient=22  Remainder=2", snackbarText(act.snackbar));
        // The dialog is waited out before Next, which then unlocks the boxes, clears the quotient
        // and keeps its colour at answer_blue.
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.remainderInputs[2].isEnabled());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.quotientInput.getCurrentTextColor());
    }

    /** 1234 ÷ 56 leaves 2: a 1 typed in the visible cell left of the 2 makes the remainder 12, which is wrong. */
    @Test
    public void digitLeftOfTheRemainderMakesItWrong() {
        DivideFourDigitByTwoDigit act = launch(DivideFourDigitByTwoDigit.class, 0);
        // The same draws as the second question of the other test, giving 1234 ÷ 56 straight away.
        act.random = fixed(46, 234);
        act.disableEdittext();
        act.generateProblem(0);
        assertEquals(View.VISIBLE, act.remainderInputs[1].getVisibility());
        act.quotientInput.setText("22");
        type(12, act.remainderInputs[1], act.remainderInputs[2]);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertEquals("Quotient=22  Remainder=2", snackbarText(act.snackbar));
    }
}
