/*
 * Robolectric tests of the missing-number multiplication drill. The drill shows one of three
 * layouts for a fact a × b = c and asks for a, b or c. A helper fixes the draws so the fact is 3 ×
 * 7 = 21 and picks the layout. The tests check what each layout shows and the reset after a right
 * answer. They also check the locking after a wrong answer, and that an empty answer only opens
 * the empty dialog.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

import static cbse.com.Design.Drills.*;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class MultiplicationForMissingFactorTest {

    /** The fact 3 × 7 = 21 in the given layout. */
    private MultiplicationForMissingFactor start(int layoutChoice) {
        MultiplicationForMissingFactor act = launch(MultiplicationForMissingFactor.class, 16);
        // The first two draws give 3 and 7, each one more than its draw. The third draw picks the
        // layout as layoutChoice minus 1.
        act.random = fixed(2, 6, layoutChoice - 1);
        act.clearEditText();
        act.multiplicationForMissingFactor(16);
        return act;
    }

    /** Layout 1 asks for the first factor, layout 2 for the second and layout 3 for the product. */
    @Test
    public void eachLayoutAsksForItsMissingNumberAndPraisesIt() {
        for (int choice = 1; choice <= 3; choice++) {
            MultiplicationForMissingFactor act = start(choice);
            View[] layouts = {act.layout1, act.layout2, act.layout3};
            EditText[] answers = {act.layout1AnswerField, act.layout2AnswerField, act.layout3AnswerField};
            // There are two shown fields per layout, in layout order, so a choice uses indices
            // 2·choice − 2 and 2·choice − 1.
            EditText[] shown = {act.layout1FirstView, act.layout1SecondView, act.layout2FirstView,
                    act.layout2SecondView, act.layout3FirstView, act.layout3SecondView};
            // These are the two numbers each layout shows. Layout 1 hides 3 and shows 7 and 21;
            // layout 3 hides 21 and shows 3 and 7.
            String[][] numbers = {{"7", "21"}, {"3", "21"}, {"3", "7"}};
            for (int k = 0; k < 3; k++)
                assertEquals(k == choice - 1 ? View.VISIBLE : View.GONE, layouts[k].getVisibility());
            assertEquals(numbers[choice - 1][0], shown[2 * choice - 2].getText().toString());
            assertEquals(numbers[choice - 1][1], shown[2 * choice - 1].getText().toString());
            // This types the missing number for the choice: 3, 7 or 21.
            answers[choice - 1].setText(new String[]{"3", "7", "21"}[choice - 1]);
            act.submitButton.performClick();
            assertEquals(R.id.dialogbox_answer_true, shownDialog());
            idle(2000);
            assertFalse(act.dialog.isShowing());
            assertEquals("", answers[choice - 1].getText().toString());
            // The next fact is drawn with real draws, so its layout is found through the newly set
            // layoutChoice.
            assertEquals(View.VISIBLE, layouts[act.layoutChoice - 1].getVisibility());
        }
    }

    @Test
    public void wrongAnswerLocksTheFieldAndNextDrawsANewFact() {
        MultiplicationForMissingFactor act = start(1);
        // 4 is typed instead of 3 for layout 1.
        act.layout1AnswerField.setText("4");
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_false, shownDialog());
        assertFalse(act.submitButton.isClickable());
        assertFalse(act.layout1AnswerField.isEnabled());
        assertEquals(Color.RED, act.layout1AnswerField.getCurrentTextColor());
        assertEquals("Correct Answer is\nAnswer=3", snackbarText(act.snackbar));
        tapNext(act.snackbar);
        assertTrue(act.submitButton.isClickable());
        assertTrue(act.layout1AnswerField.isEnabled());
        assertEquals("", act.layout1AnswerField.getText().toString());
    }

    @Test
    public void emptyAnswerOnlyAsksForOne() {
        MultiplicationForMissingFactor act = start(2);
        act.submitButton.performClick();
        assertEquals(R.id.dialogbox_answer_empty, shownDialog());
        assertTrue(act.layout2AnswerField.isEnabled());
        assertTrue(act.submitButton.isClickable());
        // No snackbar is made for an empty answer, so the field is still null.
        assertNull(act.snackbar);
    }
}
