/*
 * Robolectric tests of the multiplication-tables drill. Its six launcher ids differ in the range
 * of the first number and in whether a third number is multiplied in. One test launches each id
 * and answers the drawn fact with the activity's expected answer. The others fix 9 × 9 × 9 = 729
 * under id 4 and check a wrong answer and an empty one. A wrong answer locks submit until the
 * snackbar's action is tapped; an empty one makes no snackbar.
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
public class MultiplicationTablesTest {

    /** 9 × 9 × 9 = 729 from "Multiply three numbers", the largest answer of the screen. */
    private MultiplicationTables start() {
        MultiplicationTables act = launch(MultiplicationTables.class, 4);
        // The three-number entry takes four draws, which the test expects to give 9 as the third
        // number and 729 as the answer.
        act.random = fixed(0, 8, 8, 8);
        act.clearEditText();
        act.multiplicationTable(4);
        assertEquals(View.VISIBLE, act.number3Layout.getVisibility());
        assertEquals("9", act.number3Field.getText().toString());
        return act;
    }

    @Test
    public void eachEntryDrawsItsFactAndPraisesTheRightAnswer() {
        // The smallest and largest first number for each of ids 1 to 6.
        int[][] firstOperand = {{0, 5}, {6, 10}, {1, 10}, {1, 9}, {2, 12}, {0, 10}};
        for (int id = 1; id <= 6; id++) {
            MultiplicationTables act = launch(MultiplicationTables.class, id);
            assertTrue(act.operand1 >= firstOperand[id - 1][0] && act.operand1 <= firstOperand[id - 1][1]);
            assertEquals(id == 4 ? View.VISIBLE : View.GONE, act.number3Layout.getVisibility());
            // Only id 4 multiplies in operand3; for the other ids the factor 1 leaves the
            // two-number product.
            assertEquals(act.operand1 * act.operand2 * (id == 4 ? act.operand3 : 1), act.expectedAnswer);
            // Id 3 squares a number, so both operands are equal.
            if (id == 3)
                assertEquals(act.operand1, act.operand2);
            act.answerField.setText(String.valueOf(act.expectedAnswer));
            act.submitButton.performClick();
            assertEquals(R.id.dialogbox_answer_true, shownDialog());
            idle(2000);
            assertFalse(act.dialog.isShowing());
            assertEquals("", act.answerField.getText().toString());
            assertEquals(String.valueOf(act.operand1), act.number1Field.getText().toString());
            assertEquals(String.valueOf(act.operand2), act.number2Field.getText().toString());
        }
    }

    @Test
    public void wrongAnswerShowsTheRightOneUntilNext() {
        MultiplicationTables act = start();
        // The check that follows shows the field keeps all three digits.
        act.answerField.setText("728");
        assertEquals("728", act.answerField.getText().toString());
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        // On this screen the snackbar field is resultSnackbar, not snackbar.
        assertEquals("Correct Answer is\nAnswer=729", snackbarText(act.resultSnackbar));
        tapNext(act.resultSnackbar);
        assertTrue(act.submitButton.isClickable());
        assertEquals("", act.answerField.getText().toString());
        assertEquals(act.getResources().getColor(R.color.answer_blue), act.answerField.getCurrentTextColor());
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        MultiplicationTables act = start();
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.submitButton.isClickable());
        // resultSnackbar stays null because an empty answer makes no snackbar.
        assertNull(act.resultSnackbar);
    }
}
