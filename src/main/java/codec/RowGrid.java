package codec;

public final class RowGrid {

    public final Row[] rows;

    public final int width;

    public final int rowCount;

    public int current;

    public byte[][] getScaledMatrix(int xScale, int yScale) {
        final int rowCount = this.rowCount;
        byte[][] bs = new byte[rowCount * yScale][width * xScale];

        for (int i = 0; i < rowCount * yScale; i ++) {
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

    public RowGrid(int rowCount, int width) {
        this.rows = new Row[rowCount];
        for (int i = 0, rowsLength = this.rows.length; i < rowsLength; i++) {
            rows[i] = new Row((width + 4) * (8 + 8 + 1) + 1);
        }
        this.width = width * (8 + 8 + 1);
        this.rowCount = rowCount;
        this.current = -1;
    }

    public Row getCurrentRow() {
        return rows[current];
    }
}
