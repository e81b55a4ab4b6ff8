package app.extractor

import androidx.media3.extractor.Extractor
import java.lang.reflect.Constructor

/** media3's DefaultExtractorsFactory, as far as it loads optional modules' extractors. */
object ExtractorRegistry {
    object ExtensionProvider {
        /** Looks up an optional module's extractor constructor; null when the module is unavailable. */
        fun interface ConstructorSource {
            /**
             * A null result means no extractor for that module, and callers must check for it
             * before using the constructor.
             */
            fun loadConstructor(): Constructor<out Extractor>?
        }
    }
}
