package app.runtime;

import androidx.media3.common.FileTypes;

import java.lang.reflect.Constructor;

/** media3's DefaultExtractorsFactory: DEFAULT_EXTRACTOR_ORDER is the order in which it tries the file types. */
public final class DefaultExtractors {
    /**
     * Types earlier in the array are tried first. The order matters when a file could match more
     * than one extractor.
     */
    public static final int[] DEFAULT_EXTRACTOR_ORDER = {FileTypes.FLV, FileTypes.FLAC, FileTypes.WAV, FileTypes.MP4, FileTypes.AMR,
            FileTypes.PS, FileTypes.OGG, FileTypes.TS, FileTypes.MATROSKA, FileTypes.ADTS, FileTypes.AC3,
            FileTypes.AC4, FileTypes.MP3, FileTypes.AVI, FileTypes.MIDI, FileTypes.JPEG, FileTypes.PNG,
            FileTypes.WEBP, FileTypes.BMP, FileTypes.HEIF, FileTypes.AVIF};

    /** Loads the extractors of optional modules by name. */
    public static final class ExtensionLoader {

        /** Looks up an optional module's extractor constructor; fails when the module is absent. */
        public interface ConstructorSupplier {
            /**
             * Throws ReflectiveOperationException when the module's class is absent, so callers
             * can skip that extractor.
             */
            Constructor<?> getConstructor() throws ReflectiveOperationException;
        }
    }
}
