package codec;

/**
 * One row of a barcode grid: a module per byte, 1 for a dark module.
 */
public final class BarcodeRow {
    public final byte[] data;

    public BarcodeRow(int width) {
        // Every module starts at 0, light.
        this.data = new byte[width];
    }
}
