/*
 * Robolectric tests of the launcher list, which has one row per entry of the parallel ACTIVITIES
 * and IDS arrays. Tapping a row starts its activity and passes the row's id as the "id" extra.
 * Every entry can be launched through Drills.launch without the drill finishing at once.
 */
package cbse.com.Design;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cbse.com.Design.Addition.AdditionOfThreeDigit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEveryEntryAndStartsTheTappedDrillWithItsId() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Both arrays must match the adapter's row count, or some row would have no class or no
        // id.
        assertEquals(MainActivity.ACTIVITIES.length, list.getAdapter().getCount());
        assertEquals(MainActivity.IDS.length, list.getAdapter().getCount());

        // Row 13 is the three-digit addition with carrying, and its id equals its position.
        int position = 13;
        assertEquals("Add two 3-digit numbers with carrying", list.getAdapter().getItem(position));
        list.performItemClick(null, position, position);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AdditionOfThreeDigit.class.getName(), started.getComponent().getClassName());
        assertEquals(13, started.getIntExtra("id", -1));
    }

    @Test
    public void everyEntryStartsItsDrill() {
        for (int position = 0; position < MainActivity.IDS.length; position++) {
            // asSubclass narrows the array's class to an Activity class to meet launch's bound.
            Activity drill = Drills.launch(MainActivity.ACTIVITIES[position].asSubclass(Activity.class), MainActivity.IDS[position]);
            assertFalse(drill.isFinishing());
        }
    }
}
