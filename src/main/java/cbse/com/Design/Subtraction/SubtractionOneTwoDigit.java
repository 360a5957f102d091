/*
 * Runs a subtraction drill. onCreate reads an "id" extra and picks the one-digit or the two-digit
 * generator. Each generator draws random operands, calling itself again until the pair fits that
 * id's rules. It then writes the digits units-first into boxes through displayNumber and installs
 * a fresh submit listener. On submit the typed digits are read back (by combineAnswer in the
 * two-digit path, inline in the one-digit path) and compared by checkAnswer, and a reused dialog
 * reports a correct, empty or wrong answer. Correct answers and the snackbar's NEXT action call
 * disableEdittext before generating again, because the generators only make boxes visible and rely
 * on that reset to hide leftover boxes.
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

public class SubtractionOneTwoDigit extends BaseActivity {
    public EditText[] etNumber1;
    public EditText[] etNumber2;
    public EditText[] etAnswer;
    EditText etCarry1;
    EditText etCarry2;
    Button submitButton;
    LinearLayout mainLayout;
    public ViewGroup viewGroupAnswer;
    public ViewGroup viewGroupCarry;
    public ViewGroup viewGroupNumber1;
    public ViewGroup viewGroupNumber2;
    /**
     * number1 is the minuend and number2 the subtrahend. remainingMinuend first holds the
     * minuend's units digit for ids 2 and 5, then serves as the running quotient when the operands
     * are split into digits.
     */
    int number1, number2, remainingMinuend, remainingSubtrahend, spareNumber;
    /**
     * userAnswer uses -1 to mark an empty answer. A real difference is never negative, because
     * both generators reject number1 < number2, so -1 cannot match it.
     */
    int operationId, userAnswer;
    /**
     * Both digit arrays are units-first: index 0 holds units and index 1 tens.
     */
    int[] subtrahendDigits;
    int[] minuendDigits;
    public InputMethodManager imm;
    public Random random;
    String expectedAnswerText;
    String answerText;
    public Dialog dialog;
    /**
     * answerStatus is written only by checkAnswer and is read right after that call in the submit
     * listeners.
     */
    public boolean answerStatus, borrowStatus;
    public Snackbar snackbar;
    int difference;
    /**
     * Operand digits are stored reversed so that character index matches box index, with units at
     * 0.
     */
    StringBuffer reversedNumber1, reversedNumber2;

    /**
     * Binds the views and installs listeners once. The generators later change only text,
     * visibility and the submit listener, so init must run before either of them.
     */
    private void init() {
        etNumber1 = new EditText[2];
        etNumber2 = new EditText[2];
        etAnswer = new EditText[2];
        etNumber1[0] = findViewById(R.id.subtractionOneTwoDigit_etnumber1_digit0);
        etNumber1[1] = findViewById(R.id.subtractionOneTwoDigit_etnumber1_digit1);
        etNumber2[0] = findViewById(R.id.subtractionOneTwoDigit_etnumber2_digit0);
        etNumber2[1] = findViewById(R.id.subtractionOneTwoDigit_etnumber2_digit1);
        etAnswer[0] = findViewById(R.id.subtractionOneTwoDigit_et_answer1);
        etAnswer[1] = findViewById(R.id.subtractionOneTwoDigit_et_answer2);
        etCarry1 = findViewById(R.id.subtractionOneTwoDigit_et_carry1);
        etCarry2 = findViewById(R.id.subtractionOneTwoDigit_et_carry2);
        mainLayout = findViewById(R.id.subtractionOneTwoDigit_ll_mainlayout);
        submitButton = findViewById(R.id.subtractionOneTwoDigit_btn_submit);
        viewGroupAnswer = findViewById(R.id.subtractionOneTwoDigit_ll_answer);
        viewGroupCarry = findViewById(R.id.subtractionOneTwoDigit_ll_carry);
        viewGroupNumber1 = findViewById(R.id.subtractionOneTwoDigit_ll_number1);
        viewGroupNumber2 = findViewById(R.id.subtractionOneTwoDigit_ll_number2);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // One dialog is reused for every verdict, and setContentView swaps its layout each time.
        // setCancelable(false) keeps back presses from closing it, leaving the delayed dismiss
        // calls to close it.
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        random = new Random();
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view's window token identifies the window, so etNumber1[0]'s token hides the
                // keyboard for the whole screen.
                imm.hideSoftInputFromWindow(etNumber1[0].getWindowToken(), 0);
            }
        });
        etNumber1[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a minuend digit toggles strike-through.
                if ((etNumber1[0].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else  {
                    etNumber1[0].setPaintFlags(etNumber1[0].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        etNumber1[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((etNumber1[1].getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else  {
                    etNumber1[1].setPaintFlags(etNumber1[1].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });
        // The watchers below move focus through carry 1, answer 0, carry 2 and answer 1 as each
        // box fills. Clearing text in disableEdittext also fires them, but a length of 0 matches
        // none of the checks, so a reset moves no focus.
        etCarry1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The first carry box advances only at two characters, while the other boxes
                // advance at one.
                if (etCarry1.getText().length() == 2) {
                    etAnswer[0].requestFocus();
                }

            }
        });
        etAnswer[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Invisible boxes are skipped: carry 2 comes first, then the tens answer box, and
                // when neither is shown the keyboard is hidden.
                if (etAnswer[0].getText().length() == 1) {
                    if (etCarry2.getVisibility() == View.VISIBLE) {
                        etCarry2.requestFocus();
                    } else if (etAnswer[1].getVisibility() == View.VISIBLE) {
                        etAnswer[1].requestFocus();
                    } else {
                        hideKeyboard(etAnswer[0]);
                    }

                }
            }
        });
        etCarry2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etCarry2.getText().length() == 1) {
                    etAnswer[1].requestFocus();
                }

            }
        });
        etAnswer[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAnswer[1].getText().length() == 1) {
                    hideKeyboard(etAnswer[1]);
                }
            }
        });

    }

    /**
     * Retries by calling itself and returning whenever a draw breaks a rule for id. The return
     * keeps the outer call from running displayNumber and installing a listener a second time,
     * after the inner call has already overwritten the shared fields.
     */
    final void subtractionTwoDigit(final int id) {
        minuendDigits = new int[2];
        subtrahendDigits = new int[2];
        // generateRandomNumber(10, 89) gives 10 to 98. The minuend therefore stays two digits for
        // every id, including id 9's range of 10 to 90, so displayNumber shows both answer boxes.
        number1 = generateRandomNumber(10, 89);
        number2 = generateRandomNumber(10, 89);
        spareNumber = generateRandomNumber(10, 89);

        // Minuend is a multiple of ten
        if (id == 9) {
            number1 = generateRandomNumber(1, 9) * 10;
            // The subtrahend range depends on the minuend. For number1 = 30, number2 is drawn from
            // 10 to 39, and the check below rejects 31 to 39.
            number2 = generateRandomNumber(10, number1);
        }

        // One-digit subtrahend: id 2 without a unit borrow, id 5 with one
        if (id == 2 || id == 5) {
            number2 = generateRandomNumber(1, 9);
            // Only the units are compared. For number1 = 47, number2 = 5 is kept for id 2 (7 >= 5)
            // but makes id 5 retry, while number2 = 8 does the reverse.
            remainingMinuend = number1 % 10;
            if (id == 2 && remainingMinuend < number2) {
                subtractionTwoDigit(id);
                return;
            }

            if (id == 5 && remainingMinuend >= number2) {
                subtractionTwoDigit(id);
                return;
            }
        }

        // Minuend must not be smaller than subtrahend
        if (number1 < number2) {
            subtractionTwoDigit(id);
            return;
        }

        remainingMinuend = number1;
        remainingSubtrahend = number2;

        // Splits both operands units-first; a one-digit subtrahend leaves subtrahendDigits[1] at
        // 0. For example, 63 and 28 give minuend digits {3, 6} and subtrahend digits {8, 2}.
        for (int index = 0; index < 2; index++) {
            minuendDigits[index] = remainingMinuend % 10;
            subtrahendDigits[index] = remainingSubtrahend % 10;
            remainingMinuend /= 10;
            remainingSubtrahend /= 10;
        }

        //To generate non borrow number
        if (id == 3 && minuendDigits[0] - subtrahendDigits[0] < 0) {
            subtractionTwoDigit(id);
            return;
        }

        if (id == 6 && minuendDigits[0] - subtrahendDigits[0] >= 0) {
            subtractionTwoDigit(id);
            return;
        }
        // This runs before displayNumber, because displayNumber uses etCarry1's visibility to
        // choose which box it passes to showKeyboard.
        if (id == 5 || id == 6 || id == 9) {
            etCarry1.setVisibility(View.VISIBLE);
            etCarry2.setVisibility(View.VISIBLE);
        }
        difference = number1 - number2;
        displayNumber();

        // With a two-digit minuend the bound length - 1 is 1, so only the units column is tested.
        // Any id whose units need a borrow also gets the carry boxes shown here.
        for (int index = 0; index < (reversedNumber1.length() - 1); index++) {
            if (minuendDigits[index] - subtrahendDigits[index] < 0) {
                etCarry1.setVisibility(View.VISIBLE);
                etCarry2.setVisibility(View.VISIBLE);
            }
        }
        // The listener is replaced on every new problem so that it is bound to the current id.
        // Setting a listener also makes the button clickable again after the wrong-answer branch
        // turned clicks off.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);
                // combineAnswer must run first, because it fills userAnswer, which checkAnswer and
                // the branches below read.
                combineAnswer();
                checkAnswer(userAnswer, difference);

                if (answerStatus) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    // After two seconds the boxes are reset before the next problem is drawn, so
                    // only the boxes the new problem needs end up visible.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            disableEdittext();
                            subtractionTwoDigit(id);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else if (userAnswer == -1) {
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1500);
                } else {
                    // A wrong answer locks the button and every visible carry and answer box. The
                    // red marks set by combineAnswer stay in view until NEXT is tapped.
                    submitButton.setClickable(false);
                    int count = viewGroupCarry.getChildCount();
                    for (int index = 0; index < count; index++) {
                        View v = viewGroupCarry.getChildAt(index);
                        if (v instanceof EditText) {
                            EditText editText = (EditText) v;
                            if (editText.getVisibility() == View.VISIBLE) {
                                editText.setEnabled(false);
                            }
                        }
                    }
                    count = viewGroupAnswer.getChildCount();
                    for (int index = 0; index < count; index++) {
                        View v = viewGroupAnswer.getChildAt(index);
                        if (v instanceof EditText) {
                            EditText editText = (EditText) v;
                            if (editText.getVisibility() == View.VISIBLE) {
                                editText.setEnabled(false);
                            }
                        }
                    }
                    dialog.setContentView(R.layout.dialogbox_answer_false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                    // LENGTH_INDEFINITE keeps the correct answer on screen until NEXT is tapped,
                    // which resets the boxes and draws a new problem with the same id.
                    snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + difference, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            disableEdittext();
                            subtractionTwoDigit(id);
                        }
                    });
                    // The snackbar's message and action views are looked up by id so both can be
                    // enlarged and the action colored red.
                    TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
                    snackbarText.setTextSize(18.0f);
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_action);
                    textView.setTextSize(18.0f);
                    textView.setTextColor(Color.RED);
                    snackbar.show();
                }
            }
        });


    }

    public void checkAnswer(int userAnswer, int correctAnswer) {
        if (userAnswer == correctAnswer) {
            answerStatus = true;
        } else {
            answerStatus = false;
        }
    }


    // Collects the typed answer and marks wrong digits in red
    public void combineAnswer() {

        // Reads the visible answer boxes in their layout child order. It then colors red each box
        // that disagrees with the expected difference, with the expected digits aligned to the
        // right.
        expectedAnswerText = String.valueOf(difference);
        int index, index1;
        answerText = new String();

        int count = viewGroupAnswer.getChildCount();

        for (index = 0; index < count; index++) {
            View v = viewGroupAnswer.getChildAt(index);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                if (editText.getVisibility() == View.VISIBLE) {
                    answerText += editText.getText();
                }
            }
        }
        // The digit of the box being compared; an empty box reads -1 where the expected answer has a
        // digit and 0 to the left of it.
        int digit = -1;
        // A blank concatenation skips all marking and yields the -1 marker.
        if (answerText.trim().length() != 0) {

            // Right-aligns the expected text to the last children. With two answer children and
            // difference 7, index1 is 1, so only the second child is compared, against '7'. With
            // difference 47, both children are compared, against '4' and then '7'.
            index1 = viewGroupAnswer.getChildCount() - expectedAnswerText.length();
            index = 0;
            count = viewGroupAnswer.getChildCount();
            for (int index2 = index1; index2 < count; index2++) {

                View v = viewGroupAnswer.getChildAt(index2);
                if (v instanceof EditText) {
                    EditText editText = (EditText) v;
                    if (editText.getVisibility() == View.VISIBLE) {
                        if (editText.getText().length() > 0) {
                            digit = Integer.parseInt(String.valueOf(editText.getText()));
                        } else {
                            digit = -1;
                        }
                        // index walks expectedAnswerText left to right and advances only on
                        // visible boxes, so an invisible child in this range does not use up a
                        // digit.
                        if (digit != Integer.parseInt(String.valueOf(expectedAnswerText.charAt(index)))) {
                            editText.setTextColor(Color.RED);
                        }
                        index++;

                    }
                }
            }

            // Boxes left of the expected answer must hold zero
            index1 = (viewGroupAnswer.getChildCount() - (expectedAnswerText.length() + 1));
            // Starts one child left of the right-aligned answer. With two children and difference
            // 7, it checks only child 0, which must read 0 or be empty. With difference 47, the
            // start is -1 and the loop does not run.
            for (int index2 = index1; index2 >= 0; index2--) {

                View v = viewGroupAnswer.getChildAt(index2);
                if (v instanceof EditText) {
                    EditText editText = (EditText) v;
                    if (editText.getVisibility() == View.VISIBLE) {
                        if (editText.getText().length() > 0) {
                            digit = Integer.parseInt(String.valueOf(editText.getText()));
                        } else {
                            digit = 0;
                        }
                        if (digit != 0) {
                            editText.setTextColor(Color.RED);
                        }

                    }
                }
            }

            // Leading zeros are dropped in parsing, so boxes reading 0 and 7 give 7, which matches
            // difference 7.
            userAnswer = Integer.parseInt(answerText);
        } else {
            userAnswer = -1;
        }
    }

    /**
     * Resets rather than disables: answer and carry boxes are cleared, re-enabled, recolored to
     * answer_blue and hidden, and strike-through is removed from both operand rows. This leaves a
     * blank slate for the generators, which only make boxes visible.
     */
    public void disableEdittext() {
        int count = viewGroupAnswer.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = viewGroupAnswer.getChildAt(index);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                editText.setVisibility(View.INVISIBLE);
            }
        }

        count = viewGroupCarry.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = viewGroupCarry.getChildAt(index);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setText("");
                editText.setEnabled(true);
                editText.setTextColor(getResources().getColor(R.color.answer_blue));
                editText.setVisibility(View.INVISIBLE);
            }
        }
        count = viewGroupNumber1.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = viewGroupNumber1.getChildAt(index);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setPaintFlags(editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        count = viewGroupNumber2.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = viewGroupNumber2.getChildAt(index);
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                editText.setPaintFlags(editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Writes digits units-first: reversing 47 gives "74", which puts 7 in box 0 and 4 in box 1.
     * One answer box is shown per minuend digit, and operand boxes beyond an operand's length are
     * left untouched.
     */
    public void displayNumber() {

        reversedNumber1 = new StringBuffer(String.valueOf(number1));
        reversedNumber1.reverse();
        reversedNumber2 = new StringBuffer(String.valueOf(number2));
        reversedNumber2.reverse();
        for (int index = 0; index < reversedNumber1.length(); index++) {
            etAnswer[index].setVisibility(View.VISIBLE);
            etNumber1[index].setText(String.valueOf(reversedNumber1.charAt(index)));
        }
        for (int index = 0; index < reversedNumber2.length(); index++) {
            etNumber2[index].setText(String.valueOf(reversedNumber2.charAt(index)));
        }

        // The caller must settle carry visibility before this point, because it decides whether
        // etCarry1 or etAnswer[0] goes to showKeyboard.
        if (etCarry1.getVisibility() == View.VISIBLE) {
            showKeyboard(etCarry1);
        } else {
            showKeyboard(etAnswer[0]);
        }
    }


    /**
     * Returns a value from begin to begin + count - 1. For example, (10, 89)
     * yields 10 to 98, (1, 9) yields 1 to 9, and (10, 50) yields 10 to 59.
     */
    public int generateRandomNumber(int begin, int count) {
        return random.nextInt(count) + begin;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_one_two_digit);
        init();
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, which selects the two-digit path with none of
        // the id-specific rules.
        operationId = bundle.getInt("id");
        // Ids 1 and 4 are one-digit exercises, the rest two-digit
        if (operationId == 1 || operationId == 4) {
            subtractionOneDigit(operationId);
        } else {
            subtractionTwoDigit(operationId);
        }

    }

    /**
     * Unlike the two-digit path, this requests focus itself before drawing, and each retry repeats
     * that request.
     */
    public void subtractionOneDigit(final int id) {
        if (etCarry1.getVisibility() == View.VISIBLE) {
            etCarry1.requestFocus();
        } else {
            etAnswer[0].requestFocus();
        }

        // Id 4 uses multiples of ten from 10 to 90, so its differences are multiples of ten from 0
        // to 80. Otherwise both operands are 1 to 9.
        number1 = generateRandomNumber(1, 9);
        number2 = generateRandomNumber(1, 9);
        if (id == 4) {
            number1 = generateRandomNumber(1, 9) * 10;
            number2 = generateRandomNumber(1, 9) * 10;
        }
        // Returning after the retry keeps this frame from displaying and installing a listener
        // over the inner call's problem.
        if (number1 < number2) {
            subtractionOneDigit(id);
            return;
        }
        difference = number1 - number2;


        displayNumber();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(etAnswer[0].getWindowToken(), 0);

                // Reads the units box, and a difference above 9 puts the tens box in front. For 70
                // - 30, etAnswer[1] = 4 and etAnswer[0] = 0 read as "40". For 30 - 30, only the
                // units box counts.
                answerText = String.valueOf(etAnswer[0].getText());
                if (difference > 9) {
                    answerText = "" + etAnswer[1].getText() + etAnswer[0].getText();

                }

                // A blank answer becomes -1, which never equals a difference of 0 or more.
                if (answerText.trim().length() != 0) {

                    userAnswer = Integer.parseInt(answerText);
                } else {
                    userAnswer = -1;
                }
                checkAnswer(userAnswer, difference);
                if (answerStatus) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            disableEdittext();
                            // The reset comes before the new draw, so only the boxes the new
                            // problem needs end up visible.
                            subtractionOneDigit(id);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else if (userAnswer == -1) {
                    dialog.setContentView(R.layout.dialogbox_answer_empty);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1500);
                } else {
                    // Same wrong-answer handling as the two-digit path, but no box is marked red
                    // because combineAnswer is not called here.
                    submitButton.setClickable(false);

                    int count = viewGroupCarry.getChildCount();
                    for (int index = 0; index < count; index++) {
                        View v = viewGroupCarry.getChildAt(index);
                        if (v instanceof EditText) {
                            EditText editText = (EditText) v;
                            if (editText.getVisibility() == View.VISIBLE) {
                                editText.setEnabled(false);
                            }
                        }
                    }
                    count = viewGroupAnswer.getChildCount();
                    for (int index = 0; index < count; index++) {
                        View v = viewGroupAnswer.getChildAt(index);
                        if (v instanceof EditText) {
                            EditText editText = (EditText) v;
                            if (editText.getVisibility() == View.VISIBLE) {
                                editText.setEnabled(false);
                            }
                        }
                    }
                    dialog.setContentView(R.layout.dialogbox_answer_false);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);
                    snackbar = Snackbar.make(mainLayout, "Correct Answer is\nAnswer=" + difference, Snackbar.LENGTH_INDEFINITE).setAction("NEXT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            disableEdittext();
                            subtractionOneDigit(id);
                        }
                    });
                    TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
                    snackbarText.setTextSize(18.0f);
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_action);
                    textView.setTextSize(18.0f);
                    textView.setTextColor(Color.RED);
                    snackbar.show();
                }


            }
        });
    }

}
