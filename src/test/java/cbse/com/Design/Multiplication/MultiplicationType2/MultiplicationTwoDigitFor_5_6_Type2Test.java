/*
 * Checks the Type2 drill that multiplies a 5- or 6-digit number by a 2-digit one, with the same
 * dialog flow as the three-digit Type2 drill. start launches an entry, fixes its draws and asks
 * the question they give. The first two tests cover a right answer, an empty one and a wrong one,
 * using 12345 × 46 = 567870 followed by 60000 × 10. The last test checks that every nonzero carry
 * of the ones row shows its box, up to the sixth digit.
 */
package cbse.com.Design.Multiplication.MultiplicationType2;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class MultiplicationTwoDigitFor_5_6_Type2Test {

    /** Starts the drill as the launcher does, then asks the question these draws give. */
    private MultiplicationTwoDigitFor_5_6_Type2 start(int id, int... draws) {
        MultiplicationTwoDigitFor_5_6_Type2 act = launch(MultiplicationTwoDigitFor_5_6_Type2.class, id);
        // Draws must be fixed before multiplyWithTwoDigit so the question it asks is the known
        // one.
        act.random = fixed(draws);
        act.disableEdittext();
        act.multiplyWithTwoDigit(id);
        return act;
    }

    /** 12345 × 46 = 567870, then 60000 × 10. */
    @Test
    public void rightProductIsPraisedAndANewQuestionFollows() {
        // 2345 and 36 come out as 12345 × 46. The trailing 50000 and 0 give 60000 × 10, the
        // question that follows.
        MultiplicationTwoDigitFor_5_6_Type2 act = start(30, 2345, 36, 50000, 0);
        assertEquals("12345", act.multiplicandView.getText().toString());
        // 567870 has six digits, so the seventh answer box stays invisible.
        assertEquals(View.INVISIBLE, act.answerBoxes[6].getVisibility());
        typeOnesFirst(567870, act.answerBoxes);
        // The addition carry row shows once the answer is typed and is gone for a fresh question.
        assertEquals(View.VISIBLE, act.carryAdditionLayout.getVisibility());
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("60000", act.multiplicandView.getText().toString());
        assertEquals("", act.answerBoxes[0].getText().toString());
        assertEquals(View.GONE, act.carryAdditionLayout.getVisibility());
    }

    @Test
    public void emptyAnswerOnlyAsksForOneAndAWrongOneLocksTheBoxesUntilNext() {
        MultiplicationTwoDigitFor_5_6_Type2 act = start(30, 2345, 36, 50000, 0);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[0].isEnabled());
        // The empty submit kept the question, so the product is unchanged.
        assertEquals(567870, act.product);

        // One more than the product, so only the ones box is wrong.
        typeOnesFirst(567871, act.answerBoxes);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.answerBoxes[0].isEnabled());
        // Carry box 3 is locked along with the answer boxes until NEXT.
        assertFalse(act.carryBoxes[3].isEnabled());
        // The ones box is red for its wrong digit, while the tens box, whose digit matches, is
        // shown in answer_blue.
        assertEquals(Color.RED, act.answerBoxes[0].getCurrentTextColor());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerBoxes[1].getCurrentTextColor());
        assertEquals("Correct Answer is\nAnswer=567870", snackbarText(act.snackbar));
        idle(2000);
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[0].isEnabled());
        assertEquals("60000", act.multiplicandView.getText().toString());
    }

    /** 11112 × 19 and 111112 × 19: the ones row carries 1 out of every column (2 × 9 = 18, 1 × 9 + 1 = 10). */
    @Test
    public void carriesOfTheOnesRowShowTheirBoxes() {
        MultiplicationTwoDigitFor_5_6_Type2 act = start(30, 1112, 9);
        for (int k = 1; k <= 3; k++)
            assertEquals(View.VISIBLE, act.carryBoxes[k].getVisibility());
        // Entry 31 adds a sixth digit, so the carry leaving the fifth column needs box 4.
        act = start(31, 11112, 9);
        assertEquals(View.VISIBLE, act.carryBoxes[4].getVisibility());
    }
}
