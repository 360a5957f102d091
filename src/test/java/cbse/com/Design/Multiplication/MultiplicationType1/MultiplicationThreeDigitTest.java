/*
 * Robolectric tests of the long-multiplication drill for a three- or four-digit number times a
 * three-digit number. The child fills three partial-product rows with their carries, then the
 * addition carries and the product. Unlike the other drills, the verdict shows as snackbar text
 * rather than a dialog. A helper fixes the draws and redraws the problem. The tests cover launch
 * ids 32 and 33, a wrong product, an empty one, when a single row's carry box shows, and a full
 * working typed along with the moving focus.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class MultiplicationThreeDigitTest {

    private MultiplicationThreeDigit start(int id, int... draws) {
        MultiplicationThreeDigit act = launch(MultiplicationThreeDigit.class, id);
        act.random = fixed(draws);
        act.disableEdittext();
        act.multiplicationThreeDigit(id);
        return act;
    }

    private static void assertNewProblem(MultiplicationThreeDigit act) {
        int n = String.valueOf(act.product).length();
        for (int i = 0; i < 7; i++) {
            // Unused answer boxes are INVISIBLE rather than GONE, and the addition-carry row is
            // hidden again for each new problem.
            assertEquals(i < n ? View.VISIBLE : View.INVISIBLE, act.answerFields[i].getVisibility());
            assertEquals("", act.answerFields[i].getText().toString());
            assertTrue(act.answerFields[i].isEnabled());
        }
        assertEquals(View.GONE, act.carryAdditionLayout.getVisibility());
    }

    @Test
    public void eachEntryDrawsItsNumbersAndTheRightProductIsPraised() {
        for (int id = 32; id <= 33; id++) {
            MultiplicationThreeDigit act = launch(MultiplicationThreeDigit.class, id);
            assertTrue(id == 32 ? act.number1 >= 100 && act.number1 <= 998 : act.number1 >= 1000 && act.number1 <= 9998);
            assertTrue(act.number2 >= 100 && act.number2 <= 998);
            assertEquals(act.number1 * act.number2, act.product);
            assertNewProblem(act);
            // Only the product is typed, ones digit first. The rows and carries are left empty,
            // and the product alone decides the verdict.
            typeOnesFirst(act.product, act.answerFields);
            act.submitButton.performClick();
            assertEquals("RIGHT", shownSnackbarText(act));
            // One second of looper time is enough for the next problem to be drawn.
            idle(1000);
            assertNewProblem(act);
            // For the new problem the focus goes back to the first box of the first row.
            assertTrue(act.layer1Fields[0].isFocused());
        }
    }

    /** 478 × 651 = 311178, answered with a wrong ones digit. */
    @Test
    public void wrongAnswerLocksTheAnswerAndCarriesUntilNext() {
        // The test expects both numbers to be their draws plus 100, so 378 and 551 give 478 × 651
        // = 311178.
        MultiplicationThreeDigit act = start(32, 378, 551);
        typeOnesFirst(311179, act.answerFields);
        act.submitButton.performClick();
        assertEquals("Answer=311178", snackbarText(act.snackbar));
        assertFalse(act.submitButton.isClickable());
        // answerFields[5] is the leading digit of the six-digit product; every answer box locks,
        // not just the wrong one.
        assertFalse(act.answerFields[5].isEnabled());
        assertFalse(act.carryFields[0].isEnabled());
        // answerFields[0] holds the ones digit, which is the wrong one here.
        assertEquals(Color.RED, act.answerFields[0].getCurrentTextColor());
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.carryFields[0].isEnabled());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerFields[0].getCurrentTextColor());
        assertNewProblem(act);
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        MultiplicationThreeDigit act = start(32, 378, 551);
        act.submitButton.performClick();
        // -1 marks that no answer was read, and the prompt comes as snackbar text rather than a
        // dialog.
        assertEquals(-1, act.userAnswer);
        assertEquals("Please Enter Some Value", snackbarText(act.snackbar));
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerFields[0].isEnabled());
    }

    /**
     * 215 × 119: only the ones row carries out of the tens column (1 × 9 + 4 = 13), so carry box 1
     * must show and take the focus; likewise carry box 2 for 1125 × 119 (1 × 9 + 2 = 11).
     */
    @Test
    public void aCarryOfOneRowAloneShowsItsCarryBox() {
        // Under id 32, draws 115 and 19 give 215 × 119. For id 33 the first draw gets 1000 added,
        // so 125 gives 1125.
        MultiplicationThreeDigit act = start(32, 115, 19);
        assertEquals(View.VISIBLE, act.carryFields[1].getVisibility());
        // Typing this row digit is expected to move the focus to carry box 1.
        act.layer3Fields[1].setText("3");
        assertTrue(act.carryFields[1].isFocused());
        act = start(33, 125, 19);
        assertEquals(View.VISIBLE, act.carryFields[2].getVisibility());
    }

    /**
     * 3175 × 637 typed along with the cursor: the rows 1905000, 95250 and 22225 with their carries,
     * then 2022475 with the addition carries of columns 3, 4 and 5; the carry over column 6 leads
     * to the answer's leading box.
     */
    @Test
    public void aRightWorkingTypedAlongWithTheCursorIsPraised() {
        MultiplicationThreeDigit act = start(33, 2175, 537);
        // There are four groups, one for each stage named above. Each group is exactly as long as
        // the run of boxes the focus passes through in that stage, so a change in the focus order
        // would shift every later digit.
        typeAtFocus(act, "0003540191" + "0512259" + "53252122" + "5742121012");
        act.submitButton.performClick();
        assertEquals("RIGHT", shownSnackbarText(act));
    }
}
