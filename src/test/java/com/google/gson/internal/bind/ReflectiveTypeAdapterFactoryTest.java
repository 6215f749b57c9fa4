/*
 * Checks the reflective adapter through a real Gson: field order, primary and alternate names,
 * skipped unknown names, nulls and name clashes. Named, Child and Clash are plain nested classes
 * whose no-argument constructors set id to 9.
 */
package com.google.gson.internal.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.junit.Test;

import java.util.Arrays;

import tai.mengzhu.circle.entity.TimeData;

/** The reflective adapter, as Gson hands app classes to it. */
public class ReflectiveTypeAdapterFactoryTest {
    private final Gson json = new Gson();

    private String write(Object value) {
        return json.toJson(value);
    }

    private <T> T read(Class<T> type, String text) {
        return json.fromJson(text, type);
    }

    static class Named {
        @SerializedName(value = "id", alternate = {"ID", "_id"})
        int id = 9;
    }

    static class Child extends Named {
        String name;
    }

    static class Clash extends Named {
        @SerializedName("id")
        int other;
    }

    @Test
    public void appClassIsWrittenAndReadBackFieldByField() {
        TimeData slot = new TimeData("08:00");
        slot.setContent("早会");
        slot.setBgColor(5);
        String text = write(slot);
        // contentColor is never set, yet it appears as 0, because a primitive field is always
        // written.
        assertEquals("{\"content\":\"早会\",\"time\":\"08:00\",\"bgColor\":5,\"contentColor\":0}", text);
        TimeData back = read(TimeData.class, text);
        assertEquals(Arrays.asList("早会", "08:00", 5), Arrays.asList(back.getContent(), back.getTime(), back.getBgColor()));
    }

    @Test
    public void namesAlternatesUnknownNamesAndNulls() {
        assertEquals("{\"id\":9}", write(new Named()));
        // _id is an alternate, so it is read even though only id is ever written.
        assertEquals(7, read(Named.class, "{\"_id\":7}").id);
        // The nested value under the unknown name x is skipped whole before id is read.
        assertEquals(3, read(Named.class, "{\"x\":{\"a\":[1]},\"id\":3}").id);
        // A JSON null is not set into the int, so the constructed 9 remains.
        assertEquals(9, read(Named.class, "{\"id\":null}").id);
        assertEquals(null, read(Named.class, "null"));
    }

    @Test
    public void superclassFieldsFollowTheSubclassAndNamesMustBeUnique() {
        Child child = new Child();
        child.name = "小明";
        // Child's own name comes before the inherited id.
        assertEquals("{\"name\":\"小明\",\"id\":9}", write(child));
        assertEquals("小明", read(Child.class, "{\"name\":\"小明\",\"ID\":4}").name);
        // Clash's other field and Named's id both claim id, so building the adapter throws on the
        // first write.
        assertThrows(IllegalArgumentException.class, () -> write(new Clash()));
    }
}
