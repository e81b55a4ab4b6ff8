/*
 * Holds one BarcodeRow buffer per row and builds an enlarged byte matrix from them, with rows in
 * reverse order. Callers must advance current before getCurrentRow, since it starts at -1.
 */
package codec;

public final class BarcodeMatrix {

    public final BarcodeRow[] rows;

    public final int width;

    public final int rowCount;

    public int current;

    public byte[][] getScaledMatrix(int xScale, int yScale) {
        byte[][] bs = new byte[rowCount * yScale][width * xScale];

        for (int i = 0; i < rowCount * yScale; i ++) {
            // Scaled row i is written at the mirrored position, so source row 0 fills the bottom
            // rows. For example, with rowCount 2 and yScale 2, i = 0 and 1 come from row 0 and
            // land at positions 3 and 2.
            int position = rowCount * yScale - i - 1;
            byte[] row = rows[i / yScale].data;
            byte[] newRow = new byte[row.length * xScale];
            for (int j = 0; j < newRow.length; j ++) {
                newRow[j] = row[j / xScale];
            }
            bs[position] = newRow;
        }
        return bs;
    }

    public BarcodeMatrix(int rowCount, int width) {
        this.rows = new BarcodeRow[rowCount];
        for (int i = 0, rowsLength = this.rows.length; i < rowsLength; i++) {
            // Each row buffer holds (width + 4) * 17 + 1 cells, while the width field keeps width
            // * 17.
            rows[i] = new BarcodeRow((width + 4) * (8 + 8 + 1) + 1);
        }
        this.width = width * (8 + 8 + 1);
        this.rowCount = rowCount;
        this.current = -1;
    }

    public BarcodeRow getCurrentRow() {
        return rows[current];
    }
}
