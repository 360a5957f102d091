/*
 * Robolectric tests of the drill that divides a three-digit number by one digit. Each test starts
 * the drill through the launcher and fixes the random draws, so the problem is known. It types a
 * quotient and a remainder, clicks submit, then reads which dialog shows, how the boxes are locked
 * or coloured, and the right answer the snackbar gives. A right answer draws the next problem at
 * once, so the draws for that problem must be set before the click.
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
public class DivideThreeDigitBySingleDigitTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivideThreeDigitBySingleDigit act = launch(DivideThreeDigitBySingleDigit.class, 6);
        // The test expects the divisor to be the first draw plus 1 and the dividend the second
        // draw plus 100, so 4 and 372 give 5 and 472. disableEdittext and newProblem are called
        // again so that these draws make the problem, not the ones taken at launch.
        act.random = fixed(4, 372);
        act.disableEdittext();
        act.newProblem(6);
        assertEquals("5", act.divisorView.getText().toString());
        assertEquals("472", act.dividendView.getText().toString());
        assertEquals(View.GONE, act.portion1Layout.getVisibility());

        // With nothing typed, only the empty-answer dialog shows and the box and button stay
        // usable. Two seconds of looper time later the dialog has closed itself.
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        // 472 = 5 × 94 + 2, so quotient 94 with remainder 2 is right.
        act.quotientInput.setText("94");
        act.remainderInputs[1].setText("2");
        // These draws are set before the click because the right answer draws the next problem at
        // once: 3 and 757 give 857 ÷ 4.
        act.random = fixed(3, 757);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        // After the right answer the quotient box is cleared and the new problem shows, with
        // portion1Layout visible and layer4Inputs[0] hidden.
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals("857", act.dividendView.getText().toString());
        assertEquals(View.VISIBLE, act.portion1Layout.getVisibility());
        assertEquals(View.INVISIBLE, act.layer4Inputs[0].getVisibility());

        // 857 = 4 × 214 + 1, so quotient 215 is wrong even though the remainder 1 is right.
        act.quotientInput.setText("215");
        act.remainderInputs[1].setText("1");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.quotientInput.isEnabled());
        assertEquals(Color.RED, act.quotientInput.getCurrentTextColor());
        assertFalse(act.remainderInputs[1].isEnabled());
        assertEquals("Quotient=214  Remainder=1", snackbarText(act.snackbar));
        idle(2000);
        // Tapping the snackbar's action reopens the boxes, clears them and sets the text back to
        // answer_blue.
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.quotientInput.isEnabled());
        assertTrue(act.remainderInputs[1].isEnabled());
        assertEquals("", act.quotientInput.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.quotientInput.getCurrentTextColor());
    }

    /** Id 5 draws only exact divisions, id 6 only ones with a remainder, id 0 either. */
    @Test
    public void eachLauncherIdDrawsItsKindAndTakesItsRightAnswer() {
        // Each id gets a fresh activity and 20 answers. Every right answer draws the next problem,
        // so all 20 problems are checked for their kind.
        for (int id : new int[]{5, 6, 0}) {
            DivideThreeDigitBySingleDigit act = launch(DivideThreeDigitBySingleDigit.class, id);
            for (int i = 0; i < 20; i++) {
                // These are implications: each check binds only for its own id, and id 0 passes
                // either way.
                assertTrue(id != 5 || act.remainder == 0);
                assertTrue(id != 6 || act.remainder != 0);
                act.quotientInput.setText(String.valueOf(act.quotient));
                act.remainderInputs[1].setText(String.valueOf(act.remainder));
                act.submitButton.performClick();
                assertEquals(R.id.dialogbox_answer_true, shownDialog());
                idle(2000);
            }
        }
    }
}
