package e5;

import com.facebook.internal.instrument.InstrumentData;

import java.io.File;

/** Facebook's InstrumentData, loaded from a stored report file: b tells whether it is valid. */
public final class b_2 {
    private final InstrumentData data;

    public b_2(File file) {
        data = InstrumentData.Builder.load(file);
    }

    public boolean b() {
        return data.isValid();
    }

    /** Deletes the stored report. */
    public void a() {
        data.clear();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
