/*
 * Checks only that the Temp screen starts and that its layout holds the view with id temp_layout.
 */
package cbse.com.Design.Subtraction;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cbse.com.cbse.R;

@RunWith(RobolectricTestRunner.class)
public class TempTest {

    @Test
    public void opensItsEmptyScreen() {
        // The activity is started directly with Robolectric rather than through launch with an
        // entry id.
        Temp temp = Robolectric.setupActivity(Temp.class);
        assertNotNull(temp.findViewById(R.id.temp_layout));
    }
}
