/*
 * Keeps the interface language as a static int and maps it to an asset folder name and a
 * no-connection message. Both lookups test only for the English id, so any other value, including
 * one never defined here, is treated as Persian.
 */
package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;

public class localized {
	private static localized mostCurrent = new localized();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static int _localized_persian = 0;
public static int _localized_english = 0;
public static int _intlocalizedlang = 0;
public static String  _process_globals() throws Exception{
// The interface language (texts, localized/<name>/ images); separate from starter's content language.
_localized_persian = (int) (0);
_localized_english = (int) (1);
// The interface starts in Persian until _setlocalizedlang is called.
_intlocalizedlang = _localized_persian;
return "";
}
public static int  _getlocalizedlang(anywheresoftware.b4a.BA _ba) throws Exception{
return _intlocalizedlang;
}
public static String  _setlocalizedlang(anywheresoftware.b4a.BA _ba,int _lang) throws Exception{
// The value is stored unchecked, so an id such as 2 reads back as 2 but makes both lookups return
// their Persian results.
_intlocalizedlang = _lang;
return "";
}
// The asset folder under localized/ for the current interface language.
public static String  _getlocalizelangname(anywheresoftware.b4a.BA _ba) throws Exception{
if (_intlocalizedlang==_localized_english) { 
return "english";};
return "persian";
}
public static String  _getnointernetmsg(anywheresoftware.b4a.BA _ba) throws Exception{
if (_intlocalizedlang==_localized_english) { 
return "No Internet Connection";};
return "ارتباط اینترنت برقرار نمی باشد";
}
}
