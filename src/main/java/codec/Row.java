package codec;

/**
 * One row of a barcode grid: a module per byte, 1 for a dark module.
 */
public final class Row {
    public final byte[] data;

    public Row(int width) {
        this.data = new byte[width];
    }
}
