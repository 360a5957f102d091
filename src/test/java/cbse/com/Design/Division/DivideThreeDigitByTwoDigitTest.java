/*
 * Robolectric test of the drill that divides a three-digit number by a two-digit one. One known
 * problem is answered empty, then right, then wrong. Each time the test checks the dialog, the
 * locking and colour of the boxes, and the answer the snackbar gives. Random draws are fixed
 * before each problem is drawn, since a right answer draws the next one at once.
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
public class DivideThreeDigitByTwoDigitTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivideThreeDigitByTwoDigit act = launch(DivideThreeDigitByTwoDigit.class, 7);
        // The test expects the divisor to be the first draw plus 10 and the dividend the second
        // draw plus 100, so 31 and 257 give 41 and 357.
        act.random = fixed(31, 257);
        act.disableEdittext();
        act.generateQuestion(7);
        assertEquals("41", act.divisorLabel.getText().toString());
        assertEquals("357", act.dividendLabel.getText().toString());
        assertEquals(View.GONE, act.portion1Layout.getVisibility());

        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        act.quotientInput.setText("8");
        // 357 = 41 × 8 + 29. type puts 2 in remainderInputs[1] and 9 in remainderInputs[2].
        type(29, act.remainderInputs[1], act.remainderInputs[2]);
        // These are the draws for the problem that follows the right answer: 2 and 745 give 845 ÷
        // 12.
        act.random = fixed(2, 745);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals("845", act.dividendLabel.getText().toString());
        assertEquals(View.VISIBLE, act.portion1Layout.getVisibility());
        assertEquals(View.INVISIBLE, act.remainderInputs[0].getVisibility());

        // 845 = 12 × 70 + 5, so quotient 71 is wrong while the remainder 5 in the ones box is
        // right.
        act.quotientInput.setText("71");
        act.remainderInputs[2].setText("5");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.quotientInput.isEnabled());
        assertEquals(Color.RED, act.quotientInput.getCurrentTextColor());
        // On a wrong answer both remainder boxes are locked, not only the one typed in.
        assertFalse(act.remainderInputs[1].isEnabled());
        assertFalse(act.remainderInputs[2].isEnabled());
        assertEquals("Quotient=70  Remainder=5", snackbarText(act.snackbar));
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.remainderInputs[2].isEnabled());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.quotientInput.getCurrentTextColor());
    }
}
