/*
 * Builds the app's start screen as a plain list of drill names and, on a tap, opens the drill
 * screen paired with that row, passing it a numeric drill id. The labels come from a string-array
 * resource, and both static arrays are looked up by the same list position, so all three must stay
 * the same length and in the same order. Each drill class reads the id itself to choose which kind
 * of question it draws; the launcher does nothing else and keeps no state.
 */
package cbse.com.Design;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cbse.com.Design.Addition.AdditionOfFiveDigit;
import cbse.com.Design.Addition.AdditionOfFourDigit;
import cbse.com.Design.Addition.AdditionOfOneTwoDigit;
import cbse.com.Design.Addition.AdditionOfSixDigit;
import cbse.com.Design.Addition.AdditionOfThreeDigit;
import cbse.com.Design.Division.DivideFiveDigitByTwoDigit;
import cbse.com.Design.Division.DivideFourDigitBySingleDigit;
import cbse.com.Design.Division.DivideFourDigitByTwoDigit;
import cbse.com.Design.Division.DivideThreeDigitBySingleDigit;
import cbse.com.Design.Division.DivideThreeDigitByTwoDigit;
import cbse.com.Design.Division.DivideTwoDigitBySingleDigit;
import cbse.com.Design.Division.DivisonFacts;
import cbse.com.Design.Multiplication.MultiplicationType1.MultiplicationForMissingFactor;
import cbse.com.Design.Multiplication.MultiplicationType1.MultiplicationSingleDigit;
import cbse.com.Design.Multiplication.MultiplicationType1.MultiplicationTables;
import cbse.com.Design.Multiplication.MultiplicationType1.MultiplicationThreeDigit;
import cbse.com.Design.Multiplication.MultiplicationType1.MultiplicationTwoDigitFor_2_to_4;
import cbse.com.Design.Multiplication.MultiplicationType1.MultiplicationTwoDigitFor_5_6;
import cbse.com.Design.Multiplication.MultiplicationType2.MultiplicationThreeDigit_Type2;
import cbse.com.Design.Multiplication.MultiplicationType2.MultiplicationTwoDigitFor_5_6_Type2;
import cbse.com.Design.Subtraction.SubtractionFiveDigit;
import cbse.com.Design.Subtraction.SubtractionFourDigit;
import cbse.com.Design.Subtraction.SubtractionOneTwoDigit;
import cbse.com.Design.Subtraction.SubtractionSixDigit;
import cbse.com.Design.Subtraction.SubtractionThreeDigit;
import cbse.com.cbse.R;

/**
 * The launcher: lists the drills with the labels of R.array.launcher_labels and starts the one
 * tapped with its int extra "id". ACTIVITIES and IDS follow the order of the labels.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Screen to open for each list row, indexed by row position. Many rows open the same class and
     * differ only by the id beside them in IDS; for example, rows 0 to 10 all open
     * AdditionOfOneTwoDigit. Tapping a row whose position is past the end of this array throws
     * ArrayIndexOutOfBoundsException, so each new label needs an entry here and in IDS.
     */
    static final Class<?>[] ACTIVITIES = {
            AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class,
            AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class,
            AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class,
            AdditionOfOneTwoDigit.class, AdditionOfOneTwoDigit.class,
            AdditionOfThreeDigit.class, AdditionOfThreeDigit.class, AdditionOfThreeDigit.class,
            AdditionOfThreeDigit.class, AdditionOfThreeDigit.class, AdditionOfThreeDigit.class,
            AdditionOfThreeDigit.class,
            AdditionOfFourDigit.class, AdditionOfFourDigit.class, AdditionOfFourDigit.class,
            AdditionOfFourDigit.class,
            AdditionOfFiveDigit.class, AdditionOfFiveDigit.class, AdditionOfFiveDigit.class,
            AdditionOfSixDigit.class, AdditionOfSixDigit.class, AdditionOfSixDigit.class,
            SubtractionOneTwoDigit.class, SubtractionOneTwoDigit.class, SubtractionOneTwoDigit.class,
            SubtractionOneTwoDigit.class, SubtractionOneTwoDigit.class, SubtractionOneTwoDigit.class,
            SubtractionOneTwoDigit.class, SubtractionOneTwoDigit.class,
            SubtractionThreeDigit.class, SubtractionThreeDigit.class, SubtractionThreeDigit.class,
            SubtractionThreeDigit.class, SubtractionThreeDigit.class,
            SubtractionFourDigit.class, SubtractionFourDigit.class, SubtractionFourDigit.class,
            SubtractionFiveDigit.class, SubtractionFiveDigit.class, SubtractionFiveDigit.class,
            SubtractionSixDigit.class, SubtractionSixDigit.class,
            MultiplicationTables.class, MultiplicationTables.class, MultiplicationTables.class,
            MultiplicationTables.class, MultiplicationTables.class, MultiplicationTables.class,
            MultiplicationSingleDigit.class, MultiplicationSingleDigit.class, MultiplicationSingleDigit.class,
            MultiplicationSingleDigit.class, MultiplicationSingleDigit.class, MultiplicationSingleDigit.class,
            MultiplicationSingleDigit.class, MultiplicationSingleDigit.class,
            MultiplicationForMissingFactor.class,
            MultiplicationTwoDigitFor_2_to_4.class, MultiplicationTwoDigitFor_2_to_4.class,
            MultiplicationTwoDigitFor_2_to_4.class, MultiplicationTwoDigitFor_2_to_4.class,
            MultiplicationThreeDigit.class, MultiplicationThreeDigit.class,
            MultiplicationTwoDigitFor_5_6.class, MultiplicationTwoDigitFor_5_6.class,
            MultiplicationThreeDigit_Type2.class, MultiplicationThreeDigit_Type2.class,
            MultiplicationTwoDigitFor_5_6_Type2.class, MultiplicationTwoDigitFor_5_6_Type2.class,
            DivisonFacts.class, DivisonFacts.class, DivisonFacts.class, DivisonFacts.class,
            DivideTwoDigitBySingleDigit.class, DivideTwoDigitBySingleDigit.class,
            DivideTwoDigitBySingleDigit.class,
            DivideThreeDigitBySingleDigit.class, DivideThreeDigitBySingleDigit.class,
            DivideThreeDigitBySingleDigit.class,
            DivideThreeDigitByTwoDigit.class,
            DivideFourDigitBySingleDigit.class, DivideFourDigitBySingleDigit.class,
            DivideFourDigitBySingleDigit.class,
            DivideFourDigitByTwoDigit.class,
            DivideFiveDigitByTwoDigit.class,
    };

    /**
     * Id sent with each row, read only by the class at the same position in ACTIVITIES, so one
     * number means different drills in different classes: 1 goes to AdditionOfOneTwoDigit,
     * SubtractionOneTwoDigit, MultiplicationTables and DivisonFacts alike, 11 to both
     * AdditionOfOneTwoDigit and AdditionOfThreeDigit, and 7 to both DivideThreeDigitByTwoDigit and
     * DivideFourDigitBySingleDigit. Ids within a class need not follow row order: row 2 sends 6
     * and row 3 sends 3. The groups are 28 addition, 21 subtraction, 27 multiplication and 16
     * division rows, 92 in all.
     */
    static final int[] IDS = {
            1, 2, 6, 3, 4, 5, 7, 8, 9, 10, 11,
            11, 12, 13, 14, 15, 16, 0,
            17, 18, 19, 20,
            21, 22, 23,
            24, 25, 26,
            1, 2, 3, 4, 5, 6, 9, 0,
            7, 8, 10, 11, 0,
            12, 13, 16,
            14, 15, 17,
            18, 19,
            1, 2, 3, 4, 5, 6,
            7, 8, 9, 10, 11, 12, 13, 14,
            16,
            15, 27, 28, 29,
            32, 33,
            30, 31,
            32, 33,
            30, 31,
            1, 2, 8, 9,
            3, 4, 0,
            5, 6, 0,
            7,
            71, 7, 0,
            0,
            0,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code rather than inflated from a layout, and it becomes the whole
        // content view.
        ListView list = new ListView(this);
        // Each label is shown in the platform's one-line simple_list_item_1 row, in resource
        // order, which is the order ACTIVITIES and IDS rely on.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.launcher_labels)));
        // Only the row position is used; it indexes both arrays, so row 0 starts
        // AdditionOfOneTwoDigit with the int extra "id" set to 1, and the receiving screen has to
        // read it as an int.
        list.setOnItemClickListener((parent, view, position, rowId) ->
                startActivity(new Intent(this, ACTIVITIES[position]).putExtra("id", IDS[position])));
        setContentView(list);
    }
}
