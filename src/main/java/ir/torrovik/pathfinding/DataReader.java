/*
 * Loads pattern data: a gzip-compressed file or app asset is read fully into memory, inflated,
 * then parsed from a big-endian byte layout into a palette of RGB colors, a width, a height and
 * one byte per cell. The public read overloads for files and assets return null on any exception
 * thrown while reading or parsing.
 */
package ir.torrovik.pathfinding;

import android.content.Context;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class DataReader {
    /**
     * Parsed pattern: colors is the palette, and data holds w*h cells in row order; PathView
     * treats a cell value v as palette entry v-1 and 0 as no color.
     */
    public static class PatternData{
        public List<Integer>colors;
        public int w,h;
        public byte[] data;
    }
    public static PatternData read(Context c,String fileName){
        try{
            return read(readGzAsset(c,fileName));
        }catch (Exception ex){
            return null;
        }
    }
    public static PatternData read(File file){
        try{
            return read(readGzFile(file));
        }catch (Exception ex){
            return null;
        }
    }
    /**
     * Layout, in ByteBuffer's default big-endian order: a 4-byte color count, 3 bytes per color, a
     * 4-byte width, a 4-byte height, then width*height cell bytes. Example: a count of 2 puts 4+6
     * bytes before the width. Too few bytes makes get throw BufferUnderflowException.
     */
    public static PatternData read(byte[]data){
        ByteBuffer buffer=ByteBuffer.wrap(data);
        PatternData result=new PatternData();
        int count=buffer.getInt();
        result.colors=new ArrayList<>();
        for(int i=0;i<count;i++){
            result.colors.add(readColor(buffer));
        }
        result.w=buffer.getInt();
        result.h=buffer.getInt();
        result.data=new byte[result.w*result.h];
        buffer.get(result.data);
        return result;
    }

    private static int readColor(ByteBuffer b){
        // Each color is three unsigned bytes in red, green, blue order; masking with 0xff turns a
        // stored -1 into 255, and Color.rgb sets alpha to full.
        return Color.rgb(b.get()&0xff,b.get()&0xff,b.get()&0xff);
    }



    private static byte[] readFile(File file) throws Exception{
        byte[] data= new byte[(int)file.length()];
        FileInputStream fis=new FileInputStream(file);
        fis.read(data);
        fis.close();
        return data;
    }

    private static byte[] readGzFile(File file) throws Exception{
        return gzipUncompress(readFile(file));
    }

    /**
     * Copies the asset stream in 8 KB chunks until read signals the end with -1.
     */
    private static byte[] readAsset(Context c, String fileName) throws Exception{
        InputStream is = c.getAssets().open(fileName);
        byte[] buffer = new byte[8192];
        int read;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((read = is.read(buffer)) != -1) {
            bos.write(buffer, 0, read);
        }
        is.close();
        return bos.toByteArray();
    }

    private static byte[] readGzAsset(Context c, String fileName) throws Exception{
        return gzipUncompress(readAsset(c,fileName));

    }


    /**
     * Inflates the whole gzip stream in 1 KB chunks; on an IOException, such as input that is not
     * gzip, it prints the trace and returns the empty array it started with, which the parser then
     * rejects.
     */
    private static byte[] gzipUncompress(byte[] contentBytes) {
        byte[] data = new byte[0];
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(contentBytes);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = gzipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (gzipInputStream != null)
                    gzipInputStream.close();
                if (byteArrayOutputStream != null)
                    byteArrayOutputStream.close();
                if (byteArrayInputStream != null)
                    byteArrayInputStream.close();
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return data;
    }
}
