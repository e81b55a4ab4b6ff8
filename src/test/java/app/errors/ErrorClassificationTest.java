/*
 * Checks that parseErrorMap turns an "items" array of code objects into a map from each code to
 * its set of subcodes.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorClassificationTest {

    @Test
    public void errorMapsParseCodesAndSubcodes() throws Exception {
        // An object without an "items" key yields null, not an empty map.
        assertNull(ErrorClassification.Companion.parseErrorMap(new JSONObject("{\"name\":\"other\"}")));
        // Traced: code 190 keeps subcodes 459 and 464 but drops 0; code 102, with no subcodes,
        // maps to null; code 0 is left out entirely, so the map holds two keys.
        HashMap<Integer, Set<Integer>> map = ErrorClassification.Companion.parseErrorMap(
                new JSONObject("{\"items\":[{\"code\":190,\"subcodes\":[459,0,464]},{\"code\":102},{\"code\":0}]}"));
        assertEquals(Set.of(459, 464), map.get(190));
        assertTrue(map.containsKey(102));
        assertNull(map.get(102));
        assertEquals(2, map.size());
    }
}
