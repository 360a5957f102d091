/*
 * Checks the five-digit by two-digit long-division screen under Robolectric, where the quotient
 * goes in one box and the remainder is typed into remainderInputs cells with its units digit in
 * remainderInputs[2]. One test walks through an empty, a right and a wrong answer on fixed draws,
 * checking the dialog, the locking and the snackbar each time; the other checks the remainder
 * cells.
 */
package cbse.com.Design.Division;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class DivideFiveDigitByTwoDigitTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivideFiveDigitByTwoDigit act = launch(DivideFiveDigitByTwoDigit.class, 0);
        // The assertions pin draws 31 and 37321 as divisor 41 and dividend 47321; 41 × 1154 =
        // 47314, leaving 7.
        act.random = fixed(31, 37321);
        act.disableEdittext();
        act.generateProblem(0);
        assertEquals("41", act.divisorView.getText().toString());
        assertEquals("47321", act.dividendView.getText().toString());
        // The first partial row, portion1Layout, is shown for 47321 ÷ 41, where 47 ≥ 41, and gone
        // for 12345 ÷ 67, where 12 < 67.
        assertEquals(View.VISIBLE, act.portion1Layout.getVisibility());

        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        act.quotientInput.setText("1154");
        act.remainderInputs[2].setText("7");
        // Set before the click because a new question follows the right answer: 12345 ÷ 67 = 184
        // remainder 17, as 67 × 184 = 12328.
        act.random = fixed(57, 2345);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals("12345", act.dividendView.getText().toString());
        assertEquals(View.GONE, act.portion1Layout.getVisibility());

        // The remainder 17 is right and the quotient one short; the whole answer still fails and
        // every box is locked.
        act.quotientInput.setText("183");
        type(17, act.remainderInputs[1], act.remainderInputs[2]);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.quotientInput.isEnabled());
        assertEquals(Color.RED, act.quotientInput.getCurrentTextColor());
        assertFalse(act.remainderInputs[1].isEnabled());
        assertFalse(act.remainderInputs[2].isEnabled());
        assertEquals("Quotient=184  Remainder=17", snackbarText(act.snackbar));
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.remainderInputs[2].isEnabled());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.quotientInput.getCurrentTextColor());
    }

    /** 47321 ÷ 41 leaves 7: a 1 typed in the cell left of the 7 makes the remainder 17, which is wrong. */
    @Test
    public void digitLeftOfTheRemainderMakesItWrong() {
        DivideFiveDigitByTwoDigit act = launch(DivideFiveDigitByTwoDigit.class, 0);
        act.random = fixed(31, 37321);
        act.disableEdittext();
        act.generateProblem(0);
        act.quotientInput.setText("1154");
        type(17, act.remainderInputs[1], act.remainderInputs[2]);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertEquals("Quotient=1154  Remainder=7", snackbarText(act.snackbar));
    }
}
