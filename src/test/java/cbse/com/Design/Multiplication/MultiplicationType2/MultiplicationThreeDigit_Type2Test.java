/*
 * Checks the Type2 three-digit multiplication drill, which judges answers through dialogs rather
 * than a plain snackbar. start launches an entry, fixes its draws and asks the question they give.
 * The tests follow the three outcomes. A right product shows the true dialog, which closes after
 * two seconds before the next question. An empty answer only shows a hint and keeps the same
 * question. A wrong answer marks each box by colour and locks every box until NEXT on the
 * snackbar.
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
public class MultiplicationThreeDigit_Type2Test {

    /** Starts the drill as the launcher does, then asks the question these draws give. */
    private MultiplicationThreeDigit_Type2 start(int id, int... draws) {
        MultiplicationThreeDigit_Type2 act = launch(MultiplicationThreeDigit_Type2.class, id);
        // random is replaced before disableEdittext and multiplicationThreeDigit_type2 so the
        // question built there uses these draws and not the one from launch.
        act.random = fixed(draws);
        act.disableEdittext();
        act.multiplicationThreeDigit_type2(id);
        return act;
    }

    /** 347 × 268 = 92996, then 600 × 200. */
    @Test
    public void rightProductIsPraisedAndANewQuestionFollows() {
        // The draws 247 and 168 come out as 347 × 268 = 92996, and then 500 and 100 give 600 × 200
        // for the following question.
        MultiplicationThreeDigit_Type2 act = start(32, 247, 168, 500, 100);
        assertEquals("347", act.textNumber1.getText().toString());
        // 92996 has five digits, so the sixth box is hidden. The next product, 120000, has six, so
        // the same box shows again.
        assertEquals(View.INVISIBLE, act.answerBoxes[5].getVisibility());
        typeOnesFirst(92996, act.answerBoxes);
        // The carry row of the addition appears once the answer boxes hold digits, and it is
        // hidden again for a new question.
        assertEquals(View.VISIBLE, act.layoutCarryAddition.getVisibility());
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_true, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertEquals("600", act.textNumber1.getText().toString());
        assertEquals(View.VISIBLE, act.answerBoxes[5].getVisibility());
        assertEquals("", act.answerBoxes[0].getText().toString());
        assertEquals(View.GONE, act.layoutCarryAddition.getVisibility());
    }

    @Test
    public void emptyAnswerOnlyAsksForOneAndAWrongOneLocksTheBoxesUntilNext() {
        MultiplicationThreeDigit_Type2 act = start(32, 247, 168, 500, 100);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        idle(2000);
        assertFalse(act.dialog.isShowing());
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[0].isEnabled());
        // The empty answer did not draw a new question, so the product is still 92996.
        assertEquals(92996, act.product);

        typeOnesFirst(92997, act.answerBoxes);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.answerBoxes[0].isEnabled());
        // After a wrong answer the carry boxes are locked as well, not only the answer boxes.
        assertFalse(act.carryBoxes[1].isEnabled());
        // 92997 differs only in the ones digit: that box turns red while the right tens digit
        // stays blue.
        assertEquals(Color.RED, act.answerBoxes[0].getCurrentTextColor());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerBoxes[1].getCurrentTextColor());
        assertEquals("Correct Answer is\nAnswer=92996", snackbarText(act.snackbar));
        idle(2000);
        // NEXT is tapped only after the two-second wait, and it restores SUBMIT, unlocks the boxes
        // and shows 600 × 200.
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.answerBoxes[0].isEnabled());
        assertEquals("600", act.textNumber1.getText().toString());
    }

    /** 1112 × 109: the ones row carries 1 out of the tens and of the hundreds (2 × 9 = 18, 1 × 9 + 1 = 10). */
    @Test
    public void carriesOfTheOnesRowShowTheirBoxes() {
        MultiplicationThreeDigit_Type2 act = start(33, 112, 9);
        // Each carry of the ones row that is not zero gets a visible box in its column.
        assertEquals(View.VISIBLE, act.carryBoxes[1].getVisibility());
        assertEquals(View.VISIBLE, act.carryBoxes[2].getVisibility());
    }
}
