/*
 * Exposes pattern loading to B4A code, reading a gzipped pattern from a file path or an app asset.
 */
package ir.torrovik.pathfinding;

import anywheresoftware.b4a.BA;

import java.io.File;

@BA.ShortName("ARDataReader")
public class ARDataReader {
    public DataReader.PatternData readFile(String path){
        return DataReader.read(new File(path));
    }

    public DataReader.PatternData readAsset(BA ba,String path){
        return DataReader.read(ba.context,path);
    }
}
