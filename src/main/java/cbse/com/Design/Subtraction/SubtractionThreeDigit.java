/*
 * Runs a column subtraction drill of up to three places. onCreate binds the digit boxes in init
 * and starts a problem with the mode taken from the launching intent's "id" extra.
 * subtractionThreeDigit draws a minuend and subtrahend under that mode's rule, splits them into
 * ones-first digit arrays and calls displayNumber, which fills the number boxes and reveals the
 * answer and borrow boxes. Text watchers set up in init move focus between borrow and answer boxes
 * as each one is filled. On submit, combineAnswer marks wrong boxes red and sets userAnswer,
 * checkAnswer compares it with difference, and a dialog or snackbar follows; disableEdittext has
 * to clear and hide the boxes before each new problem is drawn.
 */
package cbse.com.Design.Subtraction;

import android.app.Dialog;
import android.content.Context;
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

public class SubtractionThreeDigit extends BaseActivity {
    /**
     * Index 0 of each box array is the ones place, 1 the tens and 2 the hundreds, matching the
     * digit arrays and the reversed number text in displayNumber.
     */
    public EditText[] etNumber1, etNumber2, etCarry, etAnswer;
    public ViewGroup viewGroupAnswer, viewGroupCarry, viewGroupNumber1, viewGroupNumber2;
    public Random random;
    int lastDigitIndex;
    /**
     * The copies keep the drawn digits unchanged. displayNumber lowers minuendDigits when it
     * applies a borrow, while the focus watchers in init read minuendDigitCopy[1] to learn whether
     * the minuend's tens digit really is zero.
     */
    int[] subtrahendDigitCopy, minuendDigitCopy;
    int[] subtrahendDigits, minuendDigits;
    Button submitButton;
    public boolean answerStatus;
    public Dialog dialog;
    public InputMethodManager imm;
    public Snackbar snackbar;
    String answerText, correctAnswerText;
    LinearLayout mainLayout;
    /**
     * userAnswer is -1 when every answer box is empty; because minuend is never below subtrahend,
     * difference is at least 0 and can never equal -1.
     */
    int userAnswer, difference, minuend, subtrahend, workingMinuend, workingSubtrahend;
    StringBuffer minuendText, subtrahendText;
    /**
     * Mode read from the intent's "id" extra; it picks the number rule in subtractionThreeDigit.
     */
    int exerciseId;

    /**
     * Binds the three boxes of each row, then wires keyboard hiding, strike-through toggles on the
     * minuend digits and text watchers that move focus. It must run after setContentView and
     * before the first problem, because displayNumber and every watcher index these arrays.
     */
    private void init() {
        etNumber1 = new EditText[3];
        etNumber2 = new EditText[3];
        etCarry = new EditText[3];
        etAnswer = new EditText[3];
        etNumber1[0] = findViewById(R.id.subtractionThreeDigit_etnumber1_digit0);
        etNumber1[1] = findViewById(R.id.subtractionThreeDigit_etnumber1_digit1);
        etNumber1[2] = findViewById(R.id.subtractionThreeDigit_etnumber1_digit2);
        etNumber2[0] = findViewById(R.id.subtractionThreeDigit_etnumber2_digit0);
        etNumber2[1] = findViewById(R.id.subtractionThreeDigit_etnumber2_digit1);
        etNumber2[2] = findViewById(R.id.subtractionThreeDigit_etnumber2_digit2);
        etAnswer[0] = findViewById(R.id.subtractionThreeDigit_et_answer1);
        etAnswer[1] = findViewById(R.id.subtractionThreeDigit_et_answer2);
        etAnswer[2] = findViewById(R.id.subtractionThreeDigit_et_answer3);
        etCarry[0] = findViewById(R.id.subtractionThreeDigit_et_carry1);
        etCarry[1] = findViewById(R.id.subtractionThreeDigit_et_carry2);
        etCarry[2] = findViewById(R.id.subtractionThreeDigit_et_carry3);
        mainLayout = findViewById(R.id.subtractionThreeDigit_ll_mainlayout);
        submitButton = findViewById(R.id.subtractionThreeDigit_btn_submit);
        viewGroupAnswer = findViewById(R.id.subtractionThreeDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.subtractionThreeDigit_ll_carry);
        viewGroupNumber1 = findViewById(R.id.subtractionThreeDigit_ll_number1);
        viewGroupNumber2 = findViewById(R.id.subtractionThreeDigit_ll_number2);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random = new Random();
        // Tapping the background hides the soft keyboard.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(etNumber1[0].getWindowToken(), 0);
            }
        });

        // Tapping a minuend digit toggles strike-through so a digit that was borrowed from can be
        // marked.
        etNumber1[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A nonzero AND means strike-through is on, so it is cleared with the complement
                // mask; otherwise the flag is OR-ed in.
                if ((etNumber1[0].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                else
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });

        // Same toggle for the minuend's tens digit.
        etNumber1[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((etNumber1[1].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
        });
        // Same toggle for the minuend's hundreds digit.
        etNumber1[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((etNumber1[2].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });

        etCarry[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The ones borrow box moves on only after two characters, since a ones digit that
                // has borrowed, such as 13, needs two.
                if (etCarry[0].getText().length() == 2) {
                    etCarry[1].requestFocus();
                }
            }
        });
        etAnswer[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order after the ones answer: an empty visible tens borrow box first, then the
                // hundreds borrow box when the tens digit is not zero, otherwise the tens answer.
                if (etAnswer[0].getText().length() == 1) {
                    //carries and ans of 10th digit are displayed
                    if (etCarry[1].getVisibility() == View.VISIBLE && etCarry[1].getText().length() == 0)
                        etCarry[1].requestFocus();
                        //there is no carries in the in 10th place but 100th place so only ans is displayed
                    else if (etCarry[2].getVisibility() == View.VISIBLE && minuendDigitCopy[1] != 0)
                        etCarry[2].requestFocus();
                    else
                        etAnswer[1].requestFocus();
                }

            }
        });
        etCarry[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While the ones place borrowed and its answer is still empty, one character here
                // means the tens box was reached before the ones answer. If the tens digit was 0,
                // the borrow chain continues into the hundreds box first; otherwise the ones
                // answer is next.
                if (etCarry[0].getVisibility() == View.VISIBLE && etAnswer[0].getText().length() == 0) {
                    if (etCarry[1].getText().length() == 1) //to accept only one carry at atime
                        if (minuendDigitCopy[1] == 0)
                            etCarry[2].requestFocus();
                        else
                            etAnswer[0].requestFocus();
                } else if (etCarry[1].getText().length() == 2) {
                    // Two characters means the tens box was filled after the ones answer. With no
                    // ones borrow the hundreds box comes next, otherwise the tens answer.
                    if (etCarry[0].getVisibility() != View.VISIBLE) {
                        etCarry[2].requestFocus();
                    } else
                        etAnswer[1].requestFocus();
                }
            }
        });

        etAnswer[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAnswer[1].getText().length() == 1) {
                    // The tens answer passes focus on to the hundreds answer.
                    etAnswer[2].requestFocus();
                }
            }
        });
        etCarry[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example 503 - 178 shows all three borrow boxes. Focus runs from the ones borrow
                // box (two characters) to the tens box (one character, tens digit 0) to this box.
                // From here the second branch sends focus to the ones answer, then on to the tens
                // and hundreds answers.
                if (etCarry[2].getText().length() == 1) {
                    if((etCarry[1].getText().length()==2) && (etCarry[0].getVisibility()!= View.VISIBLE))
                        etAnswer[1].requestFocus();
                    else if(minuendDigitCopy[1]==0 && etCarry[0].getVisibility()==View.VISIBLE)
                        etAnswer[0].requestFocus();
                    else
                        etCarry[1].requestFocus();
                }
            }
        });
        etAnswer[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAnswer[2].getText().length() == 1) {
                    // The hundreds answer ends the flow, so the keyboard is closed instead of
                    // moving focus.
                    hideKeyboard(etAnswer[2]);
                }
            }
        });
    }

    /**
     * Draws a problem for the given mode and installs the submit handler. A draw that breaks a
     * rule is rejected by calling this method again and returning, so only an accepted draw
     * reaches displayNumber. Mode 7 forbids a borrow in the ones and tens places, mode 8 needs one
     * in at least one of them, mode 10 needs a zero ones or tens digit in the minuend, and mode 11
     * widens the range to 1 to 899. Any other mode only needs minuend >= subtrahend.
     */
    final void subtractionThreeDigit(final int mode) {
        // Fresh arrays on every draw, so nothing from the last problem or a rejected draw carries
        // over.
        minuendDigits = new int[3];
        subtrahendDigits = new int[3];
        minuendDigitCopy = new int[3];
        subtrahendDigitCopy = new int[3];
        //generates a number between 100 and 998
        minuend = generateRandomNumber(100, 899);
        subtrahend = generateRandomNumber(100, 899);

        //in mode 11 the numbers can have fewer than three digits
        if (mode == 11) {
            // This range yields 1 to 899. Numbers below 100 get leading zero digits in the arrays;
            // for example, 47 splits into 7, 4, 0.
            minuend = generateRandomNumber(1, 899);
            subtrahend = generateRandomNumber(1, 899);
        }
        // Keeps difference non-negative, which the -1 empty-answer marker and the digit
        // comparisons in combineAnswer rely on.
        if (minuend < subtrahend) {
            subtractionThreeDigit(mode);
            return;
        }
        workingMinuend = minuend;
        workingSubtrahend = subtrahend;
        //initialize digits of the numbers

        /**
         * Reverse the minuendDigit and subtrahendDigit arrays for procession from ones digit to tenth digit and so on ...*/
        for (int i = 0; i < 3; i++) {
            // Peels off the lowest digit on each pass: 503 gives 3, then 0, then 5.
            minuendDigits[i] = workingMinuend % 10;
            minuendDigitCopy[i] = minuendDigits[i];
            subtrahendDigits[i] = workingSubtrahend % 10;
            subtrahendDigitCopy[i] = subtrahendDigits[i];

            workingMinuend = workingMinuend / 10;
            workingSubtrahend = workingSubtrahend / 10;
        }

        /*without carry subtraction
         *if the mode is selected to be a subtraction without carry operation then restrictions are placed on the numbers
           which are generated*/
        if (mode == 7) {
            // Redraws if the ones or tens place would need a borrow; for example, 352 - 127 is
            // rejected because 2 - 7 < 0.
            if ((minuendDigits[0] - subtrahendDigits[0]) < 0 || (minuendDigits[1] - subtrahendDigits[1]) < 0) {
                subtractionThreeDigit(mode);
                return;
            }
        }

        /**
         * with carry substraction*/
        if (mode == 8) {
            // Redraws if neither the ones nor the tens place needs a borrow; 352 - 127 passes on
            // its ones place.
            if ((minuendDigits[0] - subtrahendDigits[0]) >= 0 && (minuendDigits[1] - subtrahendDigits[1]) >= 0) {
                subtractionThreeDigit(mode);
                return;
            }
        }

        /**
         * the ones or tens digit of the minuend has to be zero
         */
        if (mode == 10) {
            // Redraws when both low digits of the minuend are nonzero: 503 passes on its tens
            // digit, while 512 is rejected.
            if (minuendDigits[0] > 0 && minuendDigits[1] > 0) {
                subtractionThreeDigit(mode);
                return;
            }
        }

        difference = minuend - subtrahend;

        //display the numbers
        displayNumber();
        // Setting the listener again for each problem replaces the previous one. Android's
        // setOnClickListener also turns clickability back on, undoing the setClickable(false)
        // applied after a wrong answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);
                //combines the answer in string from different edittexts
                combineAnswer();

                // combineAnswer has to run first, because it sets userAnswer, which checkAnswer
                // compares with difference.
                checkAnswer(userAnswer, difference);

                dialog = new Dialog(SubtractionThreeDigit.this);
                // The user cannot dismiss the dialog; each branch closes it on a timer.
                dialog.setCancelable(false);
                if (answerStatus == true) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();

                    // After two seconds the boxes are reset and hidden, and then the next problem
                    // is drawn, which reveals only the boxes it needs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            subtractionThreeDigit(mode);
                            dialog.dismiss();
                        }

                    }, 2000);
                }
                //else if user inputs null value which is -1
                else if (userAnswer == -1) {
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    // The empty case only shows its dialog for 1.5 seconds. The boxes stay
                    // editable, so the user can fill them in and submit again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1500);

                } else {
                    // On a wrong answer, the submit button and every visible borrow and answer box
                    // are frozen, so the red-marked entry stays on screen until NEXT.
                    submitButton.setClickable(false);
                    for (int i = 0, noOfChildInCarri = viewGroupCarry.getChildCount(); i < noOfChildInCarri; i++) {
                        View v = viewGroupCarry.getChildAt(i);
                        if (v instanceof EditText) {
                            EditText et = (EditText) v;
                            if (et.getVisibility() == View.VISIBLE) {
                                et.setEnabled(false);
                            }
                        }
                    }
                    for (int i = 0, noOfChildInAns = viewGroupAnswer.getChildCount(); i < noOfChildInAns; i++) {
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
                    // The indefinite snackbar shows the correct difference. Its NEXT action resets
                    // the boxes and draws a new problem with the same mode.
                    snackbar = Snackbar
                            .make(mainLayout, "Correct Answer is\nAnswer=" + difference, Snackbar.LENGTH_INDEFINITE)
                            .setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    disableEdittext();
                                    subtractionThreeDigit(mode);
                                }
                            });
                    // Looks up the Material library's snackbar_text and snackbar_action views
                    // inside the snackbar to resize and recolour them.
                    View snackbarView = snackbar.getView();
                    // Calling setTextSize() method for changing the text size of the Snackbar Message.
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextSize(18);
                    TextView textViewAction = snackbarView.findViewById(R.id.snackbar_action);
                    textViewAction.setTextSize(18);
                    textViewAction.setTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });
    }

    /**
     * Sets answerStatus to whether the two ints are equal; the submit handler reads that field
     * right after the call.
     */
    public void checkAnswer(int answer, int subractionResult) {
        //correct answer
        if (answer == subractionResult)
            answerStatus = true;
            //false answer
        else
            answerStatus = false;
    }

    /**
     * Builds answerText from the visible answer boxes in child order, colours wrong boxes red and
     * sets userAnswer. The last correctAnswerText.length() children are lined up with the digits
     * of difference, most significant first, so the answer row has to end with its boxes in order
     * from the highest place down.
     */
    public void combineAnswer() {
        correctAnswerText = String.valueOf(difference);
        answerText = new String();
        // Empty boxes add nothing, so a blank leading box simply drops out of the joined number.
        for (int i = 0, viewGroupAnswerChildren = viewGroupAnswer.getChildCount(); i < viewGroupAnswerChildren; i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                if (et.getVisibility() == View.VISIBLE)
                    answerText += et.getText();
            }
        }

        //combines the individual digits of the answer to generate complete answer
        if (answerText.trim().length() != 0) {
            int expectedDigit;
            // digit is the current box's digit; an empty box reads -1 where the correct answer has
            // a digit and 0 to the left of it.
            int digit = -1;

            // Example: with difference 47 and three answer children, i runs from 1 to 2 and j
            // compares those boxes with '4' and '7'. A box left blank or holding another digit
            // turns red.
            for (int i = viewGroupAnswer.getChildCount() - correctAnswerText.length(), j = 0, viewGroupAnswerChildren = viewGroupAnswer.getChildCount(); i < viewGroupAnswerChildren; i++) {
                View view = viewGroupAnswer.getChildAt(i);
                if (view instanceof EditText) {
                    EditText et = (EditText) view;
                    if (et.getVisibility() == View.VISIBLE) {
                        if (et.getText().length() > 0)
                            digit = Integer.parseInt(String.valueOf(et.getText()));
                        else
                            digit = -1;
                        expectedDigit = Integer.parseInt(String.valueOf(correctAnswerText.charAt(j)));
                        if (digit != expectedDigit)
                            et.setTextColor(Color.RED);
                        j += 1;
                    }
                }
            }
            // Boxes to the left of the answer's digits may be blank or 0. Any other digit there is
            // marked red, for example a 1 typed in the hundreds box when the difference is 47.
            for (int i = viewGroupAnswer.getChildCount() - (correctAnswerText.length() + 1); i >= 0; i--) {
                View view = viewGroupAnswer.getChildAt(i);
                if (view instanceof EditText) {
                    EditText et = (EditText) view;
                    if (et.getVisibility() == View.VISIBLE) {
                        if (et.getText().length() > 0)
                            digit = Integer.parseInt(String.valueOf(et.getText()));
                        else
                            digit = 0;
                        if (digit != 0)
                            et.setTextColor(Color.RED);
                    }
                }
            }
            //forces the set the answer
            userAnswer = Integer.parseInt(answerText);
        } else
            //if no value is there then the user has not typed anything in the ans boxes therefore setting the user input as -1
            userAnswer = -1;
    }

    /**
     * Resets the screen for the next problem. It clears, re-enables, recolours and hides the
     * answer and borrow boxes, and clears the strike-through and text in both number rows. It must
     * run before subtractionThreeDigit, because displayNumber only ever makes boxes visible and
     * writes only as many number boxes as a number has digits.
     */
    public void disableEdittext() {
        imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);

        for (int i = 0, viewGroupAnswerChildren = viewGroupAnswer.getChildCount(); i < viewGroupAnswerChildren; i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                // INVISIBLE rather than GONE keeps each box's slot, so the columns stay aligned.
                et.setVisibility(View.INVISIBLE);
            }
        }
        for (int i = 0, viewGroupCarryChildren = viewGroupCarry.getChildCount(); i < viewGroupCarryChildren; i++) {
            View view = viewGroupCarry.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
            }
        }
        for (int i = 0, viewGroupNumber1Children = viewGroupNumber1.getChildCount(); i < viewGroupNumber1Children; i++) {
            View view = viewGroupNumber1.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setPaintFlags(et.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                et.setText("");
            }
        }
        for (int i = 0, viewGroupNumber2Children = viewGroupNumber2.getChildCount(); i < viewGroupNumber2Children; i++) {
            View view = viewGroupNumber2.getChildAt(i);
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                et.setText("");
            }
        }
    }

    /**
     * Writes each number ones-first into its row, reveals one answer box per minuend digit, and
     * reveals borrow boxes by walking the places upward from the ones.
     */
    public void displayNumber() {
        minuendText = new StringBuffer(String.valueOf(minuend));
        minuendText.reverse();
        subtrahendText = new StringBuffer(String.valueOf(subtrahend));
        subtrahendText.reverse();
        for (int i = 0; i < minuendText.length(); i++) {
            etNumber1[i].setText(String.valueOf(minuendText.charAt(i)));
            //display the hidden answer feild
            etAnswer[i].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < subtrahendText.length(); i++)
            etNumber2[i].setText(String.valueOf(subtrahendText.charAt(i)));

        //display the carry boxes if there could carries possible.
        lastDigitIndex = minuendText.length() - 1;

        // Each place below the minuend's top digit that cannot subtract shows its own borrow box
        // and the next one, and lowers the next minuend digit, so a borrow through a zero
        // cascades. Example 503 - 178: 3 - 8 < 0 shows boxes 0 and 1 and makes the tens -1; then
        // -1 - 7 < 0 shows boxes 1 and 2 and makes the hundreds 4.
        for (int i = 0; i < lastDigitIndex; i++) {
            if ((minuendDigits[i] - subtrahendDigits[i]) < 0) {
                etCarry[i].setVisibility(View.VISIBLE);
                etCarry[i + 1].setVisibility(View.VISIBLE);
                minuendDigits[i + 1] = minuendDigits[i + 1] - 1;
            }
        }
        //request to open the keyboard
        if (etCarry[0].getVisibility() == View.VISIBLE)
            showKeyboard(etCarry[0]);
        else
            showKeyboard(etAnswer[0]);
    }

    /**
     * nextInt(count) gives 0 to count - 1, so the range is minValue to minValue + count - 1. For
     * example, (100, 899) gives 100 to 998.
     */
    public int generateRandomNumber(int minValue, int count) {
        return random.nextInt(count) + minValue;
    }

    /**
     * The layout has to be set before init looks up views, and init has to run before the first
     * problem is drawn. getExtras() is used directly, so the launching intent must carry an "id"
     * extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_three_digit);

        init();
        exerciseId = getIntent().getExtras().getInt("id");
        subtractionThreeDigit(exerciseId);

    }
}
