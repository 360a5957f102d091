/*
 * An Android activity that drills long multiplication of a multi-digit number by a single digit,
 * with one entry box per carry and per product digit. onCreate binds the views and wires the focus
 * chain in init, reads the question type from the intent, and calls multiplicationSingleDigit.
 * That method picks the operands, splits the multiplicand into digits, computes the product, and
 * lets displayNumber show just the boxes this problem needs. The submit listener uses
 * combineAnswer to read and colour the entered digits, then shows a result dialog. After a correct
 * answer, or after NEXT on a wrong one, disableEdittext clears and hides every box before a new
 * question is generated.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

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

public class MultiplicationSingleDigit extends BaseActivity{
    LinearLayout displayLayout,mainLayout;
    LinearLayout carryLayout;
    LinearLayout answerLayout;
    TextView firstNumberView,secondNumberView;
    /**
     * Seven answer boxes cover the longest possible product: 899998 × 9 = 8099982 has seven
     * digits.
     */
    EditText[] answerBoxes=new EditText[7];
    /**
     * One carry box per multiplicand digit except the top one, which is five for the six-digit
     * multiplicands of question type 11.
     */
    EditText[] carryBoxes=new EditText[5];
    Button submitButton;
    String answerText,correctAnswerText;
    Snackbar snackbar;
    public InputMethodManager imm;
    public ViewGroup viewGroupAnswer,viewGroupCarry,viewGroupLayer1,viewGroupLayer2;
    public Random random;
    /**
     * userAnswer is -1 when every visible answer box is empty, which no real product can equal.
     * remainingValue is scratch space, reused by the digit split and the carry loop.
     */
    int multiplicand,multiplier,remainingValue,userAnswer;
    /**
     * Holds the multiplicand's digits with the units first, so 347 is stored as {7, 4, 3}.
     */
    int[] digits;
    int questionType,product;
    /**
     * carries[i] is the carry produced by digit i (units = 0), including the carry that came in
     * from digit i-1.
     */
    int[] carries;
    public Dialog dialog;

    /**
     * The second argument is a count, not a maximum: the result runs from lowerLimit to
     * lowerLimit+count-1, so (10,89) gives 10 to 98 and (1,9) gives 1 to 9.
     */
    private int generateRandomNumber(int lowerLimit,int count)
    {
        return random.nextInt(count) + lowerLimit;
    }

    /**
     * Uses findViewById, so it must run after setContentView, as onCreate does. The watchers it
     * adds take focus along the order a child writes long multiplication: answer digit, then its
     * carry, then the next answer digit.
     */
    private void init()
    {
        answerBoxes[0]=findViewById(R.id.multiplicationSingleDigit_et_answer0);
        answerBoxes[1]=findViewById(R.id.multiplicationSingleDigit_et_answer1);
        answerBoxes[2]=findViewById(R.id.multiplicationSingleDigit_et_answer2);
        answerBoxes[3]=findViewById(R.id.multiplicationSingleDigit_et_answer3);
        answerBoxes[4]=findViewById(R.id.multiplicationSingleDigit_et_answer4);
        answerBoxes[5]=findViewById(R.id.multiplicationSingleDigit_et_answer5);
        answerBoxes[6]=findViewById(R.id.multiplicationSingleDigit_et_answer6);
        carryBoxes[0]=findViewById(R.id.multiplicationSingleDigit_et_carry1);
        carryBoxes[1]=findViewById(R.id.multiplicationSingleDigit_et_carry2);
        carryBoxes[2]=findViewById(R.id.multiplicationSingleDigit_et_carry3);
        carryBoxes[3]=findViewById(R.id.multiplicationSingleDigit_et_carry4);
        carryBoxes[4]=findViewById(R.id.multiplicationSingleDigit_et_carry5);
        displayLayout=findViewById(R.id.multiplicationSingleDigit_ll_displayNumber);
        mainLayout=findViewById(R.id.multiplicationSingleDigit_ll_mainlayout);
        carryLayout=findViewById(R.id.multiplicationSingleDigit_ll_carry);
        answerLayout=findViewById(R.id.multiplicationSingleDigit_ll_answer);
        firstNumberView=findViewById(R.id.multiplicationSingleDigit_tv_number1);
        secondNumberView=findViewById(R.id.multiplicationSingleDigit_tv_number2);
        viewGroupAnswer=findViewById(R.id.multiplicationSingleDigit_ll_answer);
        viewGroupCarry=findViewById(R.id.multiplicationSingleDigit_ll_carry);
        submitButton=findViewById(R.id.multiplicationSingleDigit_btn_submit);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random = new Random();

        // Tapping the background layout closes the soft keyboard.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
            }
        });

        // No visibility check is needed before focusing answerBoxes[1]: the multiplicand is at
        // least 10 and the multiplier at least 1, so every product has at least two digits and at
        // least two boxes.
        answerBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                // The length()==1 test fires only when a box holds exactly one character, so
                // clearing a box never moves focus.
                if(answerBoxes[0].getText().length()==1)
                    if (carryBoxes[0].getVisibility()==View.VISIBLE)
                    carryBoxes[0].requestFocus();
                    else
                        answerBoxes[1].requestFocus();
            }
        });

        // Once a carry is typed, focus goes on to the next answer box.
        carryBoxes[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(carryBoxes[0].getText().length()==1)
                    answerBoxes[1].requestFocus();
            }
        });

        // Boxes 1 to 4 follow one pattern. Focus goes to the matching carry box only if it is
        // VISIBLE; a zero carry is INVISIBLE and is skipped. It goes to the next answer box if
        // that box is shown, and otherwise closes the keyboard.
        answerBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                if(answerBoxes[1].getText().length()==1)
                    if (carryBoxes[1].getVisibility()==View.VISIBLE)
                        carryBoxes[1].requestFocus();
                    else if(answerBoxes[2].getVisibility()==View.VISIBLE)
                        answerBoxes[2].requestFocus();
                    else
                        hideKeyboard(answerBoxes[1]);

            }
        });

        // Like every carry box, this one sends focus straight to the next answer box, because a
        // carry always has a digit to its left.
        carryBoxes[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(carryBoxes[1].getText().length()==1)
                    answerBoxes[2].requestFocus();
            }
        });

        answerBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                if(answerBoxes[2].getText().length()==1)
                    if (carryBoxes[2].getVisibility()==View.VISIBLE)
                        carryBoxes[2].requestFocus();
                    else if(answerBoxes[3].getVisibility()==View.VISIBLE)
                        answerBoxes[3].requestFocus();
                    else
                        hideKeyboard(answerBoxes[2]);

            }
        });

        carryBoxes[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(carryBoxes[2].getText().length()==1)
                    answerBoxes[3].requestFocus();
            }
        });

        answerBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                if(answerBoxes[3].getText().length()==1)
                    if (carryBoxes[3].getVisibility()==View.VISIBLE)
                        carryBoxes[3].requestFocus();
                    else if(answerBoxes[4].getVisibility()==View.VISIBLE)
                        answerBoxes[4].requestFocus();
                    else
                        hideKeyboard(answerBoxes[3]);

            }
        });

        carryBoxes[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(carryBoxes[3].getText().length()==1)
                    answerBoxes[4].requestFocus();
            }
        });

        answerBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                if(answerBoxes[4].getText().length()==1)
                    if (carryBoxes[4].getVisibility()==View.VISIBLE)
                        carryBoxes[4].requestFocus();
                    else if(answerBoxes[5].getVisibility()==View.VISIBLE)
                        answerBoxes[5].requestFocus();
                    else
                        hideKeyboard(answerBoxes[4]);

            }
        });

        carryBoxes[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(carryBoxes[4].getText().length()==1)
                    answerBoxes[5].requestFocus();
            }
        });

        // No carry box exists beyond index 4, so box 5 only looks for box 6.
        answerBoxes[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                if(answerBoxes[5].getText().length()==1)
                    if(answerBoxes[6].getVisibility()==View.VISIBLE)
                        answerBoxes[6].requestFocus();
                    else
                        hideKeyboard(answerBoxes[5]);

            }
        });

        // The seventh box is the last in the chain, so filling it just closes the keyboard.
        answerBoxes[6].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable)
            {
                if(answerBoxes[6].getText().length()==1)
                    hideKeyboard(answerBoxes[6]);
            }
        });
    }

    /**
     * Called again for each new question. Each call replaces the submit listener, so the listener
     * always checks against the current product.
     */
    final void multiplicationSingleDigit(final int questionType)
    {
        //generating numbers(to multiply)
        if(questionType==7){
            // Per the count rule of generateRandomNumber, type 7 gives 10–98, 8 gives 100–998, 9
            // gives 1000–8998, 10 gives 10000–89998 and 11 gives 100000–899998.
            multiplicand=generateRandomNumber(10,89);
        }
        else if(questionType==8)
        {
            multiplicand=generateRandomNumber(100,899);
        }
        else if(questionType==9)
        {
            multiplicand=generateRandomNumber(1000,8999);
        }
        else if(questionType==10)
        {
            multiplicand=generateRandomNumber(10000,89999);
        }
        else if(questionType==11)
        {
            multiplicand=generateRandomNumber(100000,899999);
        }
        else if(questionType==12)
        {
            // Types 12 to 14 give round numbers, for example 3 × 10 = 30, 700 or 4000.
            multiplicand=generateRandomNumber(1,9)*10;
        }
        else if(questionType==13)
        {
            multiplicand=generateRandomNumber(1,9)*100;
        }
        else if(questionType==14)
        {
            multiplicand=generateRandomNumber(1,9)*1000;
        }
        // The multiplier is always 1 to 9, so the problem never needs more than one row of partial
        // products.
        multiplier=generateRandomNumber(1,9);

        //breaking into digits and storing them
        digits = new int[6];
        remainingValue= multiplicand;
        // Peels off digits one at a time, units first: 347 gives 7, then 4, then 3. Looping over
        // the decimal length keeps the six-slot array in range.
        for (int i = 0; i < String.valueOf(multiplicand).length(); i++) {
            digits[i]=remainingValue%10;
            remainingValue = remainingValue / 10;
        }

        //finding the product for later evaluation
        product = multiplicand * multiplier;

        //to display the numbers for multiplication
        displayNumber();

        //listener for submitting the answer
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The keyboard is closed before any dialog is shown.
                hideKeyboard(answerBoxes[0]);
                combineAnswer();
                dialog = new Dialog(MultiplicationSingleDigit.this);
                dialog.setCancelable(false);
                // Correct answer: after two seconds on the main-thread Handler, the boxes are
                // reset, a new question of the same type is generated, and the dialog is
                // dismissed.
                if(userAnswer==product)
                {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            disableEdittext();
                            multiplicationSingleDigit(questionType);
                            dialog.dismiss();
                        }
                    }, 2000);
                }
                else if(userAnswer==-1)
                {
                    // Nothing was entered, so only a reminder dialog is shown. The boxes stay as
                    // they are, so the user can fill them in and submit again.
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            dialog.dismiss();
                        }
                    }, 2000);
                }
                else
                {
                    // Wrong answer: the visible boxes and the button are locked so the red-marked
                    // digits stay on screen. The next call's setOnClickListener makes the button
                    // clickable again.
                    submitButton.setClickable(false);
                    int count = viewGroupCarry.getChildCount();
                    for (int i=0; i<count; i++)
                    {
                        View child = viewGroupCarry.getChildAt(i);
                        if (child instanceof EditText)
                        {
                            EditText a = (EditText) child;
                            if(a.getVisibility()==View.VISIBLE) {
                                a.setEnabled(false);
                            }
                        }
                    }
                    int count2 = viewGroupAnswer.getChildCount();
                    for (int i=0; i<count2; i++)
                    {
                        View child = viewGroupAnswer.getChildAt(i);
                        if (child instanceof EditText)
                        {
                            EditText b = (EditText) child;
                            if(b.getVisibility()==View.VISIBLE) {
                                b.setEnabled(false);
                            }
                        }
                    }
                    dialog.setContentView(R.layout.dialogbox_answer_false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            dialog.dismiss();
                        }
                    }, 2000);
                    // The snackbar stays until NEXT is pressed. It shows the correct product, and
                    // NEXT performs the same reset and regeneration as a correct answer.
                    snackbar = Snackbar.make(mainLayout,"Correct Answer is\n"+"Answer="+product, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View view)
                                {
                                    disableEdittext();
                                    multiplicationSingleDigit(questionType);
                                }
                            });
                    // Looks up the snackbar's own message and action views by their Material ids
                    // to make the text larger and the action red.
                    TextView snackbarTextActionView = snackbar.getView().findViewById(R.id.snackbar_text);
                    snackbarTextActionView.setTextSize(18f);
                    snackbarTextActionView = snackbar.getView().findViewById(R.id.snackbar_action);
                    snackbarTextActionView.setTextSize(18f);
                    snackbarTextActionView.setTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });

    }

    //extracting answer from the answer boxes
    public void combineAnswer()
    {
        // Reads the visible answer boxes in the answer layout's child order, so the layout order
        // decides which product digit each box is checked against.
        correctAnswerText= String.valueOf(product);
        answerText = new String();
        // Empty boxes add nothing to answerText, so a gap shortens the number. For example, "2",
        // "", "8", "2" becomes 282.
        int count = viewGroupAnswer.getChildCount();
        for (int i=0; i<count; i++) {
            View child = viewGroupAnswer.getChildAt(i);
            if (child instanceof EditText) {
                EditText a = (EditText) child;   //it's an edit text
                if(a.getVisibility()==View.VISIBLE) {
                    answerText += String.valueOf(a.getText());
                }
            }
        }
        // If nothing was entered, userAnswer is set to -1 and no boxes are coloured.
        if(answerText.trim().length()!=0) {
            int count3 = viewGroupAnswer.getChildCount();
            int i = 0;
            // An empty box counts as -1, which matches no digit, so it is always marked red.
            int enteredDigit = -1;
            int digitIndex = 0;
            for (; i < count3; i++)
            {
                View child = viewGroupAnswer.getChildAt(i);
                if (child instanceof EditText)
                {
                    EditText a = (EditText) child;
                    if(a.getVisibility()==View.VISIBLE) {
                        if (a.getText().length() > 0)
                            enteredDigit = Integer.parseInt(String.valueOf(a.getText()));
                        else
                            enteredDigit = -1;
                        // digitIndex counts only visible boxes, and displayNumber shows exactly as
                        // many boxes as the product has digits, so charAt stays in range. For
                        // product 2082 with entry 2,0,9,2, only the third box turns red.
                        if (enteredDigit != Integer.parseInt(String.valueOf(correctAnswerText.charAt(digitIndex)))) {
                            a.setTextColor(Color.RED);
                        }
                        digitIndex++;
                    }
                }
            }
            // userAnswer is the concatenated entry. It equals the product only if every box holds
            // the right digit.
            userAnswer = Integer.parseInt(answerText);
        }
        else
            userAnswer=-1;
    }

    /**
     * Resets the screen for the next question: it clears the text, re-enables each box, restores
     * the blue colour and hides the box.
     */
    public void disableEdittext()
    {
        imm.hideSoftInputFromWindow(answerBoxes[0].getWindowToken(), 0);
        int count = viewGroupAnswer.getChildCount();
        for (int i=0; i<count; i++) {
            View child = viewGroupAnswer.getChildAt(i);
            if (child instanceof EditText) {
                EditText a = (EditText) child;   //it's an edit text
                a.setText("");
                a.setEnabled(true);
                // Answer boxes are set to GONE so that displayNumber can re-show only as many
                // boxes as the next product needs.
                a.setTextColor(getResources().getColor(R.color.answer_blue));
                a.setVisibility(View.GONE);
            }
        }
        // This loop stops one child short of the end of the carry layout, so that child keeps its
        // current state.
        int count2 = viewGroupCarry.getChildCount() - 1;
        for (int i=0; i<count2; i++) {
            View child = viewGroupCarry.getChildAt(i);
            if (child instanceof EditText) {
                EditText a = (EditText) child;   //it's an edit text
                a.setText("");
                a.setEnabled(true);
                a.setTextColor(getResources().getColor(R.color.answer_blue));
                a.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Must run after digits and product are set, which is why multiplicationSingleDigit calls it
     * last.
     */
    public void displayNumber()
    {
        firstNumberView.setText(String.valueOf(multiplicand));
        secondNumberView.setText(String.valueOf(multiplier));
        carries=new int[5];
        // Runs once per digit except the top one, because the top digit's carry becomes the
        // product's leading digit and needs no box.
        for(int i=0;i<(String.valueOf(multiplicand).length()-1);i++)
        {
          // Computes each carry as (digit × multiplier + incoming carry) / 10. For 347 × 6: 7×6 =
          // 42 gives carry 4, then 4×6+4 = 28 gives carry 2.
          remainingValue = (digits[i]) * multiplier;
          carries[i]=remainingValue/10;
            if(i!=0)
                carries[i]=(remainingValue+carries[i-1])/10;
            // A zero carry is made INVISIBLE rather than GONE, so it still takes its place and the
            // carry row stays aligned over the digits. The focus chain skips it because it is not
            // VISIBLE.
            if(carries[i]>0)
                carryBoxes[i].setVisibility(View.VISIBLE);
            else
                carryBoxes[i].setVisibility(View.INVISIBLE);
        }
        // One answer box per product digit: 347 × 6 = 2082 shows four boxes.
        for(int i=0;i<String.valueOf(product).length();i++)
        {
            answerBoxes[i].setVisibility(View.VISIBLE);
        }
        showKeyboard(answerBoxes[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_single_digit);
        init();
        // The "id" extra picks the question type. Values 7 to 14 select the multiplicand's size.
        questionType=getIntent().getExtras().getInt("id");
        multiplicationSingleDigit(questionType);
    }
}
