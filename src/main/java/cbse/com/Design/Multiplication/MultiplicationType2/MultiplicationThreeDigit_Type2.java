/*
 * Runs a long-multiplication drill: a random three- or four-digit number times a random
 * three-digit number, worked in digit boxes for each partial-product row, a shared carry row, the
 * addition carries and the product. onCreate inflates the layout. init binds the boxes and chains
 * TextWatchers that move focus from box to box. multiplicationThreeDigit_type2 draws the factors
 * and calls displayNumber, which computes the carries and partial products and reveals only the
 * boxes needed. On submit, combineAnswer grades and marks the answer row, and each new problem
 * starts with disableEdittext followed by multiplicationThreeDigit_type2. The methods share state
 * through instance fields and the static carryAdditionStatus.
 */
package cbse.com.Design.Multiplication.MultiplicationType2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cbse.com.Design.BaseActivity;
import cbse.com.cbse.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class MultiplicationThreeDigit_Type2 extends BaseActivity {

    /**
     * Digit boxes looked up in init. answerBoxes and layer3Boxes fill all seven slots, layer2Boxes
     * fills six and layer1Boxes five. That matches the longest values they show: a four-digit
     * first factor times one digit has at most five digits, and each later row is one box longer.
     * The three carryBoxes form one row shared by all three partial-product rows.
     * carryAdditionBoxes hold the carries of the final addition, with index i for column i counted
     * from the units.
     */
    EditText[] answerBoxes, layer1Boxes, layer2Boxes, layer3Boxes, carryBoxes, carryAdditionBoxes;
    TextView textNumber1, textNumber2;
    LinearLayout layoutCarry, layoutAnswer,layoutPortion2, layoutCarryAddition, layoutLayer1, layoutLayer2, layoutLayer3, layoutMain, layoutSubMain;
    /**
     * The same answer, carry, layer and carry-addition containers as the layout fields, bound by
     * the same ids. They are walked child by child to read, grade, lock and reset the boxes, and
     * only children that are EditText are touched.
     */
    public ViewGroup viewGroupAnswer, viewGroupCarry, viewGroupLayer1, viewGroupLayer2, viewGroupLayer3, viewGroupCarryAddition;
    public Random random;
    public InputMethodManager imm;
    /**
     * A new Dialog is built on every submit, and the delayed runnables close the one that submit
     * created.
     */
    public Dialog dialog;
    /**
     * expectedAnswer is the product as decimal text, read one character at a time when grading.
     * answerText is the visible answer boxes joined in the order the layout holds them.
     */
    String answerText, expectedAnswer;
    /**
     * Set by displayNumber when any column of the final addition carries, and read by the first
     * answer box's watcher to reveal the carry-addition row. Because it is static, it is one value
     * shared by every instance of this activity class.
     */
    public static boolean carryAdditionStatus;
    /**
     * Holds the wrong-answer Snackbar, which stays up until its NEXT action is tapped.
     */
    Snackbar snackbar;

    /**
     * Draws one problem and wires the submit button for it. id 32 gives a first factor from 100 to
     * 998, and id 33 gives one from 1000 to 9998; for any other id, number1 keeps its previous
     * value. The same id is passed again whenever a follow-up problem starts. displayNumber
     * branches on the typeId field instead, which onCreate sets to the same value.
     */
    final void multiplicationThreeDigit_type2( final int id )
    {
        if(id==32)
        {
            number1=generateRandomNumber( 100, 899);
        }
        else if(id==33)
        {
            number1=generateRandomNumber( 1000, 8999);
        }

        // The second factor is always in 100..998, so every problem has exactly three multiplier
        // digits and digits2[3] is always 0.
        number2=generateRandomNumber(100,899);

        // Four slots hold every digit of either factor, least significant first; for a three-digit
        // first factor the top slot is 0.
        digits1=new int[4];
        digits2=new int[4];

        remainingNumber1=number1;
        remainingNumber2=number2;

        // Peels off one decimal digit per pass. Example: number1 = 475 gives digits1 = {5, 7, 4,
        // 0}, and number2 = 236 gives digits2 = {6, 3, 2, 0}.
        for(int i=0;i<4;i++)
        {
            digits1[i]=remainingNumber1%10;
            digits2[i]=remainingNumber2%10;
            remainingNumber1 /= 10;
            remainingNumber2 /= 10;
        }

        // The product is at least 100 × 100 = 10000 and at most 9998 × 998 = 9978004, so it has
        // five to seven digits and fits an int easily. That range is why seven answer boxes
        // suffice and why the first five are always shown.
        product=number1*number2;

        // Needs digits1, digits2 and product already set. displayNumber reads them to size the
        // rows, then replaces digits1 and digits2 with partial-product digits.
        displayNumber();

        // setOnClickListener keeps a single listener, so each new problem swaps in one that
        // captures the current id and compares against the current product.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any view's window token lets the keyboard be closed; answerBoxes[0] is simply a
                // box that always exists.
                imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);

                // Fills userAnswer with -1 when every visible answer box is empty, otherwise with
                // the joined digits as an int, and colors wrong digits red.
                combineAnswer();

                dialog = new Dialog(MultiplicationThreeDigit_Type2.this);
                // Not cancelable, so Back does not close it. Each branch closes it after 2000 ms
                // through a Handler posted on the thread that handled the click.
                dialog.setCancelable(false);

                // On a correct answer, show the success dialog, then move to a new problem two
                // seconds later.
                if (userAnswer == product) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();

                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The reset must come before the new problem. disableEdittext makes
                            // every box invisible and displayNumber then reveals the new problem's
                            // boxes, so the reverse order would hide the fresh layout.
                            disableEdittext();
                            multiplicationThreeDigit_type2(id);
                            dialog.dismiss();
                        }
                    };

                    handler.postDelayed(runnable,2000);

                }

                else if(userAnswer == -1)
                {
                    // Nothing was entered: show the empty-answer dialog and leave every box
                    // editable so the learner can still fill the row.
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();

                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    };

                    handler.postDelayed(runnable,2000);
                }

                else {

                    // Makes the submit button ignore taps, leaving the Snackbar's NEXT action to
                    // start the next problem.
                    submitButton.setClickable(false);

                    // Locks the visible carry boxes and leaves hidden ones as they are.
                    // disableEdittext re-enables them when the next problem starts.
                    int count=viewGroupCarry.getChildCount();

                    View view1;

                    for(int i=0;i<count;i++)
                    {
                        view1=viewGroupCarry.getChildAt(i);
                        if(view1 instanceof EditText)
                        {
                            EditText editText=(EditText)view1;
                            if(editText.getVisibility()==View.VISIBLE) {
                                editText.setEnabled(false);
                            }
                        }
                    }

                    // Locks the visible answer boxes so the red marks from combineAnswer stay as
                    // graded; the partial-product rows stay editable.
                    count=viewGroupAnswer.getChildCount();

                    for(int i=0;i<count;i++)
                    {
                        view1=viewGroupAnswer.getChildAt(i);
                        if(view1 instanceof EditText)
                        {
                            EditText editText=(EditText)view1;
                            if(editText.getVisibility()==View.VISIBLE) {
                                editText.setEnabled(false);
                            }
                        }
                    }

                    // For a wrong answer, the dialog closes itself after two seconds while the
                    // Snackbar stays up with the correct product.
                    dialog.setContentView(R.layout.dialogbox_answer_false);
                    dialog.show();

                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {

                            dialog.dismiss();
                        }
                    };

                    handler.postDelayed(runnable,2000);

                    // LENGTH_INDEFINITE keeps the message up until the learner acts. NEXT resets
                    // the boxes and starts a new problem of the same id, in the same order as the
                    // success path.
                    snackbar =Snackbar.make(layoutMain,"Correct Answer is\nAnswer=" + product, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    disableEdittext();
                                    multiplicationThreeDigit_type2(id);
                                }
                            });

                    // findViewById on the Snackbar's view returns its message and action TextViews
                    // under the Material library ids, so their size and color can be set before
                    // show.
                    TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                    tv.setTextSize(18);
                    TextView snackAction = snackbar.getView().findViewById(R.id.snackbar_action);
                    snackAction.setTextSize(18);
                    snackAction.setTextColor(Color.RED);
                    snackbar.show();
                }

            }
        });
    }

    /**
     * Operands, their remaining value during digit splitting, the true product and the graded
     * answer; a userAnswer of -1 means the answer row was empty.
     */
    int number1, number2, remainingNumber1, remainingNumber2, product;
    int userAnswer;
    /**
     * digits1 and digits2 first hold the operand digits, least significant first. displayNumber
     * then reassigns them, together with digits3, to seven-slot arrays holding the three shifted
     * partial products. carries1, carries2 and carries3 hold the carry out of each column for
     * multiplier digits 0, 1 and 2. additionCarries holds the carry into each column of the final
     * sum.
     */
    int[] digits1, digits2, carries1, carries2, carries3, digits3, additionCarries;
    /**
     * The three partial products, which displayNumber shifts by 10 and 100 for the second and
     * third. carryDigitCount is the digit count of the shifted third one.
     */
    int partialProduct1, partialProduct2, partialProduct3, carryDigitCount;
    /**
     * 32 or 33 from the launching intent; displayNumber uses it to choose between two and three
     * carry columns.
     */
    int typeId;

    /**
     * Reads the answer row, marks wrong digits red and stores the entered number in userAnswer.
     * Visible answer boxes are read in the order the layout holds them. The position-th visible
     * box is compared with the position-th character of the product written out, leading digit
     * first.
     */
    public void combineAnswer()
    {
        // Written without leading zeros, so its length equals the number of answer boxes
        // displayNumber revealed.
        expectedAnswer=String.valueOf(product);

        answerText=new String();
        int count=viewGroupAnswer.getChildCount();
        View view1;

        // Joins the text of visible boxes only, so leftover text in hidden boxes never counts.
        for(int i=0;i<count;i++)
        {
            view1=viewGroupAnswer.getChildAt(i);
            if(view1 instanceof EditText)
            {
                EditText et=(EditText)view1;
                if(et.getVisibility()==View.VISIBLE) {
                    answerText += et.getText();
                }
            }
        }

        // When every visible box is empty, -1 marks the empty case for the submit listener and no
        // box is colored.
        if(answerText.trim().length()==0)
        {
            userAnswer=-1;
            return;
        }

        // A second pass over the same visible boxes in the same order. position counts only
        // visible boxes, and as many are visible as the product has digits, so it never runs past
        // expectedAnswer.
        count=viewGroupAnswer.getChildCount();
        int k=-1,position=0;
        for(int i=0;i<count;i++)
        {
            view1=viewGroupAnswer.getChildAt(i);
            if(view1 instanceof EditText)
            {
                EditText editText=(EditText)view1;
                if(editText.getVisibility()==View.VISIBLE) {

                    // An empty box gets k = -1, which equals no digit, so it is always marked red.
                    // Example: for product 112100 and entries 1, 1, 2, 0, 0, 0, the box at
                    // position 3 turns red.
                    if(editText.getText().length()>0)
                    {
                        k=Integer.parseInt(String.valueOf(editText.getText()));
                    }
                    else
                    {
                        k=-1;
                    }

                    if(k!=Integer.parseInt(String.valueOf(expectedAnswer.charAt(position))))
                    {
                        editText.setTextColor(Color.RED);
                    }
                    position++;
                }
            }
        }

        // Parses the joined text. An empty box shortens the text, so the value cannot match. For
        // product 112100 with the last box empty, "11210" parses to 11210 and the submit lands in
        // the wrong branch.
        userAnswer=Integer.parseInt(answerText);
    }

    /**
     * Returns every box to a blank state before a new problem. It clears text and hides each box
     * with INVISIBLE, which keeps the box's place in the layout. It re-enables the answer, carry
     * and first-row boxes and sets answer text back to the blue color. Last, it collapses the
     * carry-addition row and clears carryAdditionStatus.
     */
    public void disableEdittext()
    {
        imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);

        int count=viewGroupAnswer.getChildCount();
        View view;

        for(int i=0;i<count;i++)
        {
            view=viewGroupAnswer.getChildAt(i);
            if(view instanceof EditText)
            {
                EditText editText=(EditText)view;
                // setText("") also fires each box's TextWatcher. With the box now empty none of
                // them moves focus, since they act only at length one.
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                editText.setVisibility(View.INVISIBLE);
            }
        }

        count=viewGroupCarry.getChildCount();

        for(int i=0;i<count;i++)
        {
            view=viewGroupCarry.getChildAt(i);
            if(view instanceof EditText)
            {
                EditText editText=(EditText)view;
                editText.setText("");
                editText.setEnabled(true);
                editText.setVisibility(View.INVISIBLE);
            }
        }

        count=viewGroupLayer1.getChildCount();

        for(int i=0;i<count;i++)
        {
            view=viewGroupLayer1.getChildAt(i);
            if(view instanceof EditText)
            {
                EditText editText=(EditText)view;
                editText.setText("");
                editText.setEnabled(true);
                editText.setVisibility(View.INVISIBLE);
            }
        }

        count=viewGroupLayer2.getChildCount();

        for(int i=0;i<count;i++)
        {
            view=viewGroupLayer2.getChildAt(i);
            if(view instanceof EditText)
            {
                EditText editText=(EditText)view;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }

        count=viewGroupLayer3.getChildCount();

        for(int i=0;i<count;i++)
        {
            view=viewGroupLayer3.getChildAt(i);
            if(view instanceof EditText)
            {
                EditText editText=(EditText)view;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }

        count=viewGroupCarryAddition.getChildCount();

        for(int i=0;i<count;i++)
        {
            view=viewGroupCarryAddition.getChildAt(i);
            if(view instanceof EditText)
            {
                EditText editText=(EditText)view;
                editText.setText("");
                editText.setVisibility(View.INVISIBLE);
            }
        }

        // Runs after the answer boxes were cleared, and that clearing may have made this row
        // visible again through the previous problem's flag. Collapsing the row here and then
        // clearing the flag must therefore stay last.
        layoutCarryAddition.setVisibility(View.GONE);
        carryAdditionStatus=false;

    }

    Button submitButton;

    /**
     * Shows the operands and prepares the board for the current factors. It computes the carries
     * of each multiplier-digit row and reveals the needed answer, carry and partial-product boxes.
     * It then works out the partial products' column sums to reveal the addition carries and calls
     * showKeyboard on the first box of the first row. It must run after digits1, digits2 and
     * product are set, and it leaves digits1 and digits2 holding partial-product digits.
     */
    public void displayNumber() {

        textNumber1.setText(String.valueOf(number1));
        textNumber2.setText(String.valueOf(number2));

        // One carry per column of the first factor: index i is the carry out of column i when the
        // first factor is multiplied by one multiplier digit.
        carries1=new int[3];
        carries2=new int[3];
        carries3=new int[3];

        // The carry out of column i is (digit × multiplier digit + carry in) / 10. Example with
        // 475 × 6: column 0 gives 30 / 10 = 3 and column 1 gives (42 + 3) / 10 = 4, so carries1 =
        // {3, 4, 0}. With typeId 32 only two columns are computed, since a three-digit factor has
        // no third carry box.
        for(int i=0;(typeId==32 ? i<2:i<3);i++)
        {
            remainingNumber1=digits1[i]*digits2[0];
            carries1[i]=remainingNumber1/10;
            if(i!=0)
            {
                carries1[i]=(remainingNumber1+carries1[i-1])/10;
            }
        }

        // Same recurrence for the tens digit of the second factor. For 475 × 3: 15 gives 1, then
        // 21 + 1 gives 2, so carries2 = {1, 2, 0}.
        for(int i=0;(typeId==32 ? i<2:i<3);i++)
        {
            remainingNumber1=digits1[i]*digits2[1];
            carries2[i]=remainingNumber1/10;
            if(i!=0)
            {
                carries2[i]=(remainingNumber1+carries2[i-1])/10;
            }
        }

        // Same recurrence for the hundreds digit. For 475 × 2: 10 gives 1, then 14 + 1 gives 1, so
        // carries3 = {1, 1, 0}.
        for(int i=0;(typeId==32 ? i<2:i<3);i++)
        {
            remainingNumber1=digits1[i]*digits2[2];
            carries3[i]=remainingNumber1/10;
            if(i!=0)
            {
                carries3[i]=(remainingNumber1+carries3[i-1])/10;
            }
        }

        // One answer box per digit of the product, from index 0 upward; for 475 × 236 = 112100
        // that is boxes 0 to 5.
        for(int i=0;i<String.valueOf(product).length();i++)
        {
            answerBoxes[i].setVisibility(View.VISIBLE);
        }

        // The carry row is shared by all three partial-product rows, so a carry box is shown when
        // any of the three rows carries out of that column. For column 0 this test equals
        // carries1[0], carries2[0] or carries3[0] being above zero, which the row watchers rely on
        // when they jump to it.
        if(digits1[0]*digits2[0]>9||digits1[0]*digits2[1]>9||digits1[0]*digits2[2]>9)
        {
            carryBoxes[0].setVisibility(View.VISIBLE);
        }

        // Column 1 adds the incoming carry before testing. For 475 × 236, 7 × 6 + 3 = 45, so
        // carryBoxes[1] is shown.
        if(digits1[1]*digits2[0]+carries1[0]>9||digits1[1]*digits2[1]+carries2[0]>9||digits1[1]*digits2[2]+carries3[0]>9)
        {
            carryBoxes[1].setVisibility(View.VISIBLE);
        }

        // The third carry box exists only for a four-digit first factor, matching the third carry
        // the loops above compute only when typeId is not 32.
        if(typeId==33) {
            if (digits1[2] * digits2[0]+carries1[1] > 9 || digits1[2] * digits2[1]+carries2[1] > 9 || digits1[2] * digits2[2]+carries3[1] > 9) {
                carryBoxes[2].setVisibility(View.VISIBLE);
            }
        }

        layoutPortion2.setVisibility(View.VISIBLE);

        // Raw partial products before shifting; for 475 × 236 they are 2850, 1425 and 950.
        partialProduct1=number1*digits2[0];
        partialProduct2=number1*digits2[1];
        partialProduct3=number1*digits2[2];

        int i;
        int k=0;
        // A zero multiplier digit gives a zero product, so the row is sized by number1's digit
        // count instead. For example, 475 × 0 sizes the row for three digits.
        if(partialProduct1==0)
        {
            k=number1;
        }
        else k=partialProduct1;

        // Row 1 gets one box per digit: four for 2850.
        for(i=0;i<String.valueOf(k).length();i++)
        {
            layer1Boxes[i].setVisibility(View.VISIBLE);
        }

        if (partialProduct2==0)
        {
            k=number1;
        }
        else k=partialProduct2;

        // Row 2 gets one extra box for the place-value shift: five for 1425.
        for(i=0;i<String.valueOf(k).length()+1;i++)
        {
            layer2Boxes[i].setVisibility(View.VISIBLE);
        }

        if (partialProduct3==0)
        {
            k=number1;
        }
        else k=partialProduct3;

        // Row 3 gets two extra boxes: five for 950.
        for(i=0;i<String.valueOf(k).length()+2;i++)
        {
            layer3Boxes[i].setVisibility(View.VISIBLE);
        }

        // Appending "0" and "00" to the text and parsing it multiplies by 10 and 100, aligning the
        // rows for addition: 14250 and 95000.
        partialProduct2=Integer.parseInt(String.valueOf(partialProduct2)+"0");
        partialProduct3=Integer.parseInt(String.valueOf(partialProduct3)+"00");

        // Digit count of the widest row, which sets how many columns the addition loop checks;
        // 95000 gives 5. The shifted third row is always the widest because digits2[2] is at least
        // 1.
        carryDigitCount=String.valueOf(partialProduct3).length();

        // Reuses digits1 and digits2 for partial-product digits, so the operand digits are gone
        // after this point. Seven slots cover the longest shifted row.
        digits1=new int[7];
        digits2=new int[7];
        digits3=new int[7];
        additionCarries=new int[7];

        // Example: 2850, 14250 and 95000 give {0,5,8,2,0,0,0}, {0,5,2,4,1,0,0} and
        // {0,0,0,5,9,0,0}.
        for(i=0;i<7;i++)
        {
            digits1[i]=partialProduct1%10;
            digits2[i]=partialProduct2%10;
            digits3[i]=partialProduct3%10;
            partialProduct1/=10;
            partialProduct2/=10;
            partialProduct3/=10;
        }

        // No carry enters the units column.
        additionCarries[0]=0;
        // Checks every column except the leftmost of the widest row, whose carry becomes the
        // product's leading digit instead of going into a box.
        for(i=0;i<carryDigitCount-1;i++)
        {
            // A column sum plus incoming carry over 9 carries into the next column, so box i is
            // shown. In the example, column 1 is 5 + 5 + 0 = 10, column 2 is 8 + 2 + 0 + 1 = 11
            // and column 3 is 2 + 4 + 5 + 1 = 12. Boxes 1, 2 and 3 therefore appear and
            // carryAdditionStatus is set.
            if((digits1[i]+digits2[i]+digits3[i]+additionCarries[i])>9)
            {
                carryAdditionStatus=true;
                carryAdditionBoxes[i].setVisibility(View.VISIBLE);
            }

            // Keeps i + 1 within the seven-slot additionCarries array.
            if(i!=6)
            {
                additionCarries[i+1]=(digits1[i]+digits2[i]+digits3[i]+additionCarries[i])/10;
            }
        }
        // Hands the learner to the first box of the first row through the showKeyboard helper of
        // BaseActivity.
        showKeyboard(layer1Boxes[0]);
    }

    /**
     * Binds every view once per activity and installs the fixed focus chain. Each TextWatcher acts
     * only when its box reaches exactly one character, so neither clearing a box nor typing a
     * second digit into it moves focus. Several watchers read carries1, carries2 and carries3,
     * which displayNumber fills, so the chain only works as intended once a problem is drawn.
     */
    private void init()
    {
        answerBoxes=new EditText[7];
        layer1Boxes=new EditText[7];
        layer2Boxes=new EditText[7];
        layer3Boxes=new EditText[7];
        carryBoxes=new EditText[3];
        carryAdditionBoxes=new EditText[6];

        answerBoxes[0]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer0);
        answerBoxes[1]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer1);
        answerBoxes[2]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer2);
        answerBoxes[3]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer3);
        answerBoxes[4]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer4);
        answerBoxes[5]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer5);
        answerBoxes[6]=findViewById(R.id.multiplicationThreeDigit_type2_et_answer6);

        // Five first-row boxes cover the longest first row.
        layer1Boxes[0]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer1_number0);
        layer1Boxes[1]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer1_number1);
        layer1Boxes[2]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer1_number2);
        layer1Boxes[3]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer1_number3);
        layer1Boxes[4]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer1_number4);

        layer2Boxes[0]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer2_number0);
        layer2Boxes[1]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer2_number1);
        layer2Boxes[2]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer2_number2);
        layer2Boxes[3]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer2_number3);
        layer2Boxes[4]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer2_number4);
        layer2Boxes[5]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer2_number5);

        layer3Boxes[0]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number0);
        layer3Boxes[1]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number1);
        layer3Boxes[2]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number2);
        layer3Boxes[3]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number3);
        layer3Boxes[4]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number4);
        layer3Boxes[5]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number5);
        layer3Boxes[6]=findViewById(R.id.multiplicationThreeDigit_type2_et_layer3_number6);


        // Three carry boxes, one per carry column of the first factor.
        carryBoxes[0]=findViewById(R.id.multiplicationThreeDigit_type2_et_carry1);
        carryBoxes[1]=findViewById(R.id.multiplicationThreeDigit_type2_et_carry2);
        carryBoxes[2]=findViewById(R.id.multiplicationThreeDigit_type2_et_carry3);

        carryAdditionBoxes[0]=findViewById(R.id.multiplicationThreeDigit_type2_et_carryAddition1);
        carryAdditionBoxes[1]=findViewById(R.id.multiplicationThreeDigit_type2_et_carryAddition2);
        carryAdditionBoxes[2]=findViewById(R.id.multiplicationThreeDigit_type2_et_carryAddition3);
        carryAdditionBoxes[3]=findViewById(R.id.multiplicationThreeDigit_type2_et_carryAddition4);
        carryAdditionBoxes[4]=findViewById(R.id.multiplicationThreeDigit_type2_et_carryAddition5);
        carryAdditionBoxes[5]=findViewById(R.id.multiplicationThreeDigit_type2_et_carryAddition6);

        layoutPortion2=findViewById( R.id.multiplicationTable_ll_portion2);
        layoutLayer1=findViewById(R.id.multiplicationThreeDigit_type2_ll_layer1);
        layoutLayer2=findViewById(R.id.multiplicationThreeDigit_type2_ll_layer2);
        layoutLayer3=findViewById(R.id.multiplicationThreeDigit_type2_ll_layer3);
        layoutMain=findViewById(R.id.multiplicationThreeDigit_type2_ll_mainlayout);
        layoutSubMain=findViewById(R.id.multiplicationThreeDigit_type2_ll_subMaian);
        layoutCarry=findViewById(R.id.multiplicationThreeDigit_type2_ll_carry);
        layoutAnswer=findViewById(R.id.multiplicationThreeDigit_type2_ll_answer);
        layoutCarryAddition=findViewById(R.id.multiplicationThreeDigit_type2_ll_carryAddition);

        textNumber1=findViewById(R.id.multiplicationThreeDigit_type2_tv_number1);
        textNumber2=findViewById(R.id.multiplicationThreeDigit_type2_tv_number2);

        // These reuse the ids of the layout fields above, so each pair names the same view.
        viewGroupAnswer=findViewById(R.id.multiplicationThreeDigit_type2_ll_answer);
        viewGroupCarry=findViewById(R.id.multiplicationThreeDigit_type2_ll_carry);
        viewGroupLayer1=findViewById(R.id.multiplicationThreeDigit_type2_ll_layer1);
        viewGroupLayer2=findViewById(R.id.multiplicationThreeDigit_type2_ll_layer2);
        viewGroupLayer3=findViewById(R.id.multiplicationThreeDigit_type2_ll_layer3);
        viewGroupCarryAddition=findViewById(R.id.multiplicationThreeDigit_type2_ll_carryAddition);

        submitButton=findViewById(R.id.multiplicationThreeDigit_type2_btn_submit);

        // Used to close the soft keyboard on submit and in disableEdittext.
        imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random=new Random();

        // Tapping this area closes the keyboard.
        layoutSubMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerBoxes[0]);
            }
        });

        // First-row chain for column 0. After a digit, focus goes to carryBoxes[0] when this row
        // carries there, otherwise to the next first-row box if it is shown, otherwise to the
        // start of row 2.
        layer1Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[0].getText().length()==1)
                {
                    // carries1[0] > 0 implies displayNumber made carryBoxes[0] visible, so focus
                    // never jumps to a hidden carry box here.
                    if(carries1[0]>0)
                    {
                        carryBoxes[0].requestFocus();
                    }

                    else if(layer1Boxes[1].getVisibility()==View.VISIBLE)
                    {
                        layer1Boxes[1].requestFocus();
                    }

                    else
                    {
                        layer2Boxes[0].requestFocus();
                    }

                }
            }
        });

        // Column 1 of row 1 follows the same pattern with carries1[1] and carryBoxes[1].
        layer1Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[1].getText().length()==1)
                {
                    if(carries1[1]>0)
                    {
                        carryBoxes[1].requestFocus();
                    }

                    else if(layer1Boxes[2].getVisibility()==View.VISIBLE)
                    {
                        layer1Boxes[2].requestFocus();
                    }

                    else
                    {
                        layer2Boxes[0].requestFocus();
                    }

                }
            }
        });

        // Column 2 follows the same pattern. carries1[2] stays 0 for typeId 32, so a three-digit
        // factor goes straight on.
        layer1Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[2].getText().length()==1)
                {
                    if(carries1[2]>0)
                    {
                        carryBoxes[2].requestFocus();
                    }

                    else if(layer1Boxes[3].getVisibility()==View.VISIBLE)
                    {
                        layer1Boxes[3].requestFocus();
                    }

                    else
                    {
                        layer2Boxes[0].requestFocus();
                    }
                }
            }
        });

        // No carry box exists beyond column 2, so the last two first-row boxes only advance.
        layer1Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[3].getText().length()==1)
                {
                    if(layer1Boxes[4].getVisibility()==View.VISIBLE)
                    {
                        layer1Boxes[4].requestFocus();
                    }

                    else
                    {
                        layer2Boxes[0].requestFocus();
                    }

                }
            }
        });

        layer1Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer1Boxes[4].getText().length()==1)
                {
                    layer2Boxes[0].requestFocus();
                }
            }
        });

        // Carry boxes are shared by three rows, so the watcher works out the learner's row from
        // what is filled. If layer1Boxes[1] and layer2Boxes[2] are both filled, it continues row 3
        // at layer3Boxes[3]. If only layer1Boxes[1] is filled, it continues row 2 at
        // layer2Boxes[2]; otherwise it continues row 1 at layer1Boxes[1]. Rows shift one box
        // further each time, so all three targets are the first factor's column 1.
        carryBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[0].getText().length()==1)
                {
                    // Example for row 2 at 475 × 3: 5 × 3 = 15 is typed, carries2[0] = 1 sends
                    // focus here, and the 1 is typed. Row 1 is complete but layer2Boxes[2] is
                    // empty, so focus goes on to layer2Boxes[2].
                    if(layer1Boxes[1].getText().length()==1&&layer2Boxes[2].getText().length()==1)
                    {
                        layer3Boxes[3].requestFocus();
                    }
                    else if(layer1Boxes[1].getText().length()==1)
                    {
                        layer2Boxes[2].requestFocus();
                    }
                    else
                    {
                        layer1Boxes[1].requestFocus();
                    }
                }
            }
        });

        // Same test one column further along, ending at the three rows' column-2 boxes.
        carryBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[1].getText().length()==1)
                {
                    if(layer1Boxes[2].getText().length()==1&&layer2Boxes[3].getText().length()==1)
                    {
                        layer3Boxes[4].requestFocus();
                    }
                    else if(layer1Boxes[2].getText().length()==1)
                    {
                        layer2Boxes[3].requestFocus();
                    }
                    else
                    {
                        layer1Boxes[2].requestFocus();
                    }
                }
            }
        });

        // Same test for column 3, reached only when a four-digit first factor shows carryBoxes[2].
        carryBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryBoxes[2].getText().length()==1)
                {
                    if(layer1Boxes[3].getText().length()==1&&layer2Boxes[4].getText().length()==1)
                    {
                        layer3Boxes[5].requestFocus();
                    }
                    else if(layer1Boxes[3].getText().length()==1)
                    {
                        layer2Boxes[4].requestFocus();
                    }
                    else
                    {
                        layer1Boxes[3].requestFocus();
                    }
                }
            }
        });

        // beforeTextChanged runs on any edit of this box, including deletion. Starting row 2
        // empties the shared carry row so its boxes can take this row's carries and their watchers
        // can fire again at length one.
        layer2Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                carryBoxes[0].setText("");
                carryBoxes[1].setText("");
                carryBoxes[2].setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // layer2Boxes[0] is row 2's shift slot, so it always leads on to layer2Boxes[1],
                // the box whose carry is carries2[0].
                if(layer2Boxes[0].getText().length()==1)
                {
                    layer2Boxes[1].requestFocus();
                }
            }
        });

        layer2Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 2 mirrors row 1 one box to the right: layer2Boxes[j + 1] checks carries2[j]
                // and carryBoxes[j]. When the row ends, focus moves to layer3Boxes[0].
                if(layer2Boxes[1].getText().length()==1)
                {
                    if(carries2[0]>0)
                    {
                        carryBoxes[0].requestFocus();
                    }

                    else if(layer2Boxes[2].getVisibility()==View.VISIBLE)
                    {
                        layer2Boxes[2].requestFocus();
                    }

                    else
                    {
                        layer3Boxes[0].requestFocus();
                    }

                }
            }
        });

        layer2Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[2].getText().length()==1)
                {
                    if(carries2[1]>0)
                    {
                        carryBoxes[1].requestFocus();
                    }

                    else if(layer2Boxes[3].getVisibility()==View.VISIBLE)
                    {
                        layer2Boxes[3].requestFocus();
                    }

                    else
                    {
                        layer3Boxes[0].requestFocus();
                    }

                }
            }
        });

        layer2Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[3].getText().length()==1)
                {
                    if(carries2[2]>0)
                    {
                        carryBoxes[2].requestFocus();
                    }

                    else if(layer2Boxes[4].getVisibility()==View.VISIBLE)
                    {
                        layer2Boxes[4].requestFocus();
                    }

                    else
                    {
                        layer3Boxes[0].requestFocus();
                    }

                }
            }
        });

        // No carry box exists beyond column 2, so the last two boxes of row 2 only advance.
        layer2Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[4].getText().length()==1)
                {
                    if(layer2Boxes[5].getVisibility()==View.VISIBLE)
                    {
                        layer2Boxes[5].requestFocus();
                    }

                    else
                    {
                        layer3Boxes[0].requestFocus();
                    }
                }
            }
        });

        layer2Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer2Boxes[5].getText().length()==1)
                {
                    layer3Boxes[0].requestFocus();
                }
            }
        });

        // Starting row 3 empties the shared carry row again, as layer2Boxes[0] does for row 2.
        layer3Boxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                carryBoxes[0].setText("");
                carryBoxes[1].setText("");
                carryBoxes[2].setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The two leading boxes of row 3 are shift slots and lead straight on to
                // layer3Boxes[2], the box tied to carries3[0].
                if(layer3Boxes[0].getText().length()==1)
                {
                    layer3Boxes[1].requestFocus();
                }
            }
        });

        layer3Boxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer3Boxes[1].getText().length()==1)
                {
                    layer3Boxes[2].requestFocus();
                }
            }
        });

        layer3Boxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Row 3 runs two boxes to the right of row 1. When it ends, focus goes to
                // answerBoxes[0].
                if(layer3Boxes[2].getText().length()==1)
                {
                    if(carries3[0]>0)
                    {
                        carryBoxes[0].requestFocus();
                    }

                    else if(layer3Boxes[3].getVisibility()==View.VISIBLE)
                    {
                        layer3Boxes[3].requestFocus();
                    }

                    else
                    {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        layer3Boxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer3Boxes[3].getText().length()==1)
                {
                    if(carries3[1]>0)
                    {
                        carryBoxes[1].requestFocus();
                    }

                    else if(layer3Boxes[4].getVisibility()==View.VISIBLE)
                    {
                        layer3Boxes[4].requestFocus();
                    }

                    else
                    {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        layer3Boxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer3Boxes[4].getText().length()==1)
                {
                    if(carries3[2]>0)
                    {
                        carryBoxes[2].requestFocus();
                    }

                    else if(layer3Boxes[5].getVisibility()==View.VISIBLE)
                    {
                        layer3Boxes[5].requestFocus();
                    }

                    else
                    {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        // The last two boxes of row 3 only advance, then hand over to the answer row.
        layer3Boxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer3Boxes[5].getText().length()==1)
                {
                    if(layer3Boxes[6].getVisibility()==View.VISIBLE)
                    {
                        layer3Boxes[6].requestFocus();
                    }

                    else
                    {
                        answerBoxes[0].requestFocus();
                    }
                }
            }
        });

        layer3Boxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(layer3Boxes[6].getText().length()==1)
                {
                    answerBoxes[0].requestFocus();
                }
            }
        });

        // Answer-row chain. After each digit, focus goes to the carry-addition box of the same
        // index if one is shown, otherwise to the next answer box. Each carry-addition box then
        // returns focus to the following answer box.
        answerBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the clearing done by disableEdittext while the
                // old flag is still true; disableEdittext hides the row again at its end.
                if(carryAdditionStatus)
                {
                    layoutCarryAddition.setVisibility(View.VISIBLE);
                }

                // answerBoxes[0] to [3] advance without a visibility check because the product
                // always has at least five digits, so boxes 1 to 4 are always shown.
                if(answerBoxes[0].getText().length()==1)
                {
                    if(carryAdditionBoxes[0].getVisibility()==View.VISIBLE)
                    {
                        carryAdditionBoxes[0].requestFocus();
                    }
                    else
                    {
                        answerBoxes[1].requestFocus();
                    }
                }
            }
        });

        answerBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[1].getText().length()==1)
                {
                    if(carryAdditionBoxes[1].getVisibility()==View.VISIBLE)
                    {
                        carryAdditionBoxes[1].requestFocus();
                    }
                    else
                    {
                        answerBoxes[2].requestFocus();
                    }
                }
            }
        });

        answerBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[2].getText().length()==1)
                {
                    if(carryAdditionBoxes[2].getVisibility()==View.VISIBLE)
                    {
                        carryAdditionBoxes[2].requestFocus();
                    }
                    else
                    {
                        answerBoxes[3].requestFocus();
                    }
                }
            }
        });

        answerBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(answerBoxes[3].getText().length()==1)
                {
                    if(carryAdditionBoxes[3].getVisibility()==View.VISIBLE)
                    {
                        carryAdditionBoxes[3].requestFocus();
                    }
                    else
                    {
                        answerBoxes[4].requestFocus();
                    }
                }
            }
        });

        answerBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The row can end here: a five-digit product has no box 5, so the keyboard is
                // closed instead.
                if(answerBoxes[4].getText().length()==1)
                {
                    if(carryAdditionBoxes[4].getVisibility()==View.VISIBLE)
                    {
                        carryAdditionBoxes[4].requestFocus();
                    }
                    else if(answerBoxes[5].getVisibility()==View.VISIBLE)
                    {
                        answerBoxes[5].requestFocus();
                    }
                    else
                    {
                        hideKeyboard(answerBoxes[4]);
                    }
                }
            }
        });

        answerBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same ending test for a six-digit product.
                if(answerBoxes[5].getText().length()==1)
                {
                    if(carryAdditionBoxes[5].getVisibility()==View.VISIBLE)
                    {
                        carryAdditionBoxes[5].requestFocus();
                    }
                    else if(answerBoxes[6].getVisibility()==View.VISIBLE)
                    {
                        answerBoxes[6].requestFocus();
                    }
                    else
                    {
                        hideKeyboard(answerBoxes[6]);
                    }
                }
            }
        });

        answerBoxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The seventh box holds the last possible digit, so the keyboard is closed.
                if(answerBoxes[6].getText().length()==1)
                {
                    hideKeyboard(answerBoxes[6]);
                }
            }
        });

        // Carry-addition box i returns focus to answer box i + 1.
        carryAdditionBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[0].getText().length()==1)
                {
                    answerBoxes[1].requestFocus();
                }
            }
        });

        carryAdditionBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[1].getText().length()==1)
                {
                    answerBoxes[2].requestFocus();
                }
            }
        });

        carryAdditionBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[2].getText().length()==1)
                {
                    answerBoxes[3].requestFocus();
                }
            }
        });

        carryAdditionBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[3].getText().length()==1)
                {
                    answerBoxes[4].requestFocus();
                }
            }
        });

        carryAdditionBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[4].getText().length()==1)
                {
                    answerBoxes[5].requestFocus();
                }
            }
        });

        carryAdditionBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(carryAdditionBoxes[5].getText().length()==1)
                {
                    answerBoxes[6].requestFocus();
                }
            }
        });

    }

    /**
     * The result is min + nextInt(count). So
     * (100, 899) gives 100..998 and (1000, 8999) gives 1000..9998. nextInt throws
     * IllegalArgumentException unless count is positive.
     */
    private int generateRandomNumber(final int min, int count) {
        return random.nextInt(count) + min;
    }

    /**
     * Order matters here. The layout must be set before init looks up views, and init must run
     * before the first problem uses the box arrays, imm and random.
     */
    @Override
    protected void onCreate ( final Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_multiplication_three_digit__type2 );
        init();
        // The launching intent must carry extras with an int "id"; getInt gives 0 when the key is
        // absent, which selects neither operand range. typeId is set before the first problem
        // because displayNumber reads it.
        typeId = getIntent ().getExtras ().getInt ( "id" );
        multiplicationThreeDigit_type2(typeId);
    }

}
