/*
 * Holds the app's shared helpers and persistent state as static methods. The star balance, earned
 * awards, registration codes and settings each live in a small file in the internal directory.
 * Star and award reads go back to their file on every call, while settings are cached in a map.
 * _process_globals must run first, because it supplies the file names, setting keys, award count
 * and the uninitialized settings map that _loadsetting or _setsetting later fill. The stored
 * language feeds starter fields that choose content paths, fonts and text direction.
 */
package com.weldelia.kiddosinsupermarket;

import anywheresoftware.b4a.BA;

public class cpublic {
	private static cpublic mostCurrent = new cpublic();
/**
 * Always throws, so callers must use the static members directly rather than asking for an
 * instance object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
	/**
	 * File names and setting keys stay empty until _process_globals assigns them, so any file
	 * helper called earlier would work on an empty name.
	 */
	public static String _badgesfile = "";
public static String _starfile = "";
public static String _registerfile = "";
/**
 * Created but not initialized by _process_globals; _loadsetting and _setsetting initialize it on
 * first use, from the settings file when one exists.
 */
public static anywheresoftware.b4a.objects.collections.Map _mpsettings = null;
public static String _settingsfilename = "";
public static String _sawardfilename = "";
public static String _settingkey_language = "";
public static String _settingkey_sound = "";
public static String _settingkey_music = "";
/**
 * Award ids run from 0 to this count minus one; _getremainingawards builds its candidate set from
 * that range.
 */
public static int _number_of_awards = 0;
/**
 * References to the other modules of the program; none of the static methods below read them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.kiddosinsupermarket.main _main = null;
public com.weldelia.kiddosinsupermarket.cashiersection _cashiersection = null;
public com.weldelia.kiddosinsupermarket.meatsection _meatsection = null;
public com.weldelia.kiddosinsupermarket.starter _starter = null;
public com.weldelia.kiddosinsupermarket.awards _awards = null;
public com.weldelia.kiddosinsupermarket.awardmachine _awardmachine = null;
public com.weldelia.kiddosinsupermarket.cleaningproductsection _cleaningproductsection = null;
public com.weldelia.kiddosinsupermarket.drinksection _drinksection = null;
public com.weldelia.kiddosinsupermarket.fruitsection _fruitsection = null;
public com.weldelia.kiddosinsupermarket.bakerysection _bakerysection = null;
public com.weldelia.kiddosinsupermarket.about _about = null;
public com.weldelia.kiddosinsupermarket.addownloader _addownloader = null;
public com.weldelia.kiddosinsupermarket.adverdatadownloader _adverdatadownloader = null;
public com.weldelia.kiddosinsupermarket.checkavailableadtype _checkavailableadtype = null;
public com.weldelia.kiddosinsupermarket.cupcakesection _cupcakesection = null;
public com.weldelia.kiddosinsupermarket.firebasemessaging _firebasemessaging = null;
public com.weldelia.kiddosinsupermarket.icecreamsection _icecreamsection = null;
public com.weldelia.kiddosinsupermarket.localized _localized = null;
public com.weldelia.kiddosinsupermarket.notificationlauncher _notificationlauncher = null;
public com.weldelia.kiddosinsupermarket.setting _setting = null;
public com.weldelia.kiddosinsupermarket.httputils2service _httputils2service = null;
public com.weldelia.kiddosinsupermarket.xuiviewsutils _xuiviewsutils = null;
/**
 * Before calling the wifi library's isOnLine check, an activity-level BA is swapped for its
 * process BA when one is attached.
 */
public static boolean  _checkforinternet(anywheresoftware.b4a.BA _ba) throws Exception{
		_ba = _ba.processBA==null?_ba:_ba.processBA;
		return new wifi.MLwifi().isOnLine(_ba);
	}
/**
 * Deducts a price from the stored star balance only when the balance covers it. For example, 20
 * stars and a price of 5 writes 15 and returns true, while a price of 25 gives -5, leaves the file
 * untouched and returns false. Because _getstarcount returns 0 after its own failure, a failed
 * read makes any positive price fail.
 */
public static boolean  _consumestar(anywheresoftware.b4a.BA _ba,int _price) throws Exception{
		try {
		int _curr = _getstarcount(_ba)-_price;
 if (_curr>=0) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_starfile,BA.NumberToString(_curr));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25701646",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Appends a product code to the registration file and creates the file if it does not exist yet.
 * Errors are shown to the user in a message box rather than only logged, and the method always
 * returns an empty string.
 */
public static String  _doregister(anywheresoftware.b4a.BA _ba,String _productcode) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _twr = null;
		try {
_twr = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append mode is only requested when the file exists; otherwise the file is opened fresh.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registerfile)) { 
_twr.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registerfile,anywheresoftware.b4a.keywords.Common.True).getObject()));
 }else {
_twr.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registerfile,anywheresoftware.b4a.keywords.Common.False).getObject()));
 };
// the product code is stored Base64-encoded, one per line
_twr.WriteLine(_tobase64(_ba,_productcode));
// Flushing before closing ensures the buffered line reaches the file.
_twr.Flush();
_twr.Close();
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Error #1"),_ba);
 };
return "";
}
/**
 * Each replace call swaps one Latin digit for the matching Unicode code point in the U+0660 range,
 * so "2024" becomes four Arabic-Indic digits. When a step throws, the exception is recorded and
 * the original text is returned unchanged.
 */
public static String  _farsidigit(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
		try {
 // replace Latin digits with Arabic-Indic digits
return _txt.replace("0",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x660))).replace("1",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x661))).replace("2",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x662))).replace("3",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x663))).replace("4",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x664))).replace("5",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x665))).replace("6",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x666))).replace("7",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x667))).replace("8",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x668))).replace("9",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x669))).replace("0",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x660)));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e); };
return _txt;
}
/**
 * Decodes Base64 text as UTF-8 and returns an empty string on any failure, such as malformed
 * input.
 */
public static String  _frombase64(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _d = null;
		try {
_d = new anywheresoftware.b4a.agraham.encryption.Base64();
return _d.DecodeStoS(_txt,"UTF8");
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e); };
return "";
}
/**
 * Picks a banner height from the screen height in dp, which is the pixel height divided by the
 * density scale. For example, 1920 px at scale 3 gives 640 dp, which falls in the middle band and
 * yields 50 dip converted to pixels.
 */
public static int  _getadmobheight(anywheresoftware.b4a.BA _ba) throws Exception{
		double _screenheight = 0;
		float _screenheightdp = 0f;
_screenheight = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
_screenheightdp = (float)(_screenheight);
if (_screenheightdp<=400) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_screenheightdp>400 && _screenheightdp<=720) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_screenheightdp>720) { 
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
// Reached only when the computed height is NaN, where all three comparisons are false.
return (int) (0);
}
/**
 * Returns {x, y, width, height} in pixels for a banner at the given position. "left" and "right"
 * use a fixed 320x50 dip box, while "center" spans the full width with the height from
 * _getadmobheight. Any other position leaves width and height at 0.
 */
public static int[]  _getadmobsize(anywheresoftware.b4a.BA _ba,String _position) throws Exception{
		int _width = 0;
		int _height = 0;
		int _x = 0;
		int _y = 0;
_width = 0;
_height = 0;
_x = 0;
_y = 0;
switch (BA.switchObjectToInt(_position,"left","center","right")) {
case 0:
_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320));
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 break;
case 1:
_width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba);
_height = _getadmobheight(_ba);
 break;
case 2:
_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320));
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// Right-aligns the banner. For example, a screen 1080 px wide at scale 3 makes the width 960 px,
// so x = 120.
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)-_width);
 break;
}
;
// the banner sits at the bottom of the screen
_y = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)-_height);
return new int[]{_x,_y,_width,_height};
}
/**
 * Reads the awards file as a list of lines and returns it in reverse order; the entries are the
 * strings read from the file, not ints. A missing file or a read error gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getawards(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.List _temp = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
		try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sawardfilename)) { 
// This initialized list is discarded when ReadList assigns a new one.
_temp = new anywheresoftware.b4a.objects.collections.List();
_temp.Initialize();
_temp = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sawardfilename);
// newest awards first
{
final int step4 = -1;
final int limit4 = (int) (0);
for (_i = (int) (_temp.getSize()-1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
_result.Add(_temp.Get(_i));
 }
};
 };
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("26815766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Maps the device locale onto one of starter's language constants by substring match on the
 * lowercased code. Anything that contains neither "fa" nor "hy" falls back to English, including
 * the empty code that _getlanguagecode returns on failure.
 */
public static int  _getdevicelanguage(anywheresoftware.b4a.BA _ba) throws Exception{
String _lang = "";
int _result = 0;
_lang = _getlanguagecode(_ba).toLowerCase();
_result = starter._lang_english;
try {
if (_lang.contains("fa")) { 
_result = starter._lang_persian;
 }else if(_lang.contains("hy")) { 
_result = starter._lang_armenian;
 }else {
_result = starter._lang_english;
 };
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27471123",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Calls java.util.Locale.getDefault().getLanguage() through reflection. On an error it logs and
 * returns an empty string.
 */
public static String  _getlanguagecode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _result = "";
_result = "";
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_result = BA.ObjectToString(_r.RunMethod("getLanguage"));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27536649",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Returns the text after the last '/'. When there is no slash, lastIndexOf gives -1, so the
 * substring starts at 0 and the whole input comes back. For example, "a/b/c.png" gives "c.png".
 */
public static String  _getfilename(anywheresoftware.b4a.BA _ba,String _filepath) throws Exception{
return _filepath.substring((int) (_filepath.lastIndexOf("/")+1),_filepath.length());
}
/**
 * Builds the asset folder for a language and content category. Numbers and cash have only Persian
 * and English folders, so every non-Persian language gets English. An unknown category, or an
 * unknown language for letters or sounds, leaves the base "content/".
 */
public static String  _getfilepath(anywheresoftware.b4a.BA _ba,int _lang,String _category) throws Exception{
String _result = "";
_result = "content/";
switch (BA.switchObjectToInt(_category,"letters","numbers","cash","sounds")) {
case 0:
switch (BA.switchObjectToInt(_lang,starter._lang_persian,starter._lang_english,starter._lang_armenian)) {
case 0:
_result = "content/"+"persian/letters/";
 break;
case 1:
_result = "content/"+"english/letters/";
 break;
case 2:
_result = "content/"+"armenian/letters/";
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_lang,starter._lang_persian)) {
case 0:
_result = "content/"+"persian/numbers/";
 break;
default:
_result = "content/"+"english/numbers/";
 break;
}
;
 break;
case 2:
switch (BA.switchObjectToInt(_lang,starter._lang_persian)) {
case 0:
_result = "content/"+"persian/cash/";
 break;
default:
_result = "content/"+"english/cash/";
 break;
}
;
 break;
case 3:
switch (BA.switchObjectToInt(_lang,starter._lang_persian,starter._lang_english,starter._lang_armenian)) {
case 0:
_result = "content/"+"persian/sounds/";
 break;
case 1:
_result = "content/"+"english/sounds/";
 break;
case 2:
_result = "content/"+"armenian/sounds/";
 break;
}
;
// sound paths use backslash separators
_result = _result.replace("/","\\");
 break;
}
;
return _result;
}
/**
 * Picks one of the negative feedback clips at random. Rnd excludes its upper bound, so the index
 * is 0 to 3; for example, a Persian setting can give "content\persian\sounds\negative\2.mp3". The
 * current language is read from starter._intlanguage, so settings should be loaded first.
 */
public static String  _getnegativeresponsefilename(anywheresoftware.b4a.BA _ba) throws Exception{
String _result = "";
_result = "";
try {
_result = _getfilepath(_ba,starter._intlanguage,"sounds")+"negative\\"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4)))+".mp3";
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27274502",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Wraps the view in a JavaObject and calls the Android View method directly, returning the bottom
 * padding in pixels.
 */
public static int  _getpaddingbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _obj) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _obj.getObject());
return (int) (BA.ObjectToNumber(_jo.RunMethod("getPaddingBottom",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
/**
 * Same approach as _getpaddingbottom, but for the view's top padding.
 */
public static int  _getpaddingtop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _obj) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _obj.getObject());
return (int) (BA.ObjectToNumber(_jo.RunMethod("getPaddingTop",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
/**
 * Same scheme as the negative clips, but from the "positive" folder with indices 0 to 7.
 */
public static String  _getpositiveresponsefilename(anywheresoftware.b4a.BA _ba) throws Exception{
String _result = "";
_result = "";
try {
_result = _getfilepath(_ba,starter._intlanguage,"sounds")+"positive\\"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (8)))+".mp3";
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27208966",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Returns the award ids not yet earned. It fills a map with keys 0 to _number_of_awards - 1, then
 * removes each earned id and returns the keys that are left. For example, with 21 awards and
 * earned ids 3 and 7, it returns 19 ids. A duplicate earned id is harmless, because removing a
 * missing key does nothing.
 */
public static anywheresoftware.b4a.objects.collections.List  _getremainingawards(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.List _earned = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
try {
{
final int step3 = 1;
final int limit3 = (int) (_number_of_awards-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// Only the keys matter; the value 0 is a placeholder.
_mp.Put((Object)(_i),(Object)(0));
 }
};
_earned = new anywheresoftware.b4a.objects.collections.List();
_earned = _getawards(_ba);
{
final int step8 = 1;
final int limit8 = (int) (_earned.getSize()-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
// stored award ids are converted back to int keys
_mp.Remove((Object)((int) (BA.ObjectToNumber(_earned.Get(_i)))));
 }
};
{
final int step11 = 1;
final int limit11 = (int) (_mp.getSize()-1);
// Collects the surviving keys by index position in the map.
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
_result.Add(_mp.GetKeyAt(_i));
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("26881311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Returns the star balance from its file and creates the file with the starting balance on first
 * call. The content is parsed as a double and truncated, so "15.0" reads as 15. Unreadable content
 * is logged and gives 0.
 */
public static int  _getstarcount(anywheresoftware.b4a.BA _ba) throws Exception{
int _result = 0;
_result = (int) (0);
try {
// a new player starts with 20 stars
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_starfile))) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_starfile,BA.NumberToString(20));
 };
_result = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_starfile)));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25767179",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return _result;
}
/**
 * Initializes starter's analytics object only once; repeated calls do nothing.
 */
public static String  _initanalytics(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(starter._analytics.IsInitialized())) { 
starter._analytics.Initialize();};
return "";
}
/**
 * Loads each shared font only if it is not loaded yet. _typeface1 follows the text direction of
 * starter._intlanguage, while _typefacelocalized follows the localized module's language, so both
 * should be set before the first call.
 */
public static String  _inittypeface(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(main._typeface1.IsInitialized())) { 
_inittypeface2(_ba);};
if (anywheresoftware.b4a.keywords.Common.Not(main._typefacelocalized.IsInitialized())) { 
if (localized._getlocalizedlang(_ba)==localized._localized_persian) { 
main._typefacelocalized = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("skoodkbd.ttf"));
 }else {
main._typefacelocalized = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("arlrdbd.ttf"));
 };
 };
return "";
}
/**
 * Chooses the main font by direction: left-to-right languages get one asset and Persian or unknown
 * languages get the other. It overwrites main._typeface1 without checking, unlike the guarded call
 * in _inittypeface.
 */
public static String  _inittypeface2(anywheresoftware.b4a.BA _ba) throws Exception{
try {
if (_isltr(_ba,starter._intlanguage)) { 
main._typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("arlrdbd.ttf"));
 }else {
main._typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("skoodkbd.ttf"));
 };
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25570571",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * English and Armenian are left-to-right; Persian and any unrecognized value are treated as
 * right-to-left.
 */
public static boolean  _isltr(anywheresoftware.b4a.BA _ba,int _lang) throws Exception{
switch (BA.switchObjectToInt(_lang,starter._lang_persian,starter._lang_english,starter._lang_armenian)) {
case 0:
return anywheresoftware.b4a.keywords.Common.False;
 case 1: case 2:
return anywheresoftware.b4a.keywords.Common.True;
default:
return anywheresoftware.b4a.keywords.Common.False;
}
}
/**
 * Scans the registration file line by line and stops at the first line equal to the given code. A
 * missing file gives false, and read errors are shown in a message box.
 */
public static boolean  _isregistered(anywheresoftware.b4a.BA _ba,String _productcode) throws Exception{
boolean _result = false;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _twr = null;
String _line = "";
_result = anywheresoftware.b4a.keywords.Common.False;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registerfile)) { 
_twr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_twr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_registerfile).getObject()));
_line = _twr.ReadLine();
// The second condition ends the loop right after a match, so the rest of the file is not read.
while (_line!= null && _result==anywheresoftware.b4a.keywords.Common.False) {
if ((_line).equals(_productcode)) { 
_result = anywheresoftware.b4a.keywords.Common.True;};
_line = _twr.ReadLine();
 }
;
_twr.Close();
 };
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Error #3"),_ba);
 };
return _result;
}
/**
 * Gets the power service from the process context through reflection and returns its isScreenOn
 * result.
 */
public static boolean  _isscreenon(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA==null?_ba:_ba.processBA);
_r.Target = _r.RunMethod2("getSystemService","power","java.lang.String");
return BA.ObjectToBoolean(_r.RunMethod("isScreenOn"));
}
/**
 * Loads the settings map once and copies language, sound mute and music mute into starter,
 * defaulting to Persian and unmuted when a key is missing. The values are stored as strings, so
 * they are converted back to a number or boolean here. The localized language is forced to Persian
 * before anything is read, whatever the stored setting says.
 */
public static String  _loadsetting(anywheresoftware.b4a.BA _ba) throws Exception{
localized._setlocalizedlang(_ba,localized._localized_persian);
try {
// The map stays cached after the first load, so later calls only re-copy its values into starter.
if (anywheresoftware.b4a.keywords.Common.Not(_mpsettings.IsInitialized())) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_mpsettings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
_mpsettings.Initialize();
 };
 };
if (_mpsettings.ContainsKey((Object)(_settingkey_language))) { 
starter._intlanguage = (int) (BA.ObjectToNumber(_mpsettings.Get((Object)(_settingkey_language))));
 }else {
starter._intlanguage = starter._lang_persian;
 };
if (_mpsettings.ContainsKey((Object)(_settingkey_sound))) { 
starter._mute = BA.ObjectToBoolean(_mpsettings.Get((Object)(_settingkey_sound)));
 }else {
starter._mute = anywheresoftware.b4a.keywords.Common.False;
 };
if (_mpsettings.ContainsKey((Object)(_settingkey_music))) { 
starter._music_mute = BA.ObjectToBoolean(_mpsettings.Get((Object)(_settingkey_music)));
 }else {
starter._music_mute = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("26291513",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Must run before any other method here: it assigns the file names and keys that every file helper
 * uses. It also replaces _mpsettings with a new uninitialized map, which causes the next load to
 * read from disk again.
 */
public static String  _process_globals() throws Exception{
_badgesfile = "badges.dat";
_starfile = "star.sc";
_registerfile = "reg.dat";
_mpsettings = new anywheresoftware.b4a.objects.collections.Map();
_settingsfilename = "setting.dat";
_sawardfilename = "awards.dat";
_settingkey_language = "language";
_settingkey_sound = "sound";
_settingkey_music = "music";
_number_of_awards = (int) (21);
return "";
}
/**
 * Reads the awards list, appends the new id and rewrites the whole file. An id that is already
 * present is added again, since nothing here checks for duplicates.
 */
public static String  _saveaward(anywheresoftware.b4a.BA _ba,int _awardid) throws Exception{
anywheresoftware.b4a.objects.collections.List _gotawards = null;
try {
_gotawards = new anywheresoftware.b4a.objects.collections.List();
_gotawards = _getawards(_ba);
_gotawards.Add((Object)(_awardid));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sawardfilename,_gotawards);
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("26750218",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Writes the settings map only when it has been loaded or initialized, so an untouched map never
 * overwrites the file with nothing.
 */
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
if (_mpsettings.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename,_mpsettings);
 };
return "";
}
/**
 * Adds count to the current balance and writes the sum; _getstarcount creates the file first, so a
 * first call with 5 writes 25.
 */
public static String  _savestar(anywheresoftware.b4a.BA _ba,int _count) throws Exception{
int _curr = 0;
try {
_curr = _getstarcount(_ba)+_count;
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_starfile,BA.NumberToString(_curr));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25636102",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
/**
 * Updates the live language in starter and persists it as a numeric string, which _loadsetting
 * later parses back to an int.
 */
public static String  _setlanguagesetting(anywheresoftware.b4a.BA _ba,int _newlang) throws Exception{
starter._intlanguage = _newlang;
_setsetting(_ba,_settingkey_language,BA.NumberToString(_newlang));
return "";
}
/**
 * Calls TextView.setLineSpacing(add, multiplier) on the label through reflection.
 */
public static String  _setlinespacing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,double _add,double _multi) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
_r.RunMethod3("setLineSpacing",BA.NumberToString(_add),"java.lang.float",BA.NumberToString(_multi),"java.lang.float");
return "";
}
/**
 * Despite the parameter name, the value is stored as the music mute flag in starter and under the
 * music key.
 */
public static String  _setmusicsetting(anywheresoftware.b4a.BA _ba,boolean _newsound) throws Exception{
starter._music_mute = _newsound;
_setsetting(_ba,_settingkey_music,BA.ObjectToString(_newsound));
return "";
}
/**
 * Loads the settings map if needed, in the same way as _loadsetting, then stores the value under
 * the lowercased key. It saves immediately, so each change rewrites the whole settings file.
 */
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_mpsettings.IsInitialized())) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename)) { 
_mpsettings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfilename);
 }else {
_mpsettings.Initialize();
 };
 };
_mpsettings.Put((Object)(_key.toLowerCase()),(Object)(_value));
_savesettings(_ba);
return "";
}
/**
 * The value becomes starter._mute, so true means sound is muted; it is saved as "true" or "false".
 */
public static String  _setsoundsetting(anywheresoftware.b4a.BA _ba,boolean _newsound) throws Exception{
starter._mute = _newsound;
_setsetting(_ba,_settingkey_sound,BA.ObjectToString(_newsound));
return "";
}
/**
 * Fits the text to the label's height by adjusting the text size. The padding total p is added to
 * every measured height, and 15% of the height is subtracted only when the wrapped object is not a
 * TextView. The search starts at size 72 and uses the resulting text size as the first step.
 */
public static String  _settextsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _str) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _paddingtop = 0;
int _paddingbottom = 0;
int _p = 0;
float _fntstep = 0f;
int _res = 0;
try {
_su = new anywheresoftware.b4a.objects.StringUtils();
_paddingtop = _getpaddingtop(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
_paddingbottom = _getpaddingbottom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
_p = _paddingtop+_paddingbottom-((_lbl.getObjectOrNull() instanceof android.widget.TextView) ? 0 : (int) (_lbl.getHeight()*0.15));
_lbl.setText(BA.ObjectToCharSequence(_str));
_lbl.setTextSize((float) (72));
_fntstep = _lbl.getTextSize();
_res = (int) (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_str))+_p);
// binary search for the largest text size that still fits the label height
while (_fntstep>0.5 || _res>_lbl.getHeight()) {
_fntstep = (float) (_fntstep/(double)2);
_res = (int) (_su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_str))+_p);
if (_res>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_fntstep));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_fntstep));
 };
 }
;
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27667743",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Encodes the text as UTF-8 Base64 and returns an empty string on failure. _doregister uses it for
 * the codes it writes.
 */
public static String  _tobase64(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _d = null;
		try {
_d = new anywheresoftware.b4a.agraham.encryption.Base64();
return _d.EncodeStoS(_txt,"UTF8");
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e); };
return "";
}
}
