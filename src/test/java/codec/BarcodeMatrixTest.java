/*
 * Checks that getScaledMatrix repeats each module and puts row 0 at the bottom of the output.
 */
package codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BarcodeMatrixTest {

    @Test
    public void scaledMatrixRepeatsModulesAndPutsTheFirstRowAtTheBottom() {
        BarcodeMatrix grid = new BarcodeMatrix(2, 1);
        grid.rows[0].data[0] = 1;
        // Scaled by 2 across and 3 down: rows 0 to 2 come from row 1, and rows 3 to 5 from row 0,
        // whose set module fills columns 0 and 1.
        byte[][] matrix = grid.getScaledMatrix(2, 3);
        assertEquals(6, matrix.length);
        assertEquals(1, matrix[5][1]);
        assertEquals(1, matrix[3][0]);
        assertEquals(0, matrix[2][0]);
    }
}
