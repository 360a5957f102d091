/*
 * Runs a multiplication drill in which one of three layouts, picked at random each round, hides a
 * different term of a times b equals c: the first factor, the second factor or the product.
 * multiplicationForMissingFactor draws the factors and the layout. displayNumber then fills the
 * chosen layout and rewrites product so it holds whichever term is missing. The submit listener
 * compares the typed value against product. Correct answers advance after a two-second dialog,
 * while wrong ones lock the round until the snackbar's NEXT action, and clearEditText resets all
 * three layouts between rounds.
 */
package cbse.com.Design.Multiplication.MultiplicationType1;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

public class MultiplicationForMissingFactor extends BaseActivity {
    EditText layout1FirstView, layout1SecondView, layout2FirstView, layout2SecondView,
            layout3FirstView, layout3SecondView, layout1AnswerField, layout2AnswerField, layout3AnswerField;
    Button submitButton;
    ViewGroup layout1Group, layout2Group, layout3Group;
    LinearLayout layout1, layout2, layout3, mainLayout;
    Random random;
    int layoutChoice;
    InputMethodManager inputMethodManager;
    int factType;
    public Dialog dialog;
    Snackbar snackbar;
    /**
     * After displayNumber runs, product holds the expected answer for the visible layout rather
     * than the true product; enteredAnswer is -1 for an empty field.
     */
    int enteredAnswer, firstFactor, secondFactor, product;

    /**
     * Example with factors 4 and 7: layout 1 shows 7 and 28 and expects 4, layout 2 shows 4 and 28
     * and expects 7, and layout 3 shows 4 and 7 and expects 28.
     */
    private void displayNumber() {
        if (layoutChoice == 1) {
            layout1.setVisibility(View.VISIBLE);
            layout1FirstView.setText(String.valueOf(secondFactor));
            // The product must be written to its view before product is overwritten with the
            // missing factor; reversing these two lines would display the answer itself.
            layout1SecondView.setText(String.valueOf(product));
            product = firstFactor;
            layout1AnswerField.setTextColor(getResources().getColor(R.color.answer_blue));
            showKeyboard(layout1AnswerField);
        } else if (layoutChoice == 2) {
            layout2.setVisibility(View.VISIBLE);
            layout2FirstView.setText(String.valueOf(firstFactor));
            layout2SecondView.setText(String.valueOf(product));
            product = secondFactor;
            layout2AnswerField.setTextColor(getResources().getColor(R.color.answer_blue));
            showKeyboard(layout2AnswerField);
        } else {
            layout3.setVisibility(View.VISIBLE);
            layout3FirstView.setText(String.valueOf(firstFactor));
            layout3SecondView.setText(String.valueOf(secondFactor));
            layout3AnswerField.setTextColor(getResources().getColor(R.color.answer_blue));
            showKeyboard(layout3AnswerField);
        }

    }

    /**
     * Returns a value from minValue to maxValue minus one, so (1, 11) yields factors 1 to 10 and
     * (1, 4) yields layout 1, 2 or 3.
     */
    private int generateRandomNumber(int minValue, int maxValue) {
        return random.nextInt(maxValue - minValue) + minValue;
    }

    private void init() {
        layout1FirstView = findViewById(R.id.multiplicationForMissingFactor_et_layout1_number1);
        layout1SecondView = findViewById(R.id.multiplicationForMissingFactor_et_layout1_number2);
        layout2FirstView = findViewById(R.id.multiplicationForMissingFactor_et_layout2_number1);
        layout2SecondView = findViewById(R.id.multiplicationForMissingFactor_et_layout2_number2);
        layout3FirstView = findViewById(R.id.multiplicationForMissingFactor_et_layout3_number1);
        layout3SecondView = findViewById(R.id.multiplicationForMissingFactor_et_layout3_number2);
        layout1AnswerField = findViewById(R.id.multiplicationForMissingFactor_et_layout1_answer);
        layout2AnswerField = findViewById(R.id.multiplicationForMissingFactor_et_layout2_answer);
        layout3AnswerField = findViewById(R.id.multiplicationForMissingFactor_et_layout3_answer);
        layout1 = findViewById(R.id.multiplicationForMissingFactor_ll_layout1);
        layout2 = findViewById(R.id.multiplicationForMissingFactor_ll_layout2);
        layout3 = findViewById(R.id.multiplicationForMissingFactor_ll_layout3);
        // The group fields refer to the same views as layout1 to layout3 and are used by
        // clearEditText to walk their children.
        layout1Group = findViewById(R.id.multiplicationForMissingFactor_ll_layout1);
        layout2Group = findViewById(R.id.multiplicationForMissingFactor_ll_layout2);
        layout3Group = findViewById(R.id.multiplicationForMissingFactor_ll_layout3);
        submitButton = findViewById(R.id.multiplicationForMissingFactor_btn_submit);
        mainLayout = findViewById(R.id.multiplicationForMissingFactor_ll_main);
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        random = new Random();

        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(layout1AnswerField);
            }
        });
    }

    final void multiplicationForMissingFactor(final int type) {

        // product is computed here from the fresh factors, before displayNumber may replace it
        // with a factor.
        firstFactor = generateRandomNumber(1, 11);
        secondFactor = generateRandomNumber(1, 11);
        product = firstFactor * secondFactor;
        layoutChoice = generateRandomNumber(1, 4);
        displayNumber();

        // Registering the listener again each round replaces the old one and makes the button
        // clickable again after a wrong answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(layout1AnswerField);


                // Only the answer field of the visible layout is read; a non-empty wrong value is
                // locked in red at once, before the dialog is chosen.
                if (layoutChoice == 1) {
                    if (layout1AnswerField.getText().length() > 0) {
                        enteredAnswer = Integer.parseInt(String.valueOf(layout1AnswerField.getText()));
                        if(enteredAnswer!=product){
                            changeEditTextColorRed(layout1AnswerField);
                        }
                    } else {
                        // Every expected answer is at least 1, so -1 can never match and always
                        // leads to the empty-answer dialog.
                        enteredAnswer = -1;
                    }
                } else if (layoutChoice == 2) {
                    if (layout2AnswerField.getText().length() > 0) {
                        enteredAnswer = Integer.parseInt(String.valueOf(layout2AnswerField.getText()));
                        if(enteredAnswer!=product){
                            changeEditTextColorRed(layout2AnswerField);
                        }
                    } else {
                        enteredAnswer = -1;
                    }
                } else {
                    if (layout3AnswerField.getText().length() > 0) {
                        enteredAnswer = Integer.parseInt(String.valueOf(layout3AnswerField.getText()));
                        if(enteredAnswer!=product){
                            changeEditTextColorRed(layout3AnswerField);
                        }
                    } else {
                        enteredAnswer = -1;
                    }
                }
                // The dialog cannot be cancelled by the user; each variant closes itself after
                // 2000 ms through a Handler posted on the current thread.
                dialog = new Dialog(MultiplicationForMissingFactor.this);

                dialog.setCancelable(false);


                if (enteredAnswer == product) {
                    dialog.setContentView(R.layout.dialogbox_answer_true);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // clearEditText hides all three layouts before the new round's
                            // displayNumber shows exactly one of them.
                            clearEditText();
                            multiplicationForMissingFactor(type);
                            dialog.dismiss();
                        }
                    }, 2000);
                } else {
                    // The empty case leaves the button and field usable, so the learner can type
                    // an answer and submit again.
                    if (enteredAnswer == -1) {
                        dialog.setContentView(R.layout.dialogbox_answer_empty);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                    } else {
                        // At this point the button and field are already locked by
                        // changeEditTextColorRed.
                        submitButton.setClickable(false);
                        dialog.setContentView(R.layout.dialogbox_answer_false);
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                        // The snackbar reports product, which at this point is the missing term of
                        // the visible layout; for layout 1 with factors 4 and 7 it reports 4.
                        snackbar = Snackbar.make(mainLayout, "Correct Answer is\n" + "Answer=" + product, Snackbar.LENGTH_INDEFINITE).
                                setAction("NEXT", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // NEXT resets every layout and starts a fresh round, whose
                                        // new listener restores the button.
                                        clearEditText();
                                        multiplicationForMissingFactor(type);
                                    }

                                });
                        // These ids belong to the Material snackbar's own text and action views,
                        // looked up to enlarge the text and colour the action red.
                        TextView textViewSnackbar = snackbar.getView().findViewById(R.id.snackbar_text);
                        textViewSnackbar.setTextSize(18);
                        TextView textViewSnackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
                        textViewSnackbarAction.setTextSize(18);
                        textViewSnackbarAction.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            }
        });
    }

    /**
     * Locks the round after a wrong answer by blocking the button and disabling the given field in
     * red; clearEditText and the next round's listener undo this.
     */
    public void changeEditTextColorRed(EditText answerField) {
        submitButton.setClickable(false);
        answerField.setEnabled(false);
        answerField.setTextColor(Color.RED);
    }

    /**
     * Hides the keyboard, then empties, re-enables and blackens every direct EditText child of all
     * three groups, so a field left red and disabled is reset whichever layout held it. All three
     * layouts end up GONE, and displayNumber then shows only the next round's layout and turns its
     * answer field blue.
     */
    public void clearEditText() {
        inputMethodManager.hideSoftInputFromWindow(layout1AnswerField.getWindowToken(), 0);
        int count = layout1Group.getChildCount();

        for (int i = 0; i < count; i++) {
            View childAt = layout1Group.getChildAt(i);

            if (childAt instanceof EditText) {
                ((EditText) childAt).setText("");
                childAt.setEnabled(true);
                ((EditText) childAt).setTextColor(Color.BLACK);
            }
        }
        int count2 = layout2Group.getChildCount();

        for (int i = 0; i < count2; i++) {
            View childAt = layout2Group.getChildAt(i);

            if (childAt instanceof EditText) {
                ((EditText) childAt).setText("");
                childAt.setEnabled(true);
                ((EditText) childAt).setTextColor(Color.BLACK);
            }
        }
        int count3 = layout3Group.getChildCount();
        for (int i = 0; i < count3; i++) {
            View childAt = layout3Group.getChildAt(i);

            if (childAt instanceof EditText) {
                ((EditText) childAt).setText("");
                childAt.setEnabled(true);
                ((EditText) childAt).setTextColor(Color.BLACK);
            }
        }
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplication_for_missing_factor);
        init();
        // The "id" extra is passed on to every round, but it does not change how the factors or
        // the layout are drawn.
        factType = getIntent().getExtras().getInt("id");
        multiplicationForMissingFactor(factType);
    }
}
