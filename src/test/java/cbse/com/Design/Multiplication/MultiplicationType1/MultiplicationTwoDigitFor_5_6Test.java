/*
 * Checks the drill that multiplies a 5- or 6-digit number by a 2-digit one, using the same pattern
 * as the 2-to-4 drill. start pins the draws to 12345 × 67 = 827115 so the wrong and empty paths
 * have a known product. The last test types a full working, meaning both partial-product rows,
 * their carries and the final sum, in the order the cursor moves. Only after all of that does it
 * submit.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class MultiplicationTwoDigitFor_5_6Test {

    /** 12345 × 67 = 827115 from the 5-digit entry. */
    private MultiplicationTwoDigitFor_5_6 start() {
        MultiplicationTwoDigitFor_5_6 act = launch(MultiplicationTwoDigitFor_5_6.class, 30);
        // With random replaced, the draws 2345 and 57 come out as 12345 and 67, which the product
        // 827115 confirms.
        act.random = fixed(2345, 57);
        act.disableEdittext();
        act.multiplyWithTwoDigit(30);
        assertEquals(827115, act.product);
        return act;
    }

    private static void assertNewProblem(MultiplicationTwoDigitFor_5_6 act) {
        // Eight answer boxes hold up to a 6-digit number times a 2-digit one. 827115 fills six of
        // them, so boxes 6 and 7 stay invisible.
        int n = String.valueOf(act.product).length();
        for (int i = 0; i < 8; i++) {
            assertEquals(i < n ? View.VISIBLE : View.INVISIBLE, act.answerBoxes[i].getVisibility());
            assertEquals("", act.answerBoxes[i].getText().toString());
        }
        assertEquals(View.GONE, act.carryAdditionLayout.getVisibility());
    }

    @Test
    public void eachEntryDrawsItsNumbersAndTheRightProductIsPraised() {
        for (int id = 30; id <= 31; id++) {
            MultiplicationTwoDigitFor_5_6 act = launch(MultiplicationTwoDigitFor_5_6.class, id);
            // Entry 30 draws a 5-digit multiplicand and entry 31 a 6-digit one; the top bounds are
            // 99998 and 999998.
            assertTrue(id == 30 ? act.multiplicand >= 10000 && act.multiplicand <= 99998
                    : act.multiplicand >= 100000 && act.multiplicand <= 999998);
            assertTrue(act.twoDigitMultiplier >= 10 && act.twoDigitMultiplier <= 98);
            assertEquals(act.multiplicand * act.twoDigitMultiplier, act.product);
            // The first problem of each entry must already start empty, not only the ones that
            // follow a right answer.
            assertNewProblem(act);
            typeOnesFirst(act.product, act.answerBoxes);
            act.submitButton.performClick();
            assertEquals("RIGHT", shownSnackbarText(act));
            idle(1000);
            assertNewProblem(act);
        }
    }

    @Test
    public void wrongAnswerShowsTheProductUntilNext() {
        MultiplicationTwoDigitFor_5_6 act = start();
        // 827116 is one more than the product, so only the ones digit is wrong.
        typeOnesFirst(827116, act.answerBoxes);
        act.submitButton.performClick();
        assertEquals("Answer=827115", shownSnackbarText(act));
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[0].isEnabled());
        act.findViewById(R.id.snackbar_action).performClick();
        assertNewProblem(act);
    }

    @Test
    public void emptyAnswerAlsoShowsTheProduct() {
        MultiplicationTwoDigitFor_5_6 act = start();
        act.submitButton.performClick();
        assertEquals(-1, act.userAnswer);
        assertEquals("Answer=827115", shownSnackbarText(act));
    }

    /**
     * 37274 × 31 typed along with the cursor: the tens row 1118220 with its carries, the ones row
     * 37274, whose fifth digit ends the row and leads to the answer's ones box, then 1155494 with
     * the addition carry of column 3.
     */
    @Test
    public void aRightWorkingTypedAlongWithTheCursorIsPraised() {
        MultiplicationTwoDigitFor_5_6 act = launch(MultiplicationTwoDigitFor_5_6.class, 30);
        // These draws give 37274 × 31, whose tens row is 37274 × 3 = 111822, shifted one place to
        // 1118220.
        act.random = fixed(27274, 21);
        act.disableEdittext();
        act.multiplyWithTwoDigit(30);
        // The tens row goes ones first, each digit followed by its nonzero carry: 0, 2, carry 1,
        // 2, carry 2, 8, 1, carry 2, then 11. The ones row 37274 follows reversed. Last comes the
        // sum 1155494 ones first, with the carry 1 after the 5 of column 3, because 8 + 7 = 15.
        typeAtFocus(act, "0212281211" + "47273" + "49451511");
        act.submitButton.performClick();
        assertEquals("RIGHT", shownSnackbarText(act));
    }
}
