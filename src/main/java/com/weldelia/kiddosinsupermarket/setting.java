/*
 * Runs the settings screen of the app, where the player can switch music and sound, change
 * language, open the about screen and buy ad removal. onCreate installs an empty layout, and
 * WaitForLayout polls until that layout has a real size. afterFirstLayout then runs _globals to
 * allocate the view and bitmap arrays, raises activity_create so that _activity_create can build
 * every view in code, and finally raises activity_resume. Clicks arrive through the pnlLanguage
 * and pnlSettingItems events, and the billing manager reports back through the obillingmanager
 * callbacks. The static subs reach the live instance only through mostCurrent, so they rely on it
 * being set.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Activity hosting the screen. Its event subs are static, so views and per-instance state are read
 * through mostCurrent, while process-wide state sits in static fields.
 */
public class setting extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; the static subs dereference it without checking.
	 */
	public static setting mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width, and is reset to false in every
	 * onCreate so that each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed as the FirstTime
	 * argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and kept for later instances; every hook and
	 * event goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, built in afterFirstLayout; it is still null before that, which onResume
     * relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate by a different
     * instance finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked unpaused and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; null means it has not been looked
     * up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Set to true by any music, sound or language change; reset to false by _process_globals and at
 * the start of _activity_create.
 */
public static boolean _blsettingchanged = false;
public anywheresoftware.b4a.keywords.LayoutValues _lv = null;
public static String _bazaarkey = "";
/**
 * Stays false until the billingsupported callback arrives; _startbuy requests a payment only when
 * it is true.
 */
public static boolean _bisbillingsupported = false;
/**
 * This and the next three dialog and toast texts are emptied by _globals and filled by
 * _activity_create for Persian or English only.
 */
public static String _ssweetnosupporttitle = "";
public static String _ssweetconfirmtext = "";
public static String _salreadypurchased = "";
public static String _spurchasesucceed = "";
public anywheresoftware.b4a.inappbilling3.BillingManager3 _obillingmanager = null;
public de.donmanfred.SweetAlertDialogWrapper _sweet = null;
/**
 * Asset folder for language-specific images, built in _activity_create as localized/<language
 * name>/setting.
 */
public static String _sfilename = "";
public static int _language_count = 0;
/**
 * One panel per language flag, two entries allocated by _globals; each tag holds the starter's
 * language constant for that flag.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnllanguage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgselectedflag = null;
/**
 * Four item panels whose tag is their index: 0 music, 1 sound, 2 about, 3 remove ads, as the
 * switch in _pnlsettingitems_click dispatches them.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlsettingitems = null;
/**
 * The music and sound pictures are decoded once in _activity_create, so _setcurrentsetting can
 * swap them without reading files again.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpmusic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmpsound = null;
public b4a.example.dateutils _dateutils = null;
public com.weldelia.kiddosinsupermarket.main _main = null;
public com.weldelia.kiddosinsupermarket.cashiersection _cashiersection = null;
public com.weldelia.kiddosinsupermarket.meatsection _meatsection = null;
public com.weldelia.kiddosinsupermarket.cpublic _cpublic = null;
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
public com.weldelia.kiddosinsupermarket.httputils2service _httputils2service = null;
public com.weldelia.kiddosinsupermarket.xuiviewsutils _xuiviewsutils = null;

    /**
     * Sets up the process and an empty layout only; the BASIC subs run later from
     * afterFirstLayout, because percent-based positions need the measured layout size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only for the first instance in the process, so the sub table and the
		// device scale are loaded once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.setting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (setting).");
				previous.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires the window feature to be requested before setContentView, so this has
        // to come before the layout is installed.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the shared weak reference to the previous instance's BA until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper; only when the call returns true is it also posted
        // here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Polls every 5 ms until the layout has a non-zero width. It then pins the layout params to the
 * measured size and calls afterFirstLayout once. It stops early if the work is already done or no
 * instance is current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixing the measured size keeps the percent-based positions computed by the subs stable.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Does nothing when a newer instance has taken over. Otherwise it builds the activity BA and
 * wrapper, runs the process and activity globals, raises activity_create with isFirst, then marks
 * the activity unpaused and raises activity_resume.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.setting");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from 0 for each instance.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Shell mode only: the SHELL event is raised for the first creation in the process, and CREATE
    // every time.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // The globals must run before activity_create, because _activity_create indexes arrays that
    // _globals allocates and would hit null otherwise.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If onPause ran while activity_create was executing, mostCurrent no longer points here and
	// the resume step is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (setting) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called through reflection on API 11 and above; a failure is only
    // printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
        try {
            android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Enables the action bar home button when activity_actionbarhomeclick exists. A hook returning
 * true replaces the default menu; otherwise each stored item is added with its icon, an optional
 * bar placement and a listener raising <eventname>_click. Returns false only when no items were
 * added.
 */
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture, so the raised sub name is
			// all lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click; other items go to
  * the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets the hook adjust the menu, then returns true so the menu is always shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus event is raised only when its sub exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Click listener for one menu item, holding the lower-cased event name it raises.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName; 
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns the class so other modules can start this activity, as _btaboutclick does with the
     * about screen.
     */
    public static Class<?> getObject() {
		return setting.class;
	}
    /**
     * A hook can consume the key first. With an activity_keypress sub present, Back on API 18 and
     * above is posted to the handler and consumed at once, while other keys raise the event
     * synchronously. Without the sub, or when the event declines the key, default handling runs.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either from a posted run or directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, like true. A false result for Back finishes the
			// activity, and for other keys it returns false so that super.onKeyDown runs.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, with the sub lookup cached in onKeyUpSubExist;
	 * a null or true result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built _activity, or when another instance is
     * current. It dismisses message boxes, raises activity_pause with UserClosed set to
     * isFinishing, and records an unfinished instance in previousOne for the next onCreate.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays logically running and mostCurrent keeps pointing
        // here.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from finishing an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted only after the first layout;
     * the first resume comes from afterFirstLayout instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume. It holds the activity weakly and does nothing if another instance became
     * current, or if a pause cleared mostCurrent, before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            setting current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * Passes the result to the runtime first, then gives the hook only the request and result
      * codes, without the intent.
      */
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
     /**
      * Raises the globals sub, which runs _globals below.
      */
     private static void initializeGlobals() {
         processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
     }
    /**
     * grantResults is read in parallel with permissions; for example a denied camera permission
     * yields an event carrying its name and false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own event.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs main's process globals through reflection on the package name; any failure is rethrown as a
 * RuntimeException and ends the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Builds the whole screen in code over a full-screen background panel: the title, the flag holder
 * with two language flags and a selection frame, and four item panels. It then starts billing and
 * applies the current settings. Positions are percents of the screen; for example on a 1000 px
 * wide screen the title starts at 404 px and is 192 px wide.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgtitle = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
int _leftl = 0;
int _i = 0;
_blsettingchanged = Common.False;
// The device width and height from here are also used as the sample sizes when decoding bitmaps.
mostCurrent._lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._cpublic._inittypeface(mostCurrent.activityBA);
// dialog and toast texts in the current language
if (mostCurrent._localized._getlocalizedlang(mostCurrent.activityBA)==mostCurrent._localized._localized_persian) { 
_ssweetnosupporttitle = "خطا در خرید درون برنامه ای";
_ssweetconfirmtext = "بستن";
_salreadypurchased = "شما قبلا این بسته را خریداری کرده اید";
_spurchasesucceed = "خرید شما با موفقیت انجام شد";
 }else if(mostCurrent._localized._getlocalizedlang(mostCurrent.activityBA)==mostCurrent._localized._localized_english) { 
_ssweetnosupporttitle = "In-app Billing error";
_ssweetconfirmtext = "OK";
_salreadypurchased = "You already own this item";
_spurchasesucceed = "Your purchase has completed successfully";
 };
// For a language name X the path becomes localized/X/setting, under which the title and item
// images are looked up.
_sfilename = "localized/"+mostCurrent._localized._getlocalizelangname(mostCurrent.activityBA)+"/"+"setting";
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"setting/back.webp",mostCurrent._lv.Width,mostCurrent._lv.Height).getObject()));
mostCurrent._activity.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_imgtitle = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgtitle.Initialize(mostCurrent.activityBA,"");
_imgtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Decoding at a third of the screen size keeps memory low for small images.
_imgtitle.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),_sfilename+"/title_setting.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
_panel.AddView((android.view.View)(_imgtitle.getObject()),Common.PerXToCurrent((float) (40.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (1.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (19.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (10.1),mostCurrent.activityBA));
// index 0 is the muted image, index 1 the unmuted one
mostCurrent._bmpmusic[(int) (0)].InitializeSample(Common.File.getDirAssets(),_sfilename+"/item_0_"+BA.NumberToString((int) (0))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._bmpmusic[(int) (1)].InitializeSample(Common.File.getDirAssets(),_sfilename+"/item_0_"+BA.NumberToString((int) (1))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._bmpsound[(int) (0)].InitializeSample(Common.File.getDirAssets(),_sfilename+"/item_1_"+BA.NumberToString((int) (0))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
mostCurrent._bmpsound[(int) (1)].InitializeSample(Common.File.getDirAssets(),_sfilename+"/item_1_"+BA.NumberToString((int) (1))+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3));
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlholder.Initialize(mostCurrent.activityBA,"");
// The holder image is sampled at full width and a third of the height, and the holder covers 77.6%
// by 34.2% of the screen.
_pnlholder.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"setting/flag_holder.webp",mostCurrent._lv.Width,(int) (mostCurrent._lv.Height/(double)3)).getObject()));
_panel.AddView((android.view.View)(_pnlholder.getObject()),Common.PerXToCurrent((float) (11.2),mostCurrent.activityBA),Common.PerYToCurrent((float) (15.8),mostCurrent.activityBA),Common.PerXToCurrent((float) (77.6),mostCurrent.activityBA),Common.PerYToCurrent((float) (34.2),mostCurrent.activityBA));
// language flags side by side inside the holder
_leftl = Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
{
final int step51 = 1;
final int limit51 = (int) (mostCurrent._pnllanguage.length-1);
// Runs over indices 0 to length minus 1; an empty array would run no pass.
for (_i = (int) (0) ; (step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51); _i = ((int)(0 + _i + step51)) ) {
// The event name pnlLanguage routes each flag's click to _pnllanguage_click.
mostCurrent._pnllanguage[_i].Initialize(mostCurrent.activityBA,"pnlLanguage");
mostCurrent._pnllanguage[_i].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"setting/flag_"+BA.NumberToString(_i)+".webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
_pnlholder.AddView((android.view.View)(mostCurrent._pnllanguage[_i].getObject()),_leftl,Common.PerYToCurrent((float) (3.3),mostCurrent.activityBA),Common.PerXToCurrent((float) (13.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (28.1),mostCurrent.activityBA));
_leftl = _leftl+Common.PerXToCurrent((float) (22.75),mostCurrent.activityBA);
 }
};
// The tags tie flag 0 to Persian and flag 1 to English; both _setcurrentsetting and the click
// handler compare them with starter._intlanguage.
mostCurrent._pnllanguage[(int) (0)].setTag((Object)(mostCurrent._starter._lang_persian));
mostCurrent._pnllanguage[(int) (1)].setTag((Object)(mostCurrent._starter._lang_english));
mostCurrent._imgselectedflag.Initialize(mostCurrent.activityBA,"");
mostCurrent._imgselectedflag.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._imgselectedflag.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"setting/flag_selected.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
// The frame starts over flag 0, 0.5% to the left and 1% higher. _setcurrentsetting moves only its
// left edge, so the top and size set here remain.
_pnlholder.AddView((android.view.View)(mostCurrent._imgselectedflag.getObject()),(int) (mostCurrent._pnllanguage[(int) (0)].getLeft()-Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)),(int) (mostCurrent._pnllanguage[(int) (0)].getTop()-Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (14.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (24.6),mostCurrent.activityBA));
// music, sound, about and remove-ads buttons; the tag is the item index
{
final int step62 = 1;
final int limit62 = (int) (mostCurrent._pnlsettingitems.length-1);
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
// The event name pnlSettingItems routes every item's click to _pnlsettingitems_click, which
// dispatches on the index tag.
mostCurrent._pnlsettingitems[_i].Initialize(mostCurrent.activityBA,"pnlSettingItems");
mostCurrent._pnlsettingitems[_i].setTag((Object)(_i));
// Left edge is 10% plus 20% per index, so on a 1000 px screen the items start at 100, 300, 500 and
// 700 px. Each item is 21.4% wide, so neighbours overlap slightly.
_panel.AddView((android.view.View)(mostCurrent._pnlsettingitems[_i].getObject()),(int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+_i*Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),Common.PerYToCurrent((float) (52),mostCurrent.activityBA),Common.PerXToCurrent((float) (21.4),mostCurrent.activityBA),Common.PerYToCurrent((float) (37.1),mostCurrent.activityBA));
 }
};
// About and remove-ads get fixed images here; the music and sound items get theirs from
// _setcurrentsetting.
mostCurrent._pnlsettingitems[(int) (2)].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),_sfilename+"/item_2.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
mostCurrent._pnlsettingitems[(int) (3)].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),_sfilename+"/item_3.webp",(int) (mostCurrent._lv.Width/(double)3),(int) (mostCurrent._lv.Height/(double)3)).getObject()));
// Billing answers arrive later through the obillingmanager callbacks, so the settings are applied
// without waiting for them.
_initbillingmanager();
_setcurrentsetting();
return "";
}
/**
 * Opens the about activity through the class returned by its getObject.
 */
public static String  _btaboutclick() throws Exception{
Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
/**
 * Passes the negated music mute flag to the shared setter, marks the settings as changed, then
 * redraws the items from the starter's flags.
 */
public static String  _btmusicclick() throws Exception{
mostCurrent._cpublic._setmusicsetting(mostCurrent.activityBA,Common.Not(mostCurrent._starter._music_mute));
_blsettingchanged = Common.True;
_setcurrentsetting();
return "";
}
public static String  _btremoveadclick() throws Exception{
_startinapppurchasebazaar();
return "";
}
/**
 * Same as the music toggle, but for the sound mute flag and the sound item.
 */
public static String  _btsoundclick() throws Exception{
mostCurrent._cpublic._setsoundsetting(mostCurrent.activityBA,Common.Not(mostCurrent._starter._mute));
_blsettingchanged = Common.True;
_setcurrentsetting();
return "";
}
/**
 * Runs before activity_create for every instance and gives it fresh objects. The fixed sizes of 2
 * flags, 4 items and 2 pictures each have to cover the indices used in _activity_create and
 * _setcurrentsetting.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._obillingmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_bazaarkey = "YOUR_BAZAAR_RSA_PUBLIC_KEY";
_ssweetnosupporttitle = "";
_ssweetconfirmtext = "";
_salreadypurchased = "";
_spurchasesucceed = "";
_bisbillingsupported = Common.False;
mostCurrent._sweet = new de.donmanfred.SweetAlertDialogWrapper();
_sfilename = "";
_language_count = (int) (2);
mostCurrent._pnllanguage = new anywheresoftware.b4a.objects.PanelWrapper[(int) (2)];
{
int count = mostCurrent._pnllanguage.length;
for (int index = 0;index < count;index++) {
mostCurrent._pnllanguage[index] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
mostCurrent._imgselectedflag = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlsettingitems = new anywheresoftware.b4a.objects.PanelWrapper[(int) (4)];
{
int count = mostCurrent._pnlsettingitems.length;
for (int index = 0;index < count;index++) {
mostCurrent._pnlsettingitems[index] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
mostCurrent._bmpmusic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int count = mostCurrent._bmpmusic.length;
for (int index = 0;index < count;index++) {
mostCurrent._bmpmusic[index] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
mostCurrent._bmpsound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int count = mostCurrent._bmpsound.length;
for (int index = 0;index < count;index++) {
mostCurrent._bmpsound[index] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
return "";
}
/**
 * The event prefix obillingmanager ties the manager's answers to the _obillingmanager_ subs below;
 * an initialization error is only logged, leaving billing unsupported.
 */
public static String  _initbillingmanager() throws Exception{
try { mostCurrent._obillingmanager.Initialize(processBA,"obillingmanager",_bazaarkey);
mostCurrent._obillingmanager.setDebugLogging(Common.False);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("273465863",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Cancel and confirm both close the warning dialog opened by the billingsupported callback under
 * the NoSupport prefix; an error while closing is logged.
 */
public static String  _nosupport_oncancel() throws Exception{
try { mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("273859076",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _nosupport_ondismiss() throws Exception{
return "";
}
public static String  _nosupport_onconfirm() throws Exception{
try { mostCurrent._sweet.dismissWithAnimation();
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("273924613",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Stores whether billing works. If it does not, a warning dialog shows the given reason with only
 * a confirm button. If it does, the owned products are requested, and they arrive in
 * _obillingmanager_ownedproducts.
 */
public static String  _obillingmanager_billingsupported(boolean _issupported,String _reason) throws Exception{
_bisbillingsupported = _issupported;
try { if (Common.Not(_bisbillingsupported)) { 
mostCurrent._sweet.Initialize(mostCurrent.activityBA,"NoSupport");
mostCurrent._sweet.setAlertType(mostCurrent._sweet.getTypeWarning());
mostCurrent._sweet.withConfirmText(_ssweetconfirmtext).withContentText(_reason).withTitleText(_ssweetnosupporttitle).showCancelButton(Common.False).show();
 }else {
mostCurrent._obillingmanager.GetOwnedProducts(processBA);
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("273596940",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * On success, scans every owned purchase. A remove-ads purchase in state 0 is registered and the
 * ad status refreshed, but only when no registration exists yet. A failed query does nothing.
 */
public static String  _obillingmanager_ownedproducts(boolean _ssuccess,anywheresoftware.b4a.objects.collections.Map _all) throws Exception{
anywheresoftware.b4a.BA.IterableList _values = null;
int _count = 0;
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _p = null;
if (_ssuccess) { 
try { _values = _all.Values();
_count = _values.getSize();
for (int _index = 0; _index < _count; _index++) {
_p = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(_values.Get(_index));
// register an owned remove-ads purchase that isn't registered yet
if ((_p.getProductId()).equals(mostCurrent._cpublic._frombase64(mostCurrent.activityBA,mostCurrent._starter._skeyremoveads)) && _p.getPurchaseState()==0) { 
if (Common.Not(mostCurrent._cpublic._isregistered(mostCurrent.activityBA,mostCurrent._starter._skeyremoveads))) { 
mostCurrent._cpublic._doregister(mostCurrent.activityBA,_p.getProductId());
mostCurrent._starter._checkadstatus();
 };
 };
 }
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
Common.LogImpl("273531409",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Here the direction is reversed: the purchased id is encoded and compared case-insensitively with
 * the stored key. The success toast appears for any successful purchase, not only remove-ads.
 */
public static String  _obillingmanager_purchasecompleted(boolean _success,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase) throws Exception{
if (_success) { 
if (mostCurrent._cpublic._tobase64(mostCurrent.activityBA,_purchase.getProductId()).equalsIgnoreCase(mostCurrent._starter._skeyremoveads)) { 
mostCurrent._cpublic._doregister(mostCurrent.activityBA,_purchase.getProductId());
mostCurrent._starter._checkadstatus();
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(_spurchasesucceed),Common.True);
 };
return "";
}
/**
 * Sender is the clicked flag panel, and its tag is the starter's language constant. Clicking the
 * language already active does nothing; any other flag saves the new language and redraws the
 * screen.
 */
public static String  _pnllanguage_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _selectedlanguage = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_selectedlanguage = (int)(BA.ObjectToNumber(_pnl.getTag()));
if (_selectedlanguage==mostCurrent._starter._intlanguage) { 
 }else {
mostCurrent._cpublic._setlanguagesetting(mostCurrent.activityBA,_selectedlanguage);
_blsettingchanged = Common.True;
_setcurrentsetting();
 };
return "";
}
/**
 * The tag holds the item index set in _activity_create; a tag matching none of 0 to 3 runs no
 * case.
 */
public static String  _pnlsettingitems_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _id = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_id = (int)(BA.ObjectToNumber(_pnl.getTag()));
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_btmusicclick();
 break; }
case 1: {
_btsoundclick();
 break; }
case 2: {
_btaboutclick();
 break; }
case 3: {
_btremoveadclick();
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
_blsettingchanged = false;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Redraws the screen from the starter's state. The frame moves horizontally onto the flag whose
 * tag equals the current language, and stays put if none matches. Index 0 of each picture pair is
 * used while muted, index 1 otherwise. Finally the shared typeface helper is applied again.
 */
public static String  _setcurrentsetting() throws Exception{
int _i = 0;
// move the selection frame onto the current language's flag
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._pnllanguage.length-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if ((int)(BA.ObjectToNumber(mostCurrent._pnllanguage[_i].getTag()))==mostCurrent._starter._intlanguage) { 
mostCurrent._imgselectedflag.setLeft((int) (mostCurrent._pnllanguage[_i].getLeft()-Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)));
 };
 }
};
if (mostCurrent._starter._mute) { 
mostCurrent._pnlsettingitems[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpsound[(int) (0)].getObject()));
 }else {
mostCurrent._pnlsettingitems[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpsound[(int) (1)].getObject()));
 };
if (mostCurrent._starter._music_mute) { 
mostCurrent._pnlsettingitems[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpmusic[(int) (0)].getObject()));
 }else {
mostCurrent._pnlsettingitems[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpmusic[(int) (1)].getObject()));
 };
mostCurrent._cpublic._inittypeface2(mostCurrent.activityBA);
return "";
}
/**
 * Without internet, a toast tells the player; with internet but billing unsupported, nothing
 * happens. Otherwise the key is decoded and a payment for an inapp product is requested, with
 * _purchasetype as the last argument, and the result comes to _obillingmanager_purchasecompleted.
 */
public static String  _startbuy(String _skeyfrombase64,String _purchasetype) throws Exception{
try { if (mostCurrent._cpublic._checkforinternet(mostCurrent.activityBA)) { 
if (_bisbillingsupported) { 
try { mostCurrent._obillingmanager.RequestPayment(processBA,mostCurrent._cpublic._frombase64(mostCurrent.activityBA,_skeyfrombase64),"inapp",_purchasetype);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("273728008",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._localized._getnointernetmsg(mostCurrent.activityBA)),Common.False);
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("273728016",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Skipped when the starter holds no remove-ads key; errors from the purchase start are logged, not
 * thrown.
 */
public static String  _startinapppurchasebazaar() throws Exception{
try { if (Common.Not(mostCurrent._starter._skeyremoveads.equals(""))) { 
_startbuy(mostCurrent._starter._skeyremoveads,"RemoveAd");
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("273662471",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
}
