package jsontypes;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gson's TypeToken under the name the stats code uses: a subclass names the type as its type argument. */
public class TypeHolder<T> {
    public final Type type = TypeToken.get(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).getType();
}
