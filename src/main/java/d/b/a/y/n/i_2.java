package d.b.a.y.n;

import d.b.a.t;
import d.b.a.v;
import d.b.a.w;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 利用反射的序列化方式
 */
public final class i_2 implements w
{
    /**
     * Collaborators are fixed at construction; e is obtained once per factory instance.
     */
    private final d.b.a.y.c a_4;
    private final d.b.a.e_2 b_3;
    private final d.b.a.y.d_2 c;
    private final d_2 d_4;
    private final d.b.a.y.o.b e = d.b.a.y.o.b.a();

    public i_2(d.b.a.y.c constructorConstructor,
               d.b.a.e_2 fieldNamingPolicy,
               d.b.a.y.d_2 excluder,
               d_2 jsonAnnotationFactory)
    {
        this.a_4 = constructorConstructor;
        this.b_3 = fieldNamingPolicy;
        this.c = excluder;
        this.d_4 = jsonAnnotationFactory;
    }

    /**
     * Binds one JSON name to one field. An adapter from the field's d.b.a.x.b annotation takes
     * precedence, and the adapter from context is used only when none results.
     */
    private c b(final d.b.a.f_2 context,
                final Field field,
                final String name,
                final d.b.a.z.a<?> fieldType,
                boolean serialize,
                boolean deserialize)
    {
        // Worked out once per field so a JSON null is never set into a primitive field, since
        // reflection cannot unbox null.
        final boolean isPrimitive = d.b.a.y.k.a(fieldType.c());
        final d.b.a.x.b annotation = field.getAnnotation(d.b.a.x.b.class);
        v typeAdapter = null;

        if (annotation != null)
        {
            typeAdapter = d_4.b(a_4, context, fieldType, annotation);
        }
        boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null)
        {
            typeAdapter = context.j(fieldType);
        }

        final boolean useAnnotationAdapter = jsonAdapterPresent;
        final v adapter =  typeAdapter;
        return new c(name, serialize, deserialize)
        {
            @Override
            void b(d.b.a.a0.c writer, Object value)
                    throws IOException, IllegalAccessException
            {
                Object fieldValue = field.get(value);
                // The annotation adapter is used as is; otherwise a new m carrying the declared
                // type wraps the adapter on every write.
                v t = useAnnotationAdapter ? adapter : new m(context, adapter,
                        fieldType.e());
                @SuppressWarnings("unchecked")
                v typeAdapter = t;
                typeAdapter.d(writer, fieldValue);
            }

            @Override
            void a(d.b.a.a0.a reader, Object object)
                    throws IllegalAccessException
            {
                Object fieldValue = adapter.b(reader);

                // A null read into a primitive field leaves the constructed value untouched.
                if (fieldValue != null || !isPrimitive)
                {
                    field.set(object, fieldValue);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean c(Object value) throws IllegalAccessException
            {
                // Names bound with serialize false are never written.
                if (!b)
                {
                    return false;
                }

                // Skips only a field that refers to its own owning object, so a direct
                // self-reference is not written.
                final Object fieldValue = field.get(value);
                return fieldValue != value;
            }
        };
    }

    /**
     * Keeps a field only if neither its type nor the field itself is excluded for this direction.
     */
    static boolean d(Field field, boolean serialized, d.b.a.y.d_2 excluder)
    {
        if (excluder.c(field.getType(), serialized) || excluder.f(field, serialized))
        {
            return false;
        }
        return true;
    }

    /**
     * Walks raw and then each superclass up to Object. Subclass fields go in first, and the
     * LinkedHashMap keeps that order for writing. An interface yields an empty map.
     */
    private Map<String, c> e(d.b.a.f_2 context, d.b.a.z.a<?> type, Class<?> raw)
    {
        Map<String, c> result = new LinkedHashMap<>();
        if (raw.isInterface())
        {
            return result;
        }

        d.b.a.z.a<?> currentType = type;
        final Type declaredType = type.e();

        Class<?> currentRaw = raw;
        while (currentRaw != Object.class)
        {
            final Field[] fields = currentRaw.getDeclaredFields();
            for (Field field : fields)
            {
                // Each direction is checked separately, and a field excluded both ways is dropped.
                boolean serialize = c(field, true);
                boolean deserialize = c(field, false);
                if (!serialize && !deserialize)
                {
                    continue;
                }
                e.b(field);
                // Resolving against currentType gives type variables from a generic superclass the
                // arguments the subclass supplied.
                final Type fieldType = d.b.a.y.b.p(currentType.e(), currentRaw, field.getGenericType());
                final List<String> fieldNames = f(field);
                c previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; i++)
                {
                    final String name = fieldNames.get(i);
                    // Only the first, primary name is written; alternates are read only.
                    if (i != 0)
                    {
                        serialize = false;
                    }
                    c boundField = b(context, field, name,
                            d.b.a.z.a.b(fieldType), serialize, deserialize);
                    c replaced =result.put(name, boundField);

                    // Any name already present, whether from a subclass or from an earlier name of
                    // this field, counts as a clash. previous holds the first one replaced for the
                    // message.
                    if (previous == null)
                    {
                        previous = replaced;
                    }
                }
                if (previous != null)
                {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.a);
                }
            }
            // Resolves the superclass against the current type so generic arguments carry upward.
            final Type superType = d.b.a.y.b.p(currentType.e(), currentRaw, currentRaw.getGenericSuperclass());
            currentType = d.b.a.z.a.b(superType);
            currentRaw = currentType.c();
        }
        return result;
    }

    /**
     * The primary name comes first: the annotation value, or the naming policy's name when
     * unannotated. Alternates follow in declared order, e.g. value "id" with alternates {"ID",
     * "_id"} gives [id, ID, _id].
     */
    private List<String> f(Field f)
    {
        d.b.a.x.c annotation = f.getAnnotation(d.b.a.x.c.class);
        if (annotation == null)
        {
            String name = b_3.a(f);
            return Collections.singletonList(name);
        }
        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0)
        {
            return Collections.singletonList(serializedName);
        }
        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates)
        {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> v<T> a(d.b.a.f_2 json, d.b.a.z.a<T> type)
    {
        Class<? super T> raw = type.c();
        if (!Object.class.isAssignableFrom(raw))
        {
            return null; // it's a primitive!
        }
        // Looked up once per type; every read builds a fresh instance through it.
        final d.b.a.y.i_2<T> constructor = a_4.a(type);
        return new b<T>(constructor, e(json, type, raw));
    }


    public boolean c(Field field, boolean serialize)
    {
        return d(field, serialize, c);
    }

    /**
     * Reads and writes an object as a JSON object using the bound fields, keyed by JSON name.
     */
    public static final class b<T> extends v<T>
    {
        private final d.b.a.y.i_2<T> a;
        private final Map<String, c> b_3;

        b(d.b.a.y.i_2<T> constructor, Map<String, c> boundFields)
        {
            this.a = constructor;
            this.b_3 = boundFields;
        }

        @Override
        public T b(d.b.a.a0.a in)
        {
            // A JSON null is consumed and yields null without constructing an instance.
            d.b.a.a0.b peek = in.a0();
            if (peek == d.b.a.a0.b.NULL)
            {
                in.W();
                return null;
            }
            T instance = a.a();
            try
            {
                in.b();
                while (in.I())
                {
                    String name = in.U();
                    c field = b_3.get(name);
                    // Unknown names and names not bound for reading have their value skipped so
                    // the reader stays on the next name.
                    if (field == null || !field.c)
                    {
                        in.k0();
                    }
                    else
                    {
                        field.a(in, instance);
                    }
                }
            }
            catch (IllegalStateException e)
            {
                // Reader state errors are rethrown wrapped in t.
                throw new t(e);
            }
            catch (IllegalAccessException e)
            {
                // Access failures are not expected here and surface as AssertionError.
                throw new AssertionError(e);
            }
            in.u();
            return instance;
        }

        @Override
        public void d(d.b.a.a0.c out, T value) throws IOException
        {
            if (value == null)
            {
                out.N();
                return;
            }
            out.n();
            try
            {
                for (c boundField : b_3.values())
                {
                    // A field whose c returns false writes neither its name nor its value.
                    if (boundField.c(value))
                    {
                        out.I(boundField.a);
                        boundField.b(out, value);
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                throw new AssertionError(e);
            }
            out.u();
        }
    }

    /**
     * One JSON name bound to one field. A field with alternates gets one c per name, all sharing
     * the same Field.
     */
    abstract static class c
    {
        final String a;
        final boolean b;
        final boolean c;

        protected c(String name, boolean serialized, boolean deserialized)
        {
            this.a = name;
            this.b = serialized;
            this.c = deserialized;
        }

        /**
         * 把字段的值写入输出
         *
         * @param writer 输出
         * @param value  字段所在的对象
         * @throws IOException 写入出错
         * @throws IllegalAccessException 很明显反射报的错
         */
        abstract void b(d.b.a.a0.c writer, Object value) throws IOException, IllegalAccessException;

        /**
         * Reads one value from reader and stores it into target.
         */
        abstract void a(d.b.a.a0.a reader, Object target) throws IllegalAccessException;

        /**
         * Decides whether this name and value are written for value.
         */
        abstract boolean c(Object value) throws IllegalAccessException;
    }

}
