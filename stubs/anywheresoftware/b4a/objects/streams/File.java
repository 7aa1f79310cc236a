// Stand-in for the B4A runtime's File: the assets and internal folders and real file I/O (text, lists, maps, streams).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    /**
     * Assets copied out of the APK, so that libraries that need a real path (VelriLix / Glide) get one. A folder of
     * this process's own: a copy left by another run or checkout (other assets) must never be shown.
     */
    public static String virtualAssetsFolder = newTempFolder();

    private static String newTempFolder() {
        try {
            return java.nio.file.Files.createTempDirectory("virtual_assets").toString();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The marker that stands for the APK assets. */
    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).getPath();
    }

    /** The asset name with Windows separators turned into '/' (and no leading '/'). */
    private static String assetName(String fileName) {
        String name = fileName.replace('\\', '/');
        return name.startsWith("/") ? name.substring(1) : name;
    }

    /** Copies the asset into virtualAssetsFolder when it is not there yet; returns its name relative to that folder. */
    public static String getUnpackedVirtualAssetFile(String fileName) throws IOException {
        String name = assetName(fileName);
        java.io.File target = new java.io.File(virtualAssetsFolder, name);
        if (!target.exists()) {
            target.getParentFile().mkdirs();
            try (InputStream in = BA.applicationContext.getAssets().open(name);
                 OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        }
        return name;
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(assetName(fileName)).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        if (ASSETS.equals(dir))
            w.setObject(BA.applicationContext.getAssets().open(assetName(fileName)));
        else
            w.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return w;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = OpenOutput(dir, fileName, false).getObject()) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One item per line, read back as Strings. */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader r = reader(OpenInput(dir, fileName).getObject())) {
            for (String line = r.readLine(); line != null; line = r.readLine())
                list.Add(line);
        }
        return list;
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        try (BufferedWriter w = writer(OpenOutput(dir, fileName, false).getObject())) {
            for (int i = 0; i < list.getSize(); i++) {
                w.write(String.valueOf(list.Get(i)));
                w.write('\n');
            }
        }
    }

    /** A key=value text file in the order written; keys and values are read back as Strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map map = new Map();
        map.Initialize();
        try (BufferedReader r = reader(OpenInput(dir, fileName).getObject())) {
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                StringBuilder key = new StringBuilder();
                StringBuilder value = new StringBuilder();
                StringBuilder current = key;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '\\' && i + 1 < line.length()) {
                        c = line.charAt(++i);
                        current.append(c == 'n' ? '\n' : c == 'r' ? '\r' : c);
                    } else if (c == '=' && current == key) {
                        current = value;
                    } else {
                        current.append(c);
                    }
                }
                map.Put(key.toString(), value.toString());
            }
        }
        return map;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        try (BufferedWriter w = writer(OpenOutput(dir, fileName, false).getObject())) {
            for (int i = 0; i < map.getSize(); i++) {
                w.write(escape(String.valueOf(map.GetKeyAt(i))));
                w.write('=');
                w.write(escape(String.valueOf(map.GetValueAt(i))));
                w.write('\n');
            }
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("=", "\\=").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static BufferedReader reader(InputStream in) {
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private static BufferedWriter writer(OutputStream out) {
        return new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer))
            out.write(buffer, 0, n);
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) {
            setObject(reader(in));
        }

        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public String ReadAll() throws IOException {
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n = getObject().read(buffer); n > 0; n = getObject().read(buffer))
                sb.append(buffer, 0, n);
            return sb.toString();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(writer(out));
        }

        public void Write(String text) throws IOException {
            getObject().write(text);
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text);
            getObject().write('\n');
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
