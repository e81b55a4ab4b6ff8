package yd;

/** kotlin.jvm.internal.FunctionAdapter under another name. */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
