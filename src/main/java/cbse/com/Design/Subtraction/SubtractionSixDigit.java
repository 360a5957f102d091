/*
 * Runs a subtraction drill in six columns of digit boxes. Each question draws two numbers, keeps
 * the larger one as the minuend, lays out their digits column by column and checks the difference
 * the learner types. onCreate binds the views through init, then subtractionSixDigit draws the
 * numbers, fills the digit arrays (index 0 is the ones column) and calls displayNumber, which
 * shows the digits and reveals carry boxes over each column that borrows. Text watchers move focus
 * upward from the ones column, alternating carry and answer boxes, and read the digit arrays to
 * decide how many characters a carry box takes. The submit listener runs combineAnswer and then
 * checkAnswer and shows a dialog; moving on always goes through disableEdittext before
 * subtractionSixDigit draws the next question.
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

/**
 * Holds one question at a time in its fields: each new draw overwrites the numbers, the digit
 * arrays and the difference, and replaces the submit listener along with them.
 */
public class SubtractionSixDigit extends BaseActivity {
    public Snackbar snackbar;
    /**
     * Both are filled by combineAnswer. differenceText is the expected answer as text, and
     * answerText is the concatenation of the visible answer boxes.
     */
    String differenceText, answerText;
    public InputMethodManager imm;
    public Random random;
    /**
     * levelId comes from the intent extra "id". lastDigitIndex is the minuend's top column.
     * userAnswer is -1 when no answer box holds text. difference is number1 - number2 and is never
     * negative.
     */
    int lastDigitIndex, levelId, userAnswer, difference;
    /**
     * Written by checkAnswer and read by the submit listener straight after it.
     */
    public boolean answerStatus;
    /**
     * Digit arrays keep the ones column at index 0, so 4521 is stored as {1,2,5,4,0,0}.
     * displayNumber lowers minuendDigits by one wherever a column lends, while the Copy arrays
     * keep the drawn digits for the carry watchers.
     */
    int number1, number2, remainingNumber1, remainingNumber2, minuendDigits[], subtrahendDigits[], minuendDigitsCopy[], subtrahendDigitsCopy[];
    LinearLayout mainLayout;
    /**
     * Reversed decimal strings, so that index i matches column i; for example, 4521 becomes
     * "1254".
     */
    StringBuffer reversedNumber1, reversedNumber2;
    /**
     * Each array has six boxes in the same column order as the digit arrays, with index 0 as the
     * ones column.
     */
    public EditText etNumber1[], etNumber2[], etCarry[], etAnswer[];
    /**
     * The parent rows. combineAnswer, disableEdittext and the wrong-answer branch walk the
     * children of these rows rather than the arrays.
     */
    public ViewGroup viewGroupAnswer, viewGroupCarry, viewGroupNumber1, viewGroupNumber2;
    /**
     * A new dialog is created for every submission, so this field holds only the most recent one.
     */
    public Dialog dialog;
    Button submitButton;

    /*Initialize method*/
    private void init() {
        // EditText control variable
        etNumber1 = new EditText[6];
        etNumber2 = new EditText[6];
        etCarry = new EditText[6];
        etAnswer = new EditText[6];

        //Association of variable
        etNumber1[0] = findViewById(R.id.subtractionSixDigit_etnumber1_digit0);
        etNumber1[1] = findViewById(R.id.subtractionSixDigit_etnumber1_digit1);
        etNumber1[2] = findViewById(R.id.subtractionSixDigit_etnumber1_digit2);
        etNumber1[3] = findViewById(R.id.subtractionSixDigit_etnumber1_digit3);
        etNumber1[4] = findViewById(R.id.subtractionSixDigit_etnumber1_digit4);
        etNumber1[5] = findViewById(R.id.subtractionSixDigit_etnumber1_digit5);
        etNumber2[0] = findViewById(R.id.subtractionSixDigit_etnumber2_digit0);
        etNumber2[1] = findViewById(R.id.subtractionSixDigit_etnumber2_digit1);
        etNumber2[2] = findViewById(R.id.subtractionSixDigit_etnumber2_digit2);
        etNumber2[3] = findViewById(R.id.subtractionSixDigit_etnumber2_digit3);
        etNumber2[4] = findViewById(R.id.subtractionSixDigit_etnumber2_digit4);
        etNumber2[5] = findViewById(R.id.subtractionSixDigit_etnumber2_digit5);
        etAnswer[0] = findViewById(R.id.subtractionSixDigit_et_answer1);
        etAnswer[1] = findViewById(R.id.subtractionSixDigit_et_answer2);
        etAnswer[2] = findViewById(R.id.subtractionSixDigit_et_answer3);
        etAnswer[3] = findViewById(R.id.subtractionSixDigit_et_answer4);
        etAnswer[4] = findViewById(R.id.subtractionSixDigit_et_answer5);
        etAnswer[5] = findViewById(R.id.subtractionSixDigit_et_answer6);
        etCarry[0] = findViewById(R.id.subtractionSixDigit_et_carry1);
        etCarry[1] = findViewById(R.id.subtractionSixDigit_et_carry2);
        etCarry[2] = findViewById(R.id.subtractionSixDigit_et_carry3);
        etCarry[3] = findViewById(R.id.subtractionSixDigit_et_carry4);
        etCarry[4] = findViewById(R.id.subtractionSixDigit_et_carry5);
        etCarry[5] = findViewById(R.id.subtractionSixDigit_et_carry6);

        mainLayout = findViewById(R.id.subtractionSixDigit_ll_mainlayout);
        submitButton = findViewById(R.id.subtractionSixDigit_btn_submit);

        viewGroupAnswer = findViewById(R.id.subtractionSixDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.subtractionSixDigit_ll_carry);
        viewGroupNumber1 = findViewById(R.id.subtractionSixDigit_ll_number1);
        viewGroupNumber2 = findViewById(R.id.subtractionSixDigit_ll_number2);

        // Used by every hide call in this class, including the main-layout tap and the submit
        // handler.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The one generator behind generateRandomNumber for every draw.
        random = new Random();


        // Set click listener on main layout if user click on it hide the soft keyboard
        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any view in the window supplies the same window token, so the first minuend box
                // serves for the whole screen.
                imm.hideSoftInputFromWindow(etNumber1[0].getWindowToken(), 0);
            }
        });


        // Set click listener on first number's digit it will create cancel line symbol on that digit

        etNumber1[0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping a minuend digit toggles a strike-through over it.
                if ((etNumber1[0].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        // The other minuend boxes get the same toggle, each acting only on its own box. The strike
        // stays until the box is tapped again or disableEdittext removes it.
        etNumber1[1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if ((etNumber1[1].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        etNumber1[2].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if ((etNumber1[2].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        etNumber1[3].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if ((etNumber1[3].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[3].setPaintFlags(etNumber1[3].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etNumber1[3].setPaintFlags(etNumber1[3].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        etNumber1[4].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if ((etNumber1[4].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[4].setPaintFlags(etNumber1[4].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etNumber1[4].setPaintFlags(etNumber1[4].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        etNumber1[5].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if ((etNumber1[5].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[5].setPaintFlags(etNumber1[5].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etNumber1[5].setPaintFlags(etNumber1[5].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });


        // Asking user to enter carry
        etCarry[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The ones column can only receive a borrow, and that happens only when its digit
                // is below the subtrahend's, so the borrowed value is 10 to 18. The box therefore
                // waits for two characters.
                if (etCarry[0].getText().length() == 2)
                    etAnswer[0].requestFocus();
            }
        });
        // Asking user to enter answer
        etAnswer[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After one answer digit, focus climbs to the next column: to its carry box when
                // displayNumber revealed it, otherwise straight to its answer box.
                if (etAnswer[0].getText().length() == 1)
                    if (etCarry[1].getVisibility() == View.VISIBLE)
                        etCarry[1].requestFocus();
                    else
                        etAnswer[1].requestFocus();
            }
        });
        // Asking user to enter carry
        etCarry[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untouched Copy arrays for this digit, because displayNumber has already
                // decremented minuendDigits, and the lowered minuendDigits for the column below.
                // Focus waits for two characters when this digit, after giving one to the column
                // below, is still smaller than the subtrahend digit, and either the digit is
                // non-zero or the column below does not borrow. Otherwise one character is enough. For example, a minuend digit of 3
                // over 5 gives 3 - 1 - 5 < 0, so the box waits for two characters.
                if ((minuendDigitsCopy[1] - 1 - subtrahendDigitsCopy[1]) < 0 && ((minuendDigitsCopy[1] != 0) || (minuendDigits[0] - subtrahendDigits[0]) >= 0)) {
                    if (etCarry[1].getText().length() == 2)
                        etAnswer[1].requestFocus();
                } else {
                    // A column that only lends, or a zero that is borrowed through, takes one
                    // character. Both 7 over 2 (7 - 1 - 2 = 4) and the tens zero in 100 - 1 (its
                    // lower column borrows) land here.
                    if (etCarry[1].getText().length() == 1)
                        etAnswer[1].requestFocus();
                }
            }
        });
        // Asking user to enter answer
        etAnswer[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same step upward, from the tens answer to the hundreds column.
                if (etAnswer[1].getText().length() == 1)
                    if (etCarry[2].getVisibility() == View.VISIBLE)
                        etCarry[2].requestFocus();
                    else
                        etAnswer[2].requestFocus();
            }
        });
        // Asking user to enter carry
        etCarry[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the hundreds column. Here minuendDigits[1] may already be lowered:
                // in 1000 - 1 it is -1, so the lower column counts as borrowing and this zero
                // takes one character.
                if ((minuendDigitsCopy[2] - 1 - subtrahendDigitsCopy[2]) < 0 && ((minuendDigitsCopy[2] != 0) || (minuendDigits[1] - subtrahendDigits[1]) >= 0)) {
                    if (etCarry[2].getText().length() == 2)
                        etAnswer[2].requestFocus();
                } else {
                    if (etCarry[2].getText().length() == 1)
                        etAnswer[2].requestFocus();
                }
            }
        });
        // Asking user to enter answer
        etAnswer[2].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAnswer[2].getText().length() == 1)
                    if (etCarry[3].getVisibility() == View.VISIBLE)
                        etCarry[3].requestFocus();
                    else
                        etAnswer[3].requestFocus();
            }
        });
        // Asking user to enter carry
        etCarry[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule applied to the thousands column, checked against the already-lowered
                // hundreds digit.
                if ((minuendDigitsCopy[3] - 1 - subtrahendDigitsCopy[3]) < 0 && ((minuendDigitsCopy[3] != 0) || (minuendDigits[2] - subtrahendDigits[2]) >= 0)) {
                    if (etCarry[3].getText().length() == 2)
                        etAnswer[3].requestFocus();
                } else {
                    if (etCarry[3].getText().length() == 1)
                        etAnswer[3].requestFocus();
                }
            }
        });
        // Asking user to enter answer
        etAnswer[3].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same step upward, from the thousands answer to the fifth column.
                if (etAnswer[3].getText().length() == 1)
                    if (etCarry[4].getVisibility() == View.VISIBLE)
                        etCarry[4].requestFocus();
                    else
                        etAnswer[4].requestFocus();
            }
        });
        // Asking user to enter carry
        etCarry[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the fifth column, checked against the lowered thousands digit.
                if ((minuendDigitsCopy[4] - 1 - subtrahendDigitsCopy[4]) < 0 && ((minuendDigitsCopy[4] != 0) || (minuendDigits[3] - subtrahendDigits[3]) >= 0)) {
                    if (etCarry[4].getText().length() == 2)
                        etAnswer[4].requestFocus();
                } else {
                    if (etCarry[4].getText().length() == 1)
                        etAnswer[4].requestFocus();
                }
            }
        });
        // Asking user to enter answer
        etAnswer[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // From the fifth column, focus goes to the top column's carry box if it is shown,
                // otherwise to its answer box.
                if (etAnswer[4].getText().length() == 1)
                    if (etCarry[5].getVisibility() == View.VISIBLE)
                        etCarry[5].requestFocus();
                    else
                        etAnswer[5].requestFocus();
            }
        });
        // Asking user to enter carry
        etCarry[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The borrow loop stops below the top column, so this box only ever receives and
                // moves on after a single character.
                if (etCarry[5].getText().length() == 1)
                    etAnswer[5].requestFocus();

            }
        });

        // Asking user to enter answer and after first digit hide the keyboard
        etAnswer[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The top column is the last box in the input order, so the keyboard is hidden
                // instead of focus moving on.
                if (etAnswer[5].getText().length() == 1)
                    hideKeyboard(etAnswer[5]);
            }
        });


    }

    /*
    * This function creates two random numbers of up to 6 digits
    * and shows the subtraction of the smaller from the larger one
    * */
    final void subtractionSixDigit(int id) {
        // Control variable
        minuendDigits = new int[6];
        subtrahendDigits = new int[6];
        minuendDigitsCopy = new int[6];
        subtrahendDigitsCopy = new int[6];

        // random number generate
        number1 = generateRandomNumber(100000, 899999);
        number2 = generateRandomNumber(100000, 899999);
        // Level 19 replaces the six-digit pair with numbers from 1 to 999999, so its operands may
        // have fewer digits. The default draws are still made first and then discarded.
        if (id == 19) {
            number1 = generateRandomNumber(1, 999999);
            number2 = generateRandomNumber(1, 999999);

        }
        // When the minuend comes out smaller, the whole draw repeats with the same id, which
        // guarantees a difference of zero or more. Equal numbers are kept and give 0. The return
        // stops the outer call from splitting and displaying a second time.
        if (number1 < number2) { /*checking number*/
            subtractionSixDigit(id);//recursive call
            return;
        }

        // The working copies are split by % 10 and / 10, ones first. For example, 4521 fills
        // {1,2,5,4,0,0}, and unused high columns stay 0.
        remainingNumber1 = number1;
        remainingNumber2 = number2;

        // Array that store every 6 digit separately
        for (int i = 0; i < 6; i++) {
            // store digit one by one
            minuendDigits[i] = remainingNumber1 % 10;
            minuendDigitsCopy[i] = remainingNumber1 % 10;
            subtrahendDigits[i] = remainingNumber2 % 10;
            subtrahendDigitsCopy[i] = remainingNumber2 % 10;

            remainingNumber1 = remainingNumber1 / 10;
            remainingNumber2 = remainingNumber2 / 10;

        }
        // subtract small number from large number
        difference = (number1 - number2);


        // this function displays the numbers on screen
        displayNumber();

        /*submit Button for match answer*/
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        // The listener is registered again for each question, so it captures the current id.
        // Registering a click listener also makes the button clickable again after a wrong answer
        // switched that off.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hide the keyboard after getting answer
                imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);

                // Combine the answer which is store in array separately
                combineAnswer();
                // check answer
                checkAnswer(userAnswer, difference);
                // Not cancelable, so only the timers below close it.
                dialog = new Dialog(SubtractionSixDigit.this);
                dialog.setCancelable(false);
                // displaying correct answer message if user answer is true
                if (answerStatus) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After two seconds the boxes are reset before the next draw. displayNumber
                    // only turns on the boxes the new question needs, so without the reset the old
                    // carry boxes would stay visible.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Call the method for resetting the edittexts
                            disableEdittext();
                            dialog.dismiss();
                            //call the function for generate new number
                            subtractionSixDigit(id);
                        }
                    }, 2000);

                } else {
                    // checkAnswer never matches -1, because the difference is at least 0, so a
                    // blank answer reaches this branch. The boxes stay editable and the same
                    // question remains.
                    if (userAnswer == -1) {
                        // displaying enter answer message
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 1500);
                    } else {
                        // displaying wrong answer message if answer is false
                        submitButton.setClickable(false);
                        // On a wrong answer the button stops responding and each visible carry and
                        // answer box is disabled. The digits combineAnswer marked red stay on
                        // screen until NEXT is pressed.
                        int idx = viewGroupCarry.getChildCount();
                        for (int i = 0; i < idx; i++) {
                            View view = viewGroupCarry.getChildAt(i);
                            if (view instanceof EditText) {
                                EditText editText = (EditText) view;
                                if (editText.getVisibility() == View.VISIBLE) {
                                    editText.setEnabled(false);

                                }
                            }
                        }
                        int idx1 = viewGroupAnswer.getChildCount();
                        for (int i = 0; i < idx1; i++) {
                            View view = viewGroupAnswer.getChildAt(i);
                            if (view instanceof EditText) {
                                EditText editText = (EditText) view;
                                if (editText.getVisibility() == View.VISIBLE) {

                                    editText.setEnabled(false);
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

                        // Stays up until NEXT is pressed. NEXT resets the boxes and draws a new
                        // question with the same id.
                        snackbar = Snackbar.make(mainLayout, "Correct Answer is" + "\n" + "Answer=" + difference, Snackbar.LENGTH_INDEFINITE)
                                .setAction("NEXT", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //call the method for resetting the edittexts
                                        disableEdittext();
                                        // call the function for generate new number
                                        subtractionSixDigit(id);
                                    }
                                });
                        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextSize(18);
                        TextView txt = snackbar.getView().findViewById(R.id.snackbar_action);
                        txt.setTextSize(18);
                        txt.setTextColor(Color.RED);
                        snackbar.show();


                    }

                }
            }
        });
    }

    /*
     * User answer check correct or not based on that " answerstatus variable is true or false"*/
    public void checkAnswer(int userAnswer, int originalAnswer) {
        // An exact integer match. Leading zeros typed in front do not matter, since combineAnswer
        // parses the whole text as a number.
        if (userAnswer == originalAnswer) {

            answerStatus = true;
        } else {

            answerStatus = false;
        }
    }

    /*
    * This method used to combine all the digits of answer for checking*/
    public void combineAnswer() {
        // differenceText sets how many trailing children are compared digit by digit.
        differenceText = String.valueOf(difference);
        answerText = new String();
        int childIdx = viewGroupAnswer.getChildCount();
        for (int i = 0; i < childIdx; i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                if (editText.getVisibility() == View.VISIBLE) {
                    // Visible boxes are read in child order, with the first child as the leading
                    // digit. Empty boxes add nothing, so the typed digits close up.
                    answerText = answerText + editText.getText();

                }

            }
        }
        // Text that is blank or only whitespace becomes -1 and skips the colouring.
        if (answerText.trim().length() != 0) {
            int digitIndex = 0;
            int answerDigit = -1;
            // st skips leading children so that the difference's digits line up with the last
            // children. For 4521 in six boxes, st is 2 and children 2 to 5 are compared with 4, 5,
            // 2 and 1. An empty box reads as -1, matches no digit and turns red.
            int st = viewGroupAnswer.getChildCount() - differenceText.length();
            int idx = viewGroupAnswer.getChildCount();
            for (int i = st; i < idx; i++) {
                View view = viewGroupAnswer.getChildAt(i);
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;

                    if (editText.getVisibility() == View.VISIBLE) {
                        if (editText.getText().length() > 0) {
                            answerDigit = Integer.parseInt(String.valueOf(editText.getText()));
                        } else {
                            answerDigit = -1;
                        }
                        if (answerDigit != Integer.parseInt(String.valueOf(differenceText.charAt(digitIndex++))))
                            editText.setTextColor(Color.RED);
                    }

                }
            }

            // Children in front of the difference's digits must hold 0 or nothing, and any other
            // digit turns red. With 4521 in six boxes these are children 1 and 0.
            int idx1 = viewGroupAnswer.getChildCount() - (differenceText.length() + 1);
            for (int i = idx1; i >= 0; i--) {
                View view = viewGroupAnswer.getChildAt(i);
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    if (editText.getVisibility() == View.VISIBLE) {
                        if (editText.getText().length() > 0) {
                            answerDigit = Integer.parseInt(String.valueOf(editText.getText()));
                        } else {
                            answerDigit = 0;
                        }
                        if (answerDigit != 0)
                            editText.setTextColor(Color.RED);

                    }
                }
            }
            // The concatenated text is parsed in one piece, so leading zeros drop out, as in
            // "004521" giving 4521.
            userAnswer = Integer.parseInt(answerText);
        } else
            userAnswer = -1;
    }

    /*clear and reset all edittexts for the next question*/
    public void disableEdittext() {

        //hide keyboard
        imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);

        //clear, enable and hide all answer edittexts
        int idx = viewGroupAnswer.getChildCount();
        // INVISIBLE rather than GONE keeps each box's place in the row, and displayNumber makes
        // the needed boxes visible again.
        for (int i = 0; i < idx; i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                // Clearing the text fires the watchers, but at zero length none of them moves
                // focus.
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                editText.setVisibility(View.INVISIBLE);
            }
        }

        //clear all edittext of carry and set visibility invisible
        int idx1 = viewGroupCarry.getChildCount();
        for (int i = 0; i < idx1; i++) {
            View view1 = viewGroupCarry.getChildAt(i);
            if (view1 instanceof EditText) {
                EditText editText1 = (EditText) view1;
                editText1.setText("");
                editText1.setEnabled(true);
                editText1.setTextColor(getResources().getColor(R.color.answer_blue));
                editText1.setVisibility(View.INVISIBLE);
            }
        }

        //clear first and second number text and remove the strike-through
        int idx2 = viewGroupNumber1.getChildCount();
        // Minuend boxes keep their visibility. Only the text and the strike-through are reset.
        for (int i = 0; i < idx2; i++) {
            View view2 = viewGroupNumber1.getChildAt(i);
            if (view2 instanceof EditText) {
                EditText editText2 = (EditText) view2;
                // Removes the strike-through and keeps the other paint flags.
                editText2.setPaintFlags(editText2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                editText2.setText("");
            }
        }
        int idx3 = viewGroupNumber2.getChildCount();
        for (int i = 0; i < idx3; i++) {
            View view3 = viewGroupNumber2.getChildAt(i);
            if (view3 instanceof EditText) {
                EditText editText3 = (EditText) view3;
                editText3.setText("");
                // Undoes the hiding that displayNumber applied to leading subtrahend boxes.
                editText3.setVisibility(View.VISIBLE);
            }
        }

    }

    /*
    * This method display number on layout
    * And points edittext for carry or answer based on calculation
    * to get carry generate or not*/
    public void displayNumber() {
        // After reversing, character i is the digit of column i, matching the etNumber and
        // etAnswer indexes.
        reversedNumber1 = new StringBuffer(String.valueOf(number1));
        reversedNumber1.reverse();
        reversedNumber2 = new StringBuffer(String.valueOf(number2));
        reversedNumber2.reverse();
        // The minuend's length sets how many answer boxes appear; 4521 shows etAnswer[0] to
        // etAnswer[3].
        for (int i = 0; i < reversedNumber1.length(); i++) {
            etNumber1[i].setText(String.valueOf(reversedNumber1.charAt(i)));
            etAnswer[i].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < reversedNumber2.length(); i++) {
            etNumber2[i].setText(String.valueOf(reversedNumber2.charAt(i)));
        }
        int idx = viewGroupNumber2.getChildCount();
        // Hides one leading child of the subtrahend row for each column the minuend lacks. A
        // four-digit minuend in six boxes hides children 0 and 1.
        for (int i = 0; i < idx - reversedNumber1.length(); i++) {
            View view = viewGroupNumber2.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setVisibility(View.INVISIBLE);
            }
        }

        //condition check for carry is there or not
        lastDigitIndex = reversedNumber1.length() - 1;
        // Lowering column i+1 before it is checked makes borrows cascade. For 1000 - 1, column 0
        // borrows and tens becomes -1, then tens borrows and hundreds becomes -1, then hundreds
        // borrows and the top becomes 0. Carry boxes 0 to 3 are shown.
        for (int i = 0; i < lastDigitIndex; i++) {
            if ((minuendDigits[i] - subtrahendDigits[i]) < 0) {
                etCarry[i].setVisibility(View.VISIBLE);
                etCarry[i + 1].setVisibility(View.VISIBLE);
                minuendDigits[i + 1]--;
            }

        }

        //points cursor and show keyboard on first edittext
        if (etCarry[0].getVisibility() == View.VISIBLE)
            showKeyboard(etCarry[0]);
        else
            showKeyboard(etAnswer[0]);
    }

    /*generating random no from min to min + count - 1*/
    public int generateRandomNumber(int min, int count) {
        // nextInt(count) yields 0 to count - 1, so the result runs from min to min + count - 1.
        // (100000, 899999) gives 100000 to 999998, always six digits. (1, 999999) gives 1
        // to 999999.
        return random.nextInt(count) + min;
    }

    // this method call when activity create first time
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up every view with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_six_digit);// layout file

        // call initialization method
        init();

        // get data from intent for generating random number
        Bundle b = getIntent().getExtras();
        // Level 19 picks the wider number range; any other value draws two six-digit numbers.
        levelId = b.getInt("id");
        // this function call for get random number
        subtractionSixDigit(levelId);
    }

}
