/*
 * Turns ordinary objects into JSON objects and back by reflecting over their fields. For a type,
 * create resolves an ObjectConstructor and a name-to-BoundField map once, then hands both to an
 * Adapter. On read the Adapter builds an instance and sets one field for each matching name; on
 * write it emits every bound field in map order. getBoundFields walks the class chain from the
 * subclass up, resolves generic field types, expands each field into its primary and alternate
 * names and rejects duplicate names. createBoundField picks each field's value adapter, and the
 * Excluder decides which fields take part in each direction.
 */
package com.google.gson.internal.bind;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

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
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory
{
    /**
     * Collaborators are fixed at construction; accessor is obtained once per factory instance.
     */
    private final ConstructorConstructor constructorConstructor;
    /**
     * Gives the JSON name of a field that has no SerializedName annotation.
     */
    private final FieldNamingStrategy fieldNamingPolicy;
    /**
     * Decides, separately for writing and reading, whether a field or its declared type is left
     * out.
     */
    private final Excluder excluder;
    /**
     * Builds the adapter named by a field's JsonAdapter annotation.
     */
    private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;
    /**
     * Opens non-public fields before they are read or set.
     */
    private final ReflectionAccessor accessor = ReflectionAccessor.getInstance();

    /**
     * The four collaborators are stored as given, and nothing is worked out until create is called
     * for a type.
     */
    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
               FieldNamingStrategy fieldNamingPolicy,
               Excluder excluder,
               JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory)
    {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    /**
     * Binds one JSON name to one field. An adapter from the field's JsonAdapter annotation takes
     * precedence, and the adapter from context is used only when none results.
     */
    private BoundField createBoundField(final Gson context,
                final Field field,
                final String name,
                final TypeToken<?> fieldType,
                boolean serialize,
                boolean deserialize)
    {
        // Worked out once per field so a JSON null is never set into a primitive field, since
        // reflection cannot unbox null.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        // The annotation is looked up on the field itself, so another field of the same type
        // without it uses the context adapter.
        final JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter typeAdapter = null;

        if (annotation != null)
        {
            // May yield null, and jsonAdapterPresent then records false so that writes get the
            // runtime-type wrapper.
            typeAdapter = jsonAdapterFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null)
        {
            // Gson's adapter for the resolved field type, so a List<String> field gets a
            // list-of-strings adapter rather than a raw one.
            typeAdapter = context.getAdapter(fieldType);
        }

        // A final copy, so the anonymous BoundField can capture the adapter chosen above.
        final TypeAdapter adapter = typeAdapter;
        return new BoundField(name, serialize, deserialize)
        {
            @Override
            void write(JsonWriter writer, Object value)
                    throws IOException, IllegalAccessException
            {
                // value is the object that declares the field, so this reads that object's field
                // value.
                Object fieldValue = field.get(value);
                // The annotation adapter is used as is; otherwise a new TypeAdapterRuntimeTypeWrapper
                // carrying the declared type wraps the adapter on every write.
                @SuppressWarnings("unchecked")
                TypeAdapter t = jsonAdapterPresent ? adapter : new TypeAdapterRuntimeTypeWrapper(context, adapter,
                        fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override
            void read(JsonReader reader, Object object)
                    throws IOException, IllegalAccessException
            {
                // The adapter consumes exactly one JSON value, a null included, which leaves the
                // reader on the next name.
                Object fieldValue = adapter.read(reader);

                // A null read into a primitive field leaves the constructed value untouched.
                if (fieldValue != null || !isPrimitive)
                {
                    field.set(object, fieldValue);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean writeField(Object value) throws IllegalAccessException
            {
                // Names bound with serialize false are never written.
                if (!serialized)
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
    static boolean excludeField(Field field, boolean serialized, Excluder excluder)
    {
        // Either check on its own drops the field. For example, a field excluded only for writing
        // still returns true when serialized is false.
        if (excluder.excludeClass(field.getType(), serialized) || excluder.excludeField(field, serialized))
        {
            return false;
        }
        return true;
    }

    /**
     * Walks raw and then each superclass up to Object. Subclass fields go in first, and the
     * LinkedHashMap keeps that order for writing. An interface yields an empty map.
     */
    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw)
    {
        // The insertion order of this map is the order in which names are written and the order in
        // which they are checked for clashes.
        Map<String, BoundField> result = new LinkedHashMap<>();
        if (raw.isInterface())
        {
            return result;
        }

        TypeToken<?> currentType = type;
        // Kept only for the clash message, which names the type that create was called for.
        final Type declaredType = type.getType();

        Class<?> currentRaw = raw;
        // Stops before Object, so Object's own declared fields are never bound.
        while (currentRaw != Object.class)
        {
            // Only the fields declared by this class, private ones included; inherited fields come
            // on a later turn of the loop.
            final Field[] fields = currentRaw.getDeclaredFields();
            for (Field field : fields)
            {
                // Each direction is checked separately, and a field excluded both ways is dropped.
                boolean serialize = excludeField(field, true);
                boolean deserialize = excludeField(field, false);
                if (!serialize && !deserialize)
                {
                    continue;
                }
                // Must run before createBoundField, whose get and set calls would otherwise fail
                // on private fields with IllegalAccessException.
                accessor.makeAccessible(field);
                // Resolving against currentType gives type variables from a generic superclass the
                // arguments the subclass supplied.
                final Type fieldType = $Gson$Types.resolve(currentType.getType(), currentRaw, field.getGenericType());
                // The first entry of the list is the primary name.
                final List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; i++)
                {
                    final String name = fieldNames.get(i);
                    // Only the first, primary name is written; alternates are read only.
                    if (i != 0)
                    {
                        // The change holds for the rest of this field's names, which keeps every
                        // alternate read-only.
                        serialize = false;
                    }
                    BoundField boundField = createBoundField(context, field, name,
                            TypeToken.get(fieldType), serialize, deserialize);
                    // put returns the BoundField this name held before, or null. That earlier
                    // binding comes from a subclass field or from an earlier name of this same
                    // field.
                    BoundField replaced = result.put(name, boundField);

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
                    // Thrown only after all names of the field are bound. For example, a subclass
                    // field named id and a superclass field named id give "declares multiple JSON
                    // fields named id". A field whose value is id and whose alternate list is
                    // {"id"} also clashes with itself.
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Resolves the superclass against the current type so generic arguments carry upward.
            final Type superType = $Gson$Types.resolve(currentType.getType(), currentRaw, currentRaw.getGenericSuperclass());
            // currentType now carries any type arguments the subclass gave its superclass. For
            // example, with class B extends A<String>, A's T resolves to String on the next turn.
            currentType = TypeToken.get(superType);
            currentRaw = currentType.getRawType();
        }
        return result;
    }

    /**
     * The primary name comes first: the annotation value, or the naming policy's name when
     * unannotated. Alternates follow in declared order, e.g. value "id" with alternates {"ID",
     * "_id"} gives [id, ID, _id].
     */
    private List<String> getFieldNames(Field f)
    {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null)
        {
            return Collections.singletonList(fieldNamingPolicy.translateName(f));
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
    public <T> TypeAdapter<T> create(Gson json, TypeToken<T> type)
    {
        // The raw class has its generics erased; the full type stays in type for resolving field
        // types.
        Class<? super T> raw = type.getRawType();
        // int.class and the other primitive classes are not assignable to Object, so null is
        // returned, which tells Gson to ask another factory.
        if (!Object.class.isAssignableFrom(raw))
        {
            return null; // it's a primitive!
        }
        // Looked up once per type; every read builds a fresh instance through it.
        final ObjectConstructor<T> constructor = constructorConstructor.get(type);
        // The bound fields are worked out once here, so every read and write of this type shares
        // one map. A name clash therefore throws IllegalArgumentException from this call, not
        // while reading.
        return new Adapter<T>(constructor, getBoundFields(json, type, raw));
    }


    /**
     * The instance form used by getBoundFields. It applies this factory's excluder and, like the
     * static form, returns true when the field is kept.
     */
    public boolean excludeField(Field field, boolean serialize)
    {
        return excludeField(field, serialize, excluder);
    }

    /**
     * Reads and writes an object as a JSON object using the bound fields, keyed by JSON name.
     */
    public static final class Adapter<T> extends TypeAdapter<T>
    {
        /**
         * Makes the empty instance that read fills.
         */
        private final ObjectConstructor<T> constructor;
        /**
         * Maps each JSON name to its binding, in subclass-first order. Alternate names map to the
         * same field with serialized set to false.
         */
        private final Map<String, BoundField> boundFields;

        /**
         * Package-private, so instances come only from create.
         */
        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields)
        {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException
        {
            // A JSON null is consumed and yields null without constructing an instance.
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                return null;
            }
            // Built before any name is read, so fields missing from the JSON keep what the
            // constructor set. For example, an int initialised to 9 stays 9 when only unknown
            // names arrive.
            T instance = constructor.construct();
            try
            {
                // Any token other than the start of an object makes the reader throw
                // IllegalStateException, which the catch below turns into JsonSyntaxException.
                in.beginObject();
                while (in.hasNext())
                {
                    String name = in.nextName();
                    // If the JSON gives one field under several of its names, each is read in turn
                    // and the last one wins: {"id":1,"_id":2} leaves id at 2.
                    BoundField field = boundFields.get(name);
                    // Unknown names and names not bound for reading have their value skipped so
                    // the reader stays on the next name.
                    if (field == null || !field.deserialized)
                    {
                        in.skipValue();
                    }
                    else
                    {
                        field.read(in, instance);
                    }
                }
            }
            catch (IllegalStateException e)
            {
                // Reader state errors are rethrown wrapped in JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
            catch (IllegalAccessException e)
            {
                // Access failures are not expected here and surface as AssertionError.
                throw new AssertionError(e);
            }
            // Reached only after hasNext returns false, so the reader sits at the end of the
            // object.
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException
        {
            // A null object becomes a JSON null, mirroring read.
            if (value == null)
            {
                out.nullValue();
                return;
            }
            out.beginObject();
            try
            {
                // Map order puts subclass fields before superclass fields. Alternate names are
                // bound with serialized false, so writeField skips them and each field appears
                // once, under its primary name.
                for (BoundField boundField : boundFields.values())
                {
                    // A field whose writeField returns false writes neither its name nor its value.
                    if (boundField.writeField(value))
                    {
                        out.name(boundField.name);
                        boundField.write(out, value);
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                // The fields were opened by the accessor when they were bound, so an access
                // failure is treated as impossible rather than declared.
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }

    /**
     * One JSON name bound to one field. A field with alternates gets one BoundField per name, all
     * sharing the same Field.
     */
    abstract static class BoundField
    {
        /**
         * The JSON key that this binding reads and writes.
         */
        final String name;
        /**
         * False for alternate names and for fields kept only for reading.
         */
        final boolean serialized;
        /**
         * Adapter.read checks this before calling read, so for a binding made only for writing the
         * value is skipped.
         */
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized)
        {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        /**
         * 把字段的值写入输出
         *
         * @param writer 输出
         * @param value  字段所在的对象
         * @throws IOException 写入出错
         * @throws IllegalAccessException 很明显反射报的错
         */
        abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

        /**
         * Reads one value from reader and stores it into target.
         */
        abstract void read(JsonReader reader, Object target) throws IOException, IllegalAccessException;

        /**
         * Decides whether this name and value are written for value.
         */
        abstract boolean writeField(Object value) throws IllegalAccessException;
    }

}
