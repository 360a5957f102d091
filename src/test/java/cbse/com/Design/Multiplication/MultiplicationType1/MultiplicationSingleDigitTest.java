/*
 * Robolectric tests of the drill that multiplies a number of two to six digits by one digit. The
 * child writes the carries and the product digit by digit. A fixed problem, 4372 × 6, is shared by
 * the wrong-answer and empty-answer tests. Another test launches ids 7 to 14 and checks that each
 * draws within its range and step, shows the right carry and answer boxes, and praises the true
 * product. Answer boxes are indexed ones digit first, and the typing helpers follow that order.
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
public class MultiplicationSingleDigitTest {

    /** 4372 × 6 = 26232 with carries 1, 4 and 2, from the 4-digit entry. */
    private MultiplicationSingleDigit start() {
        MultiplicationSingleDigit act = launch(MultiplicationSingleDigit.class, 9);
        // The test expects the multiplicand to be the first draw plus 1000 and the multiplier the
        // second draw plus 1, so 3372 and 5 give 4372 and 6.
        act.random = fixed(3372, 5);
        act.disableEdittext();
        act.multiplicationSingleDigit(9);
        assertEquals("4372", act.firstNumberView.getText().toString());
        assertEquals("6", act.secondNumberView.getText().toString());
        // Three of the five carry boxes show, one for each carry: 2×6=12 carries 1, 7×6+1=43
        // carries 4 and 3×6+4=22 carries 2. The last step, 4×6+2=26, ends the product 26232.
        for (int i = 0; i < 5; i++)
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, act.carryBoxes[i].getVisibility());
        return act;
    }

    /** Shows as many answer boxes as the product has digits, and reads them as the product. */
    private static void assertBoxesFor(MultiplicationSingleDigit act) {
        // n is the product's digit count. A five-digit product such as 26232 shows boxes 0 to 4
        // and leaves boxes 5 and 6 GONE.
        int n = String.valueOf(act.product).length();
        for (int i = 0; i < 7; i++) {
            assertEquals(i < n ? View.VISIBLE : View.GONE, act.answerBoxes[i].getVisibility());
            assertEquals("", act.answerBoxes[i].getText().toString());
        }
    }

    @Test
    public void eachEntryDrawsItsNumberAndPraisesTheRightProduct() {
        // One row per id, 7 to 14: the smallest and largest multiplicand, and the step it must be
        // a multiple of.
        int[][] range = {{10, 98, 1}, {100, 998, 1}, {1000, 9998, 1}, {10000, 99998, 1},
                {100000, 999998, 1}, {10, 90, 10}, {100, 900, 100}, {1000, 9000, 1000}};
        for (int id = 7; id <= 14; id++) {
            MultiplicationSingleDigit act = launch(MultiplicationSingleDigit.class, id);
            int[] r = range[id - 7];
            assertTrue(act.multiplicand >= r[0] && act.multiplicand <= r[1] && act.multiplicand % r[2] == 0);
            assertEquals(act.multiplicand * act.multiplier, act.product);
            // The ones carry box shows only when the ones digit times the multiplier passes 9, and
            // is INVISIBLE otherwise; 4 × 3 = 12, for example, shows it.
            assertEquals(act.multiplicand % 10 * act.multiplier > 9 ? View.VISIBLE : View.INVISIBLE,
                    act.carryBoxes[0].getVisibility());
            assertBoxesFor(act);
            // The product is typed ones first, because answerBoxes[0] holds the ones digit.
            typeOnesFirst(act.product, act.answerBoxes);
            act.submitButton.performClick();
            assertEquals(R.id.dialogbox_answer_true, shownDialog());
            idle(2000);
            assertFalse(act.dialog.isShowing());
            assertBoxesFor(act);
            // After a right answer the new product gets fresh boxes, empty and enabled.
            assertTrue(act.answerBoxes[0].isEnabled());
        }
    }

    @Test
    public void wrongDigitTurnsRedAndLocksTheBoxesUntilNext() {
        MultiplicationSingleDigit act = start();
        // type fills boxes[4] down to boxes[0] with 2, 6, 2, 4 and 2, so only the tens digit, 4
        // instead of 3, is wrong.
        type(26242, act.answerBoxes[4], act.answerBoxes[3], act.answerBoxes[2], act.answerBoxes[1], act.answerBoxes[0]);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        // Only the wrong digit turns red; the right digits keep answer_blue.
        assertEquals(Color.RED, act.answerBoxes[1].getCurrentTextColor());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerBoxes[2].getCurrentTextColor());
        assertFalse(act.answerBoxes[0].isEnabled());
        // The carry boxes lock along with the answer boxes.
        assertFalse(act.carryBoxes[0].isEnabled());
        assertFalse(act.submitButton.isClickable());
        assertEquals("Correct Answer is\nAnswer=26232", snackbarText(act.snackbar));
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[1].isEnabled());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerBoxes[1].getCurrentTextColor());
        assertBoxesFor(act);
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        MultiplicationSingleDigit act = start();
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.answerBoxes[0].isEnabled());
        assertTrue(act.submitButton.isClickable());
        assertNull(act.snackbar);
    }
}
