package d.b.a.y.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import d.b.a.f_2;
import d.b.a.x.c;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import tai.mengzhu.circle.entity.TimeData;

/** The reflective adapter, as d.b.a.f_2 hands app classes to it. */
public class i_2Test {
    private final f_2 json = new f_2();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private String write(Object value) throws IOException {
        StringWriter out = new StringWriter();
        ((d.b.a.v) json.j(d.b.a.z.a.b(value.getClass()))).d(new d.b.a.a0.c(new JsonWriter(out)), value);
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private <T> T read(Class<T> type, String text) {
        return (T) json.j(d.b.a.z.a.b(type)).b(new d.b.a.a0.a(new JsonReader(new StringReader(text))));
    }

    static class Named {
        @c(value = "id", alternate = {"ID", "_id"})
        int id = 9;
    }

    static class Child extends Named {
        String name;
    }

    static class Clash extends Named {
        @c("id")
        int other;
    }

    @Test
    public void appClassIsWrittenAndReadBackFieldByField() throws IOException {
        TimeData slot = new TimeData("08:00");
        slot.setContent("早会");
        slot.setBgColor(5);
        String text = write(slot);
        assertEquals("{\"content\":\"早会\",\"time\":\"08:00\",\"bgColor\":5,\"contentColor\":0}", text);
        TimeData back = read(TimeData.class, text);
        assertEquals(Arrays.asList("早会", "08:00", 5), Arrays.asList(back.getContent(), back.getTime(), back.getBgColor()));
    }

    @Test
    public void namesAlternatesUnknownNamesAndNulls() throws IOException {
        assertEquals("{\"id\":9}", write(new Named()));
        assertEquals(7, read(Named.class, "{\"_id\":7}").id);
        assertEquals(3, read(Named.class, "{\"x\":{\"a\":[1]},\"id\":3}").id);
        assertEquals(9, read(Named.class, "{\"id\":null}").id);
        assertEquals(null, read(Named.class, "null"));
    }

    @Test
    public void superclassFieldsFollowTheSubclassAndNamesMustBeUnique() throws IOException {
        Child child = new Child();
        child.name = "小明";
        assertEquals("{\"name\":\"小明\",\"id\":9}", write(child));
        assertEquals("小明", read(Child.class, "{\"name\":\"小明\",\"ID\":4}").name);
        assertThrows(IllegalArgumentException.class, () -> write(new Clash()));
    }
}
