/*
 * Checks the drill that multiplies two 2-digit numbers and grades 2 to 4 under Robolectric. Each
 * entry id draws its own range of numbers, a typed product is judged, and a new problem then
 * replaces the old one. start fixes the random draws so that one known problem, 47 × 36 = 1692,
 * can be answered right, wrong or not at all. assertNewProblem states what a fresh screen must
 * look like, and box index 0 is always the ones digit.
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
public class MultiplicationTwoDigitFor_2_to_4Test {

    /** 47 × 36 = 1692 from the 2-digit entry. */
    private MultiplicationTwoDigitFor_2_to_4 start() {
        MultiplicationTwoDigitFor_2_to_4 act = launch(MultiplicationTwoDigitFor_2_to_4.class, 27);
        // Swapping random before disableEdittext and twoDigitWithTwoDigit makes the next problem
        // come from these draws; the asserts below show that 37 and 26 come out as 47 and 36.
        act.random = fixed(37, 26);
        act.disableEdittext();
        act.twoDigitWithTwoDigit(27);
        assertEquals("47", act.number1Text.getText().toString());
        assertEquals("36", act.number2Text.getText().toString());
        return act;
    }

    private static void assertNewProblem(MultiplicationTwoDigitFor_2_to_4 act) {
        // There is one answer box per digit of the product: 1692 has four digits, so boxes 0 to 3
        // show and boxes 4 and 5 stay invisible.
        int n = String.valueOf(act.correctAnswer).length();
        for (int i = 0; i < 6; i++) {
            assertEquals(i < n ? View.VISIBLE : View.INVISIBLE, act.answerBoxes[i].getVisibility());
            assertEquals("", act.answerBoxes[i].getText().toString());
        }
        assertEquals(View.GONE, act.carryAdditionLayout.getVisibility());
    }

    @Test
    public void eachEntryDrawsItsNumbersAndTheRightProductIsPraised() {
        // Each row is {entry id, lowest number1, highest number1, step}. Id 15 draws multiples of
        // 10 up to 90; the others take any value, since x % 1 is always 0.
        int[][] range = {{15, 10, 90, 10}, {27, 10, 98, 1}, {28, 100, 998, 1}, {29, 1000, 9998, 1}};
        for (int[] r : range) {
            MultiplicationTwoDigitFor_2_to_4 act = launch(MultiplicationTwoDigitFor_2_to_4.class, r[0]);
            assertTrue(act.number1 >= r[1] && act.number1 <= r[2] && act.number1 % r[3] == 0);
            assertTrue(act.number2 >= 10 && act.number2 <= (r[0] == 15 ? 90 : 98) && act.number2 % r[3] == 0);
            assertEquals(act.number1 * act.number2, act.correctAnswer);
            int units = act.number1 % 10;
            // The first carry box shows when the ones digit of number1 times either digit of
            // number2 is above 9. For 47 × 36, 7 × 6 = 42 shows it.
            assertEquals(units * (act.number2 % 10) > 9 || units * (act.number2 / 10) > 9 ? View.VISIBLE : View.INVISIBLE,
                    act.carryBoxes[0].getVisibility());
            typeOnesFirst(act.correctAnswer, act.answerBoxes);
            act.submitButton.performClick();
            assertEquals("RIGHT", shownSnackbarText(act));
            // The screen waits one second after the praise before the next problem is drawn.
            idle(1000);
            assertNewProblem(act);
        }
    }

    @Test
    public void wrongAnswerShowsTheProductUntilNext() {
        MultiplicationTwoDigitFor_2_to_4 act = start();
        // Boxes 3 down to 0 read 1693, which is one more than the product, in the ones place.
        act.answerBoxes[3].setText("1");
        act.answerBoxes[2].setText("6");
        act.answerBoxes[1].setText("9");
        act.answerBoxes[0].setText("3");
        act.submitButton.performClick();
        assertEquals("Answer=1692", shownSnackbarText(act));
        // A wrong answer leaves SUBMIT and the boxes usable; only the snackbar's action moves on
        // to a new problem.
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[0].isEnabled());
        act.findViewById(R.id.snackbar_action).performClick();
        assertNewProblem(act);
    }

    @Test
    public void emptyAnswerAlsoShowsTheProduct() {
        MultiplicationTwoDigitFor_2_to_4 act = start();
        act.submitButton.performClick();
        // An empty answer is held as -1 and judged like a wrong one.
        assertEquals(-1, act.enteredAnswer);
        assertEquals("Answer=1692", shownSnackbarText(act));
    }
}
