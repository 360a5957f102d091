/*
 * Runs a column subtraction drill. It draws two random numbers, the first not smaller than the
 * second, and shows them one digit per field, with index 0 as the units column. The learner types
 * answer and borrow digits into further fields. displayNumber works out which columns borrow and
 * reveals the matching carry fields, while the text watchers set in init move focus from field to
 * field as each one fills. On submit, combineAnswer reads the visible answer fields into
 * userAnswer and marks wrong digits red, checkAnswer compares it with correctAnswer, and a dialog
 * or snackbar reports the result. disableEdittext must run before each new problem, because
 * displayNumber only reveals answer and carry fields and never hides them.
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

public class SubtractionFiveDigit extends BaseActivity
{
    /**
     * Each array holds five fields indexed by column, 0 being the units digit, matching how
     * displayNumber fills them from the reversed number strings; init binds them to the layout.
     */
    public EditText[] etNumber1, etNumber2, etAnswer, etCarry;
    LinearLayout mainLayout;
    Button btnSubmit;
    public ViewGroup viewGroupAnswer, viewGroupCarry, viewGroupNumber1, viewGroupNumber2;
    /**
     * Decimal strings of number1 and number2 reversed, so character i is the digit of column i;
     * the length of number1 also sets how many answer fields are shown.
     */
    StringBuffer reversedNumber1, reversedNumber2;
    public InputMethodManager imm;
    /**
     * Index of the most significant digit of number1; the borrow loop stops before it since no
     * column lies above it to lend.
     */
    int topIndex;
    String answerText,expectedAnswerText;
    /**
     * Scratch copies of number1 and number2 that the digit split divides down.
     */
    int workingNumber1, workingNumber2;
    /**
     * userAnswer is -1 when every answer field is blank; since number1 >= number2, correctAnswer
     * is never negative, so -1 cannot match it.
     */
    int userAnswer, requestId, correctAnswer;
    public boolean answerStatus;
    public Dialog dialog;
    public Snackbar snackbar;
    public Random random;
    int number1, number2;
    /**
     * Column digits, units first. displayNumber changes digits1: when column i borrows,
     * digits1[i+1] drops by one, so it can reach -1 when a zero lends. originalDigits1 and
     * originalDigits2 keep the digits as drawn for the carry watchers.
     */
    int[] digits1, originalDigits1, digits2, originalDigits2;

    /**
     * Binds the views and sets the tap handlers and focus-driving watchers. The carry watchers
     * read digits1, digits2 and the originalDigits arrays whenever text changes, and only
     * subtractionFiveDigit allocates those, so onCreate calls it right after this.
     */
    private void init()
    {
        etNumber1 = new EditText[5];
        etNumber2 = new EditText[5];
        etAnswer = new EditText[5];
        etCarry = new EditText[5];
        etNumber1[0] = findViewById(R.id.subtractionFiveDigit_etnumber1_digit0);
        etNumber1[1] = findViewById(R.id.subtractionFiveDigit_etnumber1_digit1);
        etNumber1[2] = findViewById(R.id.subtractionFiveDigit_etnumber1_digit2);
        etNumber1[3] = findViewById(R.id.subtractionFiveDigit_etnumber1_digit3);
        etNumber1[4] = findViewById(R.id.subtractionFiveDigit_etnumber1_digit4);
        etNumber2[0] = findViewById(R.id.subtractionFiveDigit_etnumber2_digit0);
        etNumber2[1] = findViewById(R.id.subtractionFiveDigit_etnumber2_digit1);
        etNumber2[2] = findViewById(R.id.subtractionFiveDigit_etnumber2_digit2);
        etNumber2[3] = findViewById(R.id.subtractionFiveDigit_etnumber2_digit3);
        etNumber2[4] = findViewById(R.id.subtractionFiveDigit_etnumber2_digit4);
        etAnswer[0] = findViewById(R.id.subtractionFiveDigit_et_answer1);
        etAnswer[1] = findViewById(R.id.subtractionFiveDigit_et_answer2);
        etAnswer[2] = findViewById(R.id.subtractionFiveDigit_et_answer3);
        etAnswer[3] = findViewById(R.id.subtractionFiveDigit_et_answer4);
        etAnswer[4] = findViewById(R.id.subtractionFiveDigit_et_answer5);
        etCarry[0] = findViewById(R.id.subtractionFiveDigit_et_carry1);
        etCarry[1] = findViewById(R.id.subtractionFiveDigit_et_carry2);
        etCarry[2] = findViewById(R.id.subtractionFiveDigit_et_carry3);
        etCarry[3] = findViewById(R.id.subtractionFiveDigit_et_carry4);
        etCarry[4] = findViewById(R.id.subtractionFiveDigit_et_carry5);
        mainLayout = findViewById(R.id.subtractionFiveDigit_ll_mainlayout);
        btnSubmit = findViewById(R.id.subtractionFiveDigit_btn_submit);
        viewGroupAnswer = findViewById(R.id.subtractionFiveDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.subtractionFiveDigit_ll_carry);
        viewGroupNumber1 = findViewById(R.id.subtractionFiveDigit_ll_number1);
        viewGroupNumber2 = findViewById(R.id.subtractionFiveDigit_ll_number2);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        random = new Random();

        // Tapping the background hides the soft keyboard; any window token of the activity serves,
        // here the one from the first digit field.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(etNumber1[0].getWindowToken(), 0);
            }
        });

        // Tapping a digit of the first number toggles a strike-through (used while borrowing)
        etNumber1[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the strike-through bit, then clears or sets only that bit, leaving the
                // other paint flags as they were.
                if ((etNumber1[0].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((etNumber1[1].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((etNumber1[2].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[2].setPaintFlags(etNumber1[2].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((etNumber1[3].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[3].setPaintFlags(etNumber1[3].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[3].setPaintFlags(etNumber1[3].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        etNumber1[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((etNumber1[4].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0)
                    etNumber1[4].setPaintFlags(etNumber1[4].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    etNumber1[4].setPaintFlags(etNumber1[4].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        // Column 0 has nothing below it to lend to, so its carry is always the borrowed value of
        // 10 or more, and focus moves on after two characters.
        etCarry[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etCarry[0].getText().length() == 2) etAnswer[0].requestFocus();
            }
        });
        etAnswer[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An answer digit is one character, so focus advances as soon as the field holds
                // one.
                if (etAnswer[0].getText().length() == 1) {
                    // When the next column has no carry to write, focus goes
                    // straight to its answer field.
                    if (etCarry[1].getVisibility() == View.VISIBLE)
                        etCarry[1].requestFocus();
                    else
                        etAnswer[1].requestFocus();
                }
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

                // A two-digit carry is expected when this column still has to borrow after lending
                if (originalDigits1[1] - 1 - originalDigits2[1] < 0 && (originalDigits1[1] != 0 || digits1[0] - digits2[0] >= 0)) {
                    if (etCarry[1].getText().length() == 2) etAnswer[1].requestFocus();
                } else {
                    if (etCarry[1].getText().length() == 1) etAnswer[1].requestFocus();
                }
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

                if (etAnswer[1].getText().length() == 1) {
                    if (etCarry[2].getVisibility() == View.VISIBLE)
                        etCarry[2].requestFocus();
                    else
                        etAnswer[2].requestFocus();
                }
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

                // Same rule for column 2. digits1[1] here holds the value after any lending in
                // displayNumber, so digits1[1] - digits2[1] >= 0 is the same test the borrow loop
                // used and means column 1 did not borrow from this column.
                if (originalDigits1[2] - 1 - originalDigits2[2] < 0 && (originalDigits1[2] != 0 || digits1[1] - digits2[1] >= 0)) {
                    if (etCarry[2].getText().length() == 2) etAnswer[2].requestFocus();
                } else {
                    if (etCarry[2].getText().length() == 1) etAnswer[2].requestFocus();
                }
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

                if (etAnswer[2].getText().length() == 1) {
                    if (etCarry[3].getVisibility() == View.VISIBLE)
                        etCarry[3].requestFocus();
                    else
                        etAnswer[3].requestFocus();
                }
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

                // Same rule for column 3, with digits1[2] as already reduced by the borrow loop.
                if (originalDigits1[3] - 1 - originalDigits2[3] < 0 && (originalDigits1[3] != 0 || digits1[2] - digits2[2] >= 0)) {
                    if (etCarry[3].getText().length() == 2) etAnswer[3].requestFocus();
                } else {
                    if (etCarry[3].getText().length() == 1) etAnswer[3].requestFocus();
                }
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

                if (etAnswer[3].getText().length() == 1) {
                    if (etCarry[4].getVisibility() == View.VISIBLE)
                        etCarry[4].requestFocus();
                    else
                        etAnswer[4].requestFocus();
                }
            }
        });
        // The borrow loop never lets column 4 borrow, so its carry field only shows its digit
        // reduced by one after lending, a single character.
        etCarry[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etCarry[4].getText().length() == 1) etAnswer[4].requestFocus();
            }
        });
        etAnswer[4].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last answer field ends the entry, so the keyboard is hidden through
                // hideKeyboard instead of moving focus.
                if (etAnswer[4].getText().length() == 1) hideKeyboard(etAnswer[4]);
            }
        });
    }

    /**
     * Draws a problem for the given mode, splits it into digits, shows it and registers the submit
     * handler bound to that id; each call replaces the previous submit listener. A rejected draw
     * restarts the whole method, and each retry allocates fresh digit arrays.
     */
    final void subtractionFiveDigit(final int id) {
        digits1 = new int[5];
        digits2 = new int[5];
        originalDigits1 = new int[5];
        originalDigits2 = new int[5];

        number1 = generateRandomNumber(10000, 89999);
        number2 = generateRandomNumber(10000, 89999);

        // Mode 15 replaces the draw with 1..99999, so its numbers can have fewer than five digits
        // and fewer fields are shown.
        if (id == 15) {
            number1 = generateRandomNumber(1, 99999);
            number2 = generateRandomNumber(1, 99999);
        }

        // Regenerate until the result is not negative
        if (number1 < number2) {
            // The return keeps this call from running the rest of the method again after the
            // nested call has finished a full setup.
            subtractionFiveDigit(id);
            return;
        }

        workingNumber1 = number1;
        workingNumber2 = number2;

        // Split both numbers into digits, least significant first
        for (int i = 0; i < 5; i++) {
            // A number below 10000, possible in mode 15, gives leading zero digits here; for
            // example 523 yields 3, 2, 5, 0, 0.
            digits1[i] = originalDigits1[i] = workingNumber1 % 10;
            digits2[i] = originalDigits2[i] = workingNumber2 % 10;
            workingNumber1 /= 10;
            workingNumber2 /= 10;
        }

        // This mode needs a zero among the lower four digits of the first number
        if (id == 17) {
            // Checked on the digits as drawn, before displayNumber alters digits1. Example: 40512
            // has 2, 1, 5, 0 in its lower four columns and is kept for its 0, while 41512 is
            // redrawn.
            if (digits1[0] > 0 && digits1[1] > 0 && digits1[2] > 0 && digits1[3] > 0) {
                subtractionFiveDigit(id);
                return;
            }
        }

        correctAnswer = number1 - number2;

        displayNumber();

        // The listener captures id, so every later problem on this screen uses the same mode.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);
                // combineAnswer must run first, because it sets the userAnswer that checkAnswer
                // compares.
                combineAnswer();
                checkAnswer(userAnswer, correctAnswer);

                dialog = new Dialog(SubtractionFiveDigit.this);
                // The user cannot cancel the dialog; only the delayed runnables dismiss it.
                dialog.setCancelable(false);
                if (answerStatus) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Fields are cleared and hidden before the next problem is drawn,
                            // since displayNumber only reveals the fields the new numbers need.
                            disableEdittext();
                            subtractionFiveDigit(id);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {

                    // A blank answer only brings a short notice; the fields stay editable and the
                    // submit button stays active, so the learner can try again.
                    if (userAnswer == -1) {
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                dialog.dismiss();
                            }
                        }, 1500);
                    } else {
                        // Blocks further submits after a wrong answer. The next
                        // subtractionFiveDigit call makes the button clickable again, because
                        // View.setOnClickListener does that for a view that is not clickable.
                        btnSubmit.setClickable(false);

                        // Freezes the visible fields so the marked digits stay as shown beside the
                        // correct answer; disableEdittext enables them again.
                        for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
                            View view1 = viewGroupCarry.getChildAt(i);
                            if (view1 instanceof EditText) {

                                EditText et = (EditText) view1;
                                if (et.getVisibility() == View.VISIBLE) et.setEnabled(false);
                            }
                        }

                        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
                            View view2 = viewGroupAnswer.getChildAt(i);
                            if (view2 instanceof EditText) {

                                EditText et = (EditText) view2;
                                if (et.getVisibility() == View.VISIBLE) et.setEnabled(false);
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
                        // The snackbar stays until NEXT is pressed, which is the only way this
                        // method offers to move on from a wrong answer.
                        snackbar = Snackbar.make(mainLayout, "Correct Answer is\n" + "Answer=" + correctAnswer, Snackbar.LENGTH_INDEFINITE)
                                .setAction("NEXT", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        disableEdittext();
                                        subtractionFiveDigit(id);
                                    }
                                });
                        // Looks up the snackbar's own text and action views by the Material
                        // library ids to enlarge the text and color the action.
                        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextSize(18);
                        TextView tv1 = snackbar.getView().findViewById(R.id.snackbar_action);
                        tv1.setTextSize(18);
                        tv1.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            }
        });
    }


    /**
     * Stores the result in answerStatus instead of returning it; the submit handler reads that
     * field right after the call.
     */
    public void checkAnswer(int userInput, int correctInput) {

        if (userInput == correctInput) answerStatus = true;
        else answerStatus = false;

    }

    /**
     * Builds userAnswer from the visible answer fields and colors wrong ones red. The fields are
     * joined in child order and parsed as one integer, so leading zeros such as 00812 read as 812;
     * the coloring does not change userAnswer.
     */
    public void combineAnswer() {
        expectedAnswerText = String.valueOf(correctAnswer);

        answerText = new String();
        int i = 0, j = 0;

        for (i = 0; i < viewGroupAnswer.getChildCount(); i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                if (et.getVisibility() == View.VISIBLE) {
                    answerText += et.getText();
                }
            }
        }

        // The digit of the current field; an empty field reads -1 where the answer has a digit and
        // 0 in a leading position
        int number = -1;
        if (answerText.trim().length() != 0) {
            // Number of leading children not covered by the expected answer. Example: with five
            // answer children and correctAnswer 812, j is 2, so children 2 to 4 are checked
            // against 8, 1 and 2.
            j = viewGroupAnswer.getChildCount() - expectedAnswerText.length();
            int num = viewGroupAnswer.getChildCount();

            // Mark wrong digits in the positions covered by the expected answer
            for (i = j, j = 0; i < num; i++) {
                View view = viewGroupAnswer.getChildAt(i);
                if (view instanceof EditText) {

                    EditText et = (EditText) view;
                    if (et.getVisibility() == View.VISIBLE) {
                        // A blank field reads -1, which never equals a digit, so it is always
                        // marked.
                        if (et.getText().length() > 0) number = Integer.parseInt(String.valueOf(et.getText()));
                        else number = -1;
                        if (number != Integer.parseInt(String.valueOf(expectedAnswerText.charAt(j))))
                            et.setTextColor(Color.RED);
                        j++;

                    }
                }
            }

            // Leading positions beyond the expected answer must be zero or blank
            num = viewGroupAnswer.getChildCount() - (expectedAnswerText.length() + 1);
            // For the 812 example num is 5 - 4 = 1, so children 1 and 0 are checked. When the
            // answer fills every child, num is -1 and the loop does not run.
            for (i = num; i >= 0; i--) {
                View view = viewGroupAnswer.getChildAt(i);
                if (view instanceof EditText) {

                    EditText et = (EditText) view;
                    if (et.getVisibility() == View.VISIBLE) {
                        if (et.getText().length() > 0) number = Integer.parseInt(String.valueOf(et.getText()));
                        else number = 0;
                        if (number != 0)
                            et.setTextColor(Color.RED);

                    }
                }
            }
            userAnswer = Integer.parseInt(answerText);
        } else userAnswer = -1;
    }

    /**
     * Resets every answer and carry field to empty, enabled, blue and invisible. It clears the
     * first number's fields and their strike-through marks, and clears the second number's fields
     * and makes them visible again, undoing what displayNumber hid. The next displayNumber call
     * relies on this starting state.
     */
    public void disableEdittext() {

        for (int i = 0; i < viewGroupAnswer.getChildCount(); i++) {
            View view = viewGroupAnswer.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < viewGroupCarry.getChildCount(); i++) {
            View view = viewGroupCarry.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                et.setText("");
                et.setEnabled(true);
                et.setTextColor(getResources().getColor(R.color.answer_blue));
                et.setVisibility(View.INVISIBLE);
            }
        }

        for (int i = 0; i < viewGroupNumber1.getChildCount(); i++) {
            View view = viewGroupNumber1.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                et.setPaintFlags(et.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                et.setText("");
            }
        }

        for (int i = 0; i < viewGroupNumber2.getChildCount(); i++) {
            View view = viewGroupNumber2.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                et.setText("");
                et.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the digits into the fields, shows one answer field per digit of number1, hides unused
     * children of the second number's group and reveals carry fields for the borrowing columns. It
     * must run after the digit split, since the borrow loop reads and changes digits1.
     */
    public void displayNumber() {

        reversedNumber1 = new StringBuffer(String.valueOf(number1));
        reversedNumber1 = reversedNumber1.reverse();
        reversedNumber2 = new StringBuffer(String.valueOf(number2));
        reversedNumber2 = reversedNumber2.reverse();

        for (int i = 0; i < reversedNumber1.length(); i++) {
            etNumber1[i].setText(String.valueOf(reversedNumber1.charAt(i)));
            // The difference cannot have more digits than number1, so the length of number1 sets
            // how many answer fields are shown.
            etAnswer[i].setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < reversedNumber2.length(); i++) {
            etNumber2[i].setText(String.valueOf(reversedNumber2.charAt(i)));
        }

        // Hides the first childCount minus length children; with five children and number1 = 523,
        // children 0 and 1 are hidden.
        for (int i = 0; i < viewGroupNumber2.getChildCount() - reversedNumber1.length(); i++) {
            View view = viewGroupNumber2.getChildAt(i);
            if (view instanceof EditText) {

                EditText et = (EditText) view;
                et.setVisibility(View.INVISIBLE);
            }
        }

        // Show carry fields for every column that needs to borrow from the next one
        topIndex = reversedNumber1.length() - 1;
        for (int i = 0; i < topIndex; i++) {

            // Trace for 50302 - 12345: columns 0 to 3 all borrow, since 2 < 5, -1 < 4, 2 < 3 and
            // -1 < 2. So carry fields 0 to 4 appear and digits1 becomes 2, -1, 2, -1, 4.
            if (digits1[i] - digits2[i] < 0) {
                etCarry[i].setVisibility(View.VISIBLE);
                // The column above also gets a field, to show its digit reduced by the loan.
                etCarry[i + 1].setVisibility(View.VISIBLE);
                digits1[i+1]--;
            }
        }
        // Entry starts in the units column: in its carry field when it borrows, else in its answer
        // field.
        if (etCarry[0].getVisibility() == View.VISIBLE) showKeyboard(etCarry[0]);
        else showKeyboard(etAnswer[0]);
    }

    public int generateRandomNumber(int min, int count) {
        // Returns a value from min up to min + count - 1. (10000, 89999) gives
        // 10000..99998 and (1, 99999) gives 1..99999, so both stay within five digits.
        return random.nextInt(count) + min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_five_digit);
        // init must come first, since subtractionFiveDigit uses the bound views and random.
        init();

        Bundle extras = getIntent().getExtras();
        // getInt gives 0 when the key is absent, which keeps the default five-digit draw; 15 and
        // 17 select the other generation rules.
        requestId = extras.getInt("id");

        subtractionFiveDigit(requestId);
    }
}
