// Stand-in for the B4A RandomAccessFile library: longs at a position and the game's own Types stored by their public fields.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RandomAccessFile {
    private java.io.RandomAccessFile file;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
    }

    public long ReadLong(long position) throws IOException {
        file.seek(position);
        return file.readLong();
    }

    public void WriteLong(long value, long position) throws IOException {
        file.seek(position);
        file.writeLong(value);
    }

    /** Writes go straight to the file. */
    public void Flush() {
    }

    public void Close() throws IOException {
        file.close();
    }

    /** Stores obj at position as: compressed flag, byte count, then its class name and public fields (gzipped when compress). */
    public void WriteObject(Object obj, boolean compress, long position) throws Exception {
        // The bytes hold Java class and public non-static field names rather than the B4A
        // RandomAccessFile serialization format, so data written by the real library cannot be
        // read here; a List or Map is handled like any other object, through its public fields,
        // where the library stores its items, and no CurrentPosition is advanced after the write
        // as the library does.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream target = compress ? new GZIPOutputStream(bytes) : bytes;
        DataOutputStream out = new DataOutputStream(target);
        writeType(out, obj);
        out.close();
        file.seek(position);
        file.writeBoolean(compress);
        file.writeInt(bytes.size());
        file.write(bytes.toByteArray());
    }

    /** Recreates the object written by WriteObject at position. */
    public Object ReadObject(long position) throws Exception {
        file.seek(position);
        boolean compressed = file.readBoolean();
        byte[] data = new byte[file.readInt()];
        file.readFully(data);
        InputStream source = new ByteArrayInputStream(data);
        if (compressed)
            source = new GZIPInputStream(source);
        try (DataInputStream in = new DataInputStream(source)) {
            return readType(in);
        }
    }

    private static ArrayList<Field> fields(Class<?> cls) {
        ArrayList<Field> result = new ArrayList<>();
        for (Field f : cls.getFields())
            if (!Modifier.isStatic(f.getModifiers()))
                result.add(f);
        return result;
    }

    private static void writeType(DataOutputStream out, Object obj) throws Exception {
        out.writeUTF(obj.getClass().getName());
        ArrayList<Field> fields = fields(obj.getClass());
        out.writeInt(fields.size());
        for (Field f : fields) {
            out.writeUTF(f.getName());
            writeValue(out, f.getType(), f.get(obj));
        }
    }

    private static Object readType(DataInputStream in) throws Exception {
        Class<?> cls = Class.forName(in.readUTF());
        Object obj = cls.getDeclaredConstructor().newInstance();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            Field f = cls.getField(in.readUTF());
            f.set(obj, readValue(in, f.getType()));
        }
        return obj;
    }

    /** Primitives, Strings, arrays of these and nested Types, by the field's declared type. */
    private static void writeValue(DataOutputStream out, Class<?> type, Object value) throws Exception {
        if (type == int.class) {
            out.writeInt((Integer) value);
        } else if (type == long.class) {
            out.writeLong((Long) value);
        } else if (type == double.class) {
            out.writeDouble((Double) value);
        } else if (type == float.class) {
            out.writeFloat((Float) value);
        } else if (type == boolean.class) {
            out.writeBoolean((Boolean) value);
        } else if (type == short.class) {
            out.writeShort((Short) value);
        } else if (type == byte.class) {
            out.writeByte((Byte) value);
        } else if (type == char.class) {
            out.writeChar((Character) value);
        } else if (type == String.class) {
            if (value == null) {
                out.writeInt(-1);
            } else {
                byte[] b = ((String) value).getBytes(StandardCharsets.UTF_8);
                out.writeInt(b.length);
                out.write(b);
            }
        } else if (type.isArray()) {
            if (value == null) {
                out.writeInt(-1);
            } else {
                int length = Array.getLength(value);
                out.writeInt(length);
                for (int i = 0; i < length; i++)
                    writeValue(out, type.getComponentType(), Array.get(value, i));
            }
        } else {
            out.writeBoolean(value != null);
            if (value != null)
                writeType(out, value);
        }
    }

    private static Object readValue(DataInputStream in, Class<?> type) throws Exception {
        if (type == int.class)
            return in.readInt();
        if (type == long.class)
            return in.readLong();
        if (type == double.class)
            return in.readDouble();
        if (type == float.class)
            return in.readFloat();
        if (type == boolean.class)
            return in.readBoolean();
        if (type == short.class)
            return in.readShort();
        if (type == byte.class)
            return in.readByte();
        if (type == char.class)
            return in.readChar();
        if (type == String.class) {
            int length = in.readInt();
            if (length < 0)
                return null;
            byte[] b = new byte[length];
            in.readFully(b);
            return new String(b, StandardCharsets.UTF_8);
        }
        if (type.isArray()) {
            int length = in.readInt();
            if (length < 0)
                return null;
            Object array = Array.newInstance(type.getComponentType(), length);
            for (int i = 0; i < length; i++)
                Array.set(array, i, readValue(in, type.getComponentType()));
            return array;
        }
        return in.readBoolean() ? readType(in) : null;
    }
}
