/*
 * Runs a four-digit subtraction drill. subtractionFourDigit draws a minuend and a subtrahend,
 * splits them into digit arrays and calls displayNumber, which fills the digit boxes, reveals the
 * answer boxes and shows the borrow boxes for each borrowing column. Each new problem installs a
 * submit listener that calls combineAnswer and checkAnswer and then shows a result dialog. A
 * correct answer, or the snackbar's NEXT action, calls disableEdittext to reset every box before
 * the next draw. All digit and box arrays use index 0 for the units column, and the text watchers
 * set in init move focus between boxes by reading the borrow-adjusted digits that displayNumber
 * leaves in minuendDigits alongside the untouched copies.
 */
package cbse.com.Design.Subtraction;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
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

public class SubtractionFourDigit extends BaseActivity{
    /**
     * number1 is the minuend and number2 the subtrahend; subtractionFourDigit guarantees number1
     * >= number2. workingNumber1 and workingNumber2 are scratch values divided down to extract
     * digits, and userAnswer is -1 when no answer box holds text.
     */
    int number1,number2,workingNumber1,lastDigitIndex,workingNumber2,problemId,correctAnswer,userAnswer;
    /**
     * Digits are stored units first. displayNumber decrements minuendDigits[i+1] for each
     * borrowing column, so afterwards minuendDigits holds borrow-adjusted values while the Copy
     * arrays keep the drawn digits; the carry watchers in init read both.
     */
    int[]minuendDigits,subtrahendDigits,minuendDigitsCopy,subtrahendDigitsCopy;
    /**
     * Each array holds four boxes with index 0 as the units column; an etCarry box takes a
     * column's digit after borrowing.
     */
    public EditText [] etNumber1, etNumber2,etAnswer,etCarry;
    Button submitButton;
    String userAnswerText,correctAnswerText;
    StringBuffer reversedNumber1,reversedNumber2;
    public ViewGroup viewGroupAnswer,viewGroupCarry,viewGroupNumber1,viewGroupNumber2;
    public Snackbar snackbar;
    public Random random;
    public boolean answerStatus,borrowStatus;
    public InputMethodManager imm;
    LinearLayout mainLayout;
    public Dialog dialog;

    /**
     * Draws a new problem and rebinds the submit button. problemType 13 draws both numbers from 1
     * to 9999, so the minuend can have fewer than four digits; every other type draws from 1000 to
     * 9998. A rejected draw recurses and returns, so only the call that accepts its numbers goes
     * on to display them and set the listener.
     */
    final void subtractionFourDigit(final int problemType){
        minuendDigits=new int[4];
        subtrahendDigits=new int[4];
        minuendDigitsCopy=new int[4];
        subtrahendDigitsCopy=new int[4];
        number1 = generateRandomNumber(1000,8999);
        number2 = generateRandomNumber(1000,8999);
        if(problemType == 13){
            number1 = generateRandomNumber(1,9999);
            number2 = generateRandomNumber(1,9999);
        }
        // Redraws until the minuend is not smaller, so correctAnswer is never negative and cannot
        // equal the -1 empty-answer value.
        if(number1<number2){
            subtractionFourDigit(problemType);
            return;
        }
        workingNumber1=number1;
        workingNumber2=number2;
        // Peels off digits with %10 and /10. Four passes fill the places past a shorter number
        // with 0, so 57 gives 7, 5, 0, 0.
        for(int i=0;i<4;i++){
            minuendDigits[i] = workingNumber1%10;
            minuendDigitsCopy[i] = workingNumber1%10;
            subtrahendDigits[i] = workingNumber2%10;
            subtrahendDigitsCopy[i] = workingNumber2%10;
            workingNumber1 = workingNumber1/10;
            workingNumber2 = workingNumber2/10;
        }
        // Type 16 keeps only minuends with a zero among the units, tens and hundreds digits: 5003
        // passes, while 5123 is redrawn.
        if(problemType == 16)
            if(minuendDigits[0]>0&&minuendDigits[1]>0&&minuendDigits[2]>0){
                subtractionFourDigit(problemType);
                return;
            }
        correctAnswer = number1-number2;
        displayNumber();
        // Each problem replaces the previous listener so its closures capture the current
        // problemType; setOnClickListener also makes the button clickable again after a wrong
        // answer turned that off.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(),0);
                combineAnswer();
                checkAnswer(userAnswer,correctAnswer);
                dialog=new Dialog(SubtractionFourDigit.this);
                // Non-cancelable, so the dialog closes only through the timed dismiss calls below.
                dialog.setCancelable(false);
                if(answerStatus) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After two seconds the boxes are reset before the next draw, because
                    // displayNumber only sets the boxes the new digits need and would otherwise
                    // leave stale text and visible carry boxes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            subtractionFourDigit(problemType);
                            dialog.dismiss();
                        }
                    }, 2000);
                }
                else{
                    int count;
                    // combineAnswer returns -1 when no visible answer box has text; the boxes stay
                    // editable, so the learner can fill them and submit again.
                    if(userAnswer==-1){
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 1500);
                    }
                    else {
                        // A wrong answer locks the submit button and every visible carry and
                        // answer box, so the digits combineAnswer marked red stay as entered until
                        // NEXT resets them.
                        submitButton.setClickable(false);
                        count = viewGroupCarry.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View v = viewGroupCarry.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText et = (EditText) v;
                                if (et.getVisibility() == View.VISIBLE) {
                                    et.setEnabled(false);
                                }
                            }
                        }
                        count = viewGroupAnswer.getChildCount();
                        for (int i = 0; i < count; i++) {
                            View v = viewGroupAnswer.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText et = (EditText) v;
                                if (et.getVisibility() == View.VISIBLE) {
                                    et.setEnabled(false);
                                }
                            }
                        }
                        dialog.setContentView(R.layout.dialogbox_answer_false);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                        // The snackbar stays until NEXT is pressed; NEXT resets the boxes and
                        // draws a new problem, whose new listener makes submit clickable again.
                        snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + correctAnswer, Snackbar.LENGTH_INDEFINITE)
                                .setAction("NEXT", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        disableEdittext();
                                        subtractionFourDigit(problemType);
                                    }
                                });
                        // Looks up the snackbar's own text and action views by the Material
                        // library's ids to enlarge both and colour the action red.
                        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                        textView.setTextSize(18);
                        TextView textView1 = snackbar.getView().findViewById(R.id.snackbar_action);
                        textView1.setTextSize(18);
                        textView1.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            }
        });
    }

    /**
     * Writes the digits into the boxes and marks which columns borrow. Reversing the decimal
     * strings puts the units digit at index 0 to match the box arrays, and one answer box is
     * revealed per minuend digit, so a three-digit minuend from type 13 shows three.
     */
    public void displayNumber(){
        reversedNumber1 = new StringBuffer(String.valueOf(number1));
        reversedNumber1.reverse();
        reversedNumber2 = new StringBuffer(String.valueOf(number2));
        reversedNumber2.reverse();
        for(int i=0;i<reversedNumber1.length();i++) {
            etNumber1[i].setText(String.valueOf(reversedNumber1.charAt(i)));
            etAnswer[i].setVisibility(View.VISIBLE);
        }
        for(int i=0;i<reversedNumber2.length();i++)
            etNumber2[i].setText(String.valueOf(reversedNumber2.charAt(i)));
        lastDigitIndex=reversedNumber1.length()-1;
        // Checks every column except the leftmost: a column whose adjusted digit is below the
        // subtrahend digit borrows, which reveals its own carry box and the next one and lowers
        // the next minuend digit. For 5003 − 1234 (minuend 3,0,0,5; subtrahend 4,3,2,1), 3−4<0
        // sets minuendDigits[1] to −1, then −1−3<0 and −1−2<0 borrow as well, leaving 3,−1,−1,4
        // with all four carry boxes shown.
        for(int i=0;i<lastDigitIndex;i++){
            if(minuendDigits[i]-subtrahendDigits[i]<0){
                etCarry[i].setVisibility(View.VISIBLE);
                etCarry[i+1].setVisibility(View.VISIBLE);
                minuendDigits[i+1]--;
            }
        }
        // Focus starts in the units carry box when the units column borrows, otherwise in the
        // units answer box.
        if(etCarry[0].getVisibility() == View.VISIBLE)
            showKeyboard(etCarry[0]);
        else
            showKeyboard(etAnswer[0]);
    }

    /**
     * Joins the text of the visible answer boxes in layout order, marks wrong boxes red, then
     * parses the digits into userAnswer, or sets -1 when nothing was typed. Empty boxes add
     * nothing to the text, so entries 3, blank, 9 parse as 39.
     */
    public void combineAnswer() {
        correctAnswerText=String.valueOf(correctAnswer);
        userAnswerText=new String();
        int count = viewGroupAnswer.getChildCount();
        int digit=-1;
        for (int i = 0; i < count; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                if(et.getVisibility()==View.VISIBLE)
                    userAnswerText+=et.getText();
            }
        }
        if(!userAnswerText.trim().isEmpty()){
            // Compares the last correctAnswerText.length() children with the correct digits in
            // order, advancing k only on visible boxes; an empty box reads as -1 and is therefore
            // always marked red. For 1000 − 231 = 769 in a group holding only the four boxes,
            // boxes 1 to 3 are checked against 7, 6 and 9.
            for (int i = viewGroupAnswer.getChildCount()-correctAnswerText.length(),k=0; i < viewGroupAnswer.getChildCount(); i++) {
                View v = viewGroupAnswer.getChildAt(i);
                if (v instanceof EditText) {
                    EditText et = (EditText) v;
                    if(et.getVisibility()==View.VISIBLE){
                        if(et.getText().length()>0)
                            digit = Integer.parseInt(String.valueOf(et.getText()));
                        else
                            digit = -1;
                        if(digit!=Integer.parseInt(String.valueOf(correctAnswerText.charAt(k))))
                            et.setTextColor(Color.RED);
                        k++;
                    }
                }
            }
            // Boxes to the left of the answer's digits must read 0 or nothing; any other value is
            // marked red.
            for(int i=viewGroupAnswer.getChildCount()-correctAnswerText.length()-1;i>=0;i--){
                View v=viewGroupAnswer.getChildAt(i);
                if(v instanceof EditText) {
                    EditText et = (EditText) v;
                    if(et.getVisibility()==View.VISIBLE){
                        if(et.getText().length()>0)
                            digit = Integer.parseInt(String.valueOf(et.getText()));
                        else
                            digit = 0;
                        if(digit!=0)
                            et.setTextColor(Color.RED);
                    }
                }
            }
            // Leading zeros are dropped by the parse, so an entry of 0769 is read as 769 and
            // matches.
            userAnswer=Integer.parseInt(userAnswerText);
        }
        else
            userAnswer=-1;
    }

    /**
     * Sets answerStatus, which the submit listener reads straight after this call.
     */
    public void checkAnswer(int userAnswer,int correctAnswer){
        if(userAnswer==correctAnswer)
            answerStatus=true;
        else
            answerStatus=false;
    }

    /**
     * Returns every box to its blank state: answer and carry boxes are emptied, re-enabled,
     * recoloured blue and made INVISIBLE, which keeps their layout space, and the number boxes
     * lose their digits. It runs before each problem after the first, since displayNumber only
     * sets what the new problem needs.
     */
    public void disableEdittext(){
        imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(),0);
        int count = viewGroupAnswer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
            }
        }
        count = viewGroupCarry.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupCarry.getChildAt(i);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
            }
        }
        count = viewGroupNumber1.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupNumber1.getChildAt(i);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                // Clears the strike-through set by a tap.
                et.setPaintFlags(et.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                et.setText("");
            }
        }
        count = viewGroupNumber2.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroupNumber2.getChildAt(i);
            if (v instanceof EditText) {
                EditText et = (EditText) v;
                et.setText("");
            }
        }
    }
    /**
     * Returns a value from startNumber to startNumber+count-1; count must be positive.
     */
    public int generateRandomNumber(int startNumber, int count) {
        // For example, (1000, 8999) yields 1000 to 9998 and (1, 9999) yields 1 to 9999.
        return random.nextInt(count)+startNumber;
    }

    /**
     * Binds the boxes, with index 0 as the units column, and wires the tap and typing behaviour.
     * It must run before subtractionFourDigit, which uses random, imm, the box arrays and
     * submitButton.
     */
    private void init() {
        etNumber1 = new EditText[4];
        etNumber2 = new EditText[4];
        etAnswer = new EditText[4];
        etCarry = new EditText[4];
        etNumber1[0] = findViewById(R.id.subtractionFourDigit_etnumber1_digit0);
        etNumber1[1] = findViewById(R.id.subtractionFourDigit_etnumber1_digit1);
        etNumber1[2] = findViewById(R.id.subtractionFourDigit_etnumber1_digit2);
        etNumber1[3] = findViewById(R.id.subtractionFourDigit_etnumber1_digit3);
        etNumber2[0] = findViewById(R.id.subtractionFourDigit_etnumber2_digit0);
        etNumber2[1] = findViewById(R.id.subtractionFourDigit_etnumber2_digit1);
        etNumber2[2] = findViewById(R.id.subtractionFourDigit_etnumber2_digit2);
        etNumber2[3] = findViewById(R.id.subtractionFourDigit_etnumber2_digit3);
        etAnswer[0] = findViewById(R.id.subtractionFourDigit_et_answer1);
        etAnswer[1] = findViewById(R.id.subtractionFourDigit_et_answer2);
        etAnswer[2] = findViewById(R.id.subtractionFourDigit_et_answer3);
        etAnswer[3] = findViewById(R.id.subtractionFourDigit_et_answer4);
        etCarry[0] = findViewById(R.id.subtractionFourDigit_et_carry1);
        etCarry[1] = findViewById(R.id.subtractionFourDigit_et_carry2);
        etCarry[2] = findViewById(R.id.subtractionFourDigit_et_carry3);
        etCarry[3] = findViewById(R.id.subtractionFourDigit_et_carry4);
        mainLayout = findViewById(R.id.subtractionFourDigit_ll_mainlayout);
        submitButton = findViewById(R.id.subtractionFourDigit_btn_submit);
        viewGroupAnswer = findViewById(R.id.subtractionFourDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.subtractionFourDigit_ll_carry);
        viewGroupNumber1 = findViewById(R.id.subtractionFourDigit_ll_number1);
        viewGroupNumber2 = findViewById(R.id.subtractionFourDigit_ll_number2);
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        random = new Random();
        // Tapping the background hides the keyboard.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(etNumber1[0].getWindowToken(),0);
            }
        });
        // Tapping a minuend digit toggles a strike-through on it; disableEdittext clears it for
        // the next problem.
        etNumber1[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((etNumber1[0].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG)>0)
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((etNumber1[1].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG)>0)
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((etNumber1[2].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG)>0)
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((etNumber1[3].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG)>0)
                    etNumber1[3].setPaintFlags(etNumber1[3].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[3].setPaintFlags(etNumber1[3].getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        // The watchers below move focus right to left through the columns once a box holds its
        // expected length. The units carry box moves on at two characters because it appears only
        // when the units column borrows, so its value is ten plus the digit, such as 13.
        etCarry[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(etCarry[0].getText().length()==2)
                    etAnswer[0].requestFocus();
            }
        });
        // After the units answer is typed, focus goes to the tens carry box if that column shows
        // one, otherwise straight to the tens answer.
        etAnswer[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(etAnswer[0].getText().length()==1)
                    if(etCarry[1].getVisibility()==View.VISIBLE)
                        etCarry[1].requestFocus();
                    else
                        etAnswer[1].requestFocus();
            }
        });
        etCarry[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Expects two characters when the tens column must itself borrow after lending,
                // otherwise one. The first test asks whether the drawn digit minus one is below
                // the subtrahend digit; a drawn 0 also needs the units column not to have
                // borrowed, since a 0 that lent becomes 9. For 5003 − 1234 the tens digit is 0 and
                // the units column borrowed, so one character, 9, is expected.
                if (minuendDigitsCopy[1] - 1 - subtrahendDigitsCopy[1] < 0&&(minuendDigitsCopy[1] != 0 || minuendDigits[0] - subtrahendDigits[0] >= 0)) {
                    if(etCarry[1].getText().length()==2)
                        etAnswer[1].requestFocus();
                }
                else if(etCarry[1].getText().length()==1)
                    etAnswer[1].requestFocus();
            }
        });
        etAnswer[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(etAnswer[1].getText().length()==1)
                    if(etCarry[2].getVisibility()==View.VISIBLE)
                        etCarry[2].requestFocus();
                    else
                        etAnswer[2].requestFocus();
            }
        });
        etCarry[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same test for the hundreds column. Here minuendDigits[1] is already lowered by
                // any units borrow, so the second check asks whether the tens column borrowed
                // after that adjustment.
                if (minuendDigitsCopy[2] - 1 - subtrahendDigitsCopy[2] < 0&&(minuendDigitsCopy[2] != 0 || minuendDigits[1] - subtrahendDigits[1] >= 0)) {
                    if(etCarry[2].getText().length()==2)
                        etAnswer[2].requestFocus();
                }
                else if(etCarry[2].getText().length()==1)
                    etAnswer[2].requestFocus();
            }
        });
        etAnswer[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(etAnswer[2].getText().length()==1)
                    if(etCarry[3].getVisibility()==View.VISIBLE)
                        etCarry[3].requestFocus();
                    else
                        etAnswer[3].requestFocus();
            }
        });
        etCarry[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The thousands carry box moves on at one character: the leftmost column is never
                // tested for a borrow, so that box only holds a digit lowered by one.
                if (etCarry[3].getText().length() == 1)
                    etAnswer[3].requestFocus();
            }
        });
        etAnswer[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The thousands answer is the last box, so the keyboard is hidden instead of
                // moving focus.
                if (etAnswer[3].getText().length() == 1)
                    hideKeyboard(etAnswer[3]);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_four_digit);
        init();
        // The int extra "id" from the launching intent becomes problemType, where 13 and 16 change
        // how the numbers are drawn.
        problemId = getIntent().getExtras().getInt("id");
        subtractionFourDigit(problemId);
    }
}
