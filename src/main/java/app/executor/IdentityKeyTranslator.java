package app.executor;

import qa.c_2;

/**
 * The identity KeyTranslator of qa's sorted-map builder: values are looked up by the key itself.
 */
public final class IdentityKeyTranslator implements c_2.a_2.a_3 {
}
