/*
 * Runs an addition drill in which the learner adds two, three or four random six-digit numbers,
 * typing each digit of the sum and each carry into its own box. onCreate wires the views in init
 * and passes the intent's question type to additionSixDigit, which draws the numbers, computes the
 * sum and column carries, and lets displayNumber reveal the boxes needed. On submit, combineAnswer
 * reads the boxes into userAnswer and userCarry, checkAnswer sets answerStatus, and a dialog or
 * snackbar reports the result. Every path to the next question calls disableEdittext before
 * additionSixDigit, so old boxes are cleared before new ones are shown.
 */
package cbse.com.Design.Addition;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cbse.com.Design.BaseActivity;
import cbse.com.cbse.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

/**
 * All question state lives in fields shared by the methods below, so each new question overwrites
 * the numbers, sums and carries of the one before.
 */
public class AdditionOfSixDigit extends BaseActivity {


    /**
     * correctAnswer is the full sum; correctCarry is the digits of the carrying columns read as
     * one number, highest column first; userAnswer and userCarry hold what combineAnswer read, or
     * -1 when those boxes were all blank.
     */
    int correctAnswer, correctCarry, userAnswer, userCarry;
    /**
     * Read once in onCreate and passed to additionSixDigit as questionType.
     */
    int questionId;
    /**
     * number3 and number4 are drawn and written to their views for every question, but enter the
     * sum only for question types 25 and 26.
     */
    int number1, number2, number3, number4;
    /**
     * Working copies of the operands, cut down one digit per pass in additionSixDigit.
     */
    int remainder1, remainder2, remainder3, remainder4;
    /**
     * Column totals from the units column upward, each including the carry from the column below;
     * displayNumber shows carry box n when columnSum n is above 9.
     */
    int columnSum1, columnSum2, columnSum3, columnSum4, columnSum5;

    /**
     * combineAnswer and checkAnswer ignore the carry boxes whenever carryStatus is false;
     * displayNumber sets it true when any of the five tracked columns carries.
     */
    public boolean answerStatus, carryStatus;
    /**
     * Visible EditText children are read in child order, so that order must match the digit order
     * of the expected answer and carry texts.
     */
    public ViewGroup viewGroupAnswer, viewGroupCarry;
    public Random random;
    public Dialog dialog;
    public Snackbar snackbar;

    /**
     * The expected strings are compared with the visible boxes position by position; the entered
     * strings are the visible boxes' text joined in child order.
     */
    String expectedAnswerText, expectedCarryText, answerText, carryText;

    TextView numberView1, numberView2, numberView3, numberView4;

    LinearLayout layoutNumber3, layoutNumber4, layoutMain;
    Button buttonSubmit;

    EditText carryBox1, carryBox2, carryBox3, carryBox4, carryBox5;
    EditText answerBox1, answerBox2, answerBox3, answerBox4, answerBox5, answerBox6, answerBox7;


    /**
     * Must run after setContentView and before the first additionSixDigit call, since every method
     * below uses the views found here.
     */
    private void init() {

        numberView1 = findViewById(R.id.additionSixDigit_tv_number1);
        numberView2 = findViewById(R.id.additionSixDigit_tv_number2);
        numberView3 = findViewById(R.id.additionSixDigit_tv_number3);
        numberView4 = findViewById(R.id.additionSixDigit_tv_number4);

        answerBox1 = findViewById(R.id.additionSixDigit_et_answer1);
        answerBox2 = findViewById(R.id.additionSixDigit_et_answer2);
        answerBox3 = findViewById(R.id.additionSixDigit_et_answer3);
        answerBox4 = findViewById(R.id.additionSixDigit_et_answer4);
        answerBox5 = findViewById(R.id.additionSixDigit_et_answer5);
        answerBox6 = findViewById(R.id.additionSixDigit_et_answer6);
        answerBox7 = findViewById(R.id.additionSixDigit_et_answer7);

        carryBox1 = findViewById(R.id.additionSixDigit_et_carry1);
        carryBox2 = findViewById(R.id.additionSixDigit_et_carry2);
        carryBox3 = findViewById(R.id.additionSixDigit_et_carry3);
        carryBox4 = findViewById(R.id.additionSixDigit_et_carry4);
        carryBox5 = findViewById(R.id.additionSixDigit_et_carry5);

        layoutNumber3 = findViewById(R.id.additionSixDigit_ll_number3);
        layoutNumber4 = findViewById(R.id.additionSixDigit_ll_number4);
        layoutMain = findViewById(R.id.additionSixDigit_ll_mainlayout);
        buttonSubmit = findViewById(R.id.additionSixDigit_btn_submit);

        viewGroupAnswer = findViewById(R.id.additionSixDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.additionSixDigit_ll_carry);
        random = new Random();

        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(answerBox1);
            }
        });
        // The watchers form a focus chain: answer box n, then carry box n if displayNumber made it
        // visible, then answer box n+1, moving once the current box holds exactly one character.
        answerBox1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test means deleting the digit, or typing a second character, does not
                // move focus.
                if (answerBox1.getText().length() == 1) {
                    if (carryBox1.getVisibility() == View.VISIBLE) {
                        carryBox1.requestFocus();
                    } else {
                        answerBox2.requestFocus();
                    }
                }
            }
        });
        carryBox1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBox1.getText().length() == 1)
                    answerBox2.requestFocus();
            }
        });
        answerBox2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBox2.getText().length() == 1) {
                    if (carryBox2.getVisibility() == View.VISIBLE) {
                        carryBox2.requestFocus();
                    } else {
                        answerBox3.requestFocus();
                    }
                }
            }
        });
        carryBox2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBox2.getText().length() == 1)
                    answerBox3.requestFocus();
            }
        });
        answerBox3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBox3.getText().length() == 1) {
                    if (carryBox3.getVisibility() == View.VISIBLE) {
                        carryBox3.requestFocus();
                    } else {
                        answerBox4.requestFocus();
                    }
                }
            }
        });
        carryBox3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBox3.getText().length() == 1)
                    answerBox4.requestFocus();
            }
        });
        answerBox4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBox4.getText().length() == 1) {
                    if (carryBox4.getVisibility() == View.VISIBLE) {
                        carryBox4.requestFocus();
                    } else {
                        answerBox5.requestFocus();
                    }
                }
            }
        });
        carryBox4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBox4.getText().length() == 1)
                    answerBox5.requestFocus();
            }
        });

        answerBox5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (answerBox5.getText().length() == 1) {
                    if (carryBox5.getVisibility() == View.VISIBLE) {
                        carryBox5.requestFocus();
                    } else {
                        answerBox6.requestFocus();
                    }
                }
            }
        });
        carryBox5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (carryBox5.getText().length() == 1)
                    answerBox6.requestFocus();

            }
        });

        answerBox6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // answerBox6 ends the chain when the sum has six digits; focus goes on only if
                // answerBox7 was shown for a sum above 999999.
                if (answerBox6.getText().length() == 1) {
                    if (answerBox7.getVisibility() == View.VISIBLE) {
                        answerBox7.requestFocus();
                    } else {
                        hideKeyboard(answerBox6);
                    }
                }
            }
        });

        answerBox7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Entry ends at the seventh digit.
                if (answerBox7.getText().length() == 1)
                    hideKeyboard(answerBox7);
            }
        });
    }

    /**
     * Question type 25 adds three numbers, 26 adds four, and any other value adds two. Because
     * this method also re-registers the submit listener, that listener always captures the current
     * questionType.
     */
    public void additionSixDigit(final int questionType) {
        number1 = generateRandomNumber(100000, 899999);
        number2 = generateRandomNumber(100000, 899999);
        number3 = generateRandomNumber(100000, 899999);
        number4 = generateRandomNumber(100000, 899999);
        // This holds number1 + number2 only until the questionType checks below add the third and
        // fourth numbers. The same 25 and 26 checks decide which digits enter digitSum, so both
        // places must change together.
        correctAnswer = number1 + number2;
        remainder1 = number1;
        remainder2 = number2;
        remainder3 = number3;
        remainder4 = number4;
        // Each pass adds the lowest digit of every counted remainder and then drops it with /10,
        // going from the units column up. For type 25 with 123456, 654329 and 100001, digitSum[0]
        // = 6 + 9 + 1 = 16 and digitSum[1] = 5 + 2 + 0 = 7.
        int[] digitSum = new int[6];
        for (int i = 0; i < digitSum.length; i++) {
            digitSum[i] = remainder1 % 10;
            digitSum[i] = digitSum[i] + remainder2 % 10;
            if (questionType == 25 || questionType == 26)
                digitSum[i] = digitSum[i] + remainder3 % 10;
            if (questionType == 26)
                digitSum[i] = digitSum[i] + remainder4 % 10;
            remainder1 = remainder1 / 10;
            remainder2 = remainder2 / 10;
            remainder3 = remainder3 / 10;
            remainder4 = remainder4 / 10;
        }

        // sum of each column including the carry from the previous column
        columnSum1 = digitSum[0];
        columnSum2 = digitSum[1] + columnSum1 / 10;
        columnSum3 = digitSum[2] + columnSum2 / 10;
        columnSum4 = digitSum[3] + columnSum3 / 10;
        columnSum5 = digitSum[4] + columnSum4 / 10;


        // Displays the third and fourth number depending on the questionType
        // also calculates the correct answer
        if (questionType == 25) {
            correctAnswer = correctAnswer + number3;
            layoutNumber3.setVisibility(View.VISIBLE);
        }
        if (questionType == 26) {
            correctAnswer = correctAnswer + number3 + number4;
            layoutNumber3.setVisibility(View.VISIBLE);
            layoutNumber4.setVisibility(View.VISIBLE);
        }
        // Must follow the column sums, which displayNumber turns into carry boxes and the expected
        // carry.
        displayNumber();

        // Calling setOnClickListener also makes the button clickable again after a wrong answer
        // disabled clicks.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard(answerBox1);

                // merges all the numbers together to form a complete answer
                combineAnswer();

                // combineAnswer has to run first, because it fills userAnswer and userCarry, which
                // this check reads.
                checkAnswer(userAnswer, correctAnswer);

                // A new non-cancelable dialog is built on every submit; only the 2000 ms delayed
                // post on the main thread closes it.
                dialog = new Dialog(AdditionOfSixDigit.this);
                dialog.setCancelable(false);
                if (answerStatus) {

                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After the delay, the boxes are reset before the next question is built, so
                    // displayNumber shows only the carry boxes that question needs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            disableEdittext();
                            additionSixDigit(questionType);
                            dialog.dismiss();
                        }
                    }, 2000);


                } else {
                    // -1 means every answer box was blank: the empty-answer dialog is shown and
                    // the same question stays editable, with no red marks.
                    if (userAnswer == -1) {
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);

                    } else {
                        // Blocks resubmitting while the correct answer is shown; the next
                        // additionSixDigit call makes the button clickable again through
                        // setOnClickListener.
                        buttonSubmit.setClickable(false);
                        // disable user's edittext and display the correct answer
                        int childcount1 = viewGroupCarry.getChildCount();
                        for (int i = 0; i < childcount1; i++) {
                            View v = viewGroupCarry.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText editText;
                                editText = (EditText) v;
                                if (editText.getVisibility() == View.VISIBLE) {
                                    editText.setEnabled(false);
                                }
                            }
                        }
                        int childcount2 = viewGroupAnswer.getChildCount();
                        for (int i = 0; i < childcount2; i++) {
                            View v = viewGroupAnswer.getChildAt(i);
                            if (v instanceof EditText) {
                                EditText editText;
                                editText = (EditText) v;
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

                        // The carry appears in the message only when the question had carries.
                        // LENGTH_INDEFINITE keeps the snackbar on screen until NEXT is pressed.
                        if (carryStatus) {
                            snackbar = Snackbar.make(layoutMain, "Correct Answer is\nAnswer=" + correctAnswer + "  Carry=" + correctCarry, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    disableEdittext();
                                    additionSixDigit(questionType);
                                }
                            });
                        } else {
                            snackbar = Snackbar.make(layoutMain, "Correct Answer is\nAnswer=" + correctAnswer, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    disableEdittext();
                                    additionSixDigit(questionType);
                                }
                            });

                        }
                        // snackbar_text and snackbar_action are the Material Snackbar's own view
                        // ids, used here to enlarge the message and color the action.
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

    /*
     * this method checks answer of user and ths carry
     *
     * */
    public void checkAnswer(int user, int correct) {
        // Carries count only when the question has them: if the sum matches but correctCarry is 21
        // and the learner entered 2, answerStatus is false. Blank input arrives as -1, which never
        // equals a sum, since every sum is positive.
        if (user == correct) {
            if (carryStatus) {
                if (correctCarry == userCarry) {
                    answerStatus = true;
                } else
                    answerStatus = false;
            } else {
                answerStatus = true;
            }
        } else {
            answerStatus = false;
        }
    }

    /*
     * Combines the digits entered by the user into the answer and the carry
     * and marks every wrong digit in red.
     * */
    public void combineAnswer() {
        int childCount;
        // Both expected strings are rebuilt from the current correct values on each submit.
        // correctCarry is 0 when there are no carries, but its text is then never used.
        expectedAnswerText = String.valueOf(correctAnswer);
        expectedCarryText = String.valueOf(correctCarry);
        answerText = new String();
        carryText = new String();
        childCount = viewGroupAnswer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText;
                editText = (EditText) v;
                if (editText.getVisibility() == View.VISIBLE) {
                    // Blank boxes add nothing, so a partly filled answer parses to a shorter
                    // number and fails checkAnswer.
                    answerText = answerText + editText.getText();
                }
            }
        }
        // With no carries, userCarry keeps its earlier value; checkAnswer ignores it in that case.
        if (carryStatus) {
            childCount = viewGroupCarry.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroupCarry.getChildAt(i);
                if (v instanceof EditText) {
                    EditText editText;
                    editText = (EditText) v;
                    if (editText.getVisibility() == View.VISIBLE) {
                        carryText = carryText + editText.getText();
                    }
                }
            }
            // Two visible carry boxes holding 2 and 1 give "21", which parses to 21 and compares
            // with correctCarry, built the same way in displayNumber.
            if (carryText.trim().length() != 0)
                userCarry = Integer.parseInt(carryText);
            else
                userCarry = -1;
        }
        // Red marks are applied only when some answer text exists; if it is all blank, nothing is
        // colored and userAnswer becomes -1.
        if (answerText.trim().length() != 0) {
            int enteredDigit = -1, k = 0;
            childCount = viewGroupAnswer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = viewGroupAnswer.getChildAt(i);
                if (v instanceof EditText) {
                    EditText editText;
                    editText = (EditText) v;
                    if (editText.getVisibility() == View.VISIBLE) {
                        if (editText.getText().length() > 0)
                            enteredDigit = Integer.parseInt(String.valueOf(editText.getText()));
                        else
                            enteredDigit = -1;
                        // k counts only visible boxes, so the k-th visible box is checked against
                        // the k-th digit of the sum written left to right. For 877786, the first
                        // visible box must hold 8. A blank box gives -1, which matches no digit,
                        // so it turns red.
                        if (enteredDigit != Integer.parseInt(String.valueOf(expectedAnswerText.charAt(k)))) {
                            editText.setTextColor(Color.RED);
                        }
                        k++;
                    }
                }
            }
            // Parsed from the joined text, separately from the per-box coloring above.
            userAnswer = Integer.parseInt(answerText);
            if (carryStatus) {
                childCount = viewGroupCarry.getChildCount();
                k = 0;
                for (int i = 0; i < childCount; i++) {
                    View v = viewGroupCarry.getChildAt(i);
                    if (v instanceof EditText) {
                        EditText editText;
                        editText = (EditText) v;
                        if (editText.getVisibility() == View.VISIBLE) {

                            if (editText.getText().length() > 0)
                                enteredDigit = Integer.parseInt(String.valueOf(editText.getText()));
                            else
                                enteredDigit = -1;
                            // expectedCarryText lists carries from the highest carrying column
                            // down, so the visible carry boxes must appear in viewGroupCarry in
                            // that order.
                            if (enteredDigit != Integer.parseInt(String.valueOf(expectedCarryText.charAt(k)))) {
                                editText.setTextColor(Color.RED);
                            }
                            k++;
                        }
                    }
                }
            }
        } else
            userAnswer = -1;
    }

    /**
     * Returns the screen to a blank state for the next question: visible answer boxes are emptied,
     * re-enabled and recolored, and answerBox7 and every visible carry box are hidden so that
     * displayNumber can show only what the new question needs.
     */
    public void disableEdittext() {
        int childCount;
        hideKeyboard(answerBox1);
        childCount = viewGroupAnswer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroupAnswer.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText;
                editText = (EditText) v;
                if (editText.getVisibility() == View.VISIBLE) {
                    editText.setText("");
                    editText.setEnabled(true);
                    editText.setTextColor(getResources().getColor(R.color.answer_blue));
                }
            }
        }
        // Shown again by displayNumber only when the new sum exceeds 999999.
        answerBox7.setVisibility(View.INVISIBLE);
        childCount = viewGroupCarry.getChildCount();
        for (int i = 0; i <= childCount; i++) {
            View v = viewGroupCarry.getChildAt(i);
            if (v instanceof EditText) {
                EditText editText;
                editText = (EditText) v;
                if (editText.getVisibility() == View.VISIBLE) {
                    editText.setText("");
                    editText.setEnabled(true);
                    editText.setTextColor(getResources().getColor(R.color.answer_blue));
                    // Hidden after the reset so that no carry box from the previous question stays
                    // on screen.
                    editText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /*
     * Method to make all number visible and also assigns the correct carry to each carry column
     */
    public void displayNumber() {
        // Reset first, because each question can carry in different columns and the checks below
        // only ever set carryStatus true.
        carryStatus = false;
        expectedCarryText = new String();
        correctCarry = 0;
        numberView1.setText(String.valueOf(number1));
        numberView2.setText(String.valueOf(number2));
        numberView3.setText(String.valueOf(number3));
        numberView4.setText(String.valueOf(number4));

        // Four numbers below 1000000 sum to under 4000000, so at most seven digits are possible;
        // the seventh box is needed only above 999999.
        if (correctAnswer > 999999)
            answerBox7.setVisibility(View.VISIBLE);

        // a column sum above 9 produces a carry; dividing it by 10 gives the carry digit
        if (columnSum1 > 9) {
            carryStatus = true;
            carryBox1.setVisibility(View.VISIBLE);
            expectedCarryText = String.valueOf(columnSum1 / 10);
        }
        // Each later carrying column is placed in front, so the text reads from the highest column
        // down: if columns 1 and 3 carry 1 and 2, the text goes "1" then "21".
        if (columnSum2 > 9) {
            carryStatus = true;
            carryBox2.setVisibility(View.VISIBLE);
            expectedCarryText = String.valueOf(columnSum2 / 10) + expectedCarryText;
        }
        if (columnSum3 > 9) {
            carryStatus = true;
            carryBox3.setVisibility(View.VISIBLE);
            expectedCarryText = String.valueOf(columnSum3 / 10) + expectedCarryText;
        }
        if (columnSum4 > 9) {
            carryStatus = true;
            carryBox4.setVisibility(View.VISIBLE);
            expectedCarryText = String.valueOf(columnSum4 / 10) + expectedCarryText;
        }
        if (columnSum5 > 9) {
            carryStatus = true;
            carryBox5.setVisibility(View.VISIBLE);
            expectedCarryText = String.valueOf(columnSum5 / 10) + expectedCarryText;
        }
        if (carryStatus) {
            // Every carry digit is at least 1, so the text never starts with 0 and parsing keeps
            // every digit.
            correctCarry = Integer.parseInt(expectedCarryText);
        }
        // Focus starts at answerBox1, the first stop of the chain set up in init.
        showKeyboard(answerBox1);
    }

    /**
     * count is the number of possible results, not the largest result.
     */
    public int generateRandomNumber(int start, int count) {
        // nextInt(count) yields 0 to count-1, so with (100000, 899999) the result runs from 100000 to
        // 999998 and every number has exactly six digits.
        return random.nextInt(count) + start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, whose findViewById calls need the layout. If there
        // is no "id" extra, getInt returns 0, which selects the two-number question.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_of_six_digit);
        init();
        questionId = getIntent().getExtras().getInt("id");
        additionSixDigit(questionId);
    }
}
