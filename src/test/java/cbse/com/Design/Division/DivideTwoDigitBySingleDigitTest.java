/*
 * Robolectric tests of the drill that divides a two-digit number by one digit. One test walks a
 * fixed problem through an empty, a right and a wrong answer, checking the dialog, the state of
 * the boxes and the snackbar. The other launches ids 3, 4 and 0 and answers 20 drawn problems for
 * each, using the activity's own quotient and remainder. Every right answer draws the next
 * problem, which is why the draws are fixed before the click.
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
public class DivideTwoDigitBySingleDigitTest {

    @Test
    public void emptyRightAndWrongAnswers() {
        DivideTwoDigitBySingleDigit act = launch(DivideTwoDigitBySingleDigit.class, 4);
        // The test expects the divisor to be the first draw plus 1 and the dividend the second
        // draw plus 10, so 5 and 37 give 6 and 47.
        act.random = fixed(5, 37);
        act.disableEdittext();
        act.newQuestion(4);
        assertEquals("6", act.tvDivisor.getText().toString());
        assertEquals("47", act.tvDividend.getText().toString());
        assertEquals(View.GONE, act.portion1Layout.getVisibility());

        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.etQuotient.isEnabled());
        assertTrue(act.submitButton.isClickable());
        idle(2000);
        assertFalse(act.dialog.isShowing());

        // 47 = 6 × 7 + 5, so quotient 7 with remainder 5 is right.
        act.etQuotient.setText("7");
        act.etRemainder[1].setText("5");
        // 3 and 85 give 95 ÷ 4 for the problem drawn after this answer.
        act.random = fixed(3, 85);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("", act.etQuotient.getText().toString());
        assertEquals("95", act.tvDividend.getText().toString());
        assertEquals(View.VISIBLE, act.portion1Layout.getVisibility());
        // In the new problem the test expects etLayer1[1] to be GONE rather than merely invisible.
        assertEquals(View.GONE, act.etLayer1[1].getVisibility());

        // 95 = 4 × 23 + 3, so quotient 24 is wrong.
        act.etQuotient.setText("24");
        act.etRemainder[1].setText("3");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.etQuotient.isEnabled());
        assertEquals(Color.RED, act.etQuotient.getCurrentTextColor());
        // etRemainder[0] is locked too, although nothing was typed in it.
        assertFalse(act.etRemainder[0].isEnabled());
        assertFalse(act.etRemainder[1].isEnabled());
        assertEquals("Quotient=23  Remainder=3", snackbarText(act.snackbar));
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.etQuotient.isEnabled());
        assertTrue(act.etRemainder[1].isEnabled());
        assertEquals("", act.etQuotient.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.etQuotient.getCurrentTextColor());
    }

    /** Id 3 draws only exact divisions, id 4 only ones with a remainder, id 0 either. */
    @Test
    public void eachLauncherIdDrawsItsKindAndTakesItsRightAnswer() {
        // The draws are real here. The kind of remainder is checked on each of 20 problems, each
        // drawn after the previous right answer.
        for (int id : new int[]{3, 4, 0}) {
            DivideTwoDigitBySingleDigit act = launch(DivideTwoDigitBySingleDigit.class, id);
            for (int i = 0; i < 20; i++) {
                // Read this as "if id is 3 then the remainder is 0"; id 0 passes either way.
                assertTrue(id != 3 || act.correctRemainder == 0);
                assertTrue(id != 4 || act.correctRemainder != 0);
                act.etQuotient.setText(String.valueOf(act.correctQuotient));
                act.etRemainder[1].setText(String.valueOf(act.correctRemainder));
                act.submitButton.performClick();
                assertEquals(R.id.dialogbox_answer_true, shownDialog());
                idle(2000);
            }
        }
    }
}
