/*
 * Static-only code module: getObject always throws, and _process_globals initialises nothing and
 * returns an empty string.
 */
package com.weldelia.kiddosinsupermarket;

public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
}
