package lang;

import functions.OneArgFunction;

import kotlin.Function;

/** kotlin.jvm.internal.FunctionAdapter under another name: getFunction() is getFunctionDelegate(). */
public interface FunctionWrapper extends kotlin.jvm.internal.FunctionAdapter {
    OneArgFunction getFunction();

    @Override
    default Function<?> getFunctionDelegate() {
        return getFunction();
    }
}
